// Stand-in for the Meishu (MeiShu) SDK's IBannerAd: a filled banner, shown in a container.
package com.meishu.sdk.core.ad.banner;

import android.view.ViewGroup;

import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.ResultBean;

public interface IBannerAd {
    void showAd(ViewGroup container);

    ResultBean getData();

    void setInteractionListener(InteractionListener listener);
}

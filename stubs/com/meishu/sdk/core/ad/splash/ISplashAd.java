// Stand-in for the Meishu (MeiShu) SDK's ISplashAd: a filled splash.
package com.meishu.sdk.core.ad.splash;

import android.view.ViewGroup;

import com.meishu.sdk.core.s2s.ISBidding;
import com.meishu.sdk.core.utils.ResultBean;

public interface ISplashAd extends ISBidding {
    void showAd(ViewGroup container);

    ResultBean getData();

    void setInteractionListener(SplashInteractionListener listener);
}

// Stand-in for the Meishu (MeiShu) SDK's IDrawAd: a filled draw-feed ad and its view.
package com.meishu.sdk.core.ad.draw;

import android.view.View;

import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.s2s.ISBidding;
import com.meishu.sdk.core.utils.ResultBean;

public interface IDrawAd extends ISBidding {
    void setInteractionListener(InteractionListener listener);

    void setOnDrawVideoListener(DrawAd.IDrawVideoListener listener);

    View getAdView();

    ResultBean getData();
}

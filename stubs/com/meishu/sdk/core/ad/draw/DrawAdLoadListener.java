// Stand-in for the Meishu (MeiShu) SDK's DrawAdLoadListener: the draw-feed load callbacks the project implements.
package com.meishu.sdk.core.ad.draw;

import com.meishu.sdk.core.utils.AdError;

public interface DrawAdLoadListener {
    void onLoadSuccess(IDrawAd ad);

    void onLoadFail(AdError error);

    void onAdFail(IDrawAd ad, AdError error, int index);

    void onRenderSuccess(IDrawAd ad);
}

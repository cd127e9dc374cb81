// Stand-in for the Meishu (MeiShu) SDK's InterstitialAdLoadListener: the interstitial load callbacks the project implements.
package com.meishu.sdk.core.ad.interstitial;

import com.meishu.sdk.core.utils.AdError;

public interface InterstitialAdLoadListener {
    void onLoadSuccess(InterstitialAd ad);

    void onLoadFail(AdError error);

    void onAdFail(InterstitialAd ad, AdError error, int index);

    void onRenderSuccess(InterstitialAd ad);
}

// Stand-in for the Huanxiao (HX) SDK's HXInterstitialAdListener: the interstitial load callbacks the project implements.
package com.huanxiao.sdk.api.interstitial;

import com.huanxiao.sdk.api.AdError;

public interface HXInterstitialAdListener {
    void onAdLoadSuccess(HXInterstitialAd ad);

    void onAdLoadError(AdError error);
}

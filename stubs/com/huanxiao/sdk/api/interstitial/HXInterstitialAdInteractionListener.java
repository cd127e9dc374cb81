// Stand-in for the Huanxiao (HX) SDK's HXInterstitialAdInteractionListener: the interstitial event callbacks the project implements.
package com.huanxiao.sdk.api.interstitial;

import com.huanxiao.sdk.api.AdError;

public interface HXInterstitialAdInteractionListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdShowError(AdError error);
}

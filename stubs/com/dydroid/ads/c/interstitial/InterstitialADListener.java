// Stand-in for the dydroid ad SDK's InterstitialADListener: the callbacks the project implements.
package com.dydroid.ads.c.interstitial;

import com.dydroid.ads.c.ADError;

public interface InterstitialADListener {
    void onAdLoaded();

    void onADError(ADError error);

    void onAdExposure();

    void onAdShow();

    void onAdVideoPlay();

    void onAdVideoComplete();

    void onAdDismissed();

    void onAdClicked();
}

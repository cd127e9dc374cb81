// Stand-in for the JuTui (JUT) SDK's JuTuiInterstitialListener: the interstitial callbacks the project implements.
package com.jutui.ads.core.interstitial;

import com.jutui.ads.core.modle.AdError;
import com.jutui.ads.core.modle.IJuTuiBiddingAdData;

public interface JuTuiInterstitialListener {
    void onAdLoaded(IJuTuiBiddingAdData data);

    void onAdPresent();

    void onAdClicked();

    void onAdDismissed();

    void onNoAd(AdError error);

    void onShowError(AdError error);
}

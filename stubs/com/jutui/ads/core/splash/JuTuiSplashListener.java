// Stand-in for the JuTui (JUT) SDK's JuTuiSplashListener: the splash callbacks the project implements.
package com.jutui.ads.core.splash;

import com.jutui.ads.core.modle.AdError;
import com.jutui.ads.core.modle.IJuTuiBiddingAdData;

public interface JuTuiSplashListener {
    void onAdLoaded(IJuTuiBiddingAdData data);

    void onAdPresent();

    void onAdClicked();

    void onAdDismissed();

    void onNoAd(AdError error);

    void onShowError(AdError error);
}

// Stand-in for the YouT (Alliance SSP) SDK's SASplashAdLoadListener.
package com.alliance.ssp.ad.api.splash;

public interface SASplashAdLoadListener {
    void onSplashAdLoad(SASplashAd splashAd);

    void onError(int code, String message);

    void onTimeOut();

    void onResourceLoad();
}

// Stand-in for the YouT (Alliance SSP) SDK's SASplashAdInteractionListener.
package com.alliance.ssp.ad.api.splash;

public interface SASplashAdInteractionListener {
    void onAdShow();

    void onAdClick();

    void onAdSkip();

    void onAdTimeOver();
}

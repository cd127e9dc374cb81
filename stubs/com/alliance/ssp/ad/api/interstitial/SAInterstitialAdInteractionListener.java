// Stand-in for the YouT (Alliance SSP) SDK's SAInterstitialAdInteractionListener.
package com.alliance.ssp.ad.api.interstitial;

public interface SAInterstitialAdInteractionListener {
    void onAdShow();

    void onAdClick();

    void onAdDismiss();

    void onSkippedVideo();

    void onAdError(int code, String message);
}

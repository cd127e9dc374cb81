// Stand-in for the YouT (Alliance SSP) SDK's SAInterstitialAdLoadListener.
package com.alliance.ssp.ad.api.interstitial;

public interface SAInterstitialAdLoadListener {
    void onInterstitialAdLoad(SAInterstitialAd ad);

    void onError(int code, String message);

    void onResourceLoad();
}

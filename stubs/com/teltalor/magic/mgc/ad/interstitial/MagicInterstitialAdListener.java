// Stand-in for the Magic SDK's interstitial listener, given to MagicInterstitialAd.loadAd. No class of the app
// implements it yet; its callbacks follow the SDK's splash, reward and feed listeners.
package com.teltalor.magic.mgc.ad.interstitial;

import com.teltalor.magic.mgc.manage.MagicAdError;

public interface MagicInterstitialAdListener {
    void onMgcInterstitialAdLoaded(MagicInterstitialAd ad);

    void onMgcInterstitialAdError(MagicInterstitialAd ad, MagicAdError error);

    void onMgcInterstitialAdShow(MagicInterstitialAd ad);

    void onMgcInterstitialAdDidExposure(MagicInterstitialAd ad);

    void onMgcInterstitialAdClick(MagicInterstitialAd ad);

    void onMgcInterstitialAdClose(MagicInterstitialAd ad);
}

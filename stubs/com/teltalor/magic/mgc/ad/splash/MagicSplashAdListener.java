// Stand-in for the Magic SDK's MagicSplashAdListener: the splash callbacks the project implements.
package com.teltalor.magic.mgc.ad.splash;

import com.teltalor.magic.mgc.manage.MagicAdError;

import java.util.Map;

public interface MagicSplashAdListener {
    void onMgcSplashAdLoaded(MagicSplashAd ad);

    void onMgcSplashAdData(MagicSplashAd ad, Map data);

    void onMgcSplashAdError(MagicSplashAd ad, MagicAdError error);

    void onMgcSplashAdTimeout(MagicSplashAd ad);

    void onMgcSplashAdShow(MagicSplashAd ad);

    void onMgcSplashAdDidExposure(MagicSplashAd ad);

    void onMgcSplashAdClick(MagicSplashAd ad);

    void onMgcSplashAdSkip(MagicSplashAd ad);

    void onMgcSplashAdDidFinish(MagicSplashAd ad);

    void onMgcSplashAdHidden(MagicSplashAd ad);
}

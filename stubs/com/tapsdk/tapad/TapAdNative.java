// Stand-in for the TapTap (TapAd) SDK's TapAdNative: loads splash, banner, interstitial and reward-video ads by the
// shared rule. The space id is a number, so the rule reads its decimal text: a negative id -N fills at eCPM N.
package com.tapsdk.tapad;

import android.content.Context;

import standin.AdNetworkRule;

public class TapAdNative {
    public interface SplashAdListener {
        void onSplashAdLoad(TapSplashAd ad);

        void onError(int code, String message);
    }

    public interface BannerAdListener {
        void onBannerAdLoad(TapBannerAd ad);

        void onError(int code, String message);
    }

    public interface InterstitialAdListener {
        void onInterstitialAdLoad(TapInterstitialAd ad);

        void onError(int code, String message);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TapRewardVideoAd ad);

        void onRewardVideoCached(TapRewardVideoAd ad);
    }

    private interface Fill {
        void run(long ecpm);
    }

    private interface Error {
        void run(int code, String message);
    }

    private final Context context;

    TapAdNative(Context context) {
        this.context = context;
    }

    private static void load(AdRequest request, Fill onFill, Error onError) {
        String codeId = String.valueOf(request.getSpaceId());
        TapAd.MAIN.post(() -> {
            int ecpm = AdNetworkRule.ecpm(codeId);
            if (ecpm < 0) onError.run(AdNetworkRule.NO_FILL_CODE, AdNetworkRule.noFillMessage(codeId));
            else onFill.run(ecpm);
        });
    }

    public void loadSplashAd(AdRequest request, SplashAdListener listener) {
        load(request, ecpm -> listener.onSplashAdLoad(new TapSplashAd(ecpm)), listener::onError);
    }

    public void loadBannerAd(AdRequest request, BannerAdListener listener) {
        load(request, ecpm -> listener.onBannerAdLoad(new TapBannerAd(context, ecpm)), listener::onError);
    }

    public void loadInterstitialAd(AdRequest request, InterstitialAdListener listener) {
        load(request, ecpm -> listener.onInterstitialAdLoad(new TapInterstitialAd(ecpm)), listener::onError);
    }

    public void loadRewardVideoAd(AdRequest request, RewardVideoAdListener listener) {
        load(request, ecpm -> {
            TapRewardVideoAd ad = new TapRewardVideoAd(ecpm);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        }, listener::onError);
    }
}

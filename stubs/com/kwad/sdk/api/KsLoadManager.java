// Stand-in for the KS SDK's KsLoadManager: the loads the project makes, each filled or refused by the shared rule.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.IntFunction;

public class KsLoadManager {
    KsLoadManager() {
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface BannerAdListener {
        void onError(int code, String msg);

        void onBannerAdLoad(KsBannerAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    /**
     * Gives exactly adNum ads, all at one eCPM, where the SDK may return fewer than asked.
     */
    private static <T> List<T> ads(KsScene scene, IntFunction<T> make, int ecpm) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < scene.getAdNum(); i++) list.add(make.apply(ecpm));
        return list;
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        StandIn.load(scene, ecpm -> listener.onFeedAdLoad(ads(scene, e -> new KsFeedAd(scene.getPosId(), e), ecpm)),
                listener::onError);
    }

    public void loadBannerAd(KsScene scene, BannerAdListener listener) {
        StandIn.load(scene, ecpm -> listener.onBannerAdLoad(new KsBannerAd(scene.getPosId(), ecpm)), listener::onError);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        StandIn.load(scene, ecpm -> {
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd(scene.getPosId(), ecpm));
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        }, listener::onError);
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        StandIn.load(scene, ecpm -> listener.onDrawAdLoad(ads(scene, e -> new KsDrawAd(scene.getPosId(), e), ecpm)),
                listener::onError);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        StandIn.load(scene, ecpm -> listener.onNativeAdLoad(ads(scene, e -> new KsNativeAd(scene.getPosId(), e), ecpm)),
                listener::onError);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        StandIn.load(scene, ecpm -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene.getPosId(), ecpm));
        }, listener::onError);
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        StandIn.load(scene, ecpm -> {
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd(scene.getPosId(), ecpm)));
        }, listener::onError);
    }

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage(scene);
    }
}

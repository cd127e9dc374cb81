// Stand-in for the ZC SDK's SAAdManager: init by the shared rule in standin.AdNetworkRule, and the ad factories.
package com.teltalor.zhongcheng.sa.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import standin.AdNetworkRule;

public final class SAAdManager {
    public static final String NETWORK = "ZC";
    public static final int COLOR = 0xFF6D4C41;

    public interface InitCallback {
        void onSuccess();

        void onFailed(int code, String message);
    }

    private SAAdManager() {
    }

    public static void init(Context context, String appId, String appKey, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdNetworkRule.initSucceeds(appId)) callback.onSuccess();
            else callback.onFailed(AdNetworkRule.INIT_FAIL_CODE, AdNetworkRule.initFailMessage());
        });
    }

    public static SAAdSplash createSplashAd(Activity activity, ViewGroup container, String posId) {
        return new SAAdSplash(activity, posId);
    }

    public static SAAdInterstitial createInterstitialAd(Activity activity, String posId) {
        return new SAAdInterstitial(activity, posId);
    }

    public static SAAdRewardVideo createRewardVideoAd(Activity activity, String posId) {
        return new SAAdRewardVideo(activity, posId);
    }

    public static SAAdNativeExpress createNativeExpressAd(Activity activity, String posId) {
        return new SAAdNativeExpress(activity, posId);
    }

    public static SAAdBanner createBannerAd(Activity activity, ViewGroup container, String posId) {
        return new SAAdBanner(activity, posId);
    }
}

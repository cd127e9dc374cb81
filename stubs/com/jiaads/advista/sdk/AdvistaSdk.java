// Stand-in for the JiaTou (AdVista) SDK's AdvistaSdk: init and loads by the shared rule in standin.AdNetworkRule.
package com.jiaads.advista.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jiaads.advista.mob.ad.AdControllerProxy;
import com.jiaads.advista.mob.ad.TemplateAd;
import com.jiaads.advista.mob.ad.listener.AdListener;
import com.jiaads.advista.mob.ad.listener.RewardAdListener;

import standin.AdNetworkRule;

public final class AdvistaSdk {
    private static final AdvistaSdk INSTANCE = new AdvistaSdk();

    public interface InitCallback {
        void onSuccess();

        void onFailed(int code, String message);
    }

    private AdvistaSdk() {
    }

    public static AdvistaSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdNetworkRule.initSucceeds(appId)) callback.onSuccess();
            else callback.onFailed(AdNetworkRule.INIT_FAIL_CODE, AdNetworkRule.initFailMessage());
        });
    }

    public void loadSplashAd(Activity activity, AdLoadParams params, AdListener listener) {
        load(activity, params, "splash", listener);
    }

    public void loadInterstitialAd(Activity activity, AdLoadParams params, AdListener listener) {
        load(activity, params, "interstitial", listener);
    }

    public void loadRewardVideoAd(Activity activity, AdLoadParams params, RewardAdListener listener) {
        load(activity, params, "reward video", listener);
    }

    /** For the JiaTou feed loader; shaped like the other loads. */
    public void loadFeedAd(Activity activity, AdLoadParams params, AdListener listener) {
        load(activity, params, "feed", listener);
    }

    private void load(Activity activity, AdLoadParams params, String format, AdListener listener) {
        String id = params.getSposId();
        new Handler(Looper.getMainLooper()).post(() -> {
            int ecpm = AdNetworkRule.ecpm(id);
            if (ecpm < 0) {
                listener.onLoadError(AdNetworkRule.NO_FILL_CODE, AdNetworkRule.noFillMessage(id));
                return;
            }
            listener.onAdLoaded(new TemplateAd(new AdControllerProxy(activity, id, ecpm, format, listener)));
            listener.onResourceReady();
        });
    }
}

// Stand-in for the FunLink SDK's FLInterstitial: fills by the shared rule in standin.AdNetworkRule and shows a
// full-screen placeholder in the builder's Activity.
package com.fl.saas.adx.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewInterstitialListener;

import standin.AdNetworkRule;

public class FLInterstitial {
    private final Activity activity;
    private final String key;
    private final AdViewInterstitialListener listener;
    private int ecpm = -1;
    private View view;

    private FLInterstitial(Builder builder) {
        activity = builder.activity;
        key = builder.key;
        listener = builder.listener;
    }

    public void requestInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ecpm = AdNetworkRule.ecpm(key);
            if (ecpm >= 0) listener.onAdReady();
            else listener.onAdFailed(FLError.noFill(key));
        });
    }

    public boolean isReady() {
        return ecpm >= 0 && view == null;
    }

    public int getEcpm() {
        return Math.max(ecpm, 0);
    }

    public void show() {
        if (!isReady() || activity == null) return;
        view = AdNetworkRule.placeholder(activity, FLSDK.NETWORK, FLSDK.COLOR, "interstitial",
                () -> listener.onAdClick(null), () -> {
                    destroy();
                    listener.onAdClosed();
                });
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        new Handler(Looper.getMainLooper()).post(listener::onAdDisplay);
    }

    public void biddingResultUpload(boolean win, int price, int secondPrice) {
        AdNetworkRule.notice(FLSDK.NETWORK, key, win, ecpm);
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public static class Builder {
        private final Activity activity;
        private String key;
        private AdViewInterstitialListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setInterstitialListener(AdViewInterstitialListener listener) {
            this.listener = listener;
            return this;
        }

        public FLInterstitial build() {
            return new FLInterstitial(this);
        }
    }
}

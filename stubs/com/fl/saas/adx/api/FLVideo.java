// Stand-in for the FunLink SDK's FLVideo (reward video): fills by the shared rule in standin.AdNetworkRule, shows a
// full-screen placeholder and rewards when it is closed.
package com.fl.saas.adx.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewVideoCheckListener;
import com.fl.saas.adx.base.interfaces.AdViewVideoListener;

import standin.AdNetworkRule;

public class FLVideo {
    private final String key;
    private final AdViewVideoListener listener;
    private int ecpm = -1;
    private View view;

    private FLVideo(Builder builder) {
        key = builder.key;
        listener = builder.listener;
    }

    public void requestRewardVideo() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ecpm = AdNetworkRule.ecpm(key);
            if (ecpm >= 0) listener.onVideoPrepared();
            else listener.onAdFailed(FLError.noFill(key));
        });
    }

    public boolean isReady() {
        return ecpm >= 0 && view == null;
    }

    public int getEcpm() {
        return Math.max(ecpm, 0);
    }

    public void show(Activity activity) {
        if (!isReady() || activity == null) return;
        view = AdNetworkRule.placeholder(activity, FLSDK.NETWORK, FLSDK.COLOR, "reward video",
                () -> listener.onAdClick(null), () -> {
                    destroy();
                    listener.onVideoCompleted();
                    listener.onVideoReward(ecpm);
                    listener.onAdClose();
                });
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        new Handler(Looper.getMainLooper()).post(listener::onAdShow);
    }

    public void biddingResultUpload(boolean win, int price, int secondPrice) {
        AdNetworkRule.notice(FLSDK.NETWORK, key, win, ecpm);
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public static class Builder {
        private String key;
        private AdViewVideoListener listener;

        public Builder(Activity activity) {
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setCustomData(String customData) {
            return this;
        }

        public Builder setAdViewVideoCheckListener(AdViewVideoCheckListener checkListener) {
            return this;
        }

        public Builder setVideoListener(AdViewVideoListener listener) {
            this.listener = listener;
            return this;
        }

        public FLVideo build() {
            return new FLVideo(this);
        }
    }
}

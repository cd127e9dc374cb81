// Stand-in for the FunLink SDK's FLBanner: fills by the shared rule in standin.AdNetworkRule with a placeholder
// that reports its exposure when it is attached to a window.
package com.fl.saas.adx.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewBannerListener;

import standin.AdNetworkRule;

public class FLBanner {
    private final Activity activity;
    private final String key;
    private final AdViewBannerListener listener;
    private int ecpm = -1;
    private View view;

    private FLBanner(Builder builder) {
        activity = builder.activity;
        key = builder.key;
        listener = builder.listener;
    }

    public void requestBanner() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ecpm = AdNetworkRule.ecpm(key);
            if (ecpm < 0) {
                listener.onAdFailed(FLError.noFill(key));
                return;
            }
            view = AdNetworkRule.placeholder(activity, FLSDK.NETWORK, FLSDK.COLOR, "banner",
                    () -> listener.onAdClick(null), () -> {
                        destroy();
                        listener.onClosed();
                    });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    listener.onAdExposure();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onReceived(view);
        });
    }

    public int getEcpm() {
        return Math.max(ecpm, 0);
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
        private AdViewBannerListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setBannerListener(AdViewBannerListener listener) {
            this.listener = listener;
            return this;
        }

        public FLBanner build() {
            return new FLBanner(this);
        }
    }
}

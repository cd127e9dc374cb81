// Stand-in for the FunLink SDK's FLSpread (splash): fills by the shared rule in standin.AdNetworkRule and shows a
// placeholder in the given container.
package com.fl.saas.adx.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewSpreadListener;
import com.fl.saas.adx.base.interfaces.SpreadLoadListener;

import standin.AdNetworkRule;

public class FLSpread {
    private final String key;
    private final SpreadLoadListener loadListener;
    private final AdViewSpreadListener listener;
    private int ecpm = -1;
    private View view;

    private FLSpread(Builder builder) {
        key = builder.key;
        loadListener = builder.loadListener;
        listener = builder.listener;
    }

    public void requestSpread() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ecpm = AdNetworkRule.ecpm(key);
            if (ecpm < 0) {
                listener.onAdFailed(FLError.noFill(key));
                return;
            }
            loadListener.onADLoaded(new SpreadLoadListener.SpreadAd() {
                @Override
                public boolean isAdReady() {
                    return view == null;
                }

                @Override
                public void show(ViewGroup container) {
                    view = AdNetworkRule.placeholder(container.getContext(), FLSDK.NETWORK, FLSDK.COLOR, "splash",
                            () -> listener.onAdClick(null), () -> {
                                destroy();
                                listener.onAdClose();
                            });
                    container.addView(view);
                    new Handler(Looper.getMainLooper()).post(listener::onAdDisplay);
                }

                @Override
                public int getEcpm() {
                    return ecpm;
                }
            });
        });
    }

    public void biddingResultUpload(boolean win, int price, int secondPrice) {
        AdNetworkRule.notice(FLSDK.NETWORK, key, win, ecpm);
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public static class Builder {
        private String key;
        private SpreadLoadListener loadListener;
        private AdViewSpreadListener listener;

        public Builder(Activity activity) {
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setSpreadLoadListener(SpreadLoadListener loadListener) {
            this.loadListener = loadListener;
            return this;
        }

        public Builder setSpreadListener(AdViewSpreadListener listener) {
            this.listener = listener;
            return this;
        }

        public FLSpread build() {
            return new FLSpread(this);
        }
    }
}

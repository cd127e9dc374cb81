// Stand-in for the AdGain SDK's SplashAd: fills by the shared rule in standin.AdNetworkRule and shows a
// placeholder in the given container.
package com.adgain.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import standin.AdNetworkRule;

public class SplashAd {
    private final String codeId;
    private final SplashAdListener listener;
    private int price = -1;
    private View view;

    public SplashAd(AdRequest request, SplashAdListener listener, int timeout) {
        this.codeId = request.getCodeId();
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            price = AdNetworkRule.ecpm(codeId);
            if (price < 0) {
                listener.onSplashAdLoadFail(AdError.noFill(codeId));
                return;
            }
            listener.onAdLoadSuccess();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() {
        return price >= 0 && view == null;
    }

    public int getBidPrice() {
        return Math.max(price, 0);
    }

    public void showAd(ViewGroup container) {
        if (!isReady() || container == null) {
            listener.onSplashAdShowError(new AdError(AdNetworkRule.NO_FILL_CODE, "no ad or no container to show in"));
            return;
        }
        view = AdNetworkRule.placeholder(container.getContext(), AdGainSdk.NETWORK, AdGainSdk.COLOR, "splash",
                listener::onSplashAdClick, () -> {
                    container.removeView(view);
                    listener.onSplashAdClose(true);
                });
        container.addView(view);
        new Handler(Looper.getMainLooper()).post(listener::onSplashAdShow);
    }

    public void sendWinNotification(Map<String, Object> info) {
        AdNetworkRule.notice(AdGainSdk.NETWORK, codeId, true, price);
    }

    public void sendLossNotification(Map<String, Object> info) {
        AdNetworkRule.notice(AdGainSdk.NETWORK, codeId, false, price);
    }

    public void destroyAd() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}

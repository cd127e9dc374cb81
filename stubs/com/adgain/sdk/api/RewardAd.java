// Stand-in for the AdGain SDK's RewardAd: fills by the shared rule in standin.AdNetworkRule, shows a full-screen
// placeholder in the given Activity and rewards when it is closed.
package com.adgain.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import standin.AdNetworkRule;

public class RewardAd {
    private final String codeId;
    private final RewardAdListener listener;
    private int price = -1;
    private View view;

    public RewardAd(AdRequest request, RewardAdListener listener) {
        this.codeId = request.getCodeId();
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            price = AdNetworkRule.ecpm(codeId);
            if (price < 0) {
                listener.onRewardAdLoadError(AdError.noFill(codeId));
                return;
            }
            listener.onRewardAdLoadSuccess();
            listener.onRewardAdLoadCached();
        });
    }

    public boolean isReady() {
        return price >= 0 && view == null;
    }

    public int getBidPrice() {
        return Math.max(price, 0);
    }

    public void showAd(Activity activity) {
        if (!isReady() || activity == null) {
            listener.onRewardAdShowError(new AdError(AdNetworkRule.NO_FILL_CODE, "no ad or no activity to show in"));
            return;
        }
        view = AdNetworkRule.placeholder(activity, AdGainSdk.NETWORK, AdGainSdk.COLOR, "reward video",
                listener::onRewardAdClick, () -> {
                    destroyAd();
                    listener.onRewardAdPlayEnd();
                    listener.onRewardVerify();
                    listener.onRewardAdClosed();
                });
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRewardAdShow();
            listener.onRewardAdPlayStart();
        });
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

// Stand-in for the SigMob SDK's WindRewardVideoAd: fills by the shared rule in standin.AdNetworkRule, shows a
// full-screen placeholder in the current Activity and rewards when it is closed.
package com.sigmob.windad.rewardVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashMap;
import java.util.Map;

import standin.AdNetworkRule;

public class WindRewardVideoAd {
    private final String id;
    private WindRewardVideoAdListener listener;
    private int ecpm = -1;
    private View view;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.id = request.getPlacementId();
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ecpm = AdNetworkRule.ecpm(id);
            if (ecpm >= 0) listener.onRewardAdLoadSuccess(id);
            else listener.onRewardAdLoadError(new WindAdError(AdNetworkRule.NO_FILL_CODE, AdNetworkRule.noFillMessage(id)), id);
        });
    }

    public boolean isReady() {
        return ecpm >= 0 && view == null;
    }

    public String getEcpm() {
        return String.valueOf(Math.max(ecpm, 0));
    }

    public void show(HashMap<String, Object> options) {
        Activity activity = WindAds.currentActivity();
        if (!isReady() || activity == null) {
            listener.onRewardAdPlayError(new WindAdError(AdNetworkRule.NO_FILL_CODE, "no ad or no activity to show in"), id);
            return;
        }
        view = AdNetworkRule.placeholder(activity, WindAds.NETWORK, WindAds.COLOR, "reward video",
                () -> listener.onRewardAdClicked(id), () -> {
                    // Closing always grants the reward, however soon; the SDK rewards only after
                    // enough of the video plays.
                    destroy();
                    listener.onRewardAdPlayEnd(id);
                    listener.onRewardAdRewarded(new WindRewardInfo(true), id);
                    listener.onRewardAdClosed(id);
                });
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        new Handler(Looper.getMainLooper()).post(() -> listener.onRewardAdPlayStart(id));
    }

    /**
     * Ignores the info map and reports this ad's own eCPM as the price.
     */
    public void sendWinNotificationWithInfo(Map<String, Object> info) {
        AdNetworkRule.notice(WindAds.NETWORK, id, true, ecpm);
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
        AdNetworkRule.notice(WindAds.NETWORK, id, false, ecpm);
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}

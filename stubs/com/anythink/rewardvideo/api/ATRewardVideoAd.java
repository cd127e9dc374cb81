// Stand-in for the TopOn (AnyThink) SDK's ATRewardVideoAd: fills by the shared rule in standin.AdNetworkRule,
// shows a full-screen placeholder and rewards when it is closed.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

import standin.AdNetworkRule;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private ATAdInfo info;
    private View view;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * Local extras are ignored in this stub; the SDK passes them to the ad networks, for example
     * for server-side reward checks.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            int ecpm = AdNetworkRule.ecpm(placementId);
            if (ecpm < 0) {
                listener.onRewardedVideoAdFailed(AdError.noFill(placementId));
                return;
            }
            info = new ATAdInfo(placementId, ecpm);
            listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady() {
        return info != null && view == null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(info);
    }

    public void show(Activity activity) {
        if (!isAdReady() || activity == null) {
            listener.onRewardedVideoAdPlayFailed(new AdError(AdNetworkRule.NO_FILL_CODE, "no ad or no activity to show in"), info);
            return;
        }
        view = AdNetworkRule.placeholder(activity, ATSDK.NETWORK, ATSDK.COLOR, "reward video",
                () -> listener.onRewardedVideoAdPlayClicked(info), () -> {
                    ((ViewGroup) view.getParent()).removeView(view);
                    listener.onRewardedVideoAdPlayEnd(info);
                    listener.onReward(info);
                    listener.onRewardedVideoAdClosed(info);
                });
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        new Handler(Looper.getMainLooper()).post(() -> listener.onRewardedVideoAdPlayStart(info));
    }
}

// Stand-in for the YouT (Alliance SSP) SDK's SARewardVideoAd: a full-screen placeholder that rewards when closed.
package com.alliance.ssp.ad.api.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alliance.ssp.ad.api.SAAllianceAdSdk;
import com.alliance.ssp.ad.bean.RewardInfo;

import standin.AdNetworkRule;

public class SARewardVideoAd {
    private final int ecpm;
    private SARewardVideoAdInteractionListener listener;
    private View view;

    public SARewardVideoAd(String posId, int ecpm) {
        this.ecpm = ecpm;
    }

    public String getEcpm() {
        return String.valueOf(ecpm);
    }

    public void setRewardVideoAdInteractionListener(SARewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Called by SAAllianceAd.showRewardAd. */
    public void show(Activity activity) {
        view = AdNetworkRule.placeholder(activity, SAAllianceAdSdk.NETWORK, SAAllianceAdSdk.COLOR, "reward video",
                () -> { if (listener != null) listener.onAdClick(); },
                () -> {
                    destroy();
                    if (listener == null) return;
                    listener.onVideoComplete();
                    listener.onRewardVerify(new RewardInfo());
                    listener.onAdClose();
                });
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onAdShow(); });
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}

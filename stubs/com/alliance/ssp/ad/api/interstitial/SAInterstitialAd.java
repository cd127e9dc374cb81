// Stand-in for the YouT (Alliance SSP) SDK's SAInterstitialAd: a full-screen placeholder in the given Activity.
package com.alliance.ssp.ad.api.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alliance.ssp.ad.api.SAAllianceAdSdk;

import standin.AdNetworkRule;

public class SAInterstitialAd {
    private final int ecpm;
    private SAInterstitialAdInteractionListener listener;
    private View view;

    public SAInterstitialAd(String posId, int ecpm) {
        this.ecpm = ecpm;
    }

    public String getEcpm() {
        return String.valueOf(ecpm);
    }

    public void setInterstitialAdInteractionListener(SAInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Called by SAAllianceAd.showInterstitial. */
    public void show(Activity activity) {
        view = AdNetworkRule.placeholder(activity, SAAllianceAdSdk.NETWORK, SAAllianceAdSdk.COLOR, "interstitial",
                () -> { if (listener != null) listener.onAdClick(); },
                () -> {
                    destroy();
                    if (listener != null) listener.onAdDismiss();
                });
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onAdShow(); });
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}

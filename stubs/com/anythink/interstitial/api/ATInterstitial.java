// Stand-in for the TopOn (AnyThink) SDK's ATInterstitial, shaped like its reward video sibling for the missing
// TopOn interstitial loader: fills by the shared rule in standin.AdNetworkRule and shows a full-screen placeholder.
package com.anythink.interstitial.api;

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

import standin.AdNetworkRule;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private ATAdInfo info;
    private View view;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            int ecpm = AdNetworkRule.ecpm(placementId);
            if (ecpm < 0) {
                listener.onInterstitialAdLoadFail(AdError.noFill(placementId));
                return;
            }
            info = new ATAdInfo(placementId, ecpm);
            listener.onInterstitialAdLoaded();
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
            listener.onInterstitialAdVideoError(new AdError(AdNetworkRule.NO_FILL_CODE, "no ad or no activity to show in"));
            return;
        }
        view = AdNetworkRule.placeholder(activity, ATSDK.NETWORK, ATSDK.COLOR, "interstitial",
                () -> listener.onInterstitialAdClicked(info), () -> {
                    ((ViewGroup) view.getParent()).removeView(view);
                    listener.onInterstitialAdClose(info);
                });
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialAdShow(info));
    }
}

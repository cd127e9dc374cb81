// Stand-in for the TopOn (AnyThink) SDK's ATSplashAd: fills by the shared rule in standin.AdNetworkRule and shows
// a placeholder in the given container.
package com.anythink.splashad.api;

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

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private ATAdInfo info;
    private View view;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            int ecpm = AdNetworkRule.ecpm(placementId);
            if (ecpm < 0) {
                listener.onNoAdError(AdError.noFill(placementId));
                return;
            }
            info = new ATAdInfo(placementId, ecpm);
            listener.onAdLoaded(false);
        });
    }

    public boolean isAdReady() {
        return info != null && view == null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(info);
    }

    public void show(Activity activity, ViewGroup container) {
        if (!isAdReady()) return;
        view = AdNetworkRule.placeholder(container.getContext(), ATSDK.NETWORK, ATSDK.COLOR, "splash",
                () -> listener.onAdClick(info), () -> {
                    container.removeView(view);
                    listener.onAdDismiss(info, null);
                });
        container.addView(view);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdShow(info));
    }
}

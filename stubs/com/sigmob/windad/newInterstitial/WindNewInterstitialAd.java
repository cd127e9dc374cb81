// Stand-in for the SigMob SDK's WindNewInterstitialAd: fills by the shared rule in standin.AdNetworkRule and shows
// a full-screen placeholder in the current Activity.
package com.sigmob.windad.newInterstitial;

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

public class WindNewInterstitialAd {
    private final String id;
    private WindNewInterstitialAdListener listener;
    private int ecpm = -1;
    private View view;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        this.id = request.getPlacementId();
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ecpm = AdNetworkRule.ecpm(id);
            if (ecpm >= 0) listener.onInterstitialAdLoadSuccess(id);
            else listener.onInterstitialAdLoadError(new WindAdError(AdNetworkRule.NO_FILL_CODE, AdNetworkRule.noFillMessage(id)), id);
        });
    }

    public boolean isReady() {
        return ecpm >= 0 && view == null;
    }

    public String getEcpm() {
        return String.valueOf(Math.max(ecpm, 0));
    }

    /**
     * The options map is ignored, and the placeholder goes into the current Activity's content
     * rather than the SDK's own full-screen page.
     */
    public void show(HashMap<String, Object> options) {
        Activity activity = WindAds.currentActivity();
        if (!isReady() || activity == null) {
            listener.onInterstitialAdShowError(new WindAdError(AdNetworkRule.NO_FILL_CODE, "no ad or no activity to show in"), id);
            return;
        }
        view = AdNetworkRule.placeholder(activity, WindAds.NETWORK, WindAds.COLOR, "interstitial",
                () -> listener.onInterstitialAdClicked(id), () -> {
                    destroy();
                    listener.onInterstitialAdClosed(id);
                });
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialAdShow(id));
    }

    /**
     * Ignores the info map and reports this ad's own eCPM; the SDK reports the map's values.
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

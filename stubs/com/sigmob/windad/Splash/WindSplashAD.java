// Stand-in for the SigMob SDK's WindSplashAD: fills by the shared rule in standin.AdNetworkRule and shows a placeholder.
package com.sigmob.windad.Splash;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.Map;

import standin.AdNetworkRule;

public class WindSplashAD {
    private final String id;
    private final WindSplashADListener listener;
    private int ecpm = -1;
    private View view;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.id = request.getPlacementId();
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ecpm = AdNetworkRule.ecpm(id);
            if (ecpm >= 0) listener.onSplashAdLoadSuccess(id);
            else listener.onSplashAdLoadFail(new WindAdError(AdNetworkRule.NO_FILL_CODE, AdNetworkRule.noFillMessage(id)), id);
        });
    }

    public boolean isReady() {
        return ecpm >= 0 && view == null;
    }

    public String getEcpm() {
        return String.valueOf(Math.max(ecpm, 0));
    }

    /**
     * No countdown or auto-hide: only the close control removes it, and onSplashAdSkip never
     * fires, unlike the SDK.
     */
    public void show(ViewGroup container) {
        if (!isReady()) {
            listener.onSplashAdShowError(new WindAdError(AdNetworkRule.NO_FILL_CODE, "no ad to show"), id);
            return;
        }
        view = AdNetworkRule.placeholder(container.getContext(), WindAds.NETWORK, WindAds.COLOR, "splash",
                () -> listener.onSplashAdClick(id), () -> {
                    container.removeView(view);
                    listener.onSplashAdClose(id);
                });
        container.addView(view);
        new Handler(Looper.getMainLooper()).post(() -> listener.onSplashAdShow(id));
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

// Stand-in for the YouT (Alliance SSP) SDK's SASplashAd: a placeholder whose close control skips the splash.
package com.alliance.ssp.ad.api.splash;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alliance.ssp.ad.api.SAAllianceAdSdk;

import standin.AdNetworkRule;

public class SASplashAd {
    /** The eCPM as text, read by the project as the field eCPM. */
    public String eCPM;
    private SASplashAdInteractionListener listener;
    private View view;

    public SASplashAd(String posId, int ecpm) {
        this.eCPM = String.valueOf(ecpm);
    }

    public void setSplashAdInteractionListener(SASplashAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Called by SAAllianceAd.showSplash. */
    public void show(ViewGroup container) {
        view = AdNetworkRule.placeholder(container.getContext(), SAAllianceAdSdk.NETWORK, SAAllianceAdSdk.COLOR, "splash",
                () -> { if (listener != null) listener.onAdClick(); },
                () -> {
                    destroy();
                    if (listener != null) listener.onAdSkip();
                });
        container.addView(view);
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onAdShow(); });
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}

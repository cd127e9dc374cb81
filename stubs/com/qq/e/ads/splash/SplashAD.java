// Stand-in for the GDT SDK's SplashAD: fetches by the shared rule, then shows the placeholder (with a skip control) in a container.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class SplashAD {
    private final String posId;
    private final SplashADListener listener;
    private int ecpm = -1;
    private View view;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        StandIn.load(posId, price -> {
            ecpm = price;
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
        }, (code, msg) -> listener.onNoAD(new AdError(code, msg)));
    }

    public boolean isValid() {
        return ecpm >= 0;
    }

    public int getECPM() {
        return ecpm;
    }

    /**
     * No countdown runs, so onADTick never fires and only the skip control dismisses the ad; the
     * SDK counts down and dismisses on its own.
     */
    public void showAd(ViewGroup container) {
        if (!isValid() || container == null) return;
        view = StandIn.view(container.getContext(), "splash", () -> {
            listener.onADPresent();
            listener.onADExposure();
        }, listener::onADClicked, () -> {
            StandIn.detach(view);
            listener.onADDismissed();
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void sendWinNotification(Map<String, Object> info) {
        StandIn.notice(posId, true, info);
    }

    public void sendLossNotification(Map<String, Object> info) {
        StandIn.notice(posId, false, info);
    }
}

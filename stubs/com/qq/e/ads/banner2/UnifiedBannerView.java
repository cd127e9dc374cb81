// Stand-in for the GDT SDK's UnifiedBannerView: a view that loads by the shared rule and then holds the placeholder with a close control.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private int ecpm = -1;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.load(posId, price -> {
            ecpm = price;
            removeAllViews();
            addView(StandIn.view(getContext(), "banner", listener::onADExposure, listener::onADClicked, () -> {
                removeAllViews();
                listener.onADClosed();
            }), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onADReceive();
        }, (code, msg) -> listener.onNoAD(new AdError(code, msg)));
    }

    public boolean isValid() {
        return ecpm >= 0;
    }

    public int getECPM() {
        return ecpm;
    }

    public void sendWinNotification(Map<String, Object> info) {
        StandIn.notice(posId, true, info);
    }

    public void sendLossNotification(Map<String, Object> info) {
        StandIn.notice(posId, false, info);
    }

    public void destroy() {
        removeAllViews();
    }
}

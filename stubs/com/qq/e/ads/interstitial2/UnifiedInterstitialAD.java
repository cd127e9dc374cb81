// Stand-in for the GDT SDK's UnifiedInterstitialAD: loads by the shared rule and shows the placeholder full screen over the activity.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private int ecpm = -1;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.load(posId, price -> {
            ecpm = price;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        }, (code, msg) -> listener.onNoAD(new AdError(code, msg)));
    }

    /**
     * The option is ignored in this stub, unlike the GDT SDK, which applies these video settings
     * to the ad.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show() {
        showFullScreenAD(activity);
    }

    public void showFullScreenAD(Activity showActivity) {
        dialog = StandIn.fullScreen(showActivity != null ? showActivity : activity, "interstitial", () -> {
            listener.onADOpened();
            listener.onADExposure();
        }, listener::onADClicked, listener::onADClosed);
    }

    /** Closes the shown ad, which reports onADClosed. */
    public void close() {
        if (dialog != null) dialog.dismiss();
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
    }
}

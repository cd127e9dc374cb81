// Stand-in for the GDT SDK's RewardVideoAD: loads by the shared rule and shows the placeholder full screen; closing it after
// it showed fires complete, reward and close.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private int ecpm = -1;
    private boolean shown;

    /**
     * volumeOn is ignored here; the SDK starts the video muted when it is false.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.load(posId, price -> {
            ecpm = price;
            listener.onADLoad();
            listener.onVideoCached();
        }, (code, msg) -> listener.onError(new AdError(code, msg)));
    }

    /**
     * Ignored in this stub, so no server-side check happens, unlike the SDK.
     */
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public boolean isValid() {
        return ecpm >= 0;
    }

    public int getECPM() {
        return ecpm;
    }

    public void showAD(Activity activity) {
        StandIn.fullScreen(activity != null ? activity : (Activity) context, "reward video", () -> {
            shown = true;
            listener.onADShow();
            listener.onADExpose();
        }, listener::onADClick, () -> {
            if (shown) {
                listener.onVideoComplete();
                Map<String, Object> reward = new HashMap<>();
                reward.put("transId", UUID.randomUUID().toString());
                listener.onReward(reward);
            }
            listener.onADClose();
        });
    }

    public void sendWinNotification(Map<String, Object> info) {
        StandIn.notice(posId, true, info);
    }

    public void sendLossNotification(Map<String, Object> info) {
        StandIn.notice(posId, false, info);
    }
}

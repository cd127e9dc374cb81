// Stand-in for the BD SDK's RewardVideoAd: loads by the shared rule and shows the placeholder full screen; closing it after
// it showed fires completion, reward verify and close.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAd extends StandIn {
    private final Activity activity;
    private final RewardVideoAdListener listener;
    private boolean shown;

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String msg);

        void onAdLoaded();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean verified, Map<Object, Object> extra);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }

    public RewardVideoAd(Activity activity, String codeId, RewardVideoAdListener listener) {
        super(codeId);
        this.activity = activity;
        this.listener = listener;
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extraInfo) {
    }

    public void load() {
        load(codeId, price -> {
            ecpm = price;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        }, (code, msg) -> listener.onAdFailed(msg));
    }

    public boolean isReady() {
        return ecpm >= 0;
    }

    public void show() {
        fullScreen(activity, "reward video", () -> {
            shown = true;
            listener.onAdShow();
        }, listener::onAdClick, () -> {
            if (shown) {
                listener.playCompletion();
                listener.onRewardVerify(true, new HashMap<>());
            }
            // This stub always reports a play scale of 1 on close, while the real SDK passes how
            // much of the video was actually played.
            listener.onAdClose(1f);
        });
    }
}

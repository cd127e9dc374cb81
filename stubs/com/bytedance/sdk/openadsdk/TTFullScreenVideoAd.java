// Stand-in for the CSJ / GroMore SDK's TTFullScreenVideoAd: a filled full-screen video (interstitial) shown full screen over
// the activity; its eCPM is reported through the mediation manager.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

public class TTFullScreenVideoAd {
    private final MediationFullScreenManager mediationManager;
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd(int ecpm) {
        mediationManager = new MediationFullScreenManager(new MediationAdEcpmInfo(StandIn.NETWORK, String.valueOf(ecpm)));
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public int getFullVideoAdType() {
        return 0;
    }

    public MediationFullScreenManager getMediationManager() {
        return mediationManager;
    }

    /**
     * The stub never calls onVideoComplete or onSkippedVideo, which the real ad reports when the
     * video ends or is skipped.
     */
    public void showFullScreenVideoAd(Activity activity) {
        StandIn.fullScreen(activity, "interstitial", () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener != null) listener.onAdVideoBarClick();
        }, () -> {
            if (listener != null) listener.onAdClose();
        });
    }

    /**
     * The scene and scene name are ignored in this stub.
     */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        showFullScreenVideoAd(activity);
    }
}

// Stand-in for the Tuoxin "Ptg" (MiPai) SDK's PtgRewardVideoAd: a filled reward video, shown over an activity.
package com.tuoxin.adsdk.lib.interf;

import android.app.Activity;
import android.os.Bundle;

import com.tuoxin.adsdk.lib.model.AdBidLossReason;
import com.tuoxin.adsdk.lib.model.AdError;

public interface PtgRewardVideoAd {
    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoProgressUpdate(long current, long duration);

        void onVideoComplete();

        void onVideoError(int code, String message);

        void onSkippedVideo();

        void onRewardVerify(boolean verify, Bundle extra);

        void onRenderError(AdError error);
    }

    boolean isReady();

    void showRewardVideoAd(Activity activity);

    long getEcpm();

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void notifyBidWin(int winPrice, int secondPrice);

    void notifyBidLoss(AdBidLossReason reason);

    void destroy();
}

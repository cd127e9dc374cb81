// Stand-in for the TapTap (TapAd) SDK's TapRewardVideoAd: a filled reward video, shown over an activity; closing it
// after showing completes the video and gives the reward.
package com.tapsdk.tapad;

import android.app.Activity;

public class TapRewardVideoAd extends TapAd {
    public interface RewardAdInteractionListener {
        void onAdShow(TapRewardVideoAd ad);

        void onAdValidShow(TapRewardVideoAd ad);

        void onAdClick(TapRewardVideoAd ad);

        void onAdClose(TapRewardVideoAd ad);

        void onVideoComplete(TapRewardVideoAd ad);

        void onVideoError(TapRewardVideoAd ad);

        void onSkippedVideo(TapRewardVideoAd ad);

        void onRewardVerify(TapRewardVideoAd ad, boolean rewardVerify, int rewardAmount, String rewardName,
                            int errorCode, String errorMsg);
    }

    private RewardAdInteractionListener listener;

    TapRewardVideoAd(long price) {
        super(price);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        makeView(activity, "reward video", () -> listener.onAdClick(this), () -> {
            listener.onVideoComplete(this);
            listener.onRewardVerify(this, true, 1, "", 0, "");
            listener.onAdClose(this);
        });
        cover(activity);
        MAIN.post(() -> {
            listener.onAdShow(this);
            listener.onAdValidShow(this);
        });
    }
}

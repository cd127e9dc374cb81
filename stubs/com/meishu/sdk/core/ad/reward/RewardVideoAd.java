// Stand-in for the Meishu (MeiShu) SDK's RewardVideoAd: a filled reward video, shown over an activity; closing it
// after showing completes the video and gives the reward.
package com.meishu.sdk.core.ad.reward;

import android.app.Activity;

import com.meishu.sdk.core.ad.MsAd;

import java.util.Collections;

public class RewardVideoAd extends MsAd {
    private RewardInteractionListener interaction;
    private RewardAdMediaListener media;

    RewardVideoAd(String pid, int price) {
        super(pid, price);
    }

    public void setInteractionListener(RewardInteractionListener listener) {
        interaction = listener;
    }

    public void setMediaListener(RewardAdMediaListener listener) {
        media = listener;
    }

    public void showAd(Activity activity) {
        makeView(activity, "reward video", () -> interaction.onAdClicked(), () -> {
            media.onVideoCompleted();
            interaction.onReward(Collections.emptyMap());
            interaction.onAdClosed();
        });
        cover(activity);
        MAIN.post(() -> {
            interaction.onAdExposure();
            media.onVideoStart();
        });
    }
}

// Stand-in for the Meishu (MeiShu) SDK's RewardAdMediaListener: the reward-video playback callbacks the project implements.
package com.meishu.sdk.core.ad.reward;

public interface RewardAdMediaListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError();

    void onSkippedVideo();
}

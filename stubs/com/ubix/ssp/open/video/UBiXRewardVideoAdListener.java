// Stand-in for the UBiX (TianXuan) SDK's UBiXRewardVideoAdListener: the reward-video callbacks the project implements.
package com.ubix.ssp.open.video;

import com.ubix.ssp.open.AdError;

public interface UBiXRewardVideoAdListener {
    void onAdLoadSucceed();

    void onError(AdError error);

    void onVideoCached();

    void onAdExposed();

    void onVideoPlayStarted();

    void onVideoPlayCompleted();

    void onVideoClicked();

    void onVideoSkipped();

    void onVideoRewarded();

    void onVideoRewardVerify(boolean isRewarded, UBiXRewardInfo rewardInfo);

    void onAdClosed();
}

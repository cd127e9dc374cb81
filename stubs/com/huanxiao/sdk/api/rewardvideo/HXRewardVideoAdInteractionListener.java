// Stand-in for the Huanxiao (HX) SDK's HXRewardVideoAdInteractionListener: the reward-video event callbacks the project implements.
package com.huanxiao.sdk.api.rewardvideo;

import com.huanxiao.sdk.api.AdError;

public interface HXRewardVideoAdInteractionListener {
    void onAdShow();

    void onAdClick();

    void onAdShowError(AdError error);

    void onAdClose();

    void onVideoAdPlayStart();

    void onVideoAdPlayEnd();

    void onVideoAdPlayError(AdError error);

    void onUserRewarded();
}

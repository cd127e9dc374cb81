// Stand-in for the Huanxiao (HX) SDK's HXRewardVideoAdListener: the reward-video load callbacks the project implements.
package com.huanxiao.sdk.api.rewardvideo;

import com.huanxiao.sdk.api.AdError;

public interface HXRewardVideoAdListener {
    void onAdLoadSuccess(HXRewardVideoAd ad);

    void onAdLoadError(AdError error);
}

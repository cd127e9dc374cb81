// Stand-in for the Meishu (MeiShu) SDK's RewardAdLoadListener: the reward-video load callbacks the project implements
// (the ad comes as an Object, a RewardVideoAd).
package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.utils.AdError;

public interface RewardAdLoadListener {
    void onLoadSuccess(Object ad);

    void onLoadFail(AdError error);

    void onAdFail(Object ad, AdError error, int index);

    void onRenderSuccess(Object ad);
}

// Stand-in for the Meishu (MeiShu) SDK's RewardInteractionListener: the reward-video event callbacks the project implements.
package com.meishu.sdk.core.ad.reward;

import java.util.Map;

public interface RewardInteractionListener {
    void onAdExposure();

    void onAdClicked();

    void onAdClosed();

    void onReward(Map map);
}

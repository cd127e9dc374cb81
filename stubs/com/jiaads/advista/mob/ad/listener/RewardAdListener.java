// Stand-in for the JiaTou (AdVista) SDK's RewardAdListener.
package com.jiaads.advista.mob.ad.listener;

public interface RewardAdListener extends AdListener {
    void onRewardVerify(RewardInfo rewardInfo);
}

// Stand-in for the JiaTou (AdVista) SDK's RewardInfo.
package com.jiaads.advista.mob.ad.listener;

public class RewardInfo {
    private final boolean rewardValid;

    public RewardInfo(boolean rewardValid) {
        this.rewardValid = rewardValid;
    }

    public boolean isRewardValid() {
        return rewardValid;
    }
}

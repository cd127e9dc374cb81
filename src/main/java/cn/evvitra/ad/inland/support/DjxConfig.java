package cn.evvitra.ad.inland.support;

/**
 * The page's short-drama config: the rewarded video that unlocks episodes, the text shown while
 * it loads, the free episodes, the reward duration in s and the feed's switches.
 */
public class DjxConfig {
    public AdRequestConfig reward;
    public String loadingReward;
    public int freeSet;
    public int rewardDuration;
    public boolean isDraw;
    public boolean isShowBack;
    public boolean isShowReward;
    public boolean isTeenagerMode;
}

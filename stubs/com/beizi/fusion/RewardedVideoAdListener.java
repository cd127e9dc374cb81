// Stand-in for the BeiZi SDK's reward-video listener. The app's implementation (BeiZiRewardVideoListener) is
// missing, so these callbacks follow the SDK's interstitial listener plus the reward events.
package com.beizi.fusion;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailedToLoad(int code);

    void onRewardedVideoAdShown();

    void onRewardedVideoClick();

    void onRewardedVideoComplete();

    void onRewarded();

    void onRewardedVideoAdClosed();
}

// Stand-in for the BeiZi SDK's RewardedVideoAd: loads a reward video by the shared rule and shows it over an
// activity; closing it after showing completes the video and gives the reward.
package com.beizi.fusion;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class RewardedVideoAd extends BeiZiAd {
    private final RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String posId, RewardedVideoAdListener listener, long timeoutMillis, int type) {
        super(context, posId);
        this.listener = listener;
    }

    public void loadAd() {
        request(listener::onRewardedVideoAdLoaded, listener::onRewardedVideoAdFailedToLoad);
    }

    public void showAd(Activity activity) {
        makeView(activity, "reward video", listener::onRewardedVideoClick, () -> {
            listener.onRewardedVideoComplete();
            listener.onRewarded();
            listener.onRewardedVideoAdClosed();
        });
        cover(activity);
        MAIN.post(listener::onRewardedVideoAdShown);
    }

    public void sendWinNotificationWithInfo(Map<String, String> info) {
        notice(true);
    }

    public void sendLossNotificationWithInfo(Map<String, String> info) {
        notice(false);
    }
}

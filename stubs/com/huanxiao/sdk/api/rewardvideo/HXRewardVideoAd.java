// Stand-in for the Huanxiao (HX) SDK's HXRewardVideoAd: loads a reward video by the shared rule and shows it over an
// activity; closing it after showing ends the video and gives the reward. Its request and constructor follow the
// SDK's splash and interstitial (the app's reward loader is missing).
package com.huanxiao.sdk.api.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.huanxiao.sdk.api.HXAd;

public class HXRewardVideoAd extends HXAd {
    private final HXRewardVideoAdListener listener;
    private HXRewardVideoAdInteractionListener interaction;

    public HXRewardVideoAd(Context context, HXRewardVideoAdRequest request, HXRewardVideoAdListener listener) {
        super(context, request.getSlotId());
        this.listener = listener;
    }

    public void loadAd() {
        request(() -> listener.onAdLoadSuccess(this), listener::onAdLoadError);
    }

    public void setInteractionListener(HXRewardVideoAdInteractionListener listener) {
        interaction = listener;
    }

    public void showAd(Activity activity) {
        makeView(activity, "reward video", () -> interaction.onAdClick(), () -> {
            interaction.onVideoAdPlayEnd();
            interaction.onUserRewarded();
            interaction.onAdClose();
        });
        cover(activity);
        MAIN.post(() -> {
            interaction.onAdShow();
            interaction.onVideoAdPlayStart();
        });
    }
}

// Stand-in for the JuTui (JUT) SDK's JuTuiRewardVideoAdListener: the reward-video callbacks the project implements.
package com.jutui.ads.core.reward;

import com.jutui.ads.core.modle.AdError;
import com.jutui.ads.core.modle.IJuTuiBiddingAdData;

public interface JuTuiRewardVideoAdListener {
    void onAdLoaded(IJuTuiBiddingAdData data);

    void onVideoCached();

    void onAdPresent();

    void onAdClicked();

    void onVideoSkipped();

    void onVideoAdComplete();

    void onVideoRewarded();

    void onAdDismissed();

    void onNoAd(AdError error);

    void onShowError(AdError error);
}

// Stand-in for the Magic SDK's MagicRewardAdListener: the reward-video callbacks the project implements.
package com.teltalor.magic.mgc.ad.reward;

import com.teltalor.magic.mgc.manage.MagicAdError;

import java.util.Map;

public interface MagicRewardAdListener {
    void onMgcRewardAdLoaded(MagicRewardAd ad);

    void onMgcRewardAdData(MagicRewardAd ad, Map data);

    void onMgcRewardAdError(MagicRewardAd ad, MagicAdError error);

    void onMgcRewardAdShow(MagicRewardAd ad);

    void onMgcRewardAdDidExposure(MagicRewardAd ad);

    void onMgcRewardAdClick(MagicRewardAd ad);

    void onMgcRewardAdVideoStart(MagicRewardAd ad);

    void onMgcRewardAdVideoEnd(MagicRewardAd ad);

    void onMgcRewardAdVideoError(MagicRewardAd ad, String code, String msg);

    void onMgcRewardAdDidFinish(MagicRewardAd ad);

    void onMgcRewardAdClose(MagicRewardAd ad);

    void onMgcRewardAdHidden(MagicRewardAd ad);
}

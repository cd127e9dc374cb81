// Stand-in for the RuiShi (Evvitra) SDK's EvvitraRewardVideoListener: the callbacks the project implements.
package cn.evvitra.ad.inland.core.reward;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;

public interface EvvitraRewardVideoListener {
    void onAdLoadSuccess(double price);

    void onAdLoadFailure(EvvitraAdError error);

    void onAdRenderSuccess();

    void onAdRenderFailure(EvvitraAdError error);

    void onAdExposure();

    void onAdClick();

    void onVideoStart();

    void onVideoCompleted();

    void onAdReward();

    void onAdVideoSkip();

    void onAdPlayFailure(EvvitraAdError error);

    void onAdShowFailure(EvvitraAdError error);

    void onAdClose();
}

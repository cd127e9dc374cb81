// Stand-in for the RuiShi (Evvitra) SDK's EvvitraSplashListener: the callbacks the project implements.
package cn.evvitra.ad.inland.core.splash;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;

public interface EvvitraSplashListener {
    void onAdLoadSuccess(double price);

    void onAdLoadFailure(EvvitraAdError error);

    void onAdRenderSuccess();

    void onAdRenderFailure(EvvitraAdError error);

    void onAdExposure();

    void onAdClick();

    void onAdSkip();

    void onAdClose();

    void onAdShowFailure(EvvitraAdError error);
}

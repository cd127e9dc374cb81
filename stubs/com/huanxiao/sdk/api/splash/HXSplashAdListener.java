// Stand-in for the Huanxiao (HX) SDK's HXSplashAdListener: the splash load callbacks the project implements.
package com.huanxiao.sdk.api.splash;

import com.huanxiao.sdk.api.AdError;

public interface HXSplashAdListener {
    void onAdLoadSuccess(HXSplashAd ad);

    void onAdLoadError(AdError error);
}

// Stand-in for the Meishu (MeiShu) SDK's SplashAdLoadListener: the splash load callbacks the project implements
// (the ad comes as an Object, an ISplashAd).
package com.meishu.sdk.core.ad.splash;

import com.meishu.sdk.core.utils.AdError;

public interface SplashAdLoadListener {
    void onLoadSuccess(Object ad);

    void onLoadFail(AdError error);

    void onAdFail(Object ad, AdError error, int index);

    void onRenderSuccess(Object ad);
}

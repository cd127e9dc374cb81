// Stand-in for the Huanxiao (HX) SDK's HXSplashAdInteractionListener: the splash event callbacks the project implements.
package com.huanxiao.sdk.api.splash;

import com.huanxiao.sdk.api.AdError;

public interface HXSplashAdInteractionListener {
    void onAdShow();

    void onAdClick();

    void onAdSkip();

    void onAdClose();

    void onAdShowError(AdError error);
}

// Stand-in for the Meishu (MeiShu) SDK's SplashInteractionListener: the splash event callbacks the project implements.
package com.meishu.sdk.core.ad.splash;

public interface SplashInteractionListener {
    void onAdClicked();

    void onAdClosed();

    void onAdExposure();

    void onSkip();

    void onTick(long leftMillis);

    void onTimeOver();
}

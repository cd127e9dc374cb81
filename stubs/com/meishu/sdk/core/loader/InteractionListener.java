// Stand-in for the Meishu (MeiShu) SDK's InteractionListener: the ad event callbacks the project implements.
package com.meishu.sdk.core.loader;

public interface InteractionListener {
    void onAdExposure();

    void onAdClicked();

    void onAdClosed();
}

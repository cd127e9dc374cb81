// Stand-in for the TopOn (AnyThink) SDK's ATSDKUtils: the stand-in keeps every price in one currency.
package com.anythink.core.api;

public final class ATSDKUtils {
    private ATSDKUtils() {
    }

    public static double getUsdChangeToRmbRate() {
        return 1.0;
    }
}

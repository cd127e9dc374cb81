/*
 * Result of a native ad load: the ad, or an error code and message.
 */
package com.bririvan.sdk.platform.interfaces.nativead;

public interface DMLoadNativeAdListener {
    void onSuccess(DMNativeAd ad);

    void onFailed(int code, String msg);
}

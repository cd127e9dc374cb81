package com.bririvan.sdk.callback;

import com.bririvan.sdk.bid.AdBidInfo;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;

/**
 * A channel's answer to a native ad request.
 */
public interface ChannelRequestCallback {
    void onSuccess(DMNativeAd nativeAd, AdBidInfo bidInfo);

    void onFailed(String msg);

    void onCancel(String msg);
}

package com.bririvan.sdk.callback;

import com.bririvan.sdk.bid.AdBidInfo;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

/**
 * A channel's answer to a template ad request.
 */
public interface AdLoadCallback {
    void onSuccess(DMTemplateAd ad, AdBidInfo bidInfo);

    void onCancel(String msg);

    void onFailed(String msg);
}

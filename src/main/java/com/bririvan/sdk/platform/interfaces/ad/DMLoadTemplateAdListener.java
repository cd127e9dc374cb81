/*
 * Result of a template load: the ad, or an error code and message.
 */
package com.bririvan.sdk.platform.interfaces.ad;

public interface DMLoadTemplateAdListener {
    void onSuccess(DMTemplateAd ad);

    void onFailed(int code, String msg);
}

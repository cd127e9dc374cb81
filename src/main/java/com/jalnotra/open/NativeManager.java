/*
 * Public contract for native ads: load with app and slot ids, set size, action, browser type and
 * listener, request a number of ads, and release them with destroy.
 */
package com.jalnotra.open;

import android.content.Context;

import com.jalnotra.open.interfaces.AdViewNativeListener;

public interface NativeManager {
    void loadNativeAd(Context context, String appId, String posId);

    void setNativeListener(AdViewNativeListener listener);

    void setAdSize(int width, int height);

    void setAdAct(int adAct);

    void setBrowserType(int browserType);

    void requestAd(int adCount);

    void destroy();
}

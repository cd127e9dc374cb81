package com.jalnotra.open.interfaces;

import java.util.ArrayList;

public interface AdViewNativeListener {
    /** The list holds com.jalnotra.open.NativeAd objects. */
    void onNativeAdReceived(ArrayList nativeAds);

    void onNativeAdReceiveFailed(String error);
}

/*
 * Delivers the result of a native request: the list of received ads, or an error message.
 */
package com.jalnotra.interfaces;

import com.jalnotra.open.NativeAd;

import java.util.ArrayList;

public interface NativeAdCallBack {
    void onNativeAdReceived(ArrayList<NativeAd> nativeAds);

    void onNativeAdReceiveFailed(String error);
}

package com.jalnotra.interfaces;

import com.jalnotra.collector.bean.AdBidInfo;

/**
 * Result of an ad request to the server.
 */
public interface NativeAdLoadListener2 {
    void onReceivedVideo(AdBidInfo adBidInfo, int validTime);

    void onFailedReceived(AdBidInfo adBidInfo, int errorCode, String errorMsg);
}

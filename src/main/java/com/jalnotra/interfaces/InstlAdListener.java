/*
 * Callbacks for one interstitial ad: receipt or failure, readiness, display, click and close, each
 * given its AdItem.
 */
package com.jalnotra.interfaces;

import com.jalnotra.ad.AdItem;

public interface InstlAdListener {
    void onAdRecieved(AdItem ad);

    void onAdReady(AdItem ad);

    void onAdRecieveFailed(AdItem ad, String message);

    void onAdDisplayed(AdItem ad);

    void onAdClicked(AdItem ad);

    void onAdClosedAd(AdItem ad);

    void onAdSpreadPrepareClosed();

    void onRenderSuccess();
}

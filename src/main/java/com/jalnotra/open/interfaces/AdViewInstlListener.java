/*
 * App callbacks for an interstitial: receipt, readiness or failure, display, click and close.
 */
package com.jalnotra.open.interfaces;

public interface AdViewInstlListener {
    void onAdReceived();

    void onAdReady();

    void onAdFailedReceived(String error);

    void onAdDisplayed();

    void onAdClicked();

    void onAdClosed();
}

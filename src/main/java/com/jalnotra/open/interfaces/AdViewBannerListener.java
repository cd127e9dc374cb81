/*
 * App callbacks for a banner: receipt or failure, display, click and close.
 */
package com.jalnotra.open.interfaces;

public interface AdViewBannerListener {
    void onAdReceived();

    void onAdFailedReceived(String error);

    void onAdDisplayed();

    void onAdClicked();

    void onAdClosed();
}

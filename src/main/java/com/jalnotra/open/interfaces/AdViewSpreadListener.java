/*
 * App callbacks for a splash: receipt or failure, display, click, imminent close and render
 * success.
 */
package com.jalnotra.open.interfaces;

public interface AdViewSpreadListener {
    void onAdReceived();

    void onAdFailedReceived(String error);

    void onAdDisplayed();

    void onAdClicked();

    void onAdSpreadPrepareClosed();

    void onRenderSuccess();
}

/*
 * Public contract for a splash ad: load it with or without an AdSize, and set its listener, notify
 * type and background colour. It is shown in a container, takes pause, resume and destroy calls,
 * and exchanges the bidding price and outcome.
 */
package com.jalnotra.open;

import android.content.Context;
import android.view.ViewGroup;

import com.jalnotra.open.interfaces.AdViewSpreadListener;

public interface SpreadManager {
    void loadSpreadAd(Context context, String appId, String posId);

    void loadSpreadAd(Context context, String appId, String posId, AdSize adSize);

    void setSpreadListener(AdViewSpreadListener listener);

    void setSpreadNotifyType(int spreadNotifyType);

    void showAd(ViewGroup container);

    long getPrice();

    void notifyWinPrice(long price);

    default void notifyWinPrice(int price) {
        notifyWinPrice((long) price);
    }

    void notifyLossReason(AdLossInfo adLossInfo);

    void setBackgroundColor(int color);

    void onPause();

    void onResume();

    void destroy();
}

/*
 * Public contract for an interstitial: load it, set its listener, show it in an activity, and
 * exchange the bidding price and outcome.
 */
package com.jalnotra.open;

import android.app.Activity;
import android.content.Context;

import com.jalnotra.open.interfaces.AdViewInstlListener;

public interface InstlManager {
    void loadInstlAd(Context context, String appId, String adId, boolean useMacros);

    void setInstlListener(AdViewInstlListener listener);

    void showInstl(Activity activity);

    long getPrice();

    void notifyWinPrice(long winPrice);

    /**
     * Widens the int price and delegates to the long form.
     */
    default void notifyWinPrice(int winPrice) {
        notifyWinPrice((long) winPrice);
    }

    void notifyLossReason(AdLossInfo lossInfo);
}

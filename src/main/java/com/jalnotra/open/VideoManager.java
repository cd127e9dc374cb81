/*
 * Public contract for a reward video: load it for an activity, set orientation and listener, check
 * isReady, play it, and exchange the bidding price and outcome.
 */
package com.jalnotra.open;

import android.app.Activity;

import com.jalnotra.open.interfaces.AdViewVideoListener;

public interface VideoManager {
    void loadVideoAd(Activity activity, String appId, String posId);

    void setVideoOrientation(int orientation);

    void setVideoListener(AdViewVideoListener listener);

    boolean isReady();

    void playVideo(Activity activity);

    long getPrice();

    void notifyWinPrice(long winPrice);

    default void notifyWinPrice(int winPrice) {
        notifyWinPrice((long) winPrice);
    }

    void notifyLossReason(AdLossInfo lossInfo);
}

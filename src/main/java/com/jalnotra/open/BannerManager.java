/*
 * Public contract for a banner: load it into an activity, set the close button, refresh interval
 * and listener, get its view, and exchange the bidding price and outcome.
 */
package com.jalnotra.open;

import android.app.Activity;
import android.view.View;

import com.jalnotra.open.interfaces.AdViewBannerListener;

public interface BannerManager {
    void loadBannerAd(Activity activity, String appId, String posId, int bannerSize);

    void setShowCloseBtn(boolean show);

    void setRefreshTime(int seconds);

    void setBannerListener(AdViewBannerListener listener);

    View getBannerLayout();

    long getPrice();

    void notifyWinPrice(long winPrice);

    default void notifyWinPrice(int winPrice) {
        notifyWinPrice((long) winPrice);
    }

    void notifyLossReason(AdLossInfo lossInfo);
}

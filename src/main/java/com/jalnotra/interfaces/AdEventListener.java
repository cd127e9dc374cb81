package com.jalnotra.interfaces;

import android.os.Message;

import com.jalnotra.collector.bean.AdBidInfo;
import com.jalnotra.collector.bean.AdTrackingBean;

/**
 * What an ad adapter reports to the manager that created it.
 */
public interface AdEventListener {
    AdBidInfo getAdsBean();

    void onReceived(AdTrackingBean adi, boolean withTrack);

    void onReady(AdTrackingBean adi, boolean withTrack);

    void onDisplay(AdTrackingBean adi, boolean withTrack);

    void onAdFailed(AdTrackingBean failBean, String errorCode, boolean includeClick);

    void onCloseBtnClicked();

    void rotatedAd(Message adMsg);

    /** A click on the ad; a video manager hears of clicks through VideoPlayListener instead. */
    default void onAdClicked(AdTrackingBean adi) {
    }
}

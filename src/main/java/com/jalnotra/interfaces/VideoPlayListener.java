package com.jalnotra.interfaces;

import com.jalnotra.collector.bean.AdTrackingBean;

/**
 * What a video manager hears: the server's answer, then from its adapter the caching and playing.
 */
public interface VideoPlayListener extends NativeAdLoadListener2 {
    void onDownloadStart();

    void onDownloadReady();

    void onDownloadExist();

    void onDownloadCancel();

    void onError(String errorCode);

    void onVastParseDone();

    void onVideoReceived(String vast);

    void onVideoPlayStarted(AdTrackingBean agi);

    void onVideoClicked(AdTrackingBean agi);

    void onVideoPlayFinished(AdTrackingBean agi);

    void onVideoPlaySkipped(AdTrackingBean agi);

    void onRewarded(String data);

    void onSkipped(String data);
}

package com.jalnotra.ad.view.video;

/**
 * What VideoAdManager tells the app about one reward video.
 */
public interface AdViewVideoInterface {
    void onReceivedVideo(String vast);

    void onFailedReceivedVideo(String error);

    void onVideoDownloadStart();

    void onVideoReady(boolean cached);

    void onVideoStartPlayed();

    void onVideoClicked();

    void onVideoFinished();

    void onVideoClosed();

    void onRewarded(String data);

    void onSkipped(String data);
}

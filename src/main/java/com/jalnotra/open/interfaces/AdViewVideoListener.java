/*
 * App callbacks for a reward video: receipt or failure, readiness, start, click, finish, close,
 * skip or reward with data, and playback errors.
 */
package com.jalnotra.open.interfaces;

public interface AdViewVideoListener {
    void onReceivedVideo();

    void onFailedReceivedVideo(String error);

    void onVideoReady();

    void onVideoStartPlayed();

    void onVideoClicked();

    void onVideoFinished();

    void onVideoClosed();

    void onSkipped(String data);

    void onRewarded(String data);

    void onPlayedError(String error);
}

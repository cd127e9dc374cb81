/*
 * Reward-video front end that hands loading, playing and auction results to a VideoAdManager. It
 * registers itself with that manager so the manager's events come back here and are passed to the
 * app's listener. loadVideoAd must run first: until then isReady is false, getPrice is 0 and the
 * other manager-backed calls do nothing, so an orientation set earlier is dropped. Extra event
 * data such as the VAST string and the cached flag is not passed on, while reward and skip data
 * are.
 */
package com.jalnotra.ad;

import android.app.Activity;

import com.jalnotra.ad.view.video.AdViewVideoInterface;
import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.VideoManager;
import com.jalnotra.open.interfaces.AdViewVideoListener;

/**
 * func:激励视频，交给VideoAdManager
 */
public class VideoManagerImpl implements VideoManager, AdViewVideoInterface {
    private VideoAdManager videoAdManager;
    private AdViewVideoListener adListener;

    @Override
    public void loadVideoAd(Activity activity, String appId, String posId) {
        // The manager comes from getInstance with this activity, and it is given this object as
        // its event sink before init.
        videoAdManager = VideoAdManager.getInstance(activity);
        videoAdManager.setAdViewVideoInterface(this);
        videoAdManager.init(appId, posId, false);
    }

    @Override
    public void setVideoOrientation(int orientation) {
        if (videoAdManager != null) videoAdManager.setVideoOrientation(orientation);
    }

    @Override
    public void setVideoListener(AdViewVideoListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public boolean isReady() {
        return videoAdManager != null && videoAdManager.isReady();
    }

    @Override
    public void playVideo(Activity activity) {
        if (videoAdManager != null) videoAdManager.playVideo(activity);
    }

    @Override
    public long getPrice() {
        return videoAdManager == null ? 0 : videoAdManager.getPrice();
    }

    @Override
    public void notifyWinPrice(long winPrice) {
        if (videoAdManager != null) videoAdManager.notifyWinPrice(winPrice);
    }

    @Override
    public void notifyLossReason(AdLossInfo lossInfo) {
        if (videoAdManager != null) {
            // lossInfo is read without a null check, so it must be non-null once a manager exists.
            videoAdManager.notifyLossReason(lossInfo.getWinPrice(), lossInfo.getLossReason(), lossInfo.getWinPlatform());
        }
    }

    @Override
    public void onReceivedVideo(String vast) {
        if (adListener != null) adListener.onReceivedVideo();
    }

    @Override
    public void onFailedReceivedVideo(String error) {
        if (adListener != null) adListener.onFailedReceivedVideo(error);
    }

    @Override
    public void onVideoDownloadStart() {
    }

    @Override
    public void onVideoReady(boolean cached) {
        if (adListener != null) adListener.onVideoReady();
    }

    @Override
    public void onVideoStartPlayed() {
        if (adListener != null) adListener.onVideoStartPlayed();
    }

    @Override
    public void onVideoClicked() {
        if (adListener != null) adListener.onVideoClicked();
    }

    @Override
    public void onVideoFinished() {
        if (adListener != null) adListener.onVideoFinished();
    }

    @Override
    public void onVideoClosed() {
        if (adListener != null) adListener.onVideoClosed();
    }

    @Override
    public void onRewarded(String data) {
        // The reward payload reaches the app unchanged.
        if (adListener != null) adListener.onRewarded(data);
    }

    @Override
    public void onSkipped(String data) {
        if (adListener != null) adListener.onSkipped(data);
    }
}

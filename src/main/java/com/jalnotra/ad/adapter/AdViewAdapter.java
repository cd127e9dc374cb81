/*
 * Serves the SDK's own ads from a bid passed in the bundle under "adsBean". handleAd reports the
 * ad received, then either reports it ready at once or, when the listener is a VideoPlayListener
 * and the bid has a video URL, downloads the video first and reports ready only after the file is
 * in place. getAdView builds one view per adapter: its first attach counts as the display, a tap
 * reports a click and opens the link, and its close button detaches it and reports the close.
 * Video playback runs in AdViewVideoActivity, which calls the onVideo methods. The download is
 * started on a new thread, so its reports are posted to a main-looper handler.
 */
package com.jalnotra.ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalnotra.ad.adapter.native_adapter.NativeAdAdapter;
import com.jalnotra.collector.bean.AdBidInfo;
import com.jalnotra.interfaces.VideoPlayListener;
import com.jalnotra.net.DownloadManager;
import com.jalnotra.net.DownloadTask;
import com.jalnotra.net.report.ReportSender;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.jalnotra.utils.AdLogger;
import com.jalnotra.utils.SharedPrefUtils;
import com.kyview.AdViewVideoActivity;

import java.io.File;
import java.util.List;

/**
 * The SDK's own ads: draws the served creative (title and text) as the ad's view, caches and plays
 * the video of a reward video, and reports impressions, clicks and auction results to the server.
 */
public class AdViewAdapter extends NativeAdAdapter implements DownloadTask.DownloadStatusInterface {
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private AdBidInfo bid;
    private View adView;
    /**
     * This flag is read only when getAdView first builds the view, so changing it later has no
     * effect on a view already built.
     */
    private boolean showClose = true;
    private int width;
    private int height;
    private String videoPath;
    private DownloadTask task;
    /**
     * Guards the reward so it is given once, and decides whether a close counts as skipped.
     */
    private boolean videoCompleted;

    @Override
    public void initAdapter(Context context) {
        AdLogger.logInfo("initAdapter AdViewAdapter");
        this.context = context;
    }

    @Override
    public void handleAd(Context context, Bundle bundle) {
        bid = (AdBidInfo) bundle.getSerializable("adsBean");
        // A bundle without a bid fails the load, with no received or ready report.
        if (bid == null) {
            notifyAdFailed("no ad");
            return;
        }
        notifyAdReceived();
        if (listener instanceof VideoPlayListener && !TextUtils.isEmpty(bid.getVideoBean())) {
            task = new DownloadTask();
            task.url = bid.getVideoBean();
            task.downloadStatusInterface = this;
            // The download runs on a new thread, and its progress comes back through this
            // adapter's DownloadStatusInterface methods.
            new Thread(() -> DownloadManager.getInstance(context).start(task)).start();
        } else {
            notifyAdReady();
        }
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public void setNativeSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    private View buildView(AdBidInfo ad, boolean closeable, Runnable onShow, Runnable onClick, Runnable onClose) {
        FrameLayout block = new FrameLayout(context);
        block.setBackgroundColor(Color.rgb(0xFB, 0x8C, 0x00));
        TextView label = new TextView(context);
        // Title and subtitle are joined by a newline, so "Sale" and "Half off" give "Sale\nHalf
        // off"; an empty title shows "AdView" and an empty subtitle adds nothing.
        label.setText((TextUtils.isEmpty(ad.getTitle()) ? "AdView" : ad.getTitle())
                + (TextUtils.isEmpty(ad.getSubTitle()) ? "" : "\n" + ad.getSubTitle()));
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        block.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        block.setOnClickListener(v -> {
            // The click is reported before the link opens, so a missing or failing link still
            // counts as a click.
            onClick.run();
            openLink(ad);
        });
        if (closeable) {
            TextView close = new TextView(context);
            close.setText("Close");
            close.setTextColor(Color.BLACK);
            close.setBackgroundColor(Color.WHITE);
            close.setPadding(16, 8, 16, 8);
            close.setOnClickListener(v -> {
                // The block takes itself out of its parent before onClose runs, so the close
                // handler sees it already detached.
                if (block.getParent() instanceof ViewGroup) ((ViewGroup) block.getParent()).removeView(block);
                onClose.run();
            });
            block.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        block.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean shown;

            @Override
            public void onViewAttachedToWindow(View v) {
                // Only the first attach reports the display, so moving the view to another
                // container does not report it again.
                if (!shown) {
                    shown = true;
                    onShow.run();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return block;
    }

    private void openLink(AdBidInfo ad) {
        if (TextUtils.isEmpty(ad.getLink())) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getLink()));
            // NEW_TASK lets the link open from a context that is not an activity, and any failure
            // to start it is only logged.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            AdLogger.logInfo("open link failed " + e);
        }
    }

    @Override
    public View getAdView() {
        // The view is built once and cached: before a bid is loaded this returns null, and later
        // calls return the same view.
        if (adView == null && bid != null) {
            adView = buildView(bid, showClose, this::notifyAdDisplayed,
                    () -> onAdClick(adView, bid, 0f, 0f), this::notifyAdClosed);
        }
        return adView;
    }

    @Override
    public boolean showInstl(Activity activity) {
        View view = getAdView();
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (view == null || content == null) return false;
        if (view.getParent() == null) content.addView(view);
        return true;
    }

    @Override
    public View renderExpressNativeAd(Object ad, AdNativeInteractionListener nativeListener) {
        AdBidInfo nativeBid = (AdBidInfo) ad;
        // The one-element array lets the callbacks refer to the view that buildView is still
        // creating.
        View[] holder = new View[1];
        holder[0] = buildView(nativeBid, true,
                () -> nativeListener.onNativeViewDisplayed(holder[0]),
                () -> {
                    if (listener != null) listener.onAdClicked(adTrackingBean);
                    nativeListener.onNativeViewClicked(holder[0]);
                },
                () -> nativeListener.onAdClosed(holder[0]));
        if (width > 0) holder[0].setMinimumWidth(width);
        if (height > 0) holder[0].setMinimumHeight(height);
        // Reported once the caller holds the returned view as the ad's native view.
        main.post(() -> nativeListener.onNativeViewRendered(holder[0]));
        return holder[0];
    }

    @Override
    public void renderNativeAd(Object ad, ViewGroup container, List<View> interactViews,
                               AdNativeInteractionListener nativeListener) {
        for (View v : interactViews) {
            v.setOnClickListener(click -> {
                nativeListener.onNativeViewClicked(container);
                openLink((AdBidInfo) ad);
            });
        }
        nativeListener.onNativeViewRendered(container);
    }

    @Override
    public void reportImpression(View adContainerView, Object ad) {
        if (adTrackingBean != null) ReportSender.reportOtherUrls(adTrackingBean.getImpUrls());
    }

    @Override
    public void notifyWinPrice(Object ad, long price) {
        // This uses the loaded bid, not the passed ad, and appends the price to the win URL, so a
        // URL ending "?id=7" with price 120 becomes "?id=7&price=120".
        if (bid != null && bid.getWinUrl() != null) ReportSender.reportOtherUrls(bid.getWinUrl() + "&price=" + price);
    }

    @Override
    public void notifyLossPrice(Object ad, long price) {
        // A native ad passes its own bid, so each ad in a batch reports its own loss URL;
        // otherwise the loaded bid is used.
        AdBidInfo lost = ad instanceof AdBidInfo ? (AdBidInfo) ad : bid;
        if (lost != null && lost.getLossUrl() != null) ReportSender.reportOtherUrls(lost.getLossUrl() + "&price=" + price);
    }

    @Override
    public void playVideo(Context context) {
        // The static field holds the adapter for the video page, and a later playVideo call
        // replaces it.
        AdViewVideoActivity.current = this;
        Intent intent = new Intent(context, AdViewVideoActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public Intent getVideoData() {
        Intent data = new Intent();
        data.putExtra("adsBean", bid);
        data.putExtra("videoPath", videoPath);
        return data;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public AdBidInfo getBid() {
        return bid;
    }

    private VideoPlayListener video() {
        // The cast holds only when the listener is a VideoPlayListener; handleAd checks this
        // before starting a download.
        return (VideoPlayListener) listener;
    }

    /** The video page has started playing. */
    public void onVideoStarted() {
        video().onVideoPlayStarted(adTrackingBean);
    }

    public void onVideoClicked() {
        video().onVideoClicked(adTrackingBean);
        openLink(bid);
    }

    public void onVideoCompleted() {
        // A second completion report is ignored, so the reward is given once.
        if (videoCompleted) return;
        videoCompleted = true;
        video().onVideoPlayFinished(adTrackingBean);
        video().onRewarded(bid.getCb());
    }

    /** The page is closed: a video closed before its end counts as skipped. */
    public void onVideoClosed() {
        // A close before completion reports a skip with the bid's callback data, and the close
        // itself is always reported.
        if (!videoCompleted) {
            video().onVideoPlaySkipped(adTrackingBean);
            video().onSkipped(bid.getCb());
        }
        notifyAdClosed();
    }

    @Override
    public boolean getDownloadPath(String url, String fileName) {
        // The download goes ahead only if the video directory already exists.
        return new File(com.jalnotra.utils.StorageConfig.DOWNLOAD_VIDEO_PATH).isDirectory();
    }

    @Override
    public int getDownloadStatus(String url, String fileName, long length) {
        // DownloadManager sizes the file before it asks, so only a download that finished counts.
        File file = new File(com.jalnotra.utils.StorageConfig.DOWNLOAD_VIDEO_PATH, fileName);
        // The value is -1 when no finished download was recorded. For example, a 5000000-byte
        // video whose record and file are both 5000000 bytes is reused, while a 3000000-byte
        // partial file makes it download again.
        long finished = SharedPrefUtils.getSharedPreferences(context, "local_dw_video").getLong(fileName + "_done", -1);
        return finished == length && file.length() == length ? DownloadManager.DOWNLOAD_STATUS_EXIST
                : DownloadManager.DOWNLOAD_STATUS_READY;
    }

    @Override
    public boolean checkCacheSize(long length) {
        return true;
    }

    @Override
    public void onDownloadStart(int pos, int creativePos) {
        main.post(() -> video().onDownloadStart());
    }

    @Override
    public void onDownloadExist(int pos, int creativePos, String path) {
        videoPath = path;
        main.post(() -> video().onDownloadExist());
    }

    @Override
    public void onDownloadFinished(int pos, int creativePos, String url) {
        videoPath = new File(task.filePath, task.fileName).getPath();
        // The recorded length is what getDownloadStatus later checks to treat the file as cached.
        SharedPrefUtils.commitSharedPreferencesValue(context, "local_dw_video", task.fileName + "_done", task.lenght);
        main.post(this::notifyAdReady);
    }

    @Override
    public void onDownloadFailed(int pos, int creativePos, int error) {
        main.post(() -> notifyAdFailed("video download failed " + error));
    }
}

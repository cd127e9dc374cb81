/*
 * Runs video ads through one process-wide instance that holds the ready, processing and playing
 * flags. init queues a request task on a one-thread scheduler, and results come back through the
 * AdEventListener and VideoPlayListener methods. Those methods update the flags and pass events on
 * to the AdViewVideoInterface. When a bid arrives, createAdapter builds an adapter through
 * AdItem.handlerAd. If a source fails, onAdFailed or rotatedAd builds an adapter for another entry
 * in the bid's tracking list. playVideo runs only when ready and not already playing, and destroy
 * releases the adapter and clears the instance.
 */
package com.jalnotra.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.ad.view.video.AdViewVideoInterface;
import com.jalnotra.ad.view.video.VideoAdHelper;
import com.jalnotra.collector.bean.AdBidInfo;
import com.jalnotra.collector.bean.AdTrackingBean;
import com.jalnotra.interfaces.AdEventListener;
import com.jalnotra.interfaces.VideoPlayListener;
import com.jalnotra.net.report.ReportSender;
import com.jalnotra.utils.AdLogger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * func:激励视频
 */
public class VideoAdManager implements AdEventListener, VideoPlayListener {
    /**
     * This is a static single worker, so request tasks from any init run one at a time, off the
     * caller's thread.
     */
    private static ScheduledExecutorService scheduler = Executors
            .newScheduledThreadPool(1);
    /**
     * playVideo refuses to play unless this is true. It is set by onReady and onDownloadExist and
     * cleared on failures and cancel.
     */
    private boolean ready = false;
    private Context context;
    /**
     * While true, further init calls are rejected. It is cleared when a request ends in ready,
     * failure, cancel or playback end.
     */
    private boolean processing;
    private boolean playing;
    private boolean interstitial = false;
    private boolean closeable = false;
    private boolean vastEnabled;
    private int vastOrientation = -1;
    /**
     * Both timestamps are written by onVideoReceived. onCloseBtnClicked compares them to decide
     * whether another ad arrived before the close.
     */
    private long previousReceiveTime = 0;
    private long receiveTime = 0;
    private String videoVast;
    /**
     * "#undefine" means no colour was chosen, and createAdapter then sends "#000000" instead.
     */
    private String backgroundColor = "#undefine";
    public static VideoAdManager instance;
    private AdViewVideoInterface videoListener;
    private AdBidInfo adsBean;
    private AdAdapter adapter;

    private VideoAdManager(Context context) {
        this.context = context;
        AdItem.initDownloadPath(context);
    }

    /**
     * The single instance is kept, but its context is replaced on every call, so later requests
     * and adapters use the newest context.
     */
    public static VideoAdManager getInstance(Context context) {
        if (null == instance) {
            instance = new VideoAdManager(context);
        }
        instance.context = context;
        return instance;
    }

    private AdAdapter createAdapter(Context context, AdBidInfo adsBean,
                                    boolean isReceived, int rotateIndex, AdTrackingBean adi) {
        // The bundle captures closeable, orientation and colour at the moment the adapter is
        // built, so those setters only affect adapters created after them.
        Bundle b = new Bundle();
        b.putSerializable("adsBean", adsBean);
        b.putBoolean("closeable", closeable);
        b.putInt("vastOrientation", vastOrientation);
        b.putString("bgColor",
                backgroundColor.equals("#undefine") ? "#000000" : backgroundColor);
        // Callers pass rotateIndex -1 for a fresh bid and for the getAggsrc fallback, and a list
        // index when rotating. A null result means no adapter could be built.
        return AdItem.handlerAd(context, isReceived, rotateIndex, adi, this, b);
    }

    /**
     * 视频播放完毕是否自动关闭页面
     */
    public void autoCloseEnable(boolean e) {
        closeable = e;
    }

    /**
     * 使广告变为未准备好状态。
     */
    public void cancelVideoReady() {
        ready = false;
    }

    /**
     * 资源释放：释放广告源
     */
    public void destroy() {
        if (adapter != null)
            adapter.destroyAd();
        // Clearing the static field makes the next getInstance build a new manager with default
        // flags and settings.
        instance = null;
    }

    @Override
    public AdBidInfo getAdsBean() {
        return adsBean;
    }

    public long getPrice() {
        // Returns 0 until a bid has been received.
        if (adsBean != null) return adsBean.getEcpm();
        return 0;
    }

    /**
     * 获取视频数据Intent
     */
    public Intent getVideoDataIntent() {
        if (adapter != null)
            return adapter.getVideoData();
        return null;
    }

    public String getVideoVast() {
        return videoVast;
    }

    /**
     * 初始化广告请求
     */
    public void init(final String appid, final String adslotID, final String adType,
                     final AdViewVideoInterface videoListener, boolean isAssets) {
        // A concurrent request is rejected, and the listener passed to this call is told, not the
        // stored one.
        if (processing) {
            AdLogger.logInfo("video request is processing");
            if (videoListener != null)
                videoListener.onFailedReceivedVideo("video is processing");
            return;
        }
        vastEnabled = isAssets;
        AdItem.registerBatteryReceiver(context);
        processing = true;
        ready = false;
        setAdViewVideoInterface(videoListener);
        // The task runs on the scheduler thread, and its outcome arrives through the callback
        // methods below.
        scheduler.execute(new VideoAdHelper.AdRequestTask(context, appid, adslotID, this, adType));
    }

    /**
     * 初始化广告请求
     */
    public void init(final String appid, final String adslotID, final String adType,
                     final AdViewVideoInterface videoListener) {
        init(appid, adslotID, adType, videoListener, false);
    }

    /**
     * 初始化广告请求
     *
     */
    public void init(final String appID, final String adslotID,
                     final boolean interstitial) {
        // Unlike the other overload, a rejected call here notifies no one, and this overload never
        // replaces the stored listener.
        if (processing) {
            AdLogger.logInfo("video request is processing");
            return;
        }
        this.interstitial = interstitial;
        AdItem.registerBatteryReceiver(context);
        processing = true;
        ready = false;
        vastEnabled = false;
        // Type code 7 is used when interstitial is true and 6 otherwise.
        if (!interstitial) {
            scheduler.execute(new VideoAdHelper.AdRequestTask(context, appID, adslotID, this, 6));
        } else {
            scheduler.execute(new VideoAdHelper.AdRequestTask(context, appID, adslotID, this, 7));
        }
    }

    /**
     * 调用此方法判断广告是否已经载入或缓存成功。
     * <p>*
     * 此方法返回true，代表<strong>广告已经载入且缓存成功
     * <p/>
     *
     * @return 如果广告已经被正确缓存，或者已经正确载入，则返回true，否则返回false
     */
    public boolean isReady() {
        AdLogger.logInfo("isReady=" + ready);
        return ready;
    }

    public void notifyLossReason(long price, String lossReason, String platList) {
        try {
            // The loss details are recorded on the bid before the adapter is told. A null bid or
            // adapter ends in the catch, which only prints the trace.
            adsBean.setLossPrice(price);
            adsBean.setLossReason(lossReason);
            adsBean.setWinPlatform(platList);
            adapter.notifyLossPrice(adsBean, price);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void notifyWinPrice(long price) {
        try {
            adapter.notifyWinPrice(null, price);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailed(AdTrackingBean failBean,
                           final String errorCode, boolean includeClick) {
        try {
            if (failBean != null && failBean.getFailUrls() != null) {
                ReportSender.reportOtherUrls(failBean.getFailUrls(), errorCode);
            }
            // A result of -1 means no further entry is tried, and errorCode goes to the listener
            // in the else branch.
            int rotatedIndex = AdItem.getAgDataBeanPosition(adsBean, failBean);
            if (rotatedIndex != -1) {
                AdTrackingBean adi = adsBean.getAgDataBeanList().get(rotatedIndex);
                // An adapter is built for the entry at the returned index. If it comes back null,
                // the request fails with "video create failed" and no other entry is tried.
                adapter = createAdapter(context, adsBean, false, rotatedIndex, adi);
                if (adapter == null) {
                    playing = false;
                    processing = false;
                    ready = false;
                    if (videoListener != null)
                        videoListener.onFailedReceivedVideo("video create failed");
                }
            } else {
                playing = false;
                processing = false;
                ready = false;
                if (videoListener != null)
                    videoListener.onFailedReceivedVideo(errorCode);
            }
        } catch (Throwable e) {
            // Any exception, for example from a null adsBean, resets all three flags and reports
            // errorCode.
            playing = false;
            processing = false;
            ready = false;
            if (videoListener != null)
                videoListener.onFailedReceivedVideo(errorCode);
            e.printStackTrace();
        }
    }

    @Override
    public void onCloseBtnClicked() {
        playing = false;
        // Example: a single onVideoReceived sets both timestamps to T, so they match and ready
        // becomes false. A second receive at T2 before closing leaves previous = T and receive =
        // T2, so ready stays true for the newer ad.
        if (previousReceiveTime == receiveTime)
            ready = false;
        else
            ready = true;
        // Zeroing both makes the next onVideoReceived take its first-receive branch.
        previousReceiveTime = receiveTime = 0;
        if (videoListener != null)
            videoListener.onVideoClosed();
    }

    @Override
    public void onDisplay(AdTrackingBean adi, boolean withTrack) {
    }

    @Override
    public void onDownloadCancel() {
        processing = false;
        ready = false;
    }

    @Override
    public void onDownloadExist() {
        processing = false;
        // The video was already downloaded, so the ad becomes ready at once. The listener gets
        // onVideoReady(true), while onReady passes false.
        ready = true;
        if (videoListener != null)
            videoListener.onVideoReady(true);
    }

    @Override
    public void onDownloadReady() {
    }

    @Override
    public void onDownloadStart() {
        if (videoListener != null)
            videoListener.onVideoDownloadStart();
    }

    @Override
    public void onError(String errorCode) {
    }

    @Override
    public void onFailedReceived(AdBidInfo adBidInfo, int errorCode,
                                 String errorMsg) {
        adsBean = adBidInfo;
        // This is an exact string match, so errorMsg must not be null. This case ends the request
        // without notifying the listener.
        if (errorMsg.equals("VideoActivity NOT Found")) {
            processing = false;
            ready = false;
            AdLogger.logInfo("AdViewVideoActivity not found in manifest");
        } else {
            // If the bid carries a non-empty getAggsrc value, a fallback adapter is built instead
            // of failing. processing then stays true until that adapter reports back.
            if (adsBean != null && adsBean.getAgDataBean() != null
                    && !TextUtils.isEmpty(adsBean.getAgDataBean().getAggsrc())) {
                AdTrackingBean agi = adsBean.getAgDataBean();
                adapter = createAdapter(context, adsBean, false, -1, agi);
            } else {
                processing = false;
                ready = false;
                AdLogger.logInfo("onFailedReceived = " + errorCode + "   "
                        + errorMsg);
                if (videoListener != null)
                    videoListener.onFailedReceivedVideo(errorMsg);
            }
        }
    }

    @Override
    public void onReady(AdTrackingBean adi, boolean withTrack) {
        processing = false;
        ready = true;
        if (videoListener != null)
            videoListener.onVideoReady(false);
    }

    @Override
    public void onReceived(AdTrackingBean adi, boolean withTrack) {
        // Passes null, so the listener's onReceivedVideo receives null on this path.
        onVideoReceived(null);
    }

    @Override
    public void onReceivedVideo(AdBidInfo adsBean, int rotatedIndex) {
        this.adsBean = adsBean;
        if (adsBean != null) {
            // A null bid creates no adapter and leaves processing set.
            adapter = createAdapter(context, adsBean, true, -1, null);
        }
    }

    @Override
    public void onRewarded(String data) {
        if (videoListener != null)
            videoListener.onRewarded(data);
    }

    @Override
    public void onSkipped(String data) {
        if (videoListener != null)
            videoListener.onSkipped(data);
    }

    @Override
    public void onVastParseDone() {
    }

    @Override
    public void onVideoClicked(AdTrackingBean agi) {
        try {
            if (agi != null && agi.getCliUrls() != null) {
                ReportSender.reportOtherUrls(agi.getCliUrls());
            }
            // Click URLs are always reported first. The listener hears of the click only when the
            // bid's getCs() is 1.
            if (videoListener != null && adsBean.getCs() == 1)
                videoListener.onVideoClicked();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoPlayFinished(AdTrackingBean agi) {
        playing = false;
        processing = false;
        try {
            // The flags are cleared whatever happens. The listener is notified only when getDs()
            // is 1.
            if (videoListener != null && adsBean.getDs() == 1)
                videoListener.onVideoFinished();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoPlaySkipped(AdTrackingBean agi) {
        playing = false;
        processing = false;
        try {
            // A skip reaches the listener as onVideoFinished, the same as a full play.
            if (videoListener != null && adsBean.getDs() == 1)
                videoListener.onVideoFinished();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoPlayStarted(AdTrackingBean agi) {
        playing = true;
        try {
            if (agi != null && agi.getImpUrls() != null) {
                // Impression URLs are reported even when the listener is not notified.
                ReportSender.reportOtherUrls(agi.getImpUrls());
            }
            if (videoListener != null && adsBean.getDs() == 1)
                videoListener.onVideoStartPlayed();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoReceived(String vast) {
        if (previousReceiveTime == 0) {
            // The first receive sets both timestamps to now. Later receives move the old
            // receiveTime into previousReceiveTime.
            previousReceiveTime = receiveTime = System.currentTimeMillis();
        } else {
            previousReceiveTime = receiveTime;
            receiveTime = System.currentTimeMillis();
        }
        if (videoListener != null)
            videoListener.onReceivedVideo(vast);
    }

    /**
     * 播放广告
     */
    public void playVideo(Context context) {
        AdLogger.logInfo("isReady=" + ready + ";isProcessing=" + processing);
        // The playing check comes before the ready check, so a second call during playback only
        // logs.
        if (playing) {
            AdLogger.logInfo("video is playing");
            return;
        }
        if (!ready) {
            AdLogger.logInfo("video is not ready");
            return;
        }
        if (adapter != null)
            adapter.playVideo(context);
    }

    @Override
    public void rotatedAd(final Message adMsg) {
        try {
            // Works on a copy so that incrementing arg1 never changes the caller's Message.
            Message rotatedMsg = Message.obtain(adMsg);
            if (adsBean.getAgDataBeanList() != null) {
                // arg1 is the list index to try. Example: with 3 entries and arg1 = 1, a null
                // adapter at index 1 recurses with 2. If that also fails, index 3 reaches the else
                // branch and fails with "rotated error".
                if (rotatedMsg.arg1 < adsBean.getAgDataBeanList().size()) {
                    AdTrackingBean adi = adsBean.getAgDataBeanList().get(rotatedMsg.arg1);
                    adapter = createAdapter(context, adsBean, false, rotatedMsg.arg1, adi);
                    if (adapter == null) {
                        rotatedMsg.arg1++;
                        rotatedAd(rotatedMsg);
                    }
                } else {
                    // Without a listener, the flags are left untouched and the call just returns.
                    if (videoListener != null) {
                        playing = false;
                        processing = false;
                        ready = false;
                        videoListener.onFailedReceivedVideo("rotated error");
                    } else
                        return;
                }
            } else {
                playing = false;
                processing = false;
                ready = false;
                if (videoListener != null)
                    videoListener.onFailedReceivedVideo("request failed");
                else
                    return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (videoListener != null) {
                playing = false;
                processing = false;
                ready = false;
                videoListener.onFailedReceivedVideo("rotated tc error");
            }
        }
    }

    /**
     * 设置AdViewVideoInterface监听器
     */
    public void setAdViewVideoInterface(AdViewVideoInterface videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * 设置视频播放时的背景色
     *
     */
    public void setVideoBackgroundColor(String color) {
        // Accepts "#" followed by 6 or 8 characters, for example "#000000" (length 7) or
        // "#80000000" (length 9). The characters after "#" are not checked, and a null color
        // throws.
        if (color.startsWith("#") && (color.length() == 7 || color.length() == 9))
            this.backgroundColor = color;
        else
            AdLogger.logInfo("color is not valid");
    }

    /**
     * 设置视频播放时的屏幕方向
     *
     */
    public void setVideoOrientation(int orientation) {
        // Used only when the next adapter is built, where it is passed under the vastOrientation
        // key.
        this.vastOrientation = orientation;
    }

}

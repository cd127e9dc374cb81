/*
 * Loads and immediately shows a full-screen video ad through the bytedance openadsdk for the
 * AdAdapter framework. initAdapter must run first, because loadAd builds its TTAdNative from the
 * stored context. handleAd works out the slot id, initialises the SDK if it is not ready, and then
 * calls loadAd, whose result arrives in onFullScreenVideoAdLoad or onError. Once an ad loads, this
 * same object becomes its interaction and download listener, so display, click, close and download
 * events flow back through the inherited notify methods. The idle and active download callbacks
 * toggle the downloadStarted flag.
 */
package com.jalnotra.ad.adapter.instl;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdLogger;

public class InstlTTAdapter extends AdAdapter implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener, TTAppDownloadListener {

    /**
     * Saved by initAdapter and used by loadAd and when showing the ad; the ad is shown only if
     * this is an Activity.
     */
    public Context context;
    /**
     * Holds the loaded ad only while onFullScreenVideoAdLoad registers listeners and shows it; it
     * is null again afterwards.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Set on the first onDownloadActive and reset by onIdle; no other method here reads it.
     */
    public boolean downloadStarted = false;
    /**
     * Orientation last read in handleAd; it keeps its earlier value (0 by default) when the
     * context has no configuration.
     */
    public int orientation;

    @Override
    public void initAdapter(Context context) {
        AdLogger.logInfo("initAdapter AdTTAdInstlAdapter");
        this.context = context;
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void handleAd(final Context context, Bundle data) {
        try {
            // Checks for an SDK class before any SDK call, so a missing dependency fails the
            // request here instead of throwing later.
            if(!AdLogger.checkClass("com.bytedance.sdk.openadsdk.TTNativeExpressAd")) {
                super.notifyAdFailed("com.bytedance.sdk.openadsdk.TTNativeExpressAd not found");
                return;
            }
            AdLogger.setDebugKey(data);
            String appId = data.getString("appId");
            if (context != null && context.getResources() != null && context.getResources().getConfiguration() != null) {
                orientation = context.getResources().getConfiguration().orientation;// 获取屏幕方向
            }
            String posId = data.getString("posId");
            // In debug mode the slot id depends on orientation: landscape uses "horizontal_rit",
            // portrait uses "vertical_rit", and any other value falls back to "posId". For
            // example, a portrait device loads the slot stored under "vertical_rit" instead of
            // "posId".
            if (AdLogger.isDebug()) {
                int orient = orientation;
                switch (orient) {
                    case Configuration.ORIENTATION_LANDSCAPE:
                        posId = data.getString("horizontal_rit");
                        break;
                    case Configuration.ORIENTATION_PORTRAIT:
                        posId = data.getString("vertical_rit");
                        break;
                    case Configuration.ORIENTATION_SQUARE:
                        posId = data.getString("posId");
                        break;
                    default:
                        posId = data.getString("posId");
                        break;
                }
            }
            // When the SDK is not ready, the load is deferred to the init callback, and the early
            // return stops a second load from starting before init finishes.
            if (!TTAdSdk.isSdkReady()) {
                // posId is reassigned above, so it is not effectively final and the anonymous
                // callback cannot capture it; this copy can be captured.
                final String posIdForInit = posId;
                getTTAdConfig(context, appId, new TTAdSdk.Callback() {
                    @Override
                    public void fail(int i, String s) {
                        notifyAdFailed("AdTTAdInstlAdapter init failed" + i + s);
                    }

                    @Override
                    public void success() {
                        loadAd(posIdForInit);
                    }
                });
                return;
            }
            loadAd(posId);

        } catch (Throwable throwable) {
            // Every throwable from the steps above is reported through notifyAdFailed with this
            // message.
            throwable.printStackTrace();
            super.notifyAdFailed("com.bytedance.sdk.openadsdk.TTNativeExpressAd not found");
        }
    }

    /**
     * Requests one preload-type ad for slot pId, and the SDK answers through this object's
     * onFullScreenVideoAdLoad or onError. It uses the context saved by initAdapter, not the one
     * passed to handleAd.
     */
    private void loadAd(String pId) {
        TTAdManager adManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = adManager.createAdNative(context);
        //创建广告请求参数AdSlot
        final AdSlot adSlot = new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setCodeId(pId)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        //请求广告
        ttAdNative.loadFullScreenVideoAd(adSlot, InstlTTAdapter.this);
    }

    @Override
    public void onIdle() {
        AdLogger.logInfo("TT onIdle");
        downloadStarted = false;
    }

    @Override
    public void onDownloadActive(long l, long l1, String s, String s1) {
        AdLogger.logInfo("TT onDownloadActive");
        if (!downloadStarted) {
            downloadStarted = true;
        }
    }

    @Override
    public void onDownloadPaused(long l, long l1, String s, String s1) {
        AdLogger.logInfo("TT onDownloadPaused");
        // A paused download is reported as an ad failure, with the third callback argument as the
        // message.
        super.notifyAdFailed(s);
    }

    @Override
    public void onDownloadFailed(long l, long l1, String s, String s1) {
        AdLogger.logInfo("TT onDownloadFailed");
        super.notifyAdFailed(s);
    }

    @Override
    public void onDownloadFinished(long l, String s, String s1) {
        AdLogger.logInfo("TT onDownloadFinished");
        super.notifyDownloadFinished();
    }

    @Override
    public void onInstalled(String s, String s1) {
        AdLogger.logInfo("TT onInstalled");
    }

    @Override
    public void onError(int i, String s) {
        // For example, code 2 with message "x" becomes "TT error code=2;msg=x".
        super.notifyAdFailed("TT error code=" + i + ";msg=" + s);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        try {
            fullScreenVideoAd = ttFullScreenVideoAd;
            AdLogger.logInfo("TTAdLoad loaded  广告类型：" + getAdTypeName(fullScreenVideoAd.getFullVideoAdType()));
            // Both listeners are set before the show call, so onAdShow and later events reach this
            // adapter.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(InstlTTAdapter.this);
            ttFullScreenVideoAd.setDownloadListener(InstlTTAdapter.this);
            // Only an Activity can host the full-screen ad; any other context just logs, and the
            // ad is not shown.
            if (context instanceof Activity) {
                fullScreenVideoAd.showFullScreenVideoAd((Activity) context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            } else {
                AdLogger.logInfo("Context not is Activity 请使用Activity");
            }
            // The reference is cleared after the show attempt, and notifyAdReceived runs in both
            // branches.
            fullScreenVideoAd = null;
            super.notifyAdReceived();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
        AdLogger.logInfo("TT onFullScreenVideoCached -- ");
    }

    @Override
    public void onFullScreenVideoCached() {
        AdLogger.logInfo("TT onFullScreenVideoCached");
    }

    @Override
    public void onAdShow() {
        AdLogger.logInfo("TT onAdShow");
        super.notifyAdDisplayed();
    }

    @Override
    public void onAdVideoBarClick() {
        AdLogger.logInfo("TT onAdVideoBarClick");
        super.onAdClick(null, null, 888.0F, 888.0F);
    }

    @Override
    public void onAdClose() {
        AdLogger.logInfo("TT onAdClose");
        super.notifyAdClosed();
    }

    @Override
    public void onVideoComplete() {
        AdLogger.logInfo("TT onVideoComplete");
    }

    @Override
    public void onSkippedVideo() {
        AdLogger.logInfo("TT onSkippedVideo");
    }

    /**
     * Builds a log label from the SDK's full-video type code: 0 to 3 each have their own text, any
     * other value gets the unknown label, and every label ends with the number itself, so 7 gives
     * the unknown text followed by 7.
     */
    public final String getAdTypeName(int type) {
        switch (type) {
            case 0: {
                return "普通全屏视频，type=" + type;
            }
            case 1: {
                return "Playable全屏视频，type=" + type;
            }
            case 2: {
                return "纯Playable，type=" + type;
            }
            case 3: {
                return "直播流，type=" + type;
            }
            default: {
                return "未知类型+type=" + type;
            }
        }
    }
}

package com.jalnotra.ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jd.ad.sdk.JADYunSdk;
import com.jalnotra.collector.bean.AdItemBean;
import com.jalnotra.collector.bean.AdTrackingBean;
import com.jalnotra.interfaces.AdEventListener;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.jalnotra.utils.AdLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base of the adapters that serve one ad, either the SDK's own or another network's: AdItem creates
 * one per aggregation source and the adapter reports back through the notify helpers.
 */
public abstract class AdAdapter {
    public AdTrackingBean adTrackingBean;
    public AdEventListener listener;

    public abstract void initAdapter(Context context);

    public abstract View getAdView();

    /** Loads the ad; the bundle holds appId and posId of the source (and adsBean for own ads). */
    public abstract void handleAd(Context context, Bundle bundle);

    public boolean showInstl(Activity activity) {
        return false;
    }

    public void renderNativeAd(Object ad, ViewGroup container, List<View> interactViews,
                               AdNativeInteractionListener listener) {
    }

    public View renderExpressNativeAd(Object ad, AdNativeInteractionListener listener) {
        return null;
    }

    public void renderVideoAd(Object ad, ViewGroup container) {
    }

    public void videoResume(Object ad) {
    }

    public void videoStop(Object ad) {
    }

    public void reportVideoStatus(Context context, AdItemBean ad, int status) {
    }

    public void setNativeType(int nativeType) {
    }

    public void notifyWinPrice(Object ad, long price) {
    }

    public void notifyLossPrice(Object ad, long price) {
    }

    public Intent getVideoData() {
        return null;
    }

    public void playVideo(Context context) {
    }

    public void destroyAd() {
    }

    protected void notifyAdReceived() {
        if (listener != null) listener.onReceived(adTrackingBean, true);
    }

    protected void notifyAdReady() {
        if (listener != null) listener.onReady(adTrackingBean, true);
    }

    protected void notifyAdDisplayed() {
        if (listener != null) listener.onDisplay(adTrackingBean, true);
    }

    protected void notifyAdClosed() {
        if (listener != null) listener.onCloseBtnClicked();
    }

    /** A network's ad has loaded; withTrack: the source's tracking URLs are reported. */
    protected void notifyAdLoaded(boolean withTrack) {
        if (listener != null) listener.onReceived(adTrackingBean, withTrack);
    }

    protected void notifyAdRendered(boolean withTrack) {
        if (listener != null) listener.onReady(adTrackingBean, withTrack);
    }

    protected void notifyAdExposed(boolean withTrack) {
        if (listener != null) listener.onDisplay(adTrackingBean, withTrack);
    }

    protected void notifyAdFailed(String error) {
        if (listener != null) listener.onAdFailed(adTrackingBean, error, false);
    }

    protected void onAdClick(View view, Object ad, float x, float y) {
        if (listener != null) listener.onAdClicked(adTrackingBean);
    }

    /** Native ads loaded from a network: one map per ad, the raw ad under "adItem"; none counts as a failure. */
    protected void notifyNativeAdsLoaded(List<HashMap<String, Object>> ads) {
        if (ads == null || ads.isEmpty()) {
            notifyAdFailed("no native ad");
            return;
        }
        nativeAdItems.clear();
        for (HashMap<String, Object> ad : ads) nativeAdItems.add(ad.get("adItem"));
        notifyAdLoaded(true);
    }

    /** The ad's place in the last loaded batch (0 for the first or an unknown ad), sent with its reports. */
    protected int getAdSufId(Object ad) {
        return Math.max(nativeAdItems.indexOf(ad), 0);
    }

    /** An app the ad offered has finished downloading. */
    protected void notifyDownloadFinished() {
        AdLogger.logInfo("ad download finished");
    }

    /** Initialises the CSJ SDK with the source's app id and reports through callback once it has started. */
    protected void getTTAdConfig(Context context, String appId, TTAdSdk.Callback callback) {
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).build());
        TTAdSdk.start(callback);
    }

    private final List<Object> nativeAdItems = new ArrayList<>();
    /** Initialises the JD SDK with the source's app id; the JD adapters call it before they request an ad. */
    protected void getJDAdConfig(Context context, String appId) {
        JADYunSdk.init(context, appId, new JADYunSdk.InitCallback() {
            @Override
            public void onSuccess() {
                AdLogger.logInfo("JD init success");
            }

            @Override
            public void onFailed(int code, String message) {
                AdLogger.logInfo("JD init failed code " + code + " message " + message);
            }
        });
    }
}

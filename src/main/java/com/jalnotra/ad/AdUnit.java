/*
 * Drives one ad slot from request to events. request fetches ads on a background pool, and the
 * first ad's sources are then tried one at a time through adapters made by AdItem.handlerAd. When
 * a source fails, its fail URLs are reported and the next source is served; once no source is
 * left, failed is called. Adapter callbacks are posted to the main thread, and the subclass
 * receives them through its abstract hooks.
 */
package com.jalnotra.ad;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.collector.bean.AdBidInfo;
import com.jalnotra.collector.bean.AdTrackingBean;
import com.jalnotra.interfaces.AdEventListener;
import com.jalnotra.net.report.ReportSender;
import com.jalnotra.utils.AdLogger;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One ad slot of a non-video format: requests the server, then tries the ad's sources in turn
 * through their adapters, and reports the adapters' events to the subclass on the main thread, after
 * the adapter that sends them has been stored.
 */
abstract class AdUnit implements AdEventListener {
    /**
     * The daemon adview-request threads are shared by every unit.
     */
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "adview-request");
        t.setDaemon(true);
        return t;
    });
    final Handler main = new Handler(Looper.getMainLooper());
    final Context context;
    final String appId;
    final String posId;
    final int adType;
    AdBidInfo adsBean;
    AdAdapter adapter;

    AdUnit(Context context, String appId, String posId, int adType) {
        this.context = context;
        this.appId = appId;
        this.posId = posId;
        this.adType = adType;
    }

    /** Requests count ads; the first one is served through its sources. */
    void request(int count) {
        EXECUTOR.execute(() -> {
            try {
                List<AdBidInfo> ads = AdItem.requestAds(context, appId, posId, adType, count);
                main.post(() -> onAds(ads));
            } catch (Exception e) {
                // A null exception message reaches failed as the text "null".
                main.post(() -> failed(String.valueOf(e.getMessage())));
            }
        });
    }

    void onAds(List<AdBidInfo> ads) {
        // Only the first returned ad is served; requestAds throws instead of returning an empty
        // list, so get(0) has an ad to return.
        adsBean = ads.get(0);
        serve(adsBean.getAgDataBean(), 0);
    }

    private void serve(AdTrackingBean source, int index) {
        // If the adapter reports an event during handleAd, the posted hook runs only after this
        // assignment, so adapter already points at the source that sent it.
        adapter = AdItem.handlerAd(context, true, index, source, this, new Bundle());
        if (adapter == null) {
            // A source with no adapter takes the failure path, so the next source is tried.
            onAdFailed(source, "adapter create failed", false);
        }
    }

    AdItem item() {
        return new AdItem(adsBean, adapter);
    }

    @Override
    public AdBidInfo getAdsBean() {
        return adsBean;
    }

    @Override
    public void onReceived(AdTrackingBean adi, boolean withTrack) {
        main.post(this::received);
    }

    @Override
    public void onReady(AdTrackingBean adi, boolean withTrack) {
        main.post(this::ready);
    }

    @Override
    public void onDisplay(AdTrackingBean adi, boolean withTrack) {
        // Tracking URLs are reported at once on the calling thread; only the subclass hook is
        // posted.
        if (adi != null) ReportSender.reportOtherUrls(adi.getImpUrls());
        main.post(this::displayed);
    }

    @Override
    public void onAdClicked(AdTrackingBean adi) {
        if (adi != null) ReportSender.reportOtherUrls(adi.getCliUrls());
        main.post(this::clicked);
    }

    @Override
    public void onCloseBtnClicked() {
        main.post(this::closed);
    }

    @Override
    public void onAdFailed(AdTrackingBean failBean, String errorCode, boolean includeClick) {
        if (failBean != null) ReportSender.reportOtherUrls(failBean.getFailUrls(), errorCode);
        main.post(() -> {
            // The next index is computed on the main thread: with sources a, b and c, a failure at
            // a serves b at index 1, and a failure at c calls failed with this error code.
            int next = AdItem.getAgDataBeanPosition(adsBean, failBean);
            if (next != -1) {
                serve(adsBean.getAgDataBeanList().get(next), next);
            } else {
                failed(errorCode);
            }
        });
    }

    @Override
    public void rotatedAd(Message adMsg) {
        // Unlike the other callbacks, this one serves the source at arg1 directly on the calling
        // thread.
        if (adsBean != null && adsBean.getAgDataBeanList() != null && adMsg.arg1 < adsBean.getAgDataBeanList().size()) {
            serve(adsBean.getAgDataBeanList().get(adMsg.arg1), adMsg.arg1);
        } else {
            failed("rotated error");
        }
    }

    public long getPrice() {
        return adsBean == null ? 0 : adsBean.getEcpm();
    }

    public void notifyWinPrice(long price) {
        AdLogger.logInfo("notifyWinPrice " + price);
        if (adapter != null) adapter.notifyWinPrice(adsBean, price);
    }

    public void notifyLossReason(long winPrice, String lossReason, String winPlatform) {
        if (adsBean == null) return;
        // The loss details are stored on the bean first, so the bean passed to the adapter already
        // holds them.
        adsBean.setLossPrice(winPrice);
        adsBean.setLossReason(lossReason);
        adsBean.setWinPlatform(winPlatform);
        if (adapter != null) adapter.notifyLossPrice(adsBean, winPrice);
    }

    public void destroy() {
        if (adapter != null) adapter.destroyAd();
    }

    abstract void received();

    abstract void ready();

    abstract void displayed();

    abstract void clicked();

    abstract void closed();

    abstract void failed(String error);
}

/*
 * Requests a JADInterstitial sized to the usable screen and relays its listener callbacks to
 * AdAdapter notifications. initAdapter measures the screen into screenSize. handleAd reads appId
 * and posId from the bundle, calls getJDAdConfig, converts the size to dp for the slot and loads
 * with an anonymous listener. Load, render and exposure arrive as separate notifications, and
 * showInstl later shows the ad on the activity it is given.
 */
package com.jalnotra.ad.adapter.instl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.interstitial.JADInterstitial;
import com.jd.ad.sdk.interstitial.JADInterstitialListener;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdLogger;
import com.jalnotra.utils.CommonUtils;

/**
 * Bridges JADInterstitial to AdAdapter. handleAd needs screenSize from initAdapter; if it is
 * missing, the null access is caught and the load is reported as failed.
 */
public class JdInterstitialAdapter extends AdAdapter{

    public JADInterstitial interstitialAd;

    /**
     * Index 0 is the width and index 1 the height in pixels, with the height reduced by
     * getDaoHangHeight and by the status bar height.
     */
    public int[] screenSize;
    public String posId;

    @Override
    public void initAdapter(Context context) {
        try {
            screenSize = CommonUtils.getWidthAndHeight(context, true);
            // Example: a 1080x2400 reading with 132 and 63 subtracted leaves 1080x2205. If a
            // helper throws midway, the height keeps only the subtractions already done.
            screenSize[1] -= CommonUtils.getDaoHangHeight(context);
            screenSize[1] -= CommonUtils.getStatusBarHeight(context);
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void handleAd(Context context, Bundle bundle) {
        try {
            if (!AdLogger.checkClass("com.jd.ad.sdk.interstitial.JADInterstitial")) {
                notifyAdFailed("com.jd.ad.sdk.interstitial.JADInterstitial not found");
                return;
            }
            String appId = bundle.getString("appId");
            posId = bundle.getString("posId");
            getJDAdConfig(context, appId);

            // The slot is requested in dp, so both pixel sizes go through px2dip with this
            // context.
            int screenDpWidth = CommonUtils.px2dip(screenSize[0], context);
            int screenDpHeight = CommonUtils.px2dip(screenSize[1], context);
            JADSlot slot = new JADSlot.Builder()
                    // 广告位id
                    .setSlotID(posId)
                    //请求广告宽高
                    .setSize(screenDpWidth, screenDpHeight)
                    .build();
            interstitialAd  = new JADInterstitial(context, slot);

            JADInterstitialListener AdListener = new JADInterstitialListener() {
                @Override
                public void onLoadSuccess() {
                    notifyAdLoaded(true);
                }

                @Override
                public void onLoadFailure(int code, String message) {
                    notifyAdFailed(String.format("onLoadFailure, code=%d, errorMsg=%s", code, message));
                }

                @Override
                public void onRenderSuccess(View view) {
                    notifyAdRendered(true);
                }

                @Override
                public void onRenderFailure(int code, String message) {
                    // A render failure is only logged, and no failure notification is sent for it.
                    AdLogger.logInfo("onRenderFailure code "+code+" message "+message);
                }

                @Override
                public void onExposure() {
                    notifyAdExposed(true);
                }

                @Override
                public void onClick() {
                    onAdClick(null, null, 888f, 888f);
                }

                @Override
                public void onClose() {
                    notifyAdClosed();
                }
            };

            interstitialAd.loadAd(AdListener);
        }catch (Exception e){
            e.printStackTrace();
            notifyAdFailed("jd interstitial failed: " + e);
        }
    }

    @Override
    public boolean showInstl(Activity activity) {
        try {
            // There is no readiness check: true means showAd did not throw. A null interstitialAd
            // from a failed or skipped handleAd gives false.
            interstitialAd.showAd(activity);
            return true;
        }catch (Throwable t){
            t.printStackTrace();
        }
        return false;
    }
}

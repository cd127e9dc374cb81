/*
 * Loads one interstitial through UnifiedInterstitialAD and maps its listener callbacks onto
 * AdAdapter notifications. handleAd starts the SDK with the bundle's appId and loads the ad with
 * this object as listener. onADReceive or onVideoCached then set adReady, which showInstl consumes
 * before calling show. The flags are plain fields shared by the SDK callbacks and showInstl.
 */
package com.jalnotra.ad.adapter.instl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdLogger;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class GdtInterstitialAdapter extends AdAdapter implements UnifiedInterstitialADListener {
    public UnifiedInterstitialAD interstitialAd;
    public boolean adReady = false;
    public boolean adExposed = false;
    public boolean closeEnabled = true;
    /**
     * Cleared after the first load report and never set back in this class, so one instance
     * reports at most one load.
     */
    public boolean awaitingLoad = true;
    /**
     * One-shot like awaitingLoad but independent of it, so a no-ad that comes after a successful
     * load is still reported.
     */
    public boolean reportNoAd = true;

    @Override
    public void initAdapter(Context context) {
        AdLogger.logInfo("initAdapter AdGDTInstl2Adapter");
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void handleAd(Context context, Bundle bundle) {
        try {
            if (!AdLogger.checkClass("com.qq.e.ads.interstitial2.UnifiedInterstitialAD")) {
                notifyAdFailed("com.qq.e.ads.interstitial2.UnifiedInterstitialAD not found");
                return;
            }
            String appId = bundle.getString("appId");
            String posId = bundle.getString("posId");
            // The start listener ignores both outcomes, so loading goes ahead whether or not start
            // succeeded.
            GDTAdSdk.initWithoutStart(context, appId);
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                public void onStartFailed(Exception e) {
                }

                public void onStartSuccess() {
                }
            });
            Map<String, Boolean> map = new HashMap<>();
            map.put("device_id", false);
            // Sets device_id to false in the SDK privacy map before the ad object is created.
            GlobalSetting.setAgreeReadPrivacyInfo(map);
            // A non-Activity context throws ClassCastException, which is caught below and reported
            // with the same class-not-found message.
            interstitialAd = new UnifiedInterstitialAD((Activity) context, posId, this);
            interstitialAd.loadAD();
        } catch (Throwable t) {
            notifyAdFailed("com.qq.e.ads.interstitial2.UnifiedInterstitialAD not found");
            t.printStackTrace();
        }
    }

    @Override
    public void onADReceive() {
        try {
            // onADReceive and onVideoCached both land here; report the load only once
            if (awaitingLoad) {
                adReady = true;
                notifyAdReceived();
                notifyAdReady();
                awaitingLoad = false;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onVideoCached() {
        onADReceive();
    }

    @Override
    public void onNoAD(AdError adError) {
        try {
            if (reportNoAd) {
                AdLogger.logInfo(String.format("gdt onNoAD, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));
                notifyAdFailed(String.format("gdt onNoAD, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));
                reportNoAd = false;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onADOpened() {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClicked() {
        try {
            // After the click is reported, the interstitial is closed at once, so a click also
            // ends the ad.
            onAdClick(null, null, 888.0f, 888.0f);
            interstitialAd.close();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADClosed() {
        try {
            notifyAdClosed();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onRenderFail() {

    }


    @Override
    public boolean showInstl(Activity activity) {
        try {
            // adReady is cleared first, so a failed show still uses up the ad. show catches its
            // own errors, so true means only that an ad was ready.
            if (adReady) {
                adReady = false;
                show();
                return true;
            }
        }catch (Throwable t){
            t.printStackTrace();
        }
        return false;
    }

    public void show() {
        try {
            interstitialAd.show();
            // Display is reported once show returns without throwing, not from onADExposure, which
            // does nothing.
            notifyAdDisplayed();
        }catch (Throwable t){
            t.printStackTrace();
        }

    }
}

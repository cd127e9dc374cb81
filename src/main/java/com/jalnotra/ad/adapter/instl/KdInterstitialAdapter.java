/*
 * Loads an interstitial through InterstitialAdLoader with this object as listener and reports its
 * events through AdAdapter. handleAd checks that the listener class is present, reinitializes
 * ADLoader with the bundle's appId and loads for posId. onAdLoaded reports received and ready,
 * onADError reports failure, exposure reports display, dismissal reports close and clicks go to
 * onAdClick. showInstl shows the ad on the activity it is given.
 */
package com.jalnotra.ad.adapter.instl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.ADLoader;
import com.dydroid.ads.c.AdClientConfig;
import com.dydroid.ads.c.VideoConfig;
import com.dydroid.ads.c.interstitial.InterstitialADListener;
import com.dydroid.ads.c.interstitial.InterstitialAdLoader;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdLogger;

/**
 * Bridges InterstitialAdLoader to AdAdapter. The SDK is initialized on every initAdapter call with
 * a default config, and again with the source's app id when the ad is requested.
 */
public class KdInterstitialAdapter extends AdAdapter implements InterstitialADListener {
    public InterstitialAdLoader adLoader;


    @Override
    public void initAdapter(Context context) {
        AdLogger.logInfo("initAdapter AdKDInstlAdapter");
        AdClientConfig config = new AdClientConfig
                .Builder()
                .build();
        ADLoader.init(context, config);
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void handleAd(Context context, Bundle bundle) {
        try {
            if (!AdLogger.checkClass("com.dydroid.ads.c.interstitial.InterstitialADListener")){
                notifyAdFailed("com.dydroid.ads.c.interstitial.InterstitialADListener not found");
                return;
            }
            ADLoader.init(context, new AdClientConfig.Builder().setAppId(bundle.getString("appId")).build());
            String posId = bundle.getString("posId");
            // Both play policies are passed as 1, and autoplay is left unmuted.
            VideoConfig videoConfig = new VideoConfig.Builder()
                    .setVideoPlayPolicy(1)
                    .setAutoPlayPolicy(1)
                    .setAutoPlayMuted(false)
                    .build();
            // A non-Activity context throws ClassCastException, which is caught below and reported
            // with the class-not-found message like any error in this block.
            adLoader = new InterstitialAdLoader((Activity) context, posId, videoConfig, this);
            adLoader.load();
        } catch (Throwable t) {
            notifyAdFailed("com.dydroid.ads.c.interstitial.InterstitialADListener not found");
            t.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded() {
        // Nothing guards against repeat calls, so each onAdLoaded sends both notifications again.
        notifyAdReceived();
        notifyAdReady();
    }

    @Override
    public void onADError(ADError eCode) {
        // The logged and the reported messages use slightly different prefixes but carry the same
        // code and text.
        AdLogger.logInfo(String.format("kd onNoAD, eCode=%d, errorMsg=%s", eCode.getErrorCode(), eCode.getErrorMessage()));
        notifyAdFailed(String.format("kd  onNoAD, eCode=%d, errorMsg=%s", eCode.getErrorCode(), eCode.getErrorMessage()));
    }

    @Override
    public void onAdExposure() {
        // Display is reported on exposure only, since onAdShow is empty.
        notifyAdDisplayed();
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdVideoPlay() {

    }

    @Override
    public void onAdVideoComplete() {

    }

    @Override
    public void onAdDismissed() {
        try {
            notifyAdClosed();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onAdClicked() {
        try {
            onAdClick(null, null, 888f, 888f);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public boolean showInstl(Activity activity) {
        try {
            // There is no readiness check: true means show did not throw. A null adLoader before
            // any handleAd gives false.
            adLoader.show(activity);
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }
}

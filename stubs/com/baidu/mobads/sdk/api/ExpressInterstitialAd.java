// Stand-in for the BD SDK's ExpressInterstitialAd: loads by the shared rule and shows the placeholder full screen over the activity.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class ExpressInterstitialAd extends StandIn {
    private final Activity activity;
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Activity activity, String codeId) {
        super(codeId);
        this.activity = activity;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        load(codeId, price -> {
            ecpm = price;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        }, listener::onNoAd);
    }

    public boolean isReady() {
        return ecpm >= 0;
    }

    public void show(Activity showActivity) {
        fullScreen(showActivity != null ? showActivity : activity, "interstitial", listener::onADExposed,
                listener::onAdClick, listener::onAdClose);
    }

    public void destroy() {
    }
}

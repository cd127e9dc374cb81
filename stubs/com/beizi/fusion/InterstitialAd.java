// Stand-in for the BeiZi SDK's InterstitialAd: loads an interstitial by the shared rule and shows it over an activity.
package com.beizi.fusion;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class InterstitialAd extends BeiZiAd {
    private final InterstitialAdListener listener;

    public InterstitialAd(Context context, String posId, InterstitialAdListener listener, long timeoutMillis) {
        super(context, posId);
        this.listener = listener;
    }

    public void loadAd() {
        request(listener::onAdLoaded, listener::onAdFailed);
    }

    public void showAd(Activity activity) {
        makeView(activity, "interstitial", listener::onAdClick, listener::onAdClosed);
        cover(activity);
        MAIN.post(listener::onAdShown);
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
        notice(true);
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
        notice(false);
    }
}

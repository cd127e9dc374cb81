// Stand-in for the BeiZi SDK's SplashAd: loads a splash by the shared rule and shows it in a container. The app's
// splash loader is missing, so its constructor and methods follow the SDK's interstitial.
package com.beizi.fusion;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

public class SplashAd extends BeiZiAd {
    private final AdListener listener;

    public SplashAd(Context context, String posId, AdListener listener, long timeoutMillis) {
        super(context, posId);
        this.listener = listener;
    }

    public void loadAd() {
        request(listener::onAdLoaded, listener::onAdFailedToLoad);
    }

    public void show(ViewGroup container) {
        container.addView(makeView(container.getContext(), "splash", listener::onAdClicked, listener::onAdClosed));
        MAIN.post(listener::onAdShown);
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
        notice(true);
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
        notice(false);
    }
}

// Stand-in for the BeiZi SDK's NativeAd: loads a feed ad by the shared rule; its view reports exposure when attached.
// The app's feed loader is missing, so its constructor and methods follow the SDK's interstitial.
package com.beizi.fusion;

import android.content.Context;
import android.view.View;

import java.util.Map;

public class NativeAd extends BeiZiAd {
    private final NativeAdListener listener;

    public NativeAd(Context context, String posId, NativeAdListener listener, long timeoutMillis) {
        super(context, posId);
        this.listener = listener;
    }

    public void loadAd() {
        request(() -> {
            makeView(context, "feed", listener::onAdClick, () -> listener.onAdClosed(view));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    MAIN.post(listener::onAdShown);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onAdLoaded(view);
        }, listener::onAdFailed);
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
        notice(true);
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
        notice(false);
    }
}

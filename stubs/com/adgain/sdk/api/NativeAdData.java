// Stand-in for the AdGain SDK's NativeAdData: a feed placeholder that reports its exposure when it is attached to
// a window.
package com.adgain.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import standin.AdNetworkRule;

public class NativeAdData {
    private final String codeId;
    private final int price;
    private final View feedView;
    private NativeAdAllEventListener listener;

    public NativeAdData(Context context, String codeId, int price) {
        this.codeId = codeId;
        this.price = price;
        feedView = AdNetworkRule.placeholder(context, AdGainSdk.NETWORK, AdGainSdk.COLOR, "feed",
                () -> { if (listener != null) listener.onAdClicked(); },
                () -> {
                    destroy();
                    if (listener != null) listener.onAdClose(getFeedView());
                });
        feedView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdExposed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public int getPrice() {
        return price;
    }

    public View getFeedView() {
        return feedView;
    }

    public void setNativeAdEventListener(NativeAdAllEventListener listener) {
        this.listener = listener;
    }

    public void sendWinNotification(Map<String, Object> info) {
        AdNetworkRule.notice(AdGainSdk.NETWORK, codeId, true, price);
    }

    public void sendLossNotification(Map<String, Object> info) {
        AdNetworkRule.notice(AdGainSdk.NETWORK, codeId, false, price);
    }

    public void destroy() {
        if (feedView.getParent() instanceof ViewGroup) ((ViewGroup) feedView.getParent()).removeView(feedView);
    }
}

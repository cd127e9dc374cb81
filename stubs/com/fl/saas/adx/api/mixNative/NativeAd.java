// Stand-in for the FunLink SDK's mixed-native NativeAd: an express ad whose media view is a placeholder; the
// container it is rendered into reports its impression when attached to a window.
package com.fl.saas.adx.api.mixNative;

import android.content.Context;
import android.view.View;

import com.fl.saas.adx.api.FLSDK;

import standin.AdNetworkRule;

public class NativeAd {
    private final String key;
    private final int ecpm;
    private final NativeMaterial material;
    private NativeEventListener listener;
    private NativeAdView container;

    public NativeAd(Context context, String key, int ecpm) {
        this.key = key;
        this.ecpm = ecpm;
        material = new NativeMaterial(AdNetworkRule.placeholder(context, FLSDK.NETWORK, FLSDK.COLOR, "feed",
                () -> { if (listener != null && container != null) listener.onAdClicked(container); },
                () -> {
                    if (container == null) return;
                    container.removeAllViews();
                    if (listener != null) listener.onAdClose(container);
                }));
    }

    public int getEcpm() {
        return ecpm;
    }

    public void setNativeEventListener(NativeEventListener listener) {
        this.listener = listener;
    }

    public boolean isNativeExpress() {
        return true;
    }

    public NativeMaterial getAdMaterial() {
        return material;
    }

    public void renderAdContainer(NativeAdView container, View selfRenderView) {
        this.container = container;
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdImpressed(container);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void prepare(NativePrepareInfo info) {
    }

    public void biddingResultUpload(boolean win, int price, int secondPrice) {
        AdNetworkRule.notice(FLSDK.NETWORK, key, win, ecpm);
    }
}

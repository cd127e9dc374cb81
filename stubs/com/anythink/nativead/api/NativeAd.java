// Stand-in for the TopOn (AnyThink) SDK's NativeAd: an express ad that renders a placeholder into its container
// and reports its impression when the placeholder is attached to a window.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATSDK;

import standin.AdNetworkRule;

public class NativeAd {
    private final Context context;
    private final ATAdInfo info;
    private ATAdRevenueListener revenueListener;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeView container;

    public NativeAd(Context context, ATAdInfo info) {
        this.context = context;
        this.info = info;
    }

    public ATAdInfo getAdInfo() {
        return info;
    }

    /**
     * Always true in this stub, whereas the SDK reports for each ad whether it is an express
     * (template) ad or a self-rendered one.
     */
    public boolean isNativeExpress() {
        return true;
    }

    public ATNativeMaterial getAdMaterial() {
        return new ATNativeMaterial();
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    /**
     * Download events never arrive in this stub, since the listener is dropped.
     */
    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void renderAdContainer(ATNativeView container, View selfRenderView) {
        this.container = container;
        View view = AdNetworkRule.placeholder(context, ATSDK.NETWORK, ATSDK.COLOR, "feed",
                () -> { if (eventListener != null) eventListener.onAdClicked(container, info); },
                () -> { if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(container, info); });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (eventListener != null) eventListener.onAdImpressed(container, info);
                if (revenueListener != null) revenueListener.onAdRevenuePaid(info);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        container.removeAllViews();
        container.addView(view);
    }

    /**
     * Does nothing in this stub; the SDK binds the prepare info's click and call-to-action views
     * to the ad.
     */
    public void prepare(ATNativeView view, ATNativePrepareInfo prepareInfo) {
    }

    public void destory() {
        if (container != null) container.removeAllViews();
    }
}

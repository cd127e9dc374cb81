// Stand-in for the YouT (Alliance SSP) SDK's SAExpressFeedAd: renders a placeholder that reports its show when it
// is attached to a window.
package com.alliance.ssp.ad.api.expressfeed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alliance.ssp.ad.api.SAAllianceAdSdk;

import standin.AdNetworkRule;

public class SAExpressFeedAd {
    private final Context context;
    private final int ecpm;
    private SAExpressFeedAdInteractionListener listener;
    private View view;

    public SAExpressFeedAd(Context context, String posId, int ecpm) {
        this.context = context;
        this.ecpm = ecpm;
    }

    public String getECPM() {
        return String.valueOf(ecpm);
    }

    public void setExpressFeedAdInteractionListener(SAExpressFeedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        view = AdNetworkRule.placeholder(context, SAAllianceAdSdk.NETWORK, SAAllianceAdSdk.COLOR, "feed",
                () -> listener.onAdClick(), () -> {
                    destroy();
                    listener.onAdClose();
                });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> listener.onRenderSuccess(view));
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}

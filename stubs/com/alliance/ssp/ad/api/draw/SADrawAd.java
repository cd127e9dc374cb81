// Stand-in for the YouT (Alliance SSP) SDK's SADrawAd: renders a placeholder (no close control) that reports its
// show and video start when it is attached to a window.
package com.alliance.ssp.ad.api.draw;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alliance.ssp.ad.api.SAAllianceAdSdk;

import standin.AdNetworkRule;

public class SADrawAd {
    private final Context context;
    private final int ecpm;
    private SADrawAdInteractionListener listener;
    private SADrawAdVideoListener videoListener;
    private View view;

    public SADrawAd(Context context, String posId, int ecpm) {
        this.context = context;
        this.ecpm = ecpm;
    }

    public String getEcpm() {
        return String.valueOf(ecpm);
    }

    public void setDrawAdInteractionListener(SADrawAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDrawAdVideoListener(SADrawAdVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void render() {
        view = AdNetworkRule.placeholder(context, SAAllianceAdSdk.NETWORK, SAAllianceAdSdk.COLOR, "draw",
                () -> listener.onAdClick(), null);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow();
                if (videoListener != null) videoListener.onVideoStartPlay();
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

// Stand-in for the BD SDK's SplashAd: loads by the shared rule, then shows the placeholder (with a skip control) in a container.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends StandIn {
    private final SplashInteractionListener listener;
    private View view;

    /**
     * This stub ignores the context and the request parameters, which the real SDK uses to build
     * the splash request.
     */
    public SplashAd(Context context, String codeId, RequestParameters parameters, SplashInteractionListener listener) {
        super(codeId);
        this.listener = listener;
    }

    public void load() {
        load(codeId, price -> {
            ecpm = price;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        }, (code, msg) -> listener.onAdFailed(msg));
    }

    public String getPECPM() {
        return getECPMLevel();
    }

    public void show(ViewGroup container) {
        if (ecpm < 0 || container == null) return;
        view = view(container.getContext(), "splash", () -> {
            listener.onAdPresent();
            listener.onAdExposed();
        }, listener::onAdClick, () -> {
            detach(view);
            listener.onAdSkip();
            listener.onAdDismissed();
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void destroy() {
        detach(view);
    }
}

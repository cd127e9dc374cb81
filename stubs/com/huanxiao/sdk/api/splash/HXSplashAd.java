// Stand-in for the Huanxiao (HX) SDK's HXSplashAd: loads a splash by the shared rule and shows it in a container.
package com.huanxiao.sdk.api.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.huanxiao.sdk.api.HXAd;

public class HXSplashAd extends HXAd {
    private final HXSplashAdListener listener;
    private HXSplashAdInteractionListener interaction;

    public HXSplashAd(Context context, HXSplashAdRequest request, HXSplashAdListener listener) {
        super(context, request.getSlotId());
        this.listener = listener;
    }

    public void loadAd() {
        request(() -> listener.onAdLoadSuccess(this), listener::onAdLoadError);
    }

    public void setInteractionListener(HXSplashAdInteractionListener listener) {
        interaction = listener;
    }

    public void showAd(ViewGroup container) {
        container.addView(makeView(container.getContext(), "splash", () -> interaction.onAdClick(), () -> interaction.onAdClose()));
        MAIN.post(() -> interaction.onAdShow());
    }
}

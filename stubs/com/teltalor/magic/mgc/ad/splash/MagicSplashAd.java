// Stand-in for the Magic SDK's MagicSplashAd: loads a splash by the shared rule and shows it in a container. Its
// constructor and load follow the SDK's interstitial (the app's splash loader is missing).
package com.teltalor.magic.mgc.ad.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.teltalor.magic.mgc.ad.MagicAd;

import java.util.Map;

public class MagicSplashAd extends MagicAd {
    private MagicSplashAdListener listener;

    public MagicSplashAd(Context context, String posId, int width, int height, Map<String, String> extras) {
        super(context, posId);
    }

    public void loadAd(MagicSplashAdListener listener) {
        this.listener = listener;
        request(() -> listener.onMgcSplashAdLoaded(this), error -> listener.onMgcSplashAdError(this, error));
    }

    public void show(ViewGroup container) {
        container.addView(makeView(container.getContext(), "splash", () -> listener.onMgcSplashAdClick(this),
                () -> listener.onMgcSplashAdDidFinish(this)));
        MAIN.post(() -> {
            listener.onMgcSplashAdShow(this);
            listener.onMgcSplashAdDidExposure(this);
        });
    }
}

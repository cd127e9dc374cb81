// Stand-in for the Meishu (MeiShu) SDK's SplashAdEventLoader: loads a splash by the shared rule; the splash shows in a container.
package com.meishu.sdk.core.ad.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.MsAd;
import com.meishu.sdk.core.ad.MsAdSlot;

public class SplashAdEventLoader {
    private final MsAdSlot slot;
    private final SplashAdLoadListener listener;
    private Splash ad;

    public SplashAdEventLoader(Context context, MsAdSlot slot, SplashAdLoadListener listener, int timeoutMillis) {
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        MsAd.load(slot, price -> {
            ad = new Splash(slot.getPid(), price);
            listener.onLoadSuccess(ad);
            listener.onRenderSuccess(ad);
        }, listener::onLoadFail);
    }

    public void destroy() {
        if (ad != null) ad.destroy();
    }

    private static final class Splash extends MsAd implements ISplashAd {
        private SplashInteractionListener interaction;

        Splash(String pid, int price) {
            super(pid, price);
        }

        @Override
        public void showAd(ViewGroup container) {
            container.addView(makeView(container.getContext(), "splash",
                    () -> interaction.onAdClicked(), () -> interaction.onAdClosed()));
            MAIN.post(() -> interaction.onAdExposure());
        }

        @Override
        public void setInteractionListener(SplashInteractionListener listener) {
            interaction = listener;
        }
    }
}

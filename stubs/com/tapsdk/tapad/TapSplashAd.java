// Stand-in for the TapTap (TapAd) SDK's TapSplashAd: a filled splash, shown in a container.
package com.tapsdk.tapad;

import android.view.ViewGroup;

public class TapSplashAd extends TapAd {
    public interface AdInteractionListener {
        void onAdShow();

        void onAdValidShow();

        void onAdClick();

        void onAdSkip();

        void onAdTimeOver();
    }

    private AdInteractionListener listener;

    TapSplashAd(long price) {
        super(price);
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(ViewGroup container) {
        container.addView(makeView(container.getContext(), "splash", () -> listener.onAdClick(), () -> listener.onAdSkip()));
        MAIN.post(() -> {
            listener.onAdShow();
            listener.onAdValidShow();
        });
    }
}

// Stand-in for the TapTap (TapAd) SDK's TapInterstitialAd: a filled interstitial, shown over an activity.
package com.tapsdk.tapad;

import android.app.Activity;

public class TapInterstitialAd extends TapAd {
    public interface InterstitialAdInteractionListener {
        void onAdShow();

        void onAdValidShow();

        void onAdClick();

        void onAdClose();

        void onAdError();
    }

    private InterstitialAdInteractionListener listener;

    TapInterstitialAd(long price) {
        super(price);
    }

    public void setInteractionListener(InterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        makeView(activity, "interstitial", () -> listener.onAdClick(), () -> listener.onAdClose());
        cover(activity);
        MAIN.post(() -> {
            listener.onAdShow();
            listener.onAdValidShow();
        });
    }
}

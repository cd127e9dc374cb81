// Stand-in for the KS SDK's KsInterstitialAd: an interstitial shown full screen over the activity.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd extends StandIn {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    KsInterstitialAd(long posId, int ecpm) {
        super(posId, ecpm);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The config is ignored, and no video play or skip callback ever fires in this stub.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        fullScreen(activity, "interstitial", () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener != null) listener.onAdClicked();
        }, () -> {
            if (listener == null) return;
            listener.onAdClosed();
            listener.onPageDismiss();
        });
    }
}

// Stand-in for the KS SDK's KsSplashScreenAd: a splash whose view is the placeholder with a skip control.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsSplashScreenAd extends StandIn {
    private View view;

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    KsSplashScreenAd(long posId, int ecpm) {
        super(posId, ecpm);
    }

    /**
     * onAdShowEnd never fires in this stub; only the skip control ends the splash.
     */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        if (view == null) {
            view = view(context, "splash", listener::onAdShowStart, listener::onAdClicked, () -> {
                detach(view);
                listener.onSkippedAd();
            });
        }
        return view;
    }
}

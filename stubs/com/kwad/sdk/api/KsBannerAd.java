// Stand-in for the KS SDK's KsBannerAd: a banner whose view is the placeholder with a close control.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

public class KsBannerAd extends StandIn {
    private View view;

    public interface BannerAdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClose();

        void onAdShowError(int code, String msg);
    }

    KsBannerAd(long posId, int ecpm) {
        super(posId, ecpm);
    }

    public View getView(Activity activity, BannerAdInteractionListener listener, KsAdVideoPlayConfig config) {
        if (view == null) {
            view = view(activity, "banner", listener::onAdShow, listener::onAdClicked, () -> {
                detach(view);
                listener.onAdClose();
            });
        }
        return view;
    }
}

// Stand-in for the KS SDK's KsFeedAd: a template feed ad; render() gives the placeholder (its close control is the dislike).
package com.kwad.sdk.api;

import android.view.View;

public class KsFeedAd extends StandIn {
    private KsAdVideoPlayConfig videoPlayConfig;
    private AdInteractionListener listener;
    private View view;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public interface AdRenderListener {
        void onAdRenderSuccess(View view);

        void onAdRenderFailed(int code, String msg);
    }

    KsFeedAd(long posId, int ecpm) {
        super(posId, ecpm);
    }

    public KsAdVideoPlayConfig getVideoPlayConfig() {
        return videoPlayConfig;
    }

    /**
     * The config is stored but never used, so playback settings change nothing here.
     */
    public void setVideoPlayConfig(KsAdVideoPlayConfig config) {
        this.videoPlayConfig = config;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Renders with the context KsAdSDK.init kept; without init it fails. */
    public void render(AdRenderListener renderListener) {
        post(() -> {
            if (KsAdSDK.context == null) {
                renderListener.onAdRenderFailed(standin.AdNetworkRule.INIT_FAIL_CODE, "KS SDK not initialised");
                return;
            }
            if (view == null) {
                view = view(KsAdSDK.context, "feed", () -> {
                    if (listener != null) listener.onAdShow();
                }, () -> {
                    if (listener != null) listener.onAdClicked();
                }, () -> {
                    detach(view);
                    if (listener != null) listener.onDislikeClicked();
                });
            }
            renderListener.onAdRenderSuccess(view);
        });
    }
}

// Stand-in for the KS SDK's KsNativeAd: a self-rendered native ad of the video material type; its video view is the
// placeholder, the registered container reports show when shown, and the registered views report clicks.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class KsNativeAd extends StandIn {
    private AdInteractionListener listener;
    private View videoView;
    private boolean shown;

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public interface VideoPlayListener {
        void onVideoPlayReady();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayComplete();

        void onVideoPlayError(int what, int extra);
    }

    KsNativeAd(long posId, int ecpm) {
        super(posId, ecpm);
    }

    /** 1: video, so the caller shows the video view (the placeholder). */
    public int getMaterialType() {
        return 1;
    }

    /**
     * A fixed 2 for every ad here; the SDK reports each ad's own type.
     */
    public int getInteractionType() {
        return 2;
    }

    public String getAppName() {
        return NETWORK;
    }

    public String getProductName() {
        return NETWORK;
    }

    public String getAdDescription() {
        return NETWORK + " native";
    }

    /**
     * Null or empty in this stub, where the SDK gives the ad's own text, icon and images.
     */
    public String getActionDescription() {
        return null;
    }

    public String getAppIconUrl() {
        return null;
    }

    public KsImage getVideoCoverImage() {
        return null;
    }

    public List<KsImage> getImageList() {
        return Collections.emptyList();
    }

    /**
     * Ignored in this stub, so no video play callback ever fires.
     */
    public void setVideoPlayListener(VideoPlayListener listener) {
    }

    public void setDownloadListener(KsApkDownloadListener listener) {
    }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        if (videoView == null) videoView = view(context, "native", null, () -> clicked(videoView), null);
        return videoView;
    }

    public boolean enableRotate() {
        return false;
    }

    public View getRotateView(Context context) {
        return null;
    }

    public void registerViewForInteraction(Activity activity, ViewGroup container, Map<View, Integer> clickViews,
                                           AdInteractionListener listener) {
        this.listener = listener;
        whenShown(container, () -> {
            if (shown) return;
            shown = true;
            if (this.listener != null) this.listener.onAdShow(this);
        });
        for (View v : clickViews.keySet()) if (v != null) v.setOnClickListener(this::clicked);
    }

    private void clicked(View v) {
        if (listener != null) listener.onAdClicked(v, this);
    }
}

// Stand-in for the GDT SDK's NativeUnifiedADData: a self-rendered native ad of the video pattern; its media view gets the
// placeholder, the bound container reports exposure when shown, and the click views report clicks.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.constants.AdPatternType;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NativeUnifiedADData {
    private final String posId;
    private final int ecpm;
    private NativeADEventListener listener;
    private boolean shown;

    NativeUnifiedADData(String posId, int ecpm) {
        this.posId = posId;
        this.ecpm = ecpm;
    }

    /**
     * Always true in this stub; the SDK's ads become invalid once they expire.
     */
    public boolean isValid() {
        return true;
    }

    public int getECPM() {
        return ecpm;
    }

    public int getAdPatternType() {
        // Always the video pattern here, whatever was loaded; the SDK reports each ad's real
        // pattern.
        return AdPatternType.NATIVE_VIDEO;
    }

    public String getTitle() {
        return StandIn.NETWORK;
    }

    public String getDesc() {
        return StandIn.NETWORK + " native";
    }

    public String getIconUrl() {
        return null;
    }

    public String getImgUrl() {
        return null;
    }

    public List<String> getImgList() {
        return Collections.emptyList();
    }

    public String getButtonText() {
        return null;
    }

    public boolean isAppAd() {
        return false;
    }

    public int getAppStatus() {
        return 0;
    }

    public int getProgress() {
        return 0;
    }

    public void setVideoMute(boolean mute) {
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    /**
     * The option and media listener are ignored, so no video callbacks ever come, unlike the SDK.
     */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener mediaListener) {
        if (mediaView == null) return;
        mediaView.removeAllViews();
        mediaView.addView(StandIn.view(mediaView.getContext(), "native", this::shown, this::clicked, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews, List<View> customClickViews) {
        if (container != null) StandIn.whenShown(container, this::shown);
        if (clickViews != null) {
            for (View v : clickViews) if (v != null) v.setOnClickListener(c -> clicked());
        }
        if (customClickViews != null) {
            for (View v : customClickViews) if (v != null) v.setOnClickListener(c -> clicked());
        }
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        bindAdToView(context, container, logoParams, clickViews, null);
    }

    /**
     * Only paints the views in the network colour; the SDK loads the ad's images into them.
     */
    public void bindImageViews(List<View> imageViews, int defaultImageRes) {
        if (imageViews == null) return;
        for (View v : imageViews) if (v != null) v.setBackgroundColor(StandIn.COLOR);
    }

    private void shown() {
        if (shown) return;
        shown = true;
        if (listener != null) listener.onADExposed();
    }

    private void clicked() {
        if (listener != null) listener.onADClicked();
    }

    public void resume() {
    }

    public void stopVideo() {
    }

    public void sendWinNotification(Map<String, Object> info) {
        StandIn.notice(posId, true, info);
    }

    public void sendLossNotification(Map<String, Object> info) {
        StandIn.notice(posId, false, info);
    }

    public void destroy() {
        listener = null;
    }
}

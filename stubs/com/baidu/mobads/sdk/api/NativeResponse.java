// Stand-in for the BD SDK's NativeResponse: a self-rendered native ad of the video material type; its video view
// (XNativeView) shows the placeholder, the registered container reports exposure when shown, and the registered views
// report clicks.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeResponse extends StandIn {
    private final Context context;
    private AdInteractionListener listener;
    private boolean shown;

    public enum MaterialType {
        NORMAL, VIDEO, HTML, LIVE
    }

    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int code);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();

        void adActReward(int rewardAmount);

        void adActRewardSuccess();
    }

    public interface AdShakeViewListener {
        void onDismiss();
    }

    NativeResponse(Context context, String codeId, int ecpm) {
        super(codeId);
        this.context = context;
        this.ecpm = ecpm;
    }

    public boolean isReady(Context context) {
        return true;
    }

    /** VIDEO, so the caller shows the video view (XNativeView), which holds the placeholder. */
    public MaterialType getMaterialType() {
        return MaterialType.VIDEO;
    }

    public String getTitle() {
        return NETWORK;
    }

    public String getDesc() {
        return NETWORK + " native";
    }

    public String getIconUrl() {
        return null;
    }

    public String getBaiduLogoUrl() {
        return null;
    }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        this.listener = listener;
        whenShown(container, () -> {
            if (shown) return;
            shown = true;
            if (this.listener != null) this.listener.onADExposed();
        });
        for (List<View> views : List.of(clickViews, creativeViews)) {
            for (View v : views) if (v != null) v.setOnClickListener(c -> clicked());
        }
    }

    /** The placeholder the ad's media shows (in an XNativeView, or as the web view of an HTML ad). */
    View mediaView(Context viewContext) {
        return view(viewContext, "native", null, this::clicked, null);
    }

    public View getWebView() {
        return mediaView(context);
    }

    public ShakeViewContainer renderShakeViewContainer() {
        return null;
    }

    public View renderShakeView(int width, int height, AdShakeViewListener listener) {
        return null;
    }

    public View renderSlideView(int width, int height, int repeat, AdShakeViewListener listener) {
        return null;
    }

    private void clicked() {
        if (listener != null) listener.onAdClick();
    }
}

// Stand-in for the CSJ / GroMore SDK's TTFeedAd: a feed ad, self-rendered (its assets and its own view, the placeholder, as
// a video creative) or, for the draw format, a template ad rendered through the mediation render listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.Collections;
import java.util.List;

public class TTFeedAd implements TTNativeAd {
    private final Context context;
    private final String format;
    private final MediationNativeManager mediationManager;
    private MediationExpressRenderListener renderListener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private AdInteractionListener interaction;
    private View view;
    private boolean shown;

    TTFeedAd(Context context) {
        this(context, "feed", false);
    }

    TTFeedAd(Context context, String format, boolean express) {
        this.context = context;
        this.format = format;
        this.mediationManager = new MediationNativeManager(express);
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    /**
     * The render listener gets success with a size of 0 by 0 and never onRenderFail, while the
     * real SDK reports the rendered size or a failure.
     */
    public void render() {
        StandIn.post(() -> {
            if (renderListener != null) renderListener.onRenderSuccess(getAdView(), 0f, 0f, mediationManager.isExpress());
        });
    }

    /**
     * The activity is ignored here, so no dislike dialog is shown; only the placeholder's close
     * control reports a selection.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislike = callback;
    }

    public View getAdView() {
        if (view == null) {
            view = StandIn.view(context, format, this::shown, () -> clicked(view), dislike == null ? null : () -> {
                StandIn.detach(view);
                dislike.onSelected(0, "close", false);
            });
        }
        return view;
    }

    public void destroy() {
        StandIn.detach(view);
    }

    /** 5: a video creative, so the ad's own view (the placeholder) is what the caller shows. */
    public int getImageMode() {
        return 5;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    public TTImage getIcon() {
        return null;
    }

    public String getTitle() {
        return StandIn.NETWORK;
    }

    public String getDescription() {
        return StandIn.NETWORK + " " + format;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public int getInteractionType() {
        return 2;
    }

    public String getButtonText() {
        return null;
    }

    /**
     * imageViews and dislikeView are ignored in this stub; the real SDK binds them as well.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> imageViews, List<View> clickViews,
                                           List<View> creativeViews, View dislikeView, AdInteractionListener listener) {
        this.interaction = listener;
        StandIn.whenShown(container, this::shown);
        if (clickViews != null) {
            for (View v : clickViews) if (v != null) v.setOnClickListener(this::clicked);
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                if (v != null) v.setOnClickListener(c -> {
                    if (interaction != null) interaction.onAdCreativeClick(c, this);
                });
            }
        }
    }

    private void shown() {
        if (shown) return;
        shown = true;
        if (renderListener != null) renderListener.onAdShow();
        if (interaction != null) interaction.onAdShow(this);
    }

    private void clicked(View v) {
        if (renderListener != null) renderListener.onAdClick();
        if (interaction != null) interaction.onAdClicked(v, this);
    }
}

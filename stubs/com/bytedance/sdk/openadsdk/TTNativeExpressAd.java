// Stand-in for the CSJ / GroMore SDK's TTNativeExpressAd: a template (express) banner, feed or draw ad; render() reports
// success with the placeholder, which has a close control when a dislike callback is set.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final Context context;
    private final String format;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private View view;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onVideoAdComplete();

        void onVideoError(int errorCode, int extraCode);
    }

    TTNativeExpressAd(Context context, String format) {
        this.context = context;
        this.format = format;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislike = callback;
    }

    /**
     * The listener is dropped, so no video callback ever fires, unlike the CSJ SDK.
     */
    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    public void render() {
        StandIn.post(() -> {
            // Always succeeds with a size of 0 by 0, unlike the CSJ SDK, which can fail the render
            // and reports the real size.
            if (listener != null) listener.onRenderSuccess(getExpressAdView(), 0f, 0f);
        });
    }

    public View getExpressAdView() {
        if (view == null) {
            view = StandIn.view(context, format, () -> {
                if (listener != null) listener.onAdShow(view, 2);
            }, () -> {
                if (listener != null) listener.onAdClicked(view, 2);
            }, dislike == null ? null : () -> {
                StandIn.detach(view);
                dislike.onSelected(0, "close", false);
            });
        }
        return view;
    }

    public void destroy() {
        StandIn.detach(view);
    }
}

// Stand-in for the BD SDK's ExpressResponse: an express (template) feed ad; render() reports success with the placeholder,
// whose close control fires the close listener.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

public class ExpressResponse extends StandIn {
    private final Context context;
    private ExpressInteractionListener listener;
    private ExpressCloseListener closeListener;
    private View view;

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    public interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    ExpressResponse(Context context, String codeId, int ecpm) {
        super(codeId);
        this.context = context;
        this.ecpm = ecpm;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void setAdCloseListener(ExpressCloseListener listener) {
        this.closeListener = listener;
    }

    /**
     * Ignored in this stub, so no dislike window is shown or reported, unlike the SDK.
     */
    public void setAdDislikeListener(ExpressDislikeListener listener) {
    }

    public void render() {
        post(() -> {
            // Width and height are reported as 0 in this stub; the SDK reports the size of the
            // rendered ad.
            if (listener != null) listener.onAdRenderSuccess(getExpressAdView(), 0f, 0f);
        });
    }

    public View getExpressAdView() {
        if (view == null) {
            view = view(context, "feed", () -> {
                if (listener != null) listener.onAdExposed();
            }, () -> {
                if (listener != null) listener.onAdClick();
            }, () -> {
                detach(view);
                if (closeListener != null) closeListener.onAdClose(this);
            });
        }
        return view;
    }

    public void destroy() {
        detach(view);
    }
}

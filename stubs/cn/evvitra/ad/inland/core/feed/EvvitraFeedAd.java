// Stand-in for the RuiShi (Evvitra) SDK's EvvitraFeedAd: fills by the shared rule and renders a
// placeholder view with a close control; exposure fires when the view is attached.
package cn.evvitra.ad.inland.core.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.core.EvvitraAd;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

public class EvvitraFeedAd extends EvvitraAd {
    private EvvitraFeedListener listener;

    public EvvitraFeedAd(Context context, EvvitraSlotConfig config) {
        super(context, config);
    }

    public void setEvvitraFeedListener(EvvitraFeedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded(double ecpm) {
        listener.onAdLoadSuccess(ecpm);
        View[] view = new View[1];
        view[0] = placeholder("feed", listener::onAdClick, () -> {
            if (view[0].getParent() instanceof ViewGroup) ((ViewGroup) view[0].getParent()).removeView(view[0]);
            listener.onAdClose();
        });
        view[0].addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdExposure();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        listener.onAdRenderSuccess(view[0]);
    }

    @Override
    protected void onLoadFailure(EvvitraAdError error) {
        listener.onAdLoadFailure(error);
    }
}

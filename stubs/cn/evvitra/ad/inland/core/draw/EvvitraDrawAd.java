// Stand-in for the RuiShi (Evvitra) SDK's EvvitraDrawAd: a full-screen video feed ad that fills by the
// shared rule and renders a placeholder view; when the view is attached it reports exposure and the
// video's load and start, and its close control completes the video.
package cn.evvitra.ad.inland.core.draw;

import android.content.Context;
import android.view.View;

import cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener;
import cn.evvitra.ad.inland.core.EvvitraAd;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.feed.EvvitraFeedListener;

public class EvvitraDrawAd extends EvvitraAd {
    private EvvitraFeedListener listener;
    private EvvitraNativesAdVideoListener videoListener;

    public EvvitraDrawAd(Context context, EvvitraSlotConfig config) {
        super(context, config);
    }

    public void setEvvitraDrawListener(EvvitraFeedListener listener) {
        this.listener = listener;
    }

    public void setEvvitraNativesAdVideoListener(EvvitraNativesAdVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    protected void onLoaded(double ecpm) {
        listener.onAdLoadSuccess(ecpm);
        View view = placeholder("draw", listener::onAdClick, () -> {
            if (videoListener != null) videoListener.onVideoAdComplete();
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdExposure();
                if (videoListener != null) {
                    videoListener.onVideoLoad();
                    videoListener.onVideoAdStartPlay();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        listener.onAdRenderSuccess(view);
    }

    @Override
    protected void onLoadFailure(EvvitraAdError error) {
        listener.onAdLoadFailure(error);
    }
}

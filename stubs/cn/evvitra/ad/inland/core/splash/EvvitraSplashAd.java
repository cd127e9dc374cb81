// Stand-in for the RuiShi (Evvitra) SDK's EvvitraSplashAd: fills by the shared rule and shows a
// placeholder with a skip control in the app's container.
package cn.evvitra.ad.inland.core.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.core.EvvitraAd;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

public class EvvitraSplashAd extends EvvitraAd {
    private EvvitraSplashListener listener;

    public EvvitraSplashAd(Context context, EvvitraSlotConfig config) {
        super(context, config);
    }

    public void setEvvitraSplashListener(EvvitraSplashListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded(double ecpm) {
        listener.onAdLoadSuccess(ecpm);
        listener.onAdRenderSuccess();
    }

    @Override
    protected void onLoadFailure(EvvitraAdError error) {
        listener.onAdLoadFailure(error);
    }

    public void showAd(Context context, ViewGroup container) {
        if (!isAdValid()) {
            listener.onAdShowFailure(new EvvitraAdError(-1, "ad not valid"));
            return;
        }
        View[] view = new View[1];
        view[0] = placeholder("splash", listener::onAdClick, () -> {
            container.removeView(view[0]);
            listener.onAdSkip();
            listener.onAdClose();
        });
        container.addView(view[0]);
        listener.onAdExposure();
    }
}

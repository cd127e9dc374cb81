// Stand-in for the RuiShi (Evvitra) SDK's EvvitraBannerAd: a view the app adds to its container; it
// fills by the shared rule (standin.AdNetworkRule), holds a placeholder with a close control, reports
// exposure when attached, and keeps win/loss notices through the rule class.
package cn.evvitra.ad.inland.core.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason;
import cn.evvitra.ad.inland.core.EvvitraAd;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import standin.AdNetworkRule;

public class EvvitraBannerAd extends FrameLayout {
    private final EvvitraSlotConfig config;
    private EvvitraBannerListener listener;
    private boolean loaded;
    private boolean destroyed;

    public EvvitraBannerAd(Activity activity, EvvitraSlotConfig config) {
        super(activity);
        this.config = config;
    }

    public void setEvvitraBannerListener(EvvitraBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            int ecpm = AdNetworkRule.ecpm(config.getSlotId());
            if (ecpm < 0) {
                listener.onAdLoadFailure(new EvvitraAdError(AdNetworkRule.NO_FILL_CODE,
                        AdNetworkRule.noFillMessage(config.getSlotId())));
                return;
            }
            loaded = true;
            listener.onAdLoadSuccess(ecpm);
            removeAllViews();
            addView(AdNetworkRule.placeholder(getContext(), EvvitraAd.NETWORK, EvvitraAd.COLOR, "banner",
                    listener::onAdClick, () -> {
                        removeAllViews();
                        listener.onAdClose();
                    }));
            listener.onAdRenderSuccess();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && !destroyed) listener.onAdExposure();
    }

    public boolean isAdValid() {
        return loaded && !destroyed;
    }

    public void notifyWinPrice(int price, EvvitraBidderSource source) {
        notifyWinPrice((double) price, source);
    }

    public void notifyWinPrice(double price, EvvitraBidderSource source) {
        AdNetworkRule.notice(EvvitraAd.NETWORK, config.getSlotId(), true, price);
    }

    public void notifyWinPriceFailure(int price, EvvitraBidderSource source, EvvitraLossReason reason) {
        AdNetworkRule.notice(EvvitraAd.NETWORK, config.getSlotId(), false, price);
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}

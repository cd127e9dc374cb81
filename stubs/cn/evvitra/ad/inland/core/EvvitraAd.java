// Stand-in for the RuiShi (Evvitra) SDK: what its ad classes share. A load fills by the shared rule
// (standin.AdNetworkRule) and reports through the format's load/render callbacks on the main thread;
// the ad shows as a placeholder; win and loss notices are kept by the rule class.
package cn.evvitra.ad.inland.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import standin.AdNetworkRule;

public abstract class EvvitraAd {
    public static final String NETWORK = "RuiShi";
    public static final int COLOR = Color.rgb(0x8E, 0x24, 0xAA);
    protected final Handler main = new Handler(Looper.getMainLooper());
    protected final Context context;
    protected final EvvitraSlotConfig config;
    protected boolean loaded;
    protected boolean destroyed;

    protected EvvitraAd(Context context, EvvitraSlotConfig config) {
        this.context = context;
        this.config = config;
    }

    public void loadAd() {
        main.post(() -> {
            int ecpm = AdNetworkRule.ecpm(config.getSlotId());
            if (ecpm < 0) {
                onLoadFailure(new EvvitraAdError(AdNetworkRule.NO_FILL_CODE, AdNetworkRule.noFillMessage(config.getSlotId())));
            } else {
                loaded = true;
                onLoaded(ecpm);
            }
        });
    }

    public boolean isAdValid() {
        return loaded && !destroyed;
    }

    public void notifyWinPrice(int price, EvvitraBidderSource source) {
        notifyWinPrice((double) price, source);
    }

    public void notifyWinPrice(double price, EvvitraBidderSource source) {
        AdNetworkRule.notice(NETWORK, config.getSlotId(), true, price);
    }

    public void notifyWinPriceFailure(int price, EvvitraBidderSource source, EvvitraLossReason reason) {
        AdNetworkRule.notice(NETWORK, config.getSlotId(), false, price);
    }

    public void destroy() {
        destroyed = true;
    }

    protected View placeholder(String format, Runnable onClick, Runnable onClose) {
        return AdNetworkRule.placeholder(context, NETWORK, COLOR, format, onClick, onClose);
    }

    protected abstract void onLoaded(double ecpm);

    protected abstract void onLoadFailure(EvvitraAdError error);
}

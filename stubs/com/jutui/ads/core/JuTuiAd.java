// Stand-in support for the JuTui (JUT) SDK: what its ads share (load by the shared rule, eCPM, win/loss
// notices, the placeholder and its colour). Not a class of the real SDK.
package com.jutui.ads.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jutui.ads.core.modle.AdError;
import com.jutui.ads.core.modle.IJuTuiBiddingAdData;

import java.util.function.Consumer;

import standin.AdNetworkRule;

public abstract class JuTuiAd implements IJuTuiBiddingAdData {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String NETWORK = "JUT";
    private static final int COLOR = 0xFF00897B;
    protected final Context context;
    protected final String slotId;
    protected long ecpm = -1;
    protected View view;

    protected JuTuiAd(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    /** Posts the outcome of a load of the slot: onFill after the eCPM is set, else onNoFill with the error. */
    protected void request(Runnable onFill, Consumer<AdError> onNoFill) {
        MAIN.post(() -> {
            int price = AdNetworkRule.ecpm(slotId);
            if (price < 0) {
                onNoFill.accept(new AdError(AdNetworkRule.NO_FILL_CODE, AdNetworkRule.noFillMessage(slotId)));
            } else {
                ecpm = price;
                onFill.run();
            }
        });
    }

    /** Makes the placeholder with a close control. */
    protected View makeView(Context context, String format, Runnable onClick, Runnable onClose) {
        view = AdNetworkRule.placeholder(context, NETWORK, COLOR, format, onClick, () -> {
            removeView();
            onClose.run();
        });
        return view;
    }

    /** Puts the ad's view over the activity's content. */
    protected void cover(Activity activity) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void removeView() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public boolean isValid() {
        return ecpm >= 0;
    }

    @Override
    public long getEcpm() {
        return Math.max(ecpm, 0);
    }

    @Override
    public void notifyWin(int price) {
        AdNetworkRule.notice(NETWORK, slotId, true, price);
    }

    @Override
    public void notifyLoss(int winPrice, LOSS_REASON reason, String winner) {
        AdNetworkRule.notice(NETWORK, slotId, false, winPrice);
    }

    public void destroy() {
        removeView();
        ecpm = -1;
    }
}

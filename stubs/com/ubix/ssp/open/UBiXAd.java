// Stand-in support for the UBiX (TianXuan) SDK: what its ad managers share (load by the shared rule, price,
// win/loss notices, the placeholder's colour). Not a class of the real SDK.
package com.ubix.ssp.open;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import standin.AdNetworkRule;

public abstract class UBiXAd {
    public static final String NETWORK = "TianXuan";
    public static final int COLOR = 0xFF1E88E5;
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected String codeId;
    protected long price = -1;
    protected View view;

    /** Posts the outcome of a load of codeId: onFill after the price is set, else onNoFill with the error. */
    protected void request(Runnable onFill, java.util.function.Consumer<AdError> onNoFill) {
        MAIN.post(() -> {
            int ecpm = AdNetworkRule.ecpm(codeId);
            if (ecpm < 0) {
                onNoFill.accept(new AdError(AdNetworkRule.NO_FILL_CODE, AdNetworkRule.noFillMessage(codeId)));
            } else {
                price = ecpm;
                onFill.run();
            }
        });
    }

    /** Puts the ad's view over the activity's content. */
    protected static void cover(Activity activity, View view) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Posts exposure once, when the view is first attached to a window (the caller shows it). */
    protected static void whenAttached(View view, Runnable exposure) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                MAIN.post(exposure);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    protected void removeView() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public boolean isValid() {
        return price >= 0;
    }

    public long getPrice() {
        return Math.max(price, 0);
    }

    public void winNotice(int winPrice) {
        AdNetworkRule.notice(NETWORK, codeId, true, winPrice);
    }

    public void lossNotice(UBiXAdLossInfo info) {
        AdNetworkRule.notice(NETWORK, codeId, false, info == null ? 0 : info.getWinPrice());
    }

    public void loadAd() {
    }

    public void destroy() {
        removeView();
        price = -1;
    }
}

// Stand-in support for the Tuoxin "Ptg" (MiPai) SDK: what its filled ads share (eCPM, win/loss notices, the
// placeholder and its colour). Not a class of the real SDK.
package com.tuoxin.adsdk.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.tuoxin.adsdk.lib.model.AdBidLossReason;

import standin.AdNetworkRule;

public abstract class PtgAd {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final String NETWORK = "MiPai";
    private static final int COLOR = 0xFFFB8C00;
    protected final String slotId;
    protected final long ecpm;
    protected View view;
    private boolean valid = true;

    protected PtgAd(String slotId, long ecpm) {
        this.slotId = slotId;
        this.ecpm = ecpm;
    }

    /** Makes the placeholder; onClose null means the format has no close control. */
    protected View makeView(Context context, String format, Runnable onClick, Runnable onClose) {
        view = AdNetworkRule.placeholder(context, NETWORK, COLOR, format, onClick, onClose == null ? null : () -> {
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

    /** Posts exposure once, when the view is first attached to a window (the caller shows it). */
    protected void whenAttached(Runnable exposure) {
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

    public boolean isReady() {
        return valid;
    }

    public long getEcpm() {
        return ecpm;
    }

    public void notifyBidWin(int winPrice, int secondPrice) {
        AdNetworkRule.notice(NETWORK, slotId, true, winPrice);
    }

    public void notifyBidLoss(AdBidLossReason reason) {
        AdNetworkRule.notice(NETWORK, slotId, false, reason == null ? 0 : reason.getWinPrice());
    }

    public void destroy() {
        removeView();
        valid = false;
    }
}

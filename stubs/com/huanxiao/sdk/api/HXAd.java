// Stand-in support for the Huanxiao (HX) SDK: what its ad classes share (load by the shared rule, eCPM,
// win/loss notices, the placeholder and its colour). Not a class of the real SDK.
package com.huanxiao.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.function.Consumer;

import standin.AdNetworkRule;

public abstract class HXAd {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String NETWORK = "HX";
    private static final int COLOR = 0xFF8E24AA;
    protected final Context context;
    protected final String slotId;
    protected int ecpm = -1;
    protected View view;

    protected HXAd(Context context, String slotId) {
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
        return ecpm >= 0;
    }

    public int getECPM() {
        return Math.max(ecpm, 0);
    }

    public void win(int price) {
        AdNetworkRule.notice(NETWORK, slotId, true, price);
    }

    public void loss(int price) {
        AdNetworkRule.notice(NETWORK, slotId, false, price);
    }

    public void destroy() {
        removeView();
        ecpm = -1;
    }
}

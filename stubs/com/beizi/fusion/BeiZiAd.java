// Stand-in support for the BeiZi SDK: what its ads share (load by the shared rule, eCPM, win/loss notices, the
// placeholder and its colour). Not a class of the real SDK. BeiZi reports a failure as a bare code.
package com.beizi.fusion;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.function.IntConsumer;

import standin.AdNetworkRule;

public abstract class BeiZiAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String NETWORK = "BeiZi";
    private static final int COLOR = 0xFFD81B60;
    final Context context;
    final String posId;
    int ecpm = -1;
    View view;

    BeiZiAd(Context context, String posId) {
        this.context = context;
        this.posId = posId;
    }

    /** Posts the outcome of a load of posId: onFill after the eCPM is set, else onNoFill with the no-fill code. */
    void request(Runnable onFill, IntConsumer onNoFill) {
        MAIN.post(() -> {
            int price = AdNetworkRule.ecpm(posId);
            if (price < 0) {
                onNoFill.accept(AdNetworkRule.NO_FILL_CODE);
            } else {
                ecpm = price;
                onFill.run();
            }
        });
    }

    /** Makes the placeholder with a close control. */
    View makeView(Context context, String format, Runnable onClick, Runnable onClose) {
        view = AdNetworkRule.placeholder(context, NETWORK, COLOR, format, onClick, () -> {
            removeView();
            onClose.run();
        });
        return view;
    }

    /** Puts the ad's view over the activity's content. */
    void cover(Activity activity) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void removeView() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public boolean isValid() {
        return ecpm >= 0;
    }

    public int getEcpm() {
        return Math.max(ecpm, 0);
    }

    void notice(boolean win) {
        AdNetworkRule.notice(NETWORK, posId, win, getEcpm());
    }

    public void destroy() {
        removeView();
        ecpm = -1;
    }
}

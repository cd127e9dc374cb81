// Stand-in support for the Wangmai (MaiMeng) SDK: what its ad classes share (load by the shared rule, eCPM,
// win/loss notices, the placeholder's colour). Not a class of the real SDK.
package com.wangmai.appsdkdex.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.function.Consumer;

import standin.AdNetworkRule;

public abstract class WMAd {
    static final String NETWORK = "MaiMeng";
    static final int COLOR = 0xFF43A047;
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    String codeId;
    int ecpm = -1;
    View view;

    /** Posts the outcome of a load of codeId: onFill after the eCPM is set, else onNoFill with the message. */
    void request(Runnable onFill, Consumer<String> onNoFill) {
        MAIN.post(() -> {
            int price = AdNetworkRule.ecpm(codeId);
            if (price < 0) {
                onNoFill.accept(AdNetworkRule.NO_FILL_CODE + ": " + AdNetworkRule.noFillMessage(codeId));
            } else {
                ecpm = price;
                onFill.run();
            }
        });
    }

    /** Puts the ad's view over the activity's content. */
    void cover(Activity activity) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Posts exposure once, when the view is first attached to a window (the caller shows it). */
    void whenAttached(Runnable exposure) {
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

    void removeView() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public boolean isReady() {
        return ecpm >= 0;
    }

    public int getEcpm() {
        return Math.max(ecpm, 0);
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
        AdNetworkRule.notice(NETWORK, codeId, true, getEcpm());
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
        AdNetworkRule.notice(NETWORK, codeId, false, getEcpm());
    }

    public void destroy() {
        removeView();
        ecpm = -1;
    }
}

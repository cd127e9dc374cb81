// Stand-in support for the Meishu (MeiShu) SDK: what its filled ads share (load by the shared rule, price,
// win/loss notices, the placeholder and its colour). Not a class of the real SDK.
package com.meishu.sdk.core.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.s2s.ISBidding;
import com.meishu.sdk.core.utils.AdError;
import com.meishu.sdk.core.utils.ResultBean;

import java.util.Map;
import java.util.function.Consumer;

import standin.AdNetworkRule;

public abstract class MsAd implements ISBidding {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String NETWORK = "MeiShu";
    private static final int COLOR = 0xFFE53935;
    protected String pid;
    protected int price;
    protected View view;

    /** Posts the outcome of a load of the slot: onFill with the eCPM, else onNoFill with the error. */
    public static void load(MsAdSlot slot, Consumer<Integer> onFill, Consumer<AdError> onNoFill) {
        MAIN.post(() -> {
            int ecpm = AdNetworkRule.ecpm(slot.getPid());
            if (ecpm < 0) onNoFill.accept(new AdError(AdNetworkRule.NO_FILL_CODE, AdNetworkRule.noFillMessage(slot.getPid())));
            else onFill.accept(ecpm);
        });
    }

    protected MsAd(String pid, int price) {
        this.pid = pid;
        this.price = price;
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

    public ResultBean getData() {
        return new ResultBean(price);
    }

    @Override
    public void sendWinNotification(Map<String, Object> info) {
        AdNetworkRule.notice(NETWORK, pid, true, price);
    }

    @Override
    public void sendLossNotification(Map<String, Object> info) {
        AdNetworkRule.notice(NETWORK, pid, false, price);
    }

    public void destroy() {
        removeView();
    }
}

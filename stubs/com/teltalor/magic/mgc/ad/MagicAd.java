// Stand-in support for the Magic SDK: what its ads share (load by the shared rule, bid price, loss notice, the
// placeholder and its colour). Not a class of the real SDK.
package com.teltalor.magic.mgc.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.teltalor.magic.mgc.manage.MagicAdError;

import java.util.function.Consumer;

import standin.AdNetworkRule;

public abstract class MagicAd {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String NETWORK = "Magic";
    private static final int COLOR = 0xFF6D4C41;
    protected final Context context;
    protected final String posId;
    protected int bidPrice = -1;
    protected View view;

    protected MagicAd(Context context, String posId) {
        this.context = context;
        this.posId = posId;
    }

    /** Posts the outcome of a load of posId: onFill after the price is set, else onNoFill with the error. */
    protected void request(Runnable onFill, Consumer<MagicAdError> onNoFill) {
        MAIN.post(() -> {
            int price = AdNetworkRule.ecpm(posId);
            if (price < 0) {
                onNoFill.accept(new MagicAdError(AdNetworkRule.NO_FILL_CODE, AdNetworkRule.noFillMessage(posId)));
            } else {
                bidPrice = price;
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

    public int getBidPrice() {
        return Math.max(bidPrice, 0);
    }

    /** The ad's data is stale: not loaded, or destroyed. */
    public boolean isDataTimeout() {
        return bidPrice < 0;
    }

    public void lossTracker(int winPrice, String reason) {
        AdNetworkRule.notice(NETWORK, posId, false, winPrice);
    }

    public void destroy() {
        removeView();
        bidPrice = -1;
    }
}

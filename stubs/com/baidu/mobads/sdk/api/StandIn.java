// Stand-in support for the BD SDK (com.baidu.mobads.sdk.api), not a class of the real SDK: the
// network's name and colour, loads decided by the shared rule and answered on the main looper, and the
// placeholder shown inline or full screen; as a base class, what the network's ads share (code id, eCPM level,
// bidding notices, whose price is the map's "ecpm").
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.IntConsumer;

import standin.AdNetworkRule;

public abstract class StandIn {
    public static final String NETWORK = "BD";
    public static final int COLOR = 0xFFE53935;

    final String codeId;
    int ecpm = -1;

    StandIn(String codeId) {
        this.codeId = codeId;
    }

    public String getECPMLevel() {
        return ecpm < 0 ? "" : String.valueOf(ecpm);
    }

    public void biddingSuccess(Map<String, Object> info, BiddingListener listener) {
        notice(true, info, listener);
    }

    public void biddingFail(Map<String, Object> info, BiddingListener listener) {
        notice(false, info, listener);
    }

    private void notice(boolean win, Map<String, Object> info, BiddingListener listener) {
        Object price = info == null ? null : info.get("ecpm");
        AdNetworkRule.notice(NETWORK, codeId, win, price instanceof Number ? ((Number) price).doubleValue() : 0);
        if (listener != null) post(() -> listener.onBiddingResult(true, "", new HashMap<>()));
    }

    public static void post(Runnable r) {
        AdNetworkRule.post(r);
    }

    /** Posts onFill with the eCPM when codeId fills by the shared rule, else onNoFill with the no-fill code and message. */
    public static void load(String codeId, IntConsumer onFill, BiConsumer<Integer, String> onNoFill) {
        AdNetworkRule.load(codeId, onFill, onNoFill);
    }

    /** The placeholder of a filled ad; onShow is posted once, when it is first attached to a window. */
    public static View view(Context context, String format, Runnable onShow, Runnable onClick, Runnable onClose) {
        View v = AdNetworkRule.placeholder(context, NETWORK, COLOR, format, onClick, onClose);
        if (onShow != null) whenShown(v, onShow);
        return v;
    }

    /** Posts onShow once, when v is attached to a window (now, if it already is). */
    public static void whenShown(View v, Runnable onShow) {
        AdNetworkRule.whenShown(v, onShow);
    }

    public static void detach(View v) {
        if (v != null && v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }

    /** Shows the placeholder full screen over the activity; its close control or back closes it and runs onClose. */
    public static void fullScreen(Activity activity, String format, Runnable onShow, Runnable onClick, Runnable onClose) {
        AdNetworkRule.fullScreen(activity, NETWORK, COLOR, format, onShow, onClick, onClose);
    }
}

// Stand-in support for the CSJ / GroMore SDK (com.bytedance.sdk.openadsdk), not a class of the real SDK: the
// network's name and colour, loads decided by the shared rule and answered on the main looper, and the
// placeholder shown inline or full screen.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.function.BiConsumer;
import java.util.function.IntConsumer;

import standin.AdNetworkRule;

public final class StandIn {
    public static final String NETWORK = "CSJ";
    public static final int COLOR = 0xFF3949AB;

    private StandIn() {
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

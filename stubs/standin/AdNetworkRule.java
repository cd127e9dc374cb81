// Stand-in support, not a network's SDK: the one rule that every ad-network stand-in follows; see the class comment.
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.IntConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in support, not a network's SDK: the one rule that every ad-network stand-in in stubs/ follows.
 * A load fills when the code id ends in "-digits" (the digits are the ad's eCPM); any other code id gets
 * no fill. Init succeeds with a non-empty app id. A filled ad shows as a solid block in the network's
 * colour with the network's name and the format, plus a close control where the format has one.
 * Win and loss notices are kept here and logged.
 */
public final class AdNetworkRule {
    public static final String TAG = "AdNetworkRule";
    /** The code and message every stand-in reports through its own failure callback on no fill. */
    public static final int NO_FILL_CODE = 40004;
    public static final int INIT_FAIL_CODE = 40001;
    private static final Pattern PRICE = Pattern.compile("-(\\d+)$");
    private static final List<String> NOTICES = Collections.synchronizedList(new ArrayList<>());
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdNetworkRule() {
    }

    /** The eCPM that a load of this code id fills at, or -1 for no fill. */
    public static int ecpm(String codeId) {
        if (codeId == null) return -1;
        Matcher m = PRICE.matcher(codeId);
        return m.find() ? Integer.parseInt(m.group(1)) : -1;
    }

    public static boolean fills(String codeId) {
        return ecpm(codeId) >= 0;
    }

    public static String noFillMessage(String codeId) {
        return "no fill for code id " + codeId;
    }

    public static boolean initSucceeds(String appId) {
        return appId != null && !appId.isEmpty();
    }

    public static String initFailMessage() {
        return "app id is empty";
    }

    /** Keeps and logs a bidding notice, e.g. notice("GDT", codeId, true, 120). */
    public static void notice(String network, String codeId, boolean win, double price) {
        String line = network + " " + (win ? "win" : "loss") + " " + codeId + " price=" + price;
        NOTICES.add(line);
        Log.i(TAG, line);
    }

    public static List<String> notices() {
        synchronized (NOTICES) {
            return new ArrayList<>(NOTICES);
        }
    }

    /**
     * The placeholder view of a filled ad. onClick runs on a click on the block; onClose (when not null)
     * gets a close control.
     */
    public static View placeholder(Context context, String network, int color, String format,
                                   Runnable onClick, Runnable onClose) {
        FrameLayout block = new FrameLayout(context);
        block.setBackgroundColor(color);
        TextView label = new TextView(context);
        label.setText(network + " " + format);
        label.setTextColor(Color.WHITE);
        label.setTextSize(18);
        label.setGravity(Gravity.CENTER);
        block.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        if (onClick != null) block.setOnClickListener(v -> onClick.run());
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setText("Close");
            close.setTextColor(Color.BLACK);
            close.setBackgroundColor(Color.WHITE);
            close.setPadding(16, 8, 16, 8);
            close.setOnClickListener(v -> onClose.run());
            block.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return block;
    }

    /** Stand-ins answer on the main looper, as the SDKs do. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Posts onFill with the eCPM when codeId fills by the rule, else onNoFill with the no-fill code and message. */
    public static void load(String codeId, IntConsumer onFill, BiConsumer<Integer, String> onNoFill) {
        post(() -> {
            int ecpm = ecpm(codeId);
            if (ecpm >= 0) onFill.accept(ecpm);
            else onNoFill.accept(NO_FILL_CODE, noFillMessage(codeId));
        });
    }

    /** Posts onShow once, when v is attached to a window (now, if it already is). */
    public static void whenShown(View v, Runnable onShow) {
        if (v.isAttachedToWindow()) {
            post(onShow);
            return;
        }
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                post(onShow);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    /** Shows the placeholder full screen over the activity; its close control or back closes it and runs onClose. */
    public static Dialog fullScreen(Activity activity, String network, int color, String format,
                                    Runnable onShow, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder(activity, network, color, format, onClick, dialog::dismiss));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        post(onShow);
        return dialog;
    }
}

/*
 * Resizes an activity's first content view so it ends above the soft keyboard. It does this by
 * comparing the window's visible height with the root view's height on every global layout.
 */
package cn.evvitra.ad.inland.support;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps a full-screen activity's content above the soft keyboard: when the visible height changes,
 * the content's height follows it.
 */
public class ActivityAssistant {
    public static void assistActivity(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        View child = content.getChildAt(0);
        if (child == null) return;
        // A one-slot array lets the lambda keep the last visible height. Starting at 0 means the
        // first layout with a nonzero height is applied.
        int[] last = {0};
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            child.getWindowVisibleDisplayFrame(r);
            int visible = r.bottom - r.top;
            if (visible != last[0]) {
                int full = child.getRootView().getHeight();
                int keyboard = full - visible;
                // A hidden gap over a quarter of the root counts as a keyboard. For example, full
                // 2000 and visible 1200 give keyboard 800 > 500, so the height becomes 1200; a
                // smaller gap restores MATCH_PARENT.
                child.getLayoutParams().height = keyboard > full / 4 ? full - keyboard : FrameLayout.LayoutParams.MATCH_PARENT;
                child.requestLayout();
                last[0] = visible;
            }
        });
    }
}

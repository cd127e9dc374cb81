/*
 * Creates a PopupWindow, not yet shown, that wraps a spinning ProgressBar. Its size in dp comes
 * from the style, and its spinner and backdrop take the given colours.
 */
package cn.evvitra.ad.inland.support;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

/**
 * The loading popup: a spinner on a rounded-off backdrop, in the style's size.
 */
public class PopupFactory {
    public static PopupWindow create(Activity activity, int style) {
        // Defaults to a white spinner on black at alpha 0x99, which is 153/255, about 60% opaque.
        return create(activity, style, Color.WHITE, 0x99000000);
    }

    public static PopupWindow create(Activity activity, int style, int foregroundColor, int backgroundColor) {
        ProgressBar bar = new ProgressBar(activity);
        bar.setIndeterminateTintList(ColorStateList.valueOf(foregroundColor));
        // Styles above 2 get 72dp and the rest 48dp; at density 2.0 that is 144 or 96 pixels,
        // truncated to an int.
        int size = (int) (activity.getResources().getDisplayMetrics().density * (style > 2 ? 72 : 48));
        PopupWindow popup = new PopupWindow(bar, size, size);
        popup.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        return popup;
    }
}

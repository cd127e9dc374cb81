package com.jalnotra.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen measures the network adapters size their ads by.
 */
public class CommonUtils {
    /** Width and height of the screen in pixels; portrait puts the shorter side first. */
    public static int[] getWidthAndHeight(Context context, boolean portrait) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int small = Math.min(dm.widthPixels, dm.heightPixels);
        int large = Math.max(dm.widthPixels, dm.heightPixels);
        return portrait ? new int[]{small, large} : new int[]{large, small};
    }

    /** Height of the navigation bar in pixels, 0 when there is none. */
    public static int getDaoHangHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int px2dip(int px, Context context) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static int dimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}

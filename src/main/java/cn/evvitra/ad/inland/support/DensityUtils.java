package cn.evvitra.ad.inland.support;

import android.content.Context;

public final class DensityUtils {
    /**
     * dp to whole pixels, rounded to nearest.
     */
    public static int toPixels(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

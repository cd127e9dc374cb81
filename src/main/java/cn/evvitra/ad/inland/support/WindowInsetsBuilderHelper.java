/*
 * Returns a new WindowInsets.Builder seeded from existing insets, for copying and then changing
 * them.
 */
package cn.evvitra.ad.inland.support;

import android.view.WindowInsets;

public final class WindowInsetsBuilderHelper {

    public static WindowInsets.Builder createBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}

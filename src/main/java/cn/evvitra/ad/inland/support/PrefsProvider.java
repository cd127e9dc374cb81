/*
 * Delegates to Context.getSharedPreferences, which returns the same instance for the same name.
 */
package cn.evvitra.ad.inland.support;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsProvider {
    public static SharedPreferences get(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}

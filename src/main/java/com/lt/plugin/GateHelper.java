package com.lt.plugin;

import android.content.Context;
import android.text.TextUtils;

import cn.evvitra.ad.inland.support.LocalSettings;

import com.lt.app.App;

/**
 * The app's gate: the base URL its own services answer under, set as "gate" in the LT config.
 * Without one the app has no gate and calls none.
 */
public class GateHelper {
    /** The gate's URL for path, or null when the LT config sets no gate. */
    public static String getGateOfficial(Context context, String path) {
        LocalSettings lt = App.getLT();
        if (lt == null || TextUtils.isEmpty(lt.gate)) return null;
        return lt.gate.endsWith("/") ? lt.gate + path : lt.gate + "/" + path;
    }
}

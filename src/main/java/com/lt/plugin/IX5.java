/*
 * Plugin contract that reads and writes an enabled state, using STATE_UNKNOWN, STATE_DISABLED or
 * STATE_ENABLED, and clears a video cache.
 */
package com.lt.plugin;

import android.content.Context;

import cn.evvitra.ad.inland.support.PluginContract;

public interface IX5 extends PluginContract {
    int STATE_UNKNOWN = -1;
    int STATE_DISABLED = 0;
    int STATE_ENABLED = 1;

    int getEnabledState(Context context);

    boolean setEnabledState(Context context, int enabled);

    void clearVideoCache(ActivityBase activityBase);
}

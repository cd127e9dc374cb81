/*
 * Plugin contract started with a Context and an id, then given pause and resume calls with a
 * Context.
 */
package com.lt.plugin;

import android.content.Context;

import cn.evvitra.ad.inland.support.PluginContract;

public interface IMtaStat extends PluginContract {
    void start(Context context, String id);
    void onPause(Context context);
    void onResume(Context context);
}

/*
 * Plugin contract with a single init call that takes a Context.
 */
package com.lt.plugin;

import android.content.Context;

import cn.evvitra.ad.inland.support.PluginContract;

public interface ITTStat extends PluginContract {
    void init(Context context);
}

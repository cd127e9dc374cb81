/*
 * Contract for plugins whose init call takes a plain Context.
 */
package com.lt.plugin;

import android.content.Context;

import cn.evvitra.ad.inland.support.PluginContract;

public interface IPluginInit extends PluginContract {
    void init(Context context);
}

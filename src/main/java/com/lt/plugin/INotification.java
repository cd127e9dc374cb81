/*
 * Plugin contract that reports as a boolean whether notifications are enabled for a Context.
 */
package com.lt.plugin;

import android.content.Context;

import cn.evvitra.ad.inland.support.PluginContract;

public interface INotification extends PluginContract {
    boolean noticationEnabled(Context context);
}

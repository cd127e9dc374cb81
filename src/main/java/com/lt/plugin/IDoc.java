/*
 * Plugin contract that checks whether a path can be opened, then opens it with a name, a title and
 * a download flag.
 */
package com.lt.plugin;

import android.content.Context;

import cn.evvitra.ad.inland.support.PluginContract;

public interface IDoc extends PluginContract {
    boolean canOpen(Context context, String path);
    boolean open(Context context, String path, String name, String title, boolean allowDownload);
}

/*
 * Plugin contract that lists displays and shows or dismisses content on one of them by index; show
 * returns a boolean.
 */
package com.lt.plugin;

import android.content.Context;

import cn.evvitra.ad.inland.support.PluginContract;

import java.util.List;

public interface IDisplays extends PluginContract {
    List<Object> getDisplays(Context context);
    boolean show(Context context,int index, String ad_id);
    void dismiss(Context context, int index);
}

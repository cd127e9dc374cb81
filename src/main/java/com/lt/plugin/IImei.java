/*
 * Plugin contract for two device identifiers, each delivered as a String through a callback; imei
 * needs an ActivityBase, while oaid needs only a Context.
 */
package com.lt.plugin;

import android.content.Context;

import cn.evvitra.ad.inland.support.PluginContract;
import cn.evvitra.ad.inland.support.UnaryCallback;

public interface IImei extends PluginContract {
    void imei(ActivityBase activityBase, UnaryCallback<String> callback);
    void oaid(Context context, UnaryCallback<String> callback);
}

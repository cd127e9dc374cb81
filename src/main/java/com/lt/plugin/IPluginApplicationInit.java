/*
 * Contract for plugins initialised with the Application object rather than a screen.
 */
package com.lt.plugin;

import android.app.Application;

import cn.evvitra.ad.inland.support.PluginContract;

public interface IPluginApplicationInit extends PluginContract {
    void init(Application application);
}

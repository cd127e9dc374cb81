/*
 * Application-init contract that adds a splash call on an ActivityBase returning a boolean.
 */
package com.lt.plugin;

import android.app.Application;

public interface IBh extends IPluginApplicationInit{
    @Override
    void init(Application application);

    boolean showSplashAD(ActivityBase activityBase);
}

/*
 * Abstract base for application-init plugins whose attachBaseContext and init both default to
 * doing nothing, so a subclass overrides only what it needs.
 */
package com.lt.plugin;

import android.app.Application;
import android.content.Context;

public abstract class PluginApplicationInit implements IPluginApplicationInit {
    public void attachBaseContext(Application application, Context baseContext) {
    }

    @Override
    public void init(Application baseContext) {
    }
}

/*
 * Application-init contract that also needs an onResume call with no arguments.
 */
package com.lt.plugin;

import android.app.Application;

public interface IGdtAction extends IPluginApplicationInit {
    @Override
    void init(Application application);

    void onResume();
}

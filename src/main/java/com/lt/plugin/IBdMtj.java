/*
 * Plugin contract with a start call and pause and resume hooks that take the current Activity.
 */
package com.lt.plugin;

import android.app.Activity;
import android.content.Context;

import cn.evvitra.ad.inland.support.PluginContract;

public interface IBdMtj extends PluginContract {
    void start(Context context);
    void onPause(Activity activity);
    void onResume(Activity activity);
}

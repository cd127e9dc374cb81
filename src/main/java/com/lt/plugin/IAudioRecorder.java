/*
 * Plugin contract whose record call takes an Activity and delivers the result as a File through a
 * callback.
 */
package com.lt.plugin;

import android.app.Activity;

import cn.evvitra.ad.inland.support.PluginContract;
import cn.evvitra.ad.inland.support.UnaryCallback;

import java.io.File;

public interface IAudioRecorder extends PluginContract {
    void record(Activity activity , UnaryCallback<File> callback);
}

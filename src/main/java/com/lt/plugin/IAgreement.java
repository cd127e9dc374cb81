/*
 * Plugin contract that shows an agreement with a Boolean callback and takes the user's agree
 * choice.
 */
package com.lt.plugin;

import android.content.Context;

import cn.evvitra.ad.inland.support.PluginContract;
import cn.evvitra.ad.inland.support.UnaryCallback;

public interface IAgreement extends PluginContract {
    void show(Context context, UnaryCallback<Boolean> callback);
    void onAgree(boolean agree);
}

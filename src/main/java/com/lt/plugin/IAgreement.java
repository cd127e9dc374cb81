package com.lt.plugin;

import android.content.Context;

import cn.evvitra.ad.inland.support.PluginContract;
import cn.evvitra.ad.inland.support.xl;

/**
 * The agreement result arrives through the callback; onAgree passes the user's choice.
 */
public interface IAgreement extends PluginContract {
    void show(Context context, xl<Boolean> callback);
    void onAgree(boolean agree);
}

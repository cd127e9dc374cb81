/*
 * Plugin contract that pays from an order string and returns a String result through a callback;
 * h5Pay also returns a boolean.
 */
package com.lt.plugin;

import android.app.Activity;

import cn.evvitra.ad.inland.support.PluginContract;
import cn.evvitra.ad.inland.support.UnaryCallback;

public interface IAlipay extends PluginContract {
    void pay (Activity activity, String orderInfo, UnaryCallback<String> callback);
    boolean h5Pay(Activity activity, String orderInfo, UnaryCallback<String> callback);
}

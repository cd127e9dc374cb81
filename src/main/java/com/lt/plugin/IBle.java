/*
 * Plugin contract for enabling, permission requests and scanning. requestEnable comes in a
 * boolean-returning form and a callback form. scan takes JSON options and reports through a
 * JsCallback, and stopScan ends scanning.
 */
package com.lt.plugin;

import cn.evvitra.ad.inland.support.JsCallback;
import cn.evvitra.ad.inland.support.PluginContract;
import cn.evvitra.ad.inland.support.BiCallback;
import cn.evvitra.ad.inland.support.UnaryCallback;

import org.json.JSONObject;

public interface IBle extends PluginContract {
    boolean requestEnable(ActivityBase activityBase);
    void requestEnable(ActivityBase activityBase, UnaryCallback<Boolean> callback);
    void requestPermission(ActivityBase activityBase, BiCallback<Boolean,Boolean> callback);
    void scan(JSONObject jsonObject, ActivityBase activityBase, JsCallback callback);
    void stopScan();
}

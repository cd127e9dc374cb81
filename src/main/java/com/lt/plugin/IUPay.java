/*
 * Plugin contract that pays from a JSON request and reports the result through a JsCallback.
 */
package com.lt.plugin;

import cn.evvitra.ad.inland.support.JsCallback;
import cn.evvitra.ad.inland.support.PluginContract;

import org.json.JSONObject;

public interface IUPay  extends PluginContract{
    void pay(JSONObject json, ActivityBase activityBase, JsCallback jsCallback);
}

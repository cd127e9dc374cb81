/*
 * Gives JS-bridge plugins one shared event listener and helpers for answering a single bridge
 * call. setListener stores the caller's JsCallback and removeListener clears it. While it is set,
 * onEvent and onEventData push events through it via JsBridgeHelper.doEvent; otherwise they send
 * nothing. The callback helpers reply to the given callback instead, with status 1 for failures,
 * or with plain text or JSON.
 */
package com.lt.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import cn.evvitra.ad.inland.support.JsCallback;

import org.json.JSONObject;

/**
 * description ：Js 方法
 */
public abstract class JsPluginBase {
    /**
     * 事件监听
     */
    public JsCallback listener;

    /**
     * Every plugin gets the same private preferences file named "plugin", so keys from different
     * plugins share one store.
     */
    public SharedPreferences getSharedPreferences(Context c) {
        return c.getSharedPreferences("plugin", Context.MODE_PRIVATE);
    }

    /**
     * @return 是否设置的监听
     */
    public boolean hasListener() {
        return listener != null;
    }

    public void onEvent(String key, String action, String message) {
        if (listener != null) {
            // The payload is a two-entry map with "action" and "message" keys, built through
            // Tools.keyValue.
            JsBridgeHelper.doEvent(key, Tools.keyValue(2)
                    .put("action", action)
                    .put("message", message)
                    .getKv(), listener);
        }

    }

    public void onEventData(String key, String action, Object data) {
        if (listener != null) {
            // Same as the message variant, but any object goes under the "data" key instead of a
            // string.
            JsBridgeHelper.doEvent(key, Tools.keyValue(2)
                    .put("action", action)
                    .put("data", data)
                    .getKv(), listener);
        }

    }

    /**
     * 移除事件监听
     */
    public void removeListener(JSONObject data, ActivityBase context, JsCallback callBack) {
        // The listener is cleared before acknowledging with status 0 and empty text to the
        // caller's callback, which need not be the stored listener.
        listener = null;
        JsBridgeHelper.doJsBridgeCallbackText(0, "", callBack);
    }

    /**
     * 添加事件监听
     */
    public void setListener(JSONObject data, ActivityBase context, JsCallback callBack) {
        // Later events reuse this callback; the acknowledgement passes an extra true argument,
        // unlike removeListener.
        listener = callBack;
        JsBridgeHelper.doJsBridgeCallbackText(0, "", callBack, true);
    }

    /**
     * 失败回调 (状态码 1), 返回文本信息
     */
    public void callbackText(String data, JsCallback callBack) {
        JsBridgeHelper.doJsBridgeCallbackText(1, data, callBack);
    }

    /**
     * 调用 Js 返回值为空
     */
    public void callbackNull(JsCallback callBack) {
        JsBridgeHelper.doJsBridgeCallbackText(null, callBack);
    }

    /**
     * 回调数据为 json 字符串
     */
    public void callbackJson(Object object, JsCallback callBack) {
        // The object is serialized with Tools.toJson and sent without a status code.
        String data = Tools.toJson(object);
        JsBridgeHelper.doJsBridgeCallbackText(data, callBack);
    }

    /**
     * 参数不足回调
     */
    public void callbackParamError(JsCallback callBack) {
        // Uses the same failure status 1 as callbackText, with a fixed message meaning the
        // parameters are insufficient.
        JsBridgeHelper.doJsBridgeCallbackText(1, "参数不足", callBack);
    }

    /**
     * 事件回调到 ui
     *
     * @param key  事件key
     * @param data 回调的值
     */
    public void onEvent(String key, Object data) {
        if (listener != null) {
            // The data is passed on as-is, with no action/message wrapping.
            JsBridgeHelper.doEvent(key, data, listener);
        }
    }
}

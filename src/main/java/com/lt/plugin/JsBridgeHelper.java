package com.lt.plugin;

import cn.evvitra.ad.inland.support.JsCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends a plugin's answers and events to the page: {"status": s, "data": d} for an answer, and
 * {"status": 0, "event": key, "data": d} on the event channel, which stays registered.
 */
public class JsBridgeHelper {
    public static void doJsBridgeCallbackText(String text, JsCallback callback) {
        doJsBridgeCallbackText(0, text, callback, false);
    }

    public static void doJsBridgeCallbackText(int status, String text, JsCallback callback) {
        doJsBridgeCallbackText(status, text, callback, false);
    }

    public static void doJsBridgeCallbackText(int status, String text, JsCallback callback, boolean keep) {
        if (callback == null) return;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("data", text);
        callback.callback(Tools.toJson(answer), keep);
    }

    public static void doEvent(String key, Object data, JsCallback callback) {
        if (callback == null) return;
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("status", 0);
        event.put("event", key);
        event.put("data", data);
        callback.callback(Tools.toJson(event), true);
    }
}

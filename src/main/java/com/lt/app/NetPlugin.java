package com.lt.app;

import cn.evvitra.ad.inland.support.JsCallback;
import cn.evvitra.ad.inland.support.NetRequest;
import cn.evvitra.ad.inland.support.RequestParams;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.JsPluginBase;

import org.json.JSONObject;

/**
 * The page's HTTP requests through the bridge ("net"): request sends one, upload first lets the
 * user pick the file to send. The data is a RequestParams; the answers are NetRequest's.
 */
public class NetPlugin extends JsPluginBase {
    /** Numbers keep the page's text: 1 is sent as "1", not "1.0". */
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create();

    public void request(JSONObject data, ActivityBase activity, JsCallback callback) {
        NetRequest.net(activity, false, GSON.fromJson(data.toString(), RequestParams.class), callback);
    }

    public void upload(JSONObject data, ActivityBase activity, JsCallback callback) {
        NetRequest.net(activity, true, GSON.fromJson(data.toString(), RequestParams.class), callback);
    }
}

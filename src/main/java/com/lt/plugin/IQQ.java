/*
 * Plugin contract for login and sharing. The success value of login is a JSONObject. share takes a
 * Bundle and a qZoneShare flag and reports a Boolean.
 */
package com.lt.plugin;

import android.os.Bundle;

import cn.evvitra.ad.inland.support.PluginContract;
import cn.evvitra.ad.inland.support.BiCallback;
import cn.evvitra.ad.inland.support.UnaryCallback;

import org.json.JSONObject;

public interface IQQ extends PluginContract {
    // success obj : JSONObject
    void login(ActivityBase activity, BiCallback<JSONObject,String> callback);
    void share(ActivityBase activity, Bundle bundle, boolean qZoneShare, UnaryCallback<Boolean> callback);
}

package com.lt.plugin;

import android.os.Bundle;

import cn.evvitra.ad.inland.support.PluginContract;
import cn.evvitra.ad.inland.support.wl;
import cn.evvitra.ad.inland.support.xl;

import org.json.JSONObject;

public interface IQQ extends PluginContract {
    // success obj : JSONObject
    void login(ActivityBase activity, wl<JSONObject,String> callback);
    /**
     * bundle carries the share content, and the callback gets a Boolean result.
     */
    void share(ActivityBase activity, Bundle bundle, boolean qZoneShare, xl<Boolean> callback);
}

package com.lt.plugin;

import android.content.Context;

import cn.evvitra.ad.inland.support.PluginContract;
import cn.evvitra.ad.inland.support.xl;

public interface IImei extends PluginContract {
    /**
     * imei needs an ActivityBase, while oaid only needs a Context; both answer asynchronously.
     */
    void imei(ActivityBase activityBase, xl<String> callback);
    void oaid(Context context, xl<String> callback);
}

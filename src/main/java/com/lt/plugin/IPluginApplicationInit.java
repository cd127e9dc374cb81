package com.lt.plugin;

import android.app.Application;

import cn.evvitra.ad.inland.support.sf0;

public interface IPluginApplicationInit extends sf0 {
    /**
     * Takes the Application, unlike IPluginInit, which takes a plain Context.
     */
    void init(Application application);
}

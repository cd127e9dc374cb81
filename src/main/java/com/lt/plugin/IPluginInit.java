package com.lt.plugin;

import android.content.Context;

import cn.evvitra.ad.inland.support.sf0;

public interface IPluginInit extends sf0 {
    /**
     * Takes a Context, unlike IPluginApplicationInit, which needs the Application.
     */
    void init(Context context);
}

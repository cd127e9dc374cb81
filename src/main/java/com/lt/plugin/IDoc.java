package com.lt.plugin;

import android.content.Context;

import cn.evvitra.ad.inland.support.sf0;

public interface IDoc extends sf0 {
    /**
     * canOpen is a boolean pre-check; open takes the same path plus display options.
     */
    boolean canOpen(Context context, String path);
    boolean open(Context context, String path, String name, String title, boolean allowDownload);
}

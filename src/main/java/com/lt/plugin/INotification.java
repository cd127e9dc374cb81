package com.lt.plugin;

import android.content.Context;

import cn.evvitra.ad.inland.support.sf0;

public interface INotification extends sf0 {
    /**
     * Returns a boolean state and takes only a Context.
     */
    boolean noticationEnabled(Context context);
}

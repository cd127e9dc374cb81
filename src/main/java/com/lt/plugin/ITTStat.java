package com.lt.plugin;

import android.content.Context;

import cn.evvitra.ad.inland.support.sf0;

public interface ITTStat extends sf0 {
    /**
     * Only an init hook with a Context is declared.
     */
    void init(Context context);
}

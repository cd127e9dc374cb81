package com.lt.plugin;

import cn.evvitra.ad.inland.support.WebEngine;
import cn.evvitra.ad.inland.support.sf0;

public interface IPluginWebView extends sf0{
    /**
     * Receives the web view to set up before it is used.
     */
    void initWeb(WebEngine webView);
}

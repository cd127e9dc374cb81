/*
 * Contract for plugins that set up a WebEngine instance that is passed to them.
 */
package com.lt.plugin;

import cn.evvitra.ad.inland.support.WebEngine;
import cn.evvitra.ad.inland.support.PluginContract;

public interface IPluginWebView extends PluginContract{
    void initWeb(WebEngine webView);
}

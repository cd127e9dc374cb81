/*
 * Plugin contract for picking one contact or all of them, with each result delivered through a
 * JsCallback.
 */
package com.lt.plugin;

import cn.evvitra.ad.inland.support.JsCallback;
import cn.evvitra.ad.inland.support.PluginContract;

public interface IContact extends PluginContract {
    void one(ActivityBase activityBase, JsCallback jsCallback);
    void all(ActivityBase activityBase, JsCallback jsCallback);
}

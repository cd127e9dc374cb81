/*
 * Plugin contract that shares a list of file strings together with text.
 */
package com.lt.plugin;

import cn.evvitra.ad.inland.support.PluginContract;

import java.util.List;

public interface IShareImages extends PluginContract {
    void share(ActivityBase activityBase, String share_text, List<String> files);
}

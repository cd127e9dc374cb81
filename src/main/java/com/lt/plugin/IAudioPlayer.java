/*
 * Plugin contract with no methods beyond those of PluginContract.
 */
package com.lt.plugin;

import cn.evvitra.ad.inland.support.PluginContract;

public interface IAudioPlayer extends PluginContract {
}

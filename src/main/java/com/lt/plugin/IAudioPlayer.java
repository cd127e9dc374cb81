package com.lt.plugin;

import cn.evvitra.ad.inland.support.sf0;

/**
 * Marker interface; it declares no methods of its own.
 */
public interface IAudioPlayer extends sf0 {
}

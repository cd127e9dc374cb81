package cn.evvitra.ad.inland.support;

import com.lt.plugin.ActivityBase;

/**
 * A plugin that can show an ad splash when the app starts.
 */
public interface SplashPlugin {
    boolean showSplashAD(ActivityBase activity);
}

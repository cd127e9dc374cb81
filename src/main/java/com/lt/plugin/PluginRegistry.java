package com.lt.plugin;

import android.app.Application;
import android.util.Log;

import cn.evvitra.ad.inland.support.SplashPlugin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The plugins of the app, by the name the page calls them with. Each plugin that is built into
 * the app is created when the application starts; plugins that init with the application get their init.
 */
public class PluginRegistry {
    /** Page name to plugin class. */
    public static final String[][] PLUGINS = {
            {"tosin", "com.lt.plugin.tosin.Tosin"},
            {"net", "com.lt.app.NetPlugin"},
    };
    private static final Map<String, Object> instances = new LinkedHashMap<>();

    public static synchronized void init(Application application) {
        instances.clear();
        for (String[] plugin : PLUGINS) {
            try {
                Object instance = Class.forName(plugin[1]).getDeclaredConstructor().newInstance();
                instances.put(plugin[0], instance);
                if (instance instanceof IPluginApplicationInit) {
                    ((IPluginApplicationInit) instance).init(application);
                }
            } catch (ReflectiveOperationException e) {
                Log.i("PluginRegistry", "plugin not built in: " + plugin[1]);
            }
        }
    }

    public static synchronized Object get(String name) {
        return instances.get(name);
    }

    /** The WeChat plugin, if one is built in. */
    public static synchronized IWx wx() {
        for (Object plugin : instances.values()) {
            if (plugin instanceof IWx) return (IWx) plugin;
        }
        return null;
    }

    /** Lets the first plugin that shows a start-up splash show it; true if one did. */
    public static synchronized boolean showSplashAD(ActivityBase activity) {
        for (Object plugin : instances.values()) {
            if (plugin instanceof SplashPlugin && ((SplashPlugin) plugin).showSplashAD(activity)) return true;
        }
        return false;
    }
}

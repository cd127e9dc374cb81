package com.lt.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import cn.evvitra.ad.inland.support.LocalSettings;

import com.lt.plugin.PluginRegistry;
import com.lt.plugin.Tools;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The application: loads the LT config from the asset lt.json, tracks the current activity and
 * starts the plugins.
 */
public class App extends Application {
    public static final String LT_ASSET = "lt.json";
    private static App instance;
    private LocalSettings lt;
    public final AppLifecycleTracker lifecycleTracker = new AppLifecycleTracker();

    public interface LtCallback {
        void onCompleted(LocalSettings config);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(lifecycleTracker);
        registerComponentCallbacks(lifecycleTracker);
        lt = loadLT(this);
        PluginRegistry.init(this);
    }

    static LocalSettings loadLT(Context context) {
        try (InputStream in = context.getAssets().open(LT_ASSET)) {
            return Tools.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), LocalSettings.class);
        } catch (IOException e) {
            return null;
        }
    }

    public static App getInstance() {
        return instance;
    }

    public static LocalSettings getLT() {
        return instance == null ? null : instance.lt;
    }

    public static void getLT(LtCallback callback) {
        callback.onCompleted(getLT());
    }

    /**
     * This build carries no licence, so it runs as a trial: MainActivity tells the user so.
     */
    public static boolean isTrail() {
        return true;
    }

    /** Whether bit flag of the LT config's x set is on; def when the config gives no set. */
    public static boolean inX(int flag, boolean def) {
        LocalSettings settings = getLT();
        if (settings == null || settings.x == null) return def;
        return (settings.x & (1L << flag)) != 0;
    }

    public SharedPreferences getSharedPreferences() {
        return getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public Activity getCurrentActivity() {
        return lifecycleTracker.getCurrentActivity();
    }

    /** The app's part of the user agent, when enabled: its LT id and device id. */
    public String getExtUserAgent(boolean enabled) {
        if (!enabled || lt == null) return null;
        return "LT/" + lt.ltid + " did/" + getYmDeviceId();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The device id: ANDROID_ID, or an id made once and kept in the app's prefs. */
    public String getYmDeviceId() {
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) return id;
        SharedPreferences prefs = getSharedPreferences();
        id = prefs.getString("k_device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("k_device_id", id).apply();
        }
        return id;
    }
}

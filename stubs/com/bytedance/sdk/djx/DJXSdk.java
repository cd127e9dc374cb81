// Stand-in for the drama SDK's DJXSdk: init with the name of an asset config (a list of dramas), start, which reads
// that config, the widget factory and a drama lookup by id.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class DJXSdk {
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String msg, DJXError error);
    }

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final List<DJXDrama> DRAMAS = new ArrayList<>();
    private static final IDJXWidgetFactory FACTORY = new IDJXWidgetFactory();
    private static Context context;
    private static String configName;
    static boolean teenagerMode;
    private static boolean started;

    private DJXSdk() {
    }

    public static void init(Context appContext, String config, boolean teenager) {
        context = appContext.getApplicationContext();
        configName = config;
        teenagerMode = teenager;
    }

    /** Reads the config's dramas ({"dramas":[{"title","cover","total"}]}); fails when it is missing or holds none. */
    public static void start(StartListener listener) {
        String error = null;
        if (!started) {
            try (InputStream in = context.getAssets().open(configName)) {
                JSONArray list = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("dramas");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject o = list.getJSONObject(i);
                    DRAMAS.add(new DJXDrama(i + 1, o.getString("title"), o.optString("cover"), o.getInt("total")));
                }
                started = !DRAMAS.isEmpty();
                if (!started) error = "no dramas in " + configName;
            } catch (Exception e) {
                error = "config " + configName + ": " + e;
            }
        }
        String msg = error;
        MAIN.post(() -> listener.onStartComplete(msg == null, msg, msg == null ? null : new DJXError(-1, msg)));
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }

    /** Answers on the main thread with a copy of the drama, at its first episode; unknown ids get no answer. */
    public static void requestDrama(long id, Consumer<DJXDrama> callback) {
        for (DJXDrama d : DRAMAS) {
            if (d.id == id) MAIN.post(() -> callback.accept(new DJXDrama(d.id, d.title, d.coverImage, d.total)));
        }
    }
}

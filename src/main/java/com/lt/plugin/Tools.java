/*
 * Helpers the plugins share: JSON in and out through one Gson, raw-resource reading, an ordered
 * key-value builder, and a non-cancelable progress dialog. They also cover full-screen and
 * status-bar toggles, content-uri names, dp conversion and a temp-file location. The Gson instance
 * is the only state kept.
 */
package com.lt.plugin;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Static helpers of the plugins: JSON, raw resources, key-value maps, progress dialogs and full
 * screen.
 */
public class Tools {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            // Null input and any parse failure both give null, so a caller cannot tell malformed
            // JSON from none.
            return json == null ? null : GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String loadRawResourceString(Context context, int id) {
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // The bytes are decoded as UTF-8 only after the whole resource is read, so a
            // multi-byte character split across chunks stays intact.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static void toast(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static KeyValue keyValue(int capacity) {
        return new KeyValue(capacity);
    }

    public static class KeyValue {
        private final Map<String, Object> kv;

        KeyValue(int capacity) {
            // LinkedHashMap keeps insertion order, so JSON made from getKv lists keys in the order
            // they were put.
            kv = new LinkedHashMap<>(capacity);
        }

        public KeyValue put(String key, Object value) {
            kv.put(key, value);
            return this;
        }

        public Map<String, Object> getKv() {
            return kv;
        }
    }

    public static Dialog progress(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // The user cannot dismiss it; it stays until progressDismiss or dismiss is called.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void progressDismiss(Dialog dialog) {
        // Accepts a null or already hidden dialog, so it can be called from every exit path.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void enterFullScreen(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // IMMERSIVE_STICKY hides the bars again after a swipe brings them back for a moment.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Dark status-bar icons (for a light bar) when dark, else light icons. */
    public static void setStatsBarForeColor(android.app.Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; the other UI flags are kept.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** The display name of a content uri, else its last path segment. */
    public static String getFileName(android.content.ContentResolver resolver, android.net.Uri uri) {
        try (android.database.Cursor c = resolver.query(uri, new String[]{android.provider.OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // Falls back to the uri's last path segment when there is no row, the name is null, or
            // the query throws.
            if (c != null && c.moveToFirst() && !c.isNull(0)) return c.getString(0);
        } catch (RuntimeException ignored) {
        }
        return uri.getLastPathSegment();
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 is 27.5, plus 0.5
        // gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A file of that name in the app's cache dir, or null when the cache dir is not there. */
    public static java.io.File tempFile(Context context, String name) {
        // The external cache is preferred and the internal cache is the fallback. The file is only
        // named here, not created.
        java.io.File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return dir == null ? null : new java.io.File(dir, name);
    }

    public static void exitFullScreen(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Resetting to VISIBLE clears every system UI flag, including a light status bar set by
        // setStatsBarForeColor.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}

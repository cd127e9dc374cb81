/*
 * Static helpers shared by the SDK: logging under one tag, a debug flag read from a Bundle, colour
 * drawables, density, user agent, connectivity and manifest checks, clipboard copy, a JSON POST to
 * the ad server, an MD5 request token and image stream opening. The context stored by setContext
 * is read only by copyToClipboard, so that call does nothing until setContext has run.
 */
package com.jalnotra.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;

import com.jalnotra.collector.bean.ApplyBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Logging and the small device, network and drawing helpers of the SDK.
 */
public class AdLogger {
    public static final String TAG = "AdViewSDK";
    public static final String VERSION_2 = "4.3.5";
    /** The system property that holds the base URL of the SDK's ad server. */
    public static final String SERVER_PROPERTY = "jalnotra.server.url";
    /** Path of the bid request on the ad server. */
    public static String adbidAddr = "/agent/bid";
    private static boolean debug;
    private static Context context;

    public static void logInfo(String msg) {
        // String.valueOf logs a null message as the text "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public static void setContext(Context ctx) {
        // Keeps the application context rather than the one passed in, so an activity given here
        // is not held by the static field.
        context = ctx.getApplicationContext();
    }

    public static boolean checkClass(String className) {
        try {
            // Class.forName also runs the class's static initializer. Any Throwable, whether a
            // missing class or a failing initializer, counts as absent.
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static void setDebugKey(Bundle bundle) {
        if (bundle != null) {
            // The current flag serves as the default, so a Bundle without "debug" leaves it
            // unchanged, and a null Bundle is ignored.
            debug = bundle.getBoolean("debug", debug);
        }
    }

    public static boolean isDebug() {
        return debug;
    }

    public static Drawable getColorDrawable(Context context, String color) {
        GradientDrawable drawable = new GradientDrawable();
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a colour name, and throws
        // IllegalArgumentException for anything else.
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }

    /** A solid drawable of the first colour with a border of the second. */
    public static Drawable getColorDrawableWithBounds(Context context, String color, String border) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        // The border is the density rounded down but at least 1 px, and the corners are 4 dp. At
        // density 2.75 that gives a 2 px border and 11 px corners.
        drawable.setStroke((int) Math.max(1, getDensity(context)), Color.parseColor(border));
        drawable.setCornerRadius((float) (4 * getDensity(context)));
        return drawable;
    }

    public static double getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable e) {
            // Falls back to the JVM's http.agent property, or an empty string if that is unset.
            return System.getProperty("http.agent", "");
        }
    }

    public static boolean isConnectInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Type 1: whether the activity is declared in the app's manifest. */
    public static boolean checkClickPermission(Context context, String className, int type) {
        // Any type other than 1 passes without a check.
        if (type != 1) return true;
        try {
            // An undeclared activity makes getActivityInfo throw, and the catch turns that into
            // false.
            context.getPackageManager().getActivityInfo(new ComponentName(context, className), 0);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static void copyToClipboard(String text) {
        if (context == null || text == null || text.isEmpty()) return;
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("adview", text));
    }

    /**
     * Posts content to a path of the ad server (base URL: system property {@value #SERVER_PROPERTY})
     * and returns the answer, or null when it fails. timeout below 1 means the default.
     */
    public static String getEncryptResponse(String path, String content, int timeout) {
        String base = System.getProperty(SERVER_PROPERTY);
        // Without the property no request is made, and null is returned, as on a failed request.
        if (base == null || base.isEmpty()) {
            logInfo("ad server not set: " + SERVER_PROPERTY);
            return null;
        }
        HttpURLConnection conn = null;
        try {
            // The path is appended as is, so a base ending in a slash gives a double slash before
            // the path.
            conn = (HttpURLConnection) new URL(base + path).openConnection();
            // A timeout of 0 or -5 gives 10000 ms for both connect and read, while 3000 gives
            // 3000.
            conn.setConnectTimeout(timeout > 0 ? timeout : 10000);
            conn.setReadTimeout(timeout > 0 ? timeout : 10000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(content.getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws on an HTTP error status, which ends in the catch and returns
            // null. Only a successful body comes back, decoded as UTF-8.
            try (InputStream in = conn.getInputStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } catch (Throwable e) {
            logInfo("request failed: " + e);
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /** Signs a request: the MD5 of app id, slot id, type, count and time. */
    public static String makeBIDToken(ApplyBean apply) {
        // Fields are joined as text with no separators. App "a1", slot "p2", type 3, count 1 and
        // time 100 give "a1p231100".
        String src = apply.getAppId() + apply.getPosId() + apply.getAdType() + apply.getAdCount() + apply.getTime();
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(src.getBytes(StandardCharsets.UTF_8))) {
                // Each digest byte becomes two lowercase hex digits, 32 in all, and a negative
                // byte prints unsigned, so -1 prints as "ff".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Returned only when no MD5 implementation is found.
            return "";
        }
    }

    /** Type 0: an open stream of the image at an http(s) URL, a file path or an asset name. */
    public static Object getInputStreamOrPath(Context context, String path, int type) throws Exception {
        // Checked in order: an http or https prefix opens a network stream, an existing file path
        // opens a file stream, and anything else is opened from the app's assets, which throws if
        // absent. The caller must close the stream.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return new URL(path).openStream();
        }
        if (new java.io.File(path).exists()) {
            return new java.io.FileInputStream(path);
        }
        return context.getAssets().open(path);
    }

    /**
     * Reads in 4096-byte chunks until end of stream and returns every byte. The caller closes the
     * stream.
     */
    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) != -1) buf.write(b, 0, n);
        return buf.toByteArray();
    }
}

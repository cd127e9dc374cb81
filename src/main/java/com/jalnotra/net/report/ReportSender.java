/*
 * Sends report URLs as plain GET requests on one daemon background thread. Reports therefore run
 * one at a time in the order queued, never block the caller, and do not keep the process alive.
 * Only the response code is logged, and a failure is logged and dropped.
 */
package com.jalnotra.net.report;

import com.jalnotra.utils.AdLogger;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the impression, click, failure and bidding URLs an ad carries.
 */
public class ReportSender {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "adview-report");
        t.setDaemon(true);
        return t;
    });

    public static void reportOtherUrls(String url) {
        if (url == null || url.isEmpty()) return;
        EXECUTOR.execute(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                AdLogger.logInfo("report " + conn.getResponseCode() + " " + url);
            } catch (Throwable e) {
                AdLogger.logInfo("report failed " + url + " " + e);
            } finally {
                if (conn != null) conn.disconnect();
            }
        });
    }

    /** Sends a failure URL with the error code added. */
    public static void reportOtherUrls(String url, String errorCode) {
        if (url == null || url.isEmpty()) return;
        // Appends the URL-encoded code with "?" when the URL has no query, else with "&". With
        // code 3, a URL ending "/f" becomes "/f?ec=3", and one ending "/f?a=1" becomes
        // "/f?a=1&ec=3".
        reportOtherUrls(url + (url.contains("?") ? "&" : "?") + "ec=" + android.net.Uri.encode(String.valueOf(errorCode)));
    }
}

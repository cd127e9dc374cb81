/*
 * Sends one JSON POST to the ad server and parses the reply as a JSON object, blocking the calling
 * thread until both are done, so it belongs off the main thread, as the bidding notice runs it.
 */
package com.bririvan.sdk.net;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The SDK's ad server. Its base URL is the system property {@value #BASE_URL_PROPERTY}.
 */
public final class AdServer {
    public static final String BASE_URL_PROPERTY = "bririvan.server.url";

    private AdServer() {
    }

    /** Posts a JSON body to a path of the ad server and returns its JSON answer. */
    public static JSONObject post(String path, JSONObject body) throws IOException {
        // The base is read on every call, so a changed property applies to the next post; path is
        // appended as is, with no slash added or removed.
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            throw new IOException("ad server not set: " + BASE_URL_PROPERTY);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(base + path).openConnection();
        try {
            // Connecting and reading each time out after 5000 ms, and a timeout surfaces as an
            // IOException.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // For an HTTP error status, getInputStream throws an IOException, so only a successful
            // reply reaches the parser.
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                int n;
                while ((n = in.read(b)) != -1) buf.write(b, 0, n);
                return new JSONObject(buf.toString(StandardCharsets.UTF_8.name()));
            } catch (org.json.JSONException e) {
                throw new IOException(e);
            }
        } finally {
            // Runs after success or after any failure that follows opening, releasing the
            // connection.
            conn.disconnect();
        }
    }
}

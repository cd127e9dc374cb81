// Stand-in for the ad servers of the KY (com.jalnotra) and DM (com.bririvan) SDKs; see the class comment.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad servers that the in-tree KY (com.jalnotra) and DM (com.bririvan) SDKs post to.
 * It runs on 127.0.0.1, fills a request by the shared rule (AdNetworkRule: a slot or code id ending in
 * -digits fills at that eCPM) and keeps the win/loss notices the SDKs send. start() sets the two SDKs'
 * base-URL settings, the system properties jalnotra.server.url and bririvan.server.url.
 */
public final class SdkAdServer {
    public static final String KY_PROPERTY = "jalnotra.server.url";
    public static final String DM_PROPERTY = "bririvan.server.url";
    private static HttpServer server;

    private SdkAdServer() {
    }

    /** Starts the server (once) on a free port and points both SDKs at it; returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            route("/agent/bid", ex -> kyBid(new JSONObject(body(ex))));
            route("/ky/notice", ex -> notice("KY", query(ex)));
            route("/ky/track", ex -> new JSONObject().put("res", 1));
            route("/dm/ad", ex -> dmAd(new JSONObject(body(ex))));
            route("/dm/notice", ex -> {
                JSONObject n = new JSONObject(body(ex));
                AdNetworkRule.notice("DM", n.optString("codeId"), n.optBoolean("win"), n.optDouble("price"));
                return new JSONObject().put("code", 0);
            });
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(KY_PROPERTY, base);
        System.setProperty(DM_PROPERTY, base);
        return base;
    }

    private interface Route {
        JSONObject handle(HttpExchange ex) throws Exception;
    }

    private static void route(String path, Route route) {
        server.createContext(path, ex -> {
            try {
                answer(ex, route.handle(ex));
            } catch (Exception e) {
                ex.sendResponseHeaders(500, -1);
                ex.close();
            }
        });
    }

    private static String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** KY ad types: 0 banner, 1 interstitial, 4 splash, 5 native, 6 and 7 video. */
    private static JSONObject kyBid(JSONObject req) throws Exception {
        String posId = req.optString("posId");
        int type = req.optInt("at");
        int ecpm = AdNetworkRule.ecpm(posId);
        if (ecpm < 0) {
            return new JSONObject().put("res", 0).put("mg", AdNetworkRule.noFillMessage(posId));
        }
        String q = "?posId=" + posId;
        JSONArray ads = new JSONArray();
        for (int i = 0; i < Math.max(1, req.optInt("ac", 1)); i++) {
            JSONObject ad = new JSONObject()
                    .put("adi", posId + "#" + i)
                    .put("ecpm", ecpm)
                    .put("at", type)
                    .put("ti", "KY " + kyFormat(type))
                    .put("st", "AdView")
                    .put("nurl", base() + "/ky/notice" + q + "&win=1")
                    .put("lurl", base() + "/ky/notice" + q + "&win=0");
            JSONObject own = new JSONObject().put("aggsrc", "").put("appId", req.optString("appId"))
                    .put("posId", posId)
                    .put("imp", base() + "/ky/track" + q + "&e=imp")
                    .put("cli", base() + "/ky/track" + q + "&e=cli")
                    .put("fail", base() + "/ky/track" + q + "&e=fail");
            JSONArray ag = new JSONArray();
            if (type == 1) {
                // An interstitial is offered through the dydroid network first, then as the SDK's own ad.
                ag.put(new JSONObject(own.toString()).put("aggsrc", "kd"));
            }
            ag.put(own);
            ad.put("ag", ag);
            if (type == 6 || type == 7) {
                // A video ad without a media file: the video page shows its end page.
                ad.put("vast", "<VAST version=\"3.0\"/>").put("xs", "<h2>KY reward video</h2>").put("cb", "reward");
            }
            ads.put(ad);
        }
        return new JSONObject().put("res", 1).put("ad", ads);
    }

    private static String kyFormat(int type) {
        switch (type) {
            case 0: return "banner";
            case 1: return "interstitial";
            case 4: return "splash";
            case 5: return "native";
            default: return "reward video";
        }
    }

    private static JSONObject dmAd(JSONObject req) throws Exception {
        String codeId = req.optString("codeId");
        int ecpm = AdNetworkRule.ecpm(codeId);
        if (ecpm < 0) {
            return new JSONObject().put("code", AdNetworkRule.NO_FILL_CODE).put("msg", AdNetworkRule.noFillMessage(codeId));
        }
        return new JSONObject().put("code", 0).put("price", ecpm).put("title", "DM " + req.optString("format"));
    }

    private static JSONObject notice(String network, Map<String, String> q) throws Exception {
        AdNetworkRule.notice(network, q.get("posId"), "1".equals(q.get("win")),
                q.get("price") == null ? 0 : Double.parseDouble(q.get("price")));
        return new JSONObject().put("res", 1);
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            return buf.toString(StandardCharsets.UTF_8);
        }
    }

    private static void answer(HttpExchange ex, JSONObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

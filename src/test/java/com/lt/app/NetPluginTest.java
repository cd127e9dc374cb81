/*
 * Runs a local HTTP server that echoes each request, has the page's bridge call "net"/"request"
 * twice, and reads the answers from the log under BridgeHelper.TAG. The echo handler writes the
 * method, the X-T header and the body as one line, so the assertions show how the plugin sends the
 * method, headers and params. Answers arrive asynchronously, so the test polls the log while
 * idling the main looper.
 */
package com.lt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import cn.evvitra.ad.inland.support.BridgeHelper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

/** The page's HTTP request through the JS bridge, answered with the server's text. */
@RunWith(RobolectricTestRunner.class)
public class NetPluginTest {
    /**
     * Each entry is an answer line of the form "id <- json"; with a two-character id the prefix
     * "c2 <- " is six characters, hence substring(6) below.
     */
    private static List<String> answers() {
        return ShadowLog.getLogsForTag(BridgeHelper.TAG).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void pageRequestGetsTheServersAnswer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress(); a
        // backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = (ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("X-T") + " " + body)
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            WebView web = (WebView) activity.getMainWebView();
            BridgeHelper.Bridge bridge = (BridgeHelper.Bridge) shadowOf(web).getJavascriptInterface(BridgeHelper.NAME);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
            bridge.call("net", "request", "{\"url\":\"" + url + "\",\"method\":\"post\",\"params\":{\"a\":1},"
                    + "\"headers\":{\"X-T\":\"v\"},\"indicator\":false}", "c1");
            // A non-HTTP URL: its answer arrives before the POST's, as the first-answer check
            // shows, and its data holds a = 2 where the echoed answer holds a = 1.
            bridge.call("net", "request", "{\"url\":\"ftp://x\"}", "c2");
            // Waits at most 50 × 100 ms = 5 s; idling the main looper between checks lets
            // callbacks posted there run before the answers are counted again.
            for (int i = 0; i < 50 && answers().size() < 2; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            List<String> answers = answers();
            assertEquals(2, answers.size());
            assertTrue(answers.get(0), answers.get(0).startsWith("c2 <- "));
            assertEquals(2, new JSONObject(new JSONObject(answers.get(0).substring(6)).getString("data")).getInt("a"));
            JSONObject ok = new JSONObject(new JSONObject(answers.get(1).substring(6)).getString("data"));
            assertEquals(1, ok.getInt("a"));
            assertEquals("POST v a=1", ok.getString("b"));
        } finally {
            server.stop(0);
        }
    }
}

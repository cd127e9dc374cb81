/*
 * Starts at once on a free loopback port with one catch-all handler. Tests build request URLs with
 * url and stop the server through try-with-resources.
 */
package cn.evvitra.ad.inland.support;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A local HTTP server for the helpers' tests: it keeps each request line and body and answers body. */
class GateServer implements AutoCloseable {
    /**
     * Handlers run on the server's threads while the test reads this list, so a copy-on-write list
     * is used.
     */
    final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    GateServer(byte[] body) throws IOException {
        // Port 0 lets the system choose a free port, which url reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " "
                    + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        // Stops at once, without waiting for exchanges still in progress.
        server.stop(0);
    }
}

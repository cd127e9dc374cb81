/*
 * Opens and configures an HttpURLConnection for a request built from a RequestSpec. connect()
 * passes openConnectionPair to the inherited execute method. That function returns either a pair
 * of the opening thread and its connection, or the IOException as a value. connect then rethrows
 * any failure, applies the method, headers and fixed settings through applyRequestSettings, and
 * returns the connection. The opening thread is kept in the pair so that interruptAndDisconnect
 * can interrupt it before disconnecting.
 */
package cn.evvitra.ad.inland.support;

import android.util.Pair;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HttpRequest extends BaseRequest {
    public final String method;
    public final List headers;
    public final ByteBuffer body;

    public HttpRequest(RequestSpec spec) {
        super(spec, spec.url);
        method = spec.method;
        // The spec's header list is copied so that later changes to it do not reach this request;
        // a null list becomes an empty one, so the header loop needs no null check.
        headers = spec.headers == null ? Collections.emptyList() : new ArrayList<>(spec.headers);
        body = spec.body;
    }

    @Override
    public final void cancel(Object raw) {
        // Anything other than a Pair is ignored; a Pair here is treated as the opening thread and
        // its connection.
        if (raw instanceof Pair) {
            interruptAndDisconnect(((Pair) raw));
        }
    }

    public final HttpURLConnection connect() throws IOException {
        Pair pair = execute(HttpRequest::openConnectionPair);
        // A null result from execute gives null; a Throwable in the second slot is the IOException
        // that openConnectionPair returned, wrapped again here.
        if (pair == null) {
            return null;
        } else if (pair.second instanceof Throwable) {
            throw new IOException(((Throwable) pair.second));
        }
        Pair pair1 = ((Pair) pair.second);
        // When the outer pair's first element is this request, the newly opened connection is
        // interrupted and disconnected, and no connection is returned.
        if (pair.first == this) {
            interruptAndDisconnect(pair1);
            return null;
        }

        // A ProtocolException from setRequestMethod, for example for an unsupported method name,
        // surfaces as an unchecked IllegalStateException instead of an IOException.
        try {
            applyRequestSettings(((HttpURLConnection) pair1.second));
        } catch (IOException e) {
            throw new IllegalStateException("failed to prepare connection", e);
        }
        return ((HttpURLConnection) pair1.second);
    }

    public static void interruptAndDisconnect(Pair pair) {
        // The calling thread is never interrupted, so a thread that cancels its own request keeps
        // its interrupt flag clear; disconnect runs either way, and failures in both steps are
        // only logged.
        if (pair.first != Thread.currentThread()) {
            try {
                ( (Thread) pair.first ).interrupt();
            } catch (Throwable failure) {
                LogUtils.log(2, "_at",
                        "failed to interrupt request service thread", failure);
            }
        }

        try {
            ( (HttpURLConnection) pair.second ).disconnect();
        } catch (Throwable failure) {
            LogUtils.log(2, "_at",
                    "failed to close request connection", failure);
        }
    }

    public final void applyRequestSettings(HttpURLConnection connection) throws ProtocolException {
        connection.setRequestMethod(method);
        for (int i = 0, size = headers.size(); i < size; i++) {
            Pair headerPair = ((Pair) headers.get(i));
            connection.addRequestProperty((String) headerPair.first, (String) headerPair.second);
        }
        // Output is enabled only when a body exists; redirects are never followed automatically,
        // and both timeouts are fixed at 30 * 1000 = 30000 ms.
        connection.setDoOutput(body != null);
        connection.setInstanceFollowRedirects(false);
        connection.setConnectTimeout(30 * 1000);
        connection.setReadTimeout(30 * 1000);
        // Caching follows the inherited noCache flag: when it is true, URLConnection caches are
        // turned off.
        connection.setUseCaches(!noCache);
    }

    public static Object openConnectionPair(Object source) {
        if (!(source instanceof URL)) {
            throw new IllegalStateException("expected request URL");
        }
        try {
            // The IOException is returned rather than thrown, so it passes through execute as a
            // value, and connect detects it with instanceof Throwable.
            return new Pair<>(Thread.currentThread(), ( (URL) source ).openConnection());
        } catch (IOException failure) {
            return failure;
        }
    }

}

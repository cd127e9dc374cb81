package cn.evvitra.ad.inland.support;

import android.util.Pair;

import java.net.URL;
import java.util.function.Function;

/**
 * A request that can be closed while it runs. execute runs one step on the URL and returns
 * Pair(null, result), or Pair(this, result) when the request was closed meanwhile; while the step's
 * result is in hand, close hands it to cancel.
 */
public abstract class BaseRequest {
    public final RequestSpec spec;
    public final URL url;
    public boolean noCache;
    public boolean closed;
    public Object running;

    public BaseRequest(RequestSpec spec, URL url) {
        this.spec = spec;
        this.url = url;
    }

    public abstract void cancel(Object raw);

    /**
     * Returns null when the request is already closed.
     */
    public final Pair execute(Function<Object, Object> step) {
        synchronized (this) {
            if (closed) {
                return null;
            }
        }
        Object result = step.apply(url);
        synchronized (this) {
            if (!closed) {
                running = result;
                return new Pair<>(null, result);
            }
        }
        return new Pair<>(this, result);
    }

    public void close() {
        Object raw;
        synchronized (this) {
            closed = true;
            raw = running;
            running = null;
        }
        if (raw != null) {
            cancel(raw);
        }
    }
}

package cn.evvitra.ad.inland.support;

/**
 * The page's handle for one call into the bridge: answers and events sent through it reach the
 * page's callback. keep leaves the callback registered for further answers (the event channel).
 */
public interface JsCallback {
    void callback(String json, boolean keep);
}

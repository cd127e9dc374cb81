/*
 * Connects a web page to native plugins. bridgeForWebView registers a Bridge, and each call is
 * moved to the main looper. There the plugin is looked up and its method is called by reflection,
 * and every failure is answered with status 1 through the same callback. forPage builds the
 * callback that runs a script in the page, and doResponseCallback answers only while the activity
 * is alive.
 */
package cn.evvitra.ad.inland.support;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.lt.plugin.ActivityBase;
import com.lt.plugin.JsBridgeHelper;
import com.lt.plugin.PluginRegistry;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The JS bridge of a page. The page calls LTBridge.call(plugin, method, json, callbackId); the
 * call runs the plugin's method (JSONObject, ActivityBase, JsCallback) on the main thread, and
 * the answers go back to window.__ltCallback(callbackId, answer, keep).
 */
public class BridgeHelper {
    public static final String TAG = "JsBridge";
    public static final String NAME = "LTBridge";

    public static void bridgeForWebView(WebEngine web) {
        web.addJavascriptInterface(new Bridge(web), NAME);
    }

    public static class Bridge {
        private final WebEngine web;
        private final Handler main = new Handler(Looper.getMainLooper());

        public Bridge(WebEngine web) {
            this.web = web;
        }

        @JavascriptInterface
        public void call(String plugin, String method, String json, String callbackId) {
            // The callback is built before posting, so the work done on the main thread already
            // knows where to answer.
            main.post(() -> invoke(plugin, method, json, forPage(web, callbackId)));
        }

        private void invoke(String plugin, String method, String json, JsCallback callback) {
            Object target = PluginRegistry.get(plugin);
            if (target == null) {
                JsBridgeHelper.doJsBridgeCallbackText(1, "no plugin " + plugin, callback);
                return;
            }
            try {
                // A null or empty json becomes an empty object, so a plugin never receives a null
                // JSONObject.
                JSONObject data = json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json);
                // The method must be public and take exactly (JSONObject, ActivityBase,
                // JsCallback). Any other signature is answered with "no method".
                Method m = target.getClass().getMethod(method, JSONObject.class, ActivityBase.class, JsCallback.class);
                // The engine's context must be an ActivityBase for this cast.
                m.invoke(target, data, (ActivityBase) web.getContext(), callback);
            } catch (NoSuchMethodException e) {
                JsBridgeHelper.doJsBridgeCallbackText(1, "no method " + plugin + "." + method, callback);
            } catch (JSONException | IllegalAccessException e) {
                JsBridgeHelper.doJsBridgeCallbackText(1, e.toString(), callback);
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps what the plugin threw. Its cause is logged and
                // its text is sent back with status 1.
                Log.e(TAG, plugin + "." + method, e.getCause());
                JsBridgeHelper.doJsBridgeCallbackText(1, String.valueOf(e.getCause()), callback);
            }
        }
    }

    /** The callback that hands answers to the page's window.__ltCallback. */
    public static JsCallback forPage(WebEngine web, String callbackId) {
        return (json, keep) -> {
            // callbackId is quoted as a JS string, but json is inserted as is, so it must already
            // be valid JavaScript. The && guard skips the call when the page defines no
            // __ltCallback.
            String script = "window.__ltCallback&&window.__ltCallback(" + JSONObject.quote(callbackId) + ","
                    + json + "," + keep + ")";
            Log.d(TAG, callbackId + " <- " + json + (keep ? " (keep)" : ""));
            web.post(() -> web.evaluateJavascript(script, null));
        };
    }

    /** Answers a page's request: status 0 is success, any other status an error with text. */
    public static void doResponseCallback(Activity activity, int status, String text, JsCallback callback, boolean keep) {
        // Answers for a missing or finishing activity are dropped silently.
        if (activity == null || activity.isFinishing()) return;
        JsBridgeHelper.doJsBridgeCallbackText(status, text, callback, keep);
    }
}

/*
 * Posts log text as form data to a gate URL that GateHelper resolves for the "gate/log/" path,
 * sending nothing when that URL is empty. sys sends raw text under one field. The log overloads
 * funnel into log(String, int, int), which adds the account id, device id, channel and level. stop
 * releases the static stream and thread.
 */
package cn.evvitra.ad.inland.support;

import android.text.TextUtils;
import android.util.Log;

import com.lt.app.App;
import com.lt.plugin.GateHelper;

import java.io.InputStream;

import org.json.JSONObject;

public class RemoteLogger {

    public static InputStream logStream;
    public static Thread logThread;

    public static void start() {
    }

    public static void sys(String data) {
        String gate = GateHelper.getGateOfficial(App.getInstance(), "gate/log/");
        if (TextUtils.isEmpty(gate)) {
            return;
        }

        Http.post(gate, Http.body()
                .addForm("sys", data)
        ).asNone();
    }

    /**
     * logStream is cleared only after close succeeds, so a failed close leaves it set.
     */
    public static void stop() {
        if (logStream != null) {
            try {
                logStream.close();
                logStream = null;
            } catch (Exception ignore) {
            }
        }

        if (logThread != null) {
            logThread.interrupt();
            logThread = null;
        }
    }

    /**
     * Sends nothing unless both App.getInstance() and App.getLT() are non-null, because the form
     * needs the ltid and the device id from them.
     */
    public static void log(String data, int channel, int level) {
        LocalSettings api = App.getLT();
        App instance = App.getInstance();
        if (instance != null && api != null) {
            String gate = GateHelper.getGateOfficial(App.getInstance(), "gate/log/");
            if (!TextUtils.isEmpty(gate)) {
                Http.post(gate, Http.body()
                        .addForm("a", String.valueOf(api.ltid))
                        .addForm("d", instance.getYmDeviceId())
                        .addForm("p", "48")
                        .addForm("s", data)
                        .addForm("c", channel + "")
                        .addForm("l", level + "")
                ).asNone();
            }
        }
    }

    public static void log(String message) {
        log(message, 0, 0);
    }

    /**
     * A Throwable is sent as its full stack trace at level 2, while plain strings use level 0 on
     * channel 0.
     */
    public static void log(Throwable throwable) {
        log(Log.getStackTraceString(throwable), 0, 2);
    }

    /**
     * A JSONObject is sent indented by four spaces; if toString(4) throws, it falls through to
     * string concatenation, which also turns null into "null".
     */
    public static void log(Object object) {
        if (object instanceof JSONObject) {
            try {
                JSONObject json = (JSONObject) object;
                log(json.toString(4));
                return;
            } catch (Exception ignored) {
            }
        }

        log(object + "");
    }

}

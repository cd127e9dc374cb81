package cn.evvitra.ad.inland.support;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class ConfigBuilder {
    /**
     * Copies every key of the source into the target; a null source adds nothing.
     */
    public static final Merger MERGER = (from, into) -> {
        if (from == null) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                into.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    };

    public interface Merger {
        void merge(JSONObject from, JSONObject into);
    }
}

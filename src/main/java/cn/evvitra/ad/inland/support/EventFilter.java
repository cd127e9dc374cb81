/*
 * Builds, from the "event_list" object of a JSON config, a filter that blocks whole events and
 * strips chosen parameters from others. It also mirrors those rules into an app-keyed
 * SharedPreferences file. create() clears that file, then parses "is_block", "events" and "params"
 * and saves them. It returns a BlockingEventFilter when is_block is above 0, or a
 * DomainBlockFilter otherwise. filter() then asks the subclass's isEventBlocked and
 * isParamBlocked, removing blocked keys from the caller's params object in place.
 */
package cn.evvitra.ad.inland.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class EventFilter {
    /**
     * event集合
     */
    public HashSet<String> eventSet;
    /**
     * event参数集合
     */
    public HashMap<String, HashSet<String>> paramRules;

    /**
     * Both collections are kept by reference, so later changes the caller makes to them show up in
     * filtering.
     */
    public EventFilter(HashSet<String> eventSet, HashMap<String, HashSet<String>> paramRules) {
        this.eventSet = eventSet;
        this.paramRules = paramRules;
    }

    /**
     * Returns null when config is null, has no "event_list" object, or anything throws. In the
     * first two cases the stored rules are still wiped, because clear() is applied before config
     * is checked.
     */
    public static EventFilter create(Context context, String appKey, JSONObject config) {
        try {
            SharedPreferences sp = PrefsProvider.get(context, appKey, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // Applying the clear first drops every rule from an earlier config, so keys for events
            // no longer listed do not linger.
            editor.clear().apply();
            if (config != null && config.has("event_list")) {
                JSONObject eventList = config.optJSONObject("event_list");
                if (eventList != null) {
                    // A missing is_block counts as 0, which selects DomainBlockFilter below.
                    int block = eventList.optInt("is_block", 0);
                    editor.putInt("is_block", block);
                    //解析events
                    HashSet<String> events = new HashSet<>();
                    JSONArray jsonArray = eventList.optJSONArray("events");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Empty entries are skipped and duplicates collapse in the set, so
                            // ["a", "", "a"] yields {a}.
                            String event = jsonArray.optString(i);
                            if (!TextUtils.isEmpty(event)) {
                                events.add(event);
                            }
                        }
                    }
                    // The "events" key is written only when at least one event survived, so an
                    // empty list leaves it absent.
                    if (events.size() > 0) {
                        editor.putStringSet("events", events);
                    }
                    //解析params
                    HashMap<String, HashSet<String>> params = new HashMap<>();
                    JSONObject paramsObject = eventList.optJSONObject("params");
                    if (paramsObject != null) {
                        Iterator<String> keys = paramsObject.keys();
                        while (keys.hasNext()) {
                            String eventKey = keys.next();
                            // A parameter rule under an empty event name is ignored.
                            if (TextUtils.isEmpty(eventKey)) {
                                continue;
                            }
                            HashSet<String> eventParams = new HashSet<>();
                            JSONArray eventParamsArray = paramsObject.optJSONArray(eventKey);
                            if (eventParamsArray != null && eventParamsArray.length() > 0) {
                                for (int i = 0; i < eventParamsArray.length(); i++) {
                                    String paramKey = eventParamsArray.optString(i);
                                    if (!TextUtils.isEmpty(paramKey)) {
                                        eventParams.add(paramKey);
                                    }
                                }
                            }
                            // An event whose parameter array is missing or holds only empty names
                            // gets no entry, so filter() leaves its params untouched.
                            if (eventParams.size() > 0) {
                                //保存到结构中
                                params.put(eventKey, eventParams);
                            }
                        }
                    }
                    //存入sp
                    if (params.size() > 0) {
                        // Each parameter set is saved with the event name itself as the preference
                        // key, beside "is_block" and "events".
                        for (Map.Entry<String, HashSet<String>> entry : params.entrySet()) {
                            editor.putStringSet(entry.getKey(), entry.getValue());
                        }
                    }
                    editor.apply();
                    // Both subclasses get the same in-memory events set and params map that were
                    // just saved; for example "is_block": 1 gives BlockingEventFilter, while 0 or
                    // a missing value gives DomainBlockFilter.
                    return (block > 0 ? new BlockingEventFilter(events, params) : new DomainBlockFilter(events, params));
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * event拦截
     *
     * @param event 事件
     */
    public abstract boolean isEventBlocked(String event);

    /**
     * event参数拦截
     *
     * @param paramSet 事件参数集合
     * @param param    事件参数key
     */
    public abstract boolean isParamBlocked(HashSet<String> paramSet, String param);

    /**
     * Returns false only for an empty event or one the subclass blocks; every other path returns
     * true. Blocked parameter keys are removed from params itself.
     */
    public final boolean filter(String event, JSONObject params) {
        if (TextUtils.isEmpty(event)) {
            return false;
        }
        // With no event rules at all, every non-empty event passes and params are never touched,
        // even when paramRules has entries.
        if (this.eventSet != null && this.eventSet.size() > 0) {
            if (isEventBlocked(event)) {
                return false;
            }
            // Null or empty params have nothing to strip.
            if (params == null || params.length() == 0) {
                return true;
            } else {
                JSONObject json = params;
                if (this.paramRules == null || this.paramRules.size() <= 0) {
                    return true;
                }
                // Only events listed in paramRules lose keys. Example: with rules {click: {ip}}
                // and event click carrying {ip, ts}, if isParamBlocked returns true for "ip",
                // params ends as {ts}.
                if (this.paramRules.containsKey(event)) {
                    HashSet<String> paramSet = this.paramRules.get(event);
                    if (paramSet != null && paramSet.size() > 0) {
                        Iterator<String> keys = json.keys();
                        while (keys.hasNext()) {//判断需要过滤的key
                            String key = keys.next();
                            if (isParamBlocked(paramSet, key)) {
                                try {
                                    // Any failure from remove() is swallowed, so the scan goes on
                                    // to the next key and filter still returns true.
                                    keys.remove();
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }
}

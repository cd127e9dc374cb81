/*
 * Builds a JSON payload that pairs the parent context's appId with a configuration object merged
 * from the held JSON.
 */
package cn.evvitra.ad.inland.support;

import org.json.JSONObject;

public class ConfigFetcher implements ValueProvider.JsonSource {
    public ConfigFetcher(AppContext parentConfig, JSONObject configJson) {
        this.parentConfig = parentConfig;
        this.configJson = configJson;
    }

    public final AppContext parentConfig;
    public final JSONObject configJson;

    @Override
    public Object fetch() {
        final JSONObject object = new JSONObject();
        final JSONObject config = new JSONObject();
        // The result holds a new object filled by the shared merger, not configJson itself.
        ConfigBuilder.MERGER.merge(configJson, config);

        // JSONObject.put throws a checked exception; a failure is swallowed and leaves a partial
        // or empty object.
        try {
            object.put("appId", this.parentConfig.config.appId);
            object.put("config", config);
        } catch (Throwable ignored) {
        }

        return object;
    }
}

package cn.evvitra.ad.inland.support;

/**
 * The app's settings of the monitor, as its config fetcher reads them.
 */
public class AppContext {
    public Config config;

    public static class Config {
        public String appId;
    }
}

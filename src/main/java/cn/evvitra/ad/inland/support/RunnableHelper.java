package cn.evvitra.ad.inland.support;

/**
 * Runs an action on a web view after clearing its cache and history, so the page reloads fresh.
 */
public class RunnableHelper {
    public static void clear(Runnable action, WebEngine web) {
        web.clearCache(true);
        web.clearHistory();
        action.run();
    }
}

package cn.evvitra.ad.inland.support;

/**
 * Turns on the page's long press, which the page controller skips when long click is off.
 */
public class WebTouchHelper {
    public static void prepare(WebEngine web, LocalSettings settings) {
        web.setLongClickable(true);
        web.setHapticFeedbackEnabled(true);
    }
}

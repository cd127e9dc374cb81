package cn.evvitra.ad.inland.support;

/**
 * The model of a presented page (intent extra present_model): its URL, page options, navigation
 * bar and status bar.
 */
public class PageModel {
    public String url;
    public boolean multipleWindow;
    public Page page;
    public NavigationBarModel navigationBar;
    public StatusBar statusBar;

    public static class Page {
        public boolean enablePullRefresh;
    }

    public static class StatusBar {
        public boolean hidden;
        public boolean translucent;
    }

    public static class NavigationBarModel {
        public String title;
        public boolean hidden;
        public boolean hiddenTitle;
        public boolean lightFontColor;
        public String backgroundColor;

        /** The bar colour, white when none or no valid colour is given. */
        public int getBackgroundColor() {
            try {
                return android.graphics.Color.parseColor(backgroundColor);
            } catch (RuntimeException e) {
                return android.graphics.Color.WHITE;
            }
        }
    }

    /** Fills the parts the JSON left out. */
    public void ensureDefault() {
        if (page == null) page = new Page();
        if (navigationBar == null) navigationBar = new NavigationBarModel();
        if (statusBar == null) statusBar = new StatusBar();
    }
}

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
    public StatusBarModel statusBar;

    public static class Page {
        public boolean enablePullRefresh;
    }

    /** Fills the parts the JSON left out. */
    public void ensureDefault() {
        if (page == null) page = new Page();
        if (navigationBar == null) navigationBar = new NavigationBarModel();
        if (statusBar == null) statusBar = new StatusBarModel();
    }
}

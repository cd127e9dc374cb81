package cn.evvitra.ad.inland.support;

import android.net.Uri;
import android.view.View;

import com.lt.app.BaseActivity;

/**
 * The page theme of an activity. A page can ask for a dark or light theme with the "_theme"
 * parameter of its URL; without one the default theme is in force.
 */
public class ThemeOptions {
    public final BaseActivity activity;
    public String theme;

    public ThemeOptions(BaseActivity activity) {
        this.activity = activity;
    }

    public boolean isDefaultTheme() {
        return theme == null;
    }

    public void applyWithUrl(String url) {
        String t = null;
        try {
            t = url == null ? null : Uri.parse(url).getQueryParameter("_theme");
        } catch (UnsupportedOperationException ignored) {
        }
        theme = "dark".equals(t) || "light".equals(t) ? t : null;
        View web = activity.getMainWebView();
        if (web instanceof WebEngine) {
            ((WebEngine) web).setForceDark(theme == null ? null : "dark".equals(theme));
        }
    }
}

package cn.evvitra.ad.inland.support;

import android.net.Uri;

/**
 * Per-page options: whether pull-to-refresh is on (refresh_Exists tells that refresh was given),
 * and the link target a URL asks for through its "_target" query parameter.
 */
public class PageConfig {
    public boolean refresh;
    public boolean refresh_Exists;

    /** "browser", "blank", "self" or null, from the URL's _target parameter. */
    public static String target(String url) {
        if (url == null) return null;
        try {
            return Uri.parse(url).getQueryParameter("_target");
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }
}

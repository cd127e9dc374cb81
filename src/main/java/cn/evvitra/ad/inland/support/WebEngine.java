package cn.evvitra.ad.inland.support;

import android.content.Context;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Map;

/**
 * The page's web view: the system WebView with the shell's user agent, cookie sync and dark mode.
 */
public class WebEngine extends WebView {
    public WebEngine(Context context) {
        super(context);
        WebSettings s = getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
    }

    public View getViewEx() {
        return this;
    }

    /** ua replaces the default user agent when given; uaExt and extUserAgent are appended. */
    public void setUserAgent(String extUserAgent, String ua, String uaExt) {
        WebSettings s = getSettings();
        String agent = ua != null && !ua.isEmpty() ? ua : s.getUserAgentString();
        if (uaExt != null && !uaExt.isEmpty()) agent += " " + uaExt;
        if (extUserAgent != null && !extUserAgent.isEmpty()) agent += " " + extUserAgent;
        s.setUserAgentString(agent);
    }

    public void loadUrl(String url, Map<String, String> headers) {
        if (headers == null) loadUrl(url);
        else super.loadUrl(url, headers);
    }

    public void syncCookie() {
        CookieManager.getInstance().flush();
    }

    /** Forces dark rendering on or off; null follows the system's night mode. */
    public void setForceDark(Boolean dark) {
        int night = getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        boolean on = dark != null ? dark : night == android.content.res.Configuration.UI_MODE_NIGHT_YES;
        setForceDarkAllowed(on);
        // From Android 13 on, force dark is ignored for the page; algorithmic darkening takes its
        // place.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            getSettings().setAlgorithmicDarkeningAllowed(on);
        } else {
            getSettings().setForceDark(on ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
        }
    }
}

/*
 * Hosts one tab's content in a WebView. setContent loads a URL or raw HTML, evalJs runs script,
 * and link taps are sent by handleUrl either to the TabItemListener or to ToastHelper.startUri.
 * Every constructor runs initSettings, which sets the JavaScript, storage and viewport options and
 * installs the WebViewClient that intercepts navigations. evalJs and that client share
 * lastEvalTime: a navigation that starts within 250 ms of an evaluation loads in the WebView
 * itself instead of being routed.
 */
package com.lt.app.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.evvitra.ad.inland.support.ToastHelper;

/**
 *  Keep a WebView for each TAB
 */
public class LTTabView extends WebView {
    public TabItemListener listener = null;

    /**
     * Wall-clock milliseconds of the latest evalJs call; it stays 0 until the first call.
     */
    public long lastEvalTime = 0L;

    public LTTabView(Context context) {
        super(context);
        this.initSettings();
    }

    public LTTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initSettings();
    }

    public LTTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initSettings();
    }

    public void evalJs(String script) {
        if (TextUtils.isEmpty(script)) return;

        // Script without the javascript: scheme gets it added; for example, "alert(1)" becomes
        // "javascript:alert(1)".
        if (!URLUtil.isJavaScriptUrl(script)) {
            script = "javascript:" + script;
        }
        // The time is stamped before evaluation, so any navigation the script starts falls inside
        // the 250 ms window.
        lastEvalTime = System.currentTimeMillis();
        evaluateJavascript(script, null);
    }

    public void setContent(String content) {
        if (TextUtils.isEmpty(content)) return;

        // Only http and https strings are loaded as pages; anything else, such as "<p>hi</p>", is
        // rendered as UTF-8 HTML with no base URL.
        if (URLUtil.isHttpUrl(content) || URLUtil.isHttpsUrl(content)) {
            loadUrl(content);
        }
        else {
            loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }

    public void setLTTabViewListener(TabItemListener listener) {
        this.listener = listener;
    }

    /**
     * Final because all three constructors call it.
     */
    public final void initSettings() {
        // Removes any injected JavaScript objects registered under these names before a page
        // loads.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");

        WebSettings settings = getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowFileAccess(false);
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(false);

        // Tapped links are handled here, except navigations right after a script evaluation
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest url) {
                // Within 250 ms of evalJs, returning false lets the WebView follow the navigation
                // itself; for example, an eval at t=1000 and a navigation at t=1200 load in place.
                if ((System.currentTimeMillis() - lastEvalTime) < 250) {
                    return false;
                }
                // Outside that window the URL is routed, and returning true stops the WebView from
                // loading it.
                handleUrl(url.getUrl().toString());
                return true;
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if ((System.currentTimeMillis() - lastEvalTime) < 250) {
                    return false;
                }
                handleUrl(url);
                return true;
            }
        });
    }

    public final void handleUrl(String url) {
        if (TextUtils.isEmpty(url)) return;

        if (url.startsWith("js:")) {
            // A short js: prefix is rewritten, so "js:foo()" becomes "javascript:foo()" and is
            // routed like other scripts.
            url = "javascript:" + url.substring(3);
        }
        // http, https, javascript and fs: URLs go to the listener and are dropped when no listener
        // is set. All other schemes go to ToastHelper.startUri.
        if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url) || URLUtil.isJavaScriptUrl(url) || url.startsWith("fs:")) {
            if (this.listener != null) {
                this.listener.onTabItemTapped(url);
            }
        }
        else {
            // getContext here is the View's own context.
            ToastHelper.startUri(getContext(), url, true);
        }
    }

    /*+--------------------------------------------------------+
     *| TAB Listener
     *+--------------------------------------------------------+
     */
    public interface TabItemListener {
        void onTabItemTapped(String url);
    }
}

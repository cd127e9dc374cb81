/*
 * Adapts WebViewClient callbacks to the shell's WebClientListener, passing the page's WebEngine in
 * place of the raw WebView. Navigation decisions and page start and finish go to the listener.
 * HTTP auth is asked of the user through a dialog helper. Visited-history updates are rerouted to
 * an engine-based hook.
 */
package com.lt.app.views;

import android.graphics.Bitmap;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.evvitra.ad.inland.support.UrlRequest;
import cn.evvitra.ad.inland.support.WebClientListener;
import cn.evvitra.ad.inland.support.WebEngine;

/**
 * The shell's WebViewClient: hands navigations and page events to the listener with the page's
 * WebEngine.
 */
public class BaseWebViewClient extends WebViewClient {
    public final WebEngine engine;
    public final WebClientListener listener;

    public BaseWebViewClient(WebEngine engine, WebClientListener listener) {
        this.engine = engine;
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The listener's answer is the override decision: true stops WebView from loading the URL
        // itself. The redirect and gesture flags are carried into the UrlRequest.
        return listener.onHandleUrlLoading(engine, new UrlRequest(request.getUrl().toString(),
                request.isRedirect(), request.hasGesture()));
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        listener.onPageStarted(engine, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        listener.onPageFinished(engine, url);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        new LTDialogsHelper(view.getContext()).showHttpAuth((confirmed, username, password) -> {
            // Each auth request gets a new dialog helper from the view's context. Declining
            // cancels the request.
            if (confirmed) handler.proceed(username, password);
            else handler.cancel();
        });
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        doUpdateVisitedHistory(engine, url, isReload);
    }

    /**
     * Empty hook for subclasses, reached with the engine on every history update.
     */
    public void doUpdateVisitedHistory(WebEngine view, String url, boolean isReload) {
    }
}

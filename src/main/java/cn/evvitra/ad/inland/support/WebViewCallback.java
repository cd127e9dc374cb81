/*
 * Callbacks that a WebEngine reports for page start, commit and finish, history updates, URL
 * loading and resource requests, HTTP auth, SSL errors and general errors. The boolean and
 * WebResourceResponse methods hand a result back to their caller. The nested SslErrorHandler gives
 * an implementation the failing URL and host, and lets it cancel or proceed.
 */
package cn.evvitra.ad.inland.support;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;

/**
 * Page events and request hooks raised for a WebEngine.
 */
public interface WebViewCallback {
    void onPageStarted(WebEngine view, String url, Bitmap favicon);

    void onPageFinished(WebEngine view, String url);

    boolean shouldOverrideUrlLoading(WebEngine view, UrlRequest request);

    WebResourceResponse shouldInterceptRequest(WebEngine view, String url);

    void doUpdateVisitedHistory(WebEngine view, String url, boolean isReload);

    void onPageCommitVisible(WebEngine view, String url);

    void onReceivedHttpAuthRequest(WebEngine view, android.webkit.HttpAuthHandler handler, String host, String realm);

    void onReceivedSslError(WebEngine view, SslErrorHandler handler);

    boolean handleError(WebEngine view, UrlRequest error);

    interface SslErrorHandler {
        void cancel();

        void proceed();

        String getUrl();

        String getHost();
    }
}

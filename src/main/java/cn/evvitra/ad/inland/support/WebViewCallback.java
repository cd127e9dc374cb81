package cn.evvitra.ad.inland.support;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;

/**
 * Page events and request hooks raised for a WebView2.
 */
public interface WebViewCallback {
    void onPageStarted(WebView2 view, String url, Bitmap favicon);

    void onPageFinished(WebView2 view, String url);

    boolean shouldOverrideUrlLoading(WebView2 view, UrlRequest request);

    WebResourceResponse shouldInterceptRequest(WebView2 view, String url);

    void doUpdateVisitedHistory(WebView2 view, String url, boolean isReload);

    void onPageCommitVisible(WebView2 view, String url);

    void onReceivedHttpAuthRequest(WebView2 view, AuthRequest handler, String host, String realm);

    void onReceivedSslError(WebView2 view, SslErrorHandler handler);

    boolean handleError(WebView2 view, UrlRequest error);

    /**
     * Given to onReceivedSslError so the handler can cancel or proceed, with the request's URL and
     * host available for the decision.
     */
    interface SslErrorHandler {
        void cancel();

        void proceed();

        String getUrl();

        String getHost();
    }
}

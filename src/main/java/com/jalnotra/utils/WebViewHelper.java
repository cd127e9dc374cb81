package com.jalnotra.utils;

import android.webkit.WebView;

public class WebViewHelper {
    /** Removes the JS interfaces the system adds to a WebView, which pages could otherwise reach. */
    public static void removeJsInterfaceCAICT(WebView webView) {
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }
}

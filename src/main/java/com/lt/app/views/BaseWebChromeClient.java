/*
 * Routes a WebView's chrome events to the shell. The page's JS alert, confirm and prompt dialogs
 * are shown by an LTDialogsHelper built from the engine's context. Progress, title and
 * file-chooser events go to the WebClientListener together with the engine.
 */
package com.lt.app.views;

import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.evvitra.ad.inland.support.WebClientListener;
import cn.evvitra.ad.inland.support.WebEngine;

/**
 * The shell's WebChromeClient: hands progress, titles and file choosing to the listener, and the
 * page's JS dialogs to LTDialogsHelper.
 */
public class BaseWebChromeClient extends WebChromeClient {
    public final WebEngine engine;
    public final WebClientListener listener;
    public final LTDialogsHelper dialogs;

    public BaseWebChromeClient(WebEngine engine, WebClientListener listener) {
        this.engine = engine;
        this.listener = listener;
        this.dialogs = new LTDialogsHelper(engine.getContext());
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The result is confirmed whatever the user does, since an alert has one outcome.
        // showAlert's return value tells WebView whether the dialog was handled here.
        return dialogs.showAlert(message, (confirmed, input) -> result.confirm());
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return dialogs.showConfirm(message, (confirmed, input) -> {
            if (confirmed) result.confirm();
            else result.cancel();
        });
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return dialogs.showPrompt(message, defaultValue, (confirmed, input) -> {
            // A confirmed prompt passes the typed text back to the page. Cancelling makes the
            // page's prompt() return null.
            if (confirmed) result.confirm(input);
            else result.cancel();
        });
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        listener.onProgressChanged(engine, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        listener.onReceivedTitle(engine, title);
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        listener.onChooseFile(callback, params.createIntent(), params.getAcceptTypes());
        // Returning true tells WebView the chooser is handled here. The listener then holds the
        // callback and must answer it, even with no files, before the page can choose again.
        return true;
    }
}

/*
 * Declares the browser-chrome callbacks that a web engine host handles. They cover JavaScript
 * alert and confirm dialogs, window creation and closing, progress and title updates, and
 * full-screen custom views. They also cover geolocation and permission prompts and file choosers.
 * The methods mirror WebChromeClient's but take this package's WebEngine and ConfirmationListener.
 */
package cn.evvitra.ad.inland.support;

import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public interface WebChromeHandler {
    boolean onJsAlert(WebEngine engine, String url, String message, ConfirmationListener result);

    boolean onJsConfirm(WebEngine engine, String url, String message, ConfirmationListener result);

    boolean onCreateWindow(WebEngine engine, boolean isDialog, boolean isUserGesture, Message resultMsg);

    void onCloseWindow(WebEngine engine);

    void onProgressChanged(WebEngine engine, int newProgress);

    void onReceivedTitle(WebEngine engine, String title);

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();

    void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback);

    void onGeolocationPermissionsHidePrompt();

    void onPermissionRequest(PermissionRequest request);

    boolean onShowFileChooser(WebEngine engine, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams fileChooserParams);

    /**
     * Takes a single-Uri callback, unlike the Uri array passed to onShowFileChooser.
     */
    void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);
}

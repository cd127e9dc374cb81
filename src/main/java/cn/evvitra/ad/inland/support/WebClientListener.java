package cn.evvitra.ad.inland.support;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * The page events that BaseWebViewClient and BaseWebChromeClient hand on to the page's owner.
 */
public interface WebClientListener {
    boolean onHandleUrlLoading(WebEngine view, UrlRequest control);

    void onPageStarted(WebEngine view, String url, Bitmap favicon);

    void onPageFinished(WebEngine view, String url);

    void onProgressChanged(WebEngine view, int newProgress);

    void onReceivedTitle(WebEngine view, String title);

    void onChooseFile(ValueCallback<Uri[]> filePathCallback, Intent intent, String[] accepts);
}

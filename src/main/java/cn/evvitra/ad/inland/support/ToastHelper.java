package cn.evvitra.ad.inland.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lt.app.PresentActivity;
import com.lt.plugin.Tools;

/**
 * The shell's small UI helpers: toasts, alerts, opening links and creating the page's web view.
 */
public class ToastHelper {
    public static void toast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static AlertDialog alert(Context context, String title, String message, DialogInterface.OnClickListener ok) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, ok)
                .show();
    }

    /** A spinning wheel over the middle of view, until the popup is dismissed. */
    public static PopupWindow showProgressDialog(View view) {
        PopupWindow popup = new PopupWindow(new ProgressBar(view.getContext()),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popup;
    }

    public static WebEngine createWebView(Activity activity) {
        return new WebEngine(activity);
    }

    public static boolean isHttpOrS(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static void startUri(Context context, String url, boolean outside) {
        startUri(context, url, null, outside);
    }

    /**
     * outside opens the URL in the app that handles it, the referer going along as the browser's
     * header; otherwise the URL opens in the app's present page, for a result when the context is
     * an activity.
     */
    public static void startUri(Context context, String url, String referer, boolean outside) {
        if (!outside) {
            PageModel model = new PageModel();
            model.url = url;
            Intent intent = new Intent(context, PresentActivity.class).putExtra(PresentActivity.K_MODEL, Tools.toJson(model));
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, PresentActivity.REQUEST_CODE);
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (referer != null) {
            Bundle headers = new Bundle();
            headers.putString("Referer", referer);
            intent.putExtra(Browser.EXTRA_HEADERS, headers);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, url, Toast.LENGTH_SHORT).show();
        }
    }
}

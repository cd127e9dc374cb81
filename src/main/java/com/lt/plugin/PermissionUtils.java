/*
 * Requests Android runtime permissions, with an optional explanation dialog first.
 * requestPermissions asks whether any requested permission needs a rationale. If one does, it
 * shows the rationale dialog, or accepts at once when no message resource is set. On agreement, or
 * when no rationale is needed, it makes the system request with the request code. Results then
 * come back through the activity's usual permission-result callback. A refusal reaches the
 * activity only if it implements RationaleListener. checkAllGranted is a separate check of the
 * current grant state.
 */
package com.lt.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.evvitra.ad.inland.support.UnaryCallback;

public class PermissionUtils {
    public interface RationaleListener {
        void onRationaleAccepted(int requestCode);

        void onRationaleDenied(int requestCode);
    }

    /**
     * 请求权限
     * 如果需要使用{@link RationaleListener} 请确保请求的context
     * 实现了 {@link RationaleListener}接口
     */
    public static void requestPermissions(PermissionRequest2 request) {
        // Any one permission needing a rationale is enough to show the dialog before the whole set
        // is requested.
        if (shouldShowRationale(request.context, request.perms)) {
            showRationale(request.context, request.rationale, agree -> {
                if (agree) {
                    ActivityCompat.requestPermissions(request.context, request.perms, request.requestCode);
                } else {
                    // If the activity does not implement RationaleListener, a refusal ends here
                    // silently and no system request is made.
                    if (request.context instanceof RationaleListener)
                        ((RationaleListener) request.context).onRationaleDenied(request.requestCode);
                }
            });
        } else {
            ActivityCompat.requestPermissions(request.context, request.perms, request.requestCode);
        }
    }

    /**
     * The rationale field defaults to 0, which makes showRationale skip the dialog and behave as
     * if the user agreed.
     */
    public static class PermissionRequest2 {
        public final Activity context;
        public final int requestCode;
        public final String[] perms;
        public int rationale;

        public PermissionRequest2(Activity context, int requestCode, String... perms) {
            this.context = context;
            this.requestCode = requestCode;
            this.perms = perms;
        }
    }


    /**
     * Stops at the first permission not granted; an empty list returns true.
     */
    public static boolean checkAllGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean shouldShowRationale(Context context, String... permissions) {
        // The rationale query needs an Activity, so any other context always yields false and
        // leads to a direct request.
        if (context instanceof Activity) {
            for (String permission : permissions) {
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
                if (showRationale)
                    return true;
            }
        }
        return false;
    }

    public static void showRationale(Context context, @StringRes int message, UnaryCallback<Boolean> callback) {
        // A zero resource id means there is no message to show, so the callback gets true
        // synchronously.
        if (message == 0) {
            callback.callback(true);
        } else {
            // Because the dialog is not cancelable, the back key or an outside touch cannot close
            // it; the user must pick one of the two buttons, which answer the callback with true
            // or false.
            new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
                    .setPositiveButton(R.string.plugin_agree, (dialog, which) -> callback.callback(true))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.callback(false)).show();
        }
    }
}

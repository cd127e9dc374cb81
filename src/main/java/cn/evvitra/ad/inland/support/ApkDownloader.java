/*
 * Downloads an APK from a URL into a temp file and passes it to ApkInstaller, optionally showing a
 * non-cancelable progress dialog whose Cancel button aborts the transfer. The dialog and the
 * pending call live in fields so cancel() and the callbacks can reach them; the completion
 * callback nulls the dialog so later progress updates skip it.
 */
package cn.evvitra.ad.inland.support;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bide.haoyoukan.buhaokan.coi.R;
import com.lt.plugin.Tools;

import java.io.File;

public class ApkDownloader {

    public final Context context;
    public final String url;

    public MaterialDialog dialog = null;
    public Http.DownloadCall call = null;

    public ApkDownloader(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void cancel() {
        if (this.call != null) {
            this.call.cancel();
        }
    }

    public void down(String title) {
        down(title, null);
    }

    /**
     * A null or empty title skips the dialog, leaving only the optional callback to receive
     * progress as (received, total).
     */
    public void down(String title, BiCallback<Long, Long> callback) {
        if (!TextUtils.isEmpty(title)) {
            this.dialog = new MaterialDialog.Builder(context).title(title).content(R.string.downloading).progress(false, 0, true).
                    cancelable(false).negativeText(R.string.cancel).onNegative((dialog1, which) -> {
                if (call != null) {
                    call.cancel();
                }
            }).show();
        }
        File file = Tools.tempFile(this.context, "lt.ver.apk");
        // No completion callback will run without a file, so the dialog opened above must be
        // dismissed here.
        if (file == null) {
            Toast.makeText(this.context, "无法保存文件", Toast.LENGTH_LONG).show();
            if (this.dialog != null) {
                this.dialog.dismiss();
                this.dialog = null;
            }
            return;
        }
        Log.d("YM", file.toString());
        this.call = Http.get(this.url).userAgent("Mozilla/5.0 (Linux; Android 15; Pixel 7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/132.0.4430.91 Mobile Safari/537.36").asFile(file, (result, error) -> {
            if (this.dialog != null) {
                this.dialog.dismiss();
                this.dialog = null;
            }
            // Only an existing, non-empty file with no error is installed; a user cancel also
            // lands in the else branch, where the toast is suppressed.
            if (error == null && result != null && result.exists() && result.length() > 0) {
                ApkInstaller.installApk(this.context, result);
            } else {
                if (!call.isCanceled()) {
                    Toast.makeText(this.context, R.string.down_file_fail, Toast.LENGTH_LONG).show();
                }
            }
        }, (pro, len, done) -> {
            // progress is shown in KiB
            if (this.dialog != null) {
                // Dividing by 1024 keeps sizes within int range; e.g. 5,242,880 bytes gives a max
                // of 5120.
                this.dialog.setMaxProgress((int) (len / 1024));
                this.dialog.setProgress((int) (pro / 1024));
            }
            if (callback != null) {
                callback.callback(pro, len);
            }
        });
    }
}

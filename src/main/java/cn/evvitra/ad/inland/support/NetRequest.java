/*
 * Runs an HTTP request through Ion for a JS callback and reports each outcome as a JSON string
 * whose key a is 0 for progress, 1 for success and 2 for error. startRequest checks the URL; a
 * multipart request then opens a file chooser with this object as its callback, while a plain
 * request calls onResult(null) at once. onResult fills in defaults, attaches params, headers and,
 * for uploads, a temp copy of the chosen file, shows a progress indicator, and stores the future
 * in pendingCall. The completion callback deletes the temp file, dismisses indicators and reports
 * the body as text or Base64.
 */
package cn.evvitra.ad.inland.support;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bide.haoyoukan.buhaokan.coi.R;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.FilePicker;
import com.lt.plugin.Tools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;

/**
 * 网络数据请求（包括上传文件）
 */
public class NetRequest implements FileChooser.Callback {
    public final ActivityBase activity;
    public final boolean multipart;
    /**
     * Changed in place: onResult writes defaults back into its method, indicator and name.
     */
    public final RequestParams request;
    public final JsCallback callback;

    //上传中的对话框
    public MaterialDialog progressDialog = null;
    /**
     * Shown for plain requests, or after an upload reaches 100 percent while the response is still
     * pending.
     */
    public PopupWindow progressPopup = null;

    /**
     * Set once the Ion future exists; the upload dialog's cancel button cancels it, and a
     * CancellationException in the callback is reported as canceled.
     */
    public Future<?> pendingCall = null;

    public NetRequest(ActivityBase activity, boolean multipart, RequestParams request, JsCallback callback) {
        this.activity = activity;
        this.multipart = multipart;
        this.request = request;
        this.callback = callback;
    }

    public static void net(ActivityBase activity, boolean multipart, RequestParams request, JsCallback callback) {
        NetRequest fileUploadRequest = new NetRequest(activity, multipart, request, callback);
        fileUploadRequest.startRequest();
    }

    /**
     * Called by FileChooser with the picked URIs or by startRequest with null; only the first URI
     * is uploaded.
     */
    @Override
    public void onResult(Uri[] uris) {
        //分片请求时必须有要上传的uri
        if (multipart && (uris == null || uris.length == 0)) {
            sendErrorCallback("no file to upload");
            return;
        }

        //设置默认的请求方法
        request.method = request.method == null ? "GET" : request.method.toUpperCase();
        // indicator is a nullable Boolean; null becomes true so the unboxing check before showing
        // progress cannot see null.
        if (request.indicator == null)//设置默认的loading
            request.indicator = true;

        //分片请求只允许 POST/PUT，其他请求只允许 POST/PUT/DELETE/HEAD/GET
        if (multipart) {
            // Example: a multipart GET becomes POST, while a plain PATCH becomes GET; a lowercase
            // put was already uppercased to PUT above.
            if (!TextUtils.equals(request.method, "PUT"))
                request.method = "POST";
        } else if (!TextUtils.equals(request.method, "POST") && !TextUtils.equals(request.method, "PUT")
                && !TextUtils.equals(request.method, "DELETE") && !TextUtils.equals(request.method, "HEAD")) {
            request.method = "GET";
        }

        // The method must be settled before here, because Ion receives it now and withBody below
        // is derived from it.
        final Ion.Request fluentBuilder = Ion.with(activity).load(request.method, request.url);

        // Only POST and PUT carry a body; for them params go into the body, for others into the
        // query string.
        final boolean withBody = TextUtils.equals(request.method, "POST") || TextUtils.equals(request.method, "PUT");

        //添加参数
        if (request.params != null && !request.params.isEmpty()) {
            // Values are converted with String.valueOf, so a null value is sent as the text null.
            for (Map.Entry<String, Object> entry : request.params.entrySet()) {
                if (withBody) {
                    if (multipart)
                        fluentBuilder.setMultipartParameter(entry.getKey(), String.valueOf(entry.getValue()));
                    else
                        fluentBuilder.setBodyParameter(entry.getKey(), String.valueOf(entry.getValue()));
                } else
                    fluentBuilder.addQuery(entry.getKey(), String.valueOf(entry.getValue()));
            }
        } else if (withBody) {
            // A raw string body is used only when params is null or empty; if both are given, body
            // is ignored.
            if (!TextUtils.isEmpty(request.body))
                fluentBuilder.setStringBody(request.body);
        }

        //添加头部参数
        if (request.headers != null && !request.headers.isEmpty()) {
            for (Map.Entry<String, Object> entry : request.headers.entrySet()) {
                fluentBuilder.setHeader(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }

        // Declared outside the multipart branch so the completion callbacks can delete the temp
        // copy.
        File tempFile = null;
        //文件处理
        if (multipart) {
            // A missing part name defaults to file.
            if (TextUtils.isEmpty(request.name))
                request.name = "file";

            //上传文件
            Uri uri = uris[0];

            //将uri对应的文件copy到临时目录中
            FileOutputStream fos = null;
            InputStream ist = null;
            String fileName = Tools.getFileName(activity.getContentResolver(), uri);
            // An empty display name falls back to an underscore so a temp file can still be named.
            if (TextUtils.isEmpty(fileName))
                fileName = "_";
            // The content URI is copied into a real file because setMultipartFile below takes a
            // File.
            tempFile = Tools.tempFile(activity, fileName);
            try {
                fos = new FileOutputStream(tempFile);
                ist = activity.getContentResolver().openInputStream(uris[0]);

                // Copies in 512 KB chunks until read no longer returns a positive count.
                byte[] bytes = new byte[1024 * 512];
                int readLen;
                while ((readLen = ist.read(bytes)) > 0) {
                    fos.write(bytes, 0, readLen);
                }
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the partial copy is deleted and the error reported, and no
                // request is sent.
                if (tempFile != null)
                    tempFile.delete();
                sendErrorCallback(e.getMessage());
                return;
            } finally {
                // Both streams are closed whether or not copying succeeded; errors while closing
                // are ignored.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception ignored) {
                    }
                }
                if (ist != null) {
                    try {
                        ist.close();
                    } catch (Exception ignore) {
                    }
                }
            }

            // If the resolver gives no MIME type, the file part is added without an explicit type.
            String mimeType = activity.getContentResolver().getType(uri);
            if (TextUtils.isEmpty(mimeType))
                fluentBuilder.setMultipartFile(request.name, tempFile);
            else
                fluentBuilder.setMultipartFile(request.name, mimeType, tempFile);

            // onUploadProgress updates the dialog through runOnUiThread and forwards each progress
            // event to JS.
            fluentBuilder.uploadProgress((loaded, total) -> onUploadProgress(loaded, total));
        }

        // Safe to unbox here because a null indicator was replaced by true above.
        if (request.indicator) {
            if (multipart) {//文件上传，显示进度对话框
                // A non-cancelable dialog with a determinate bar out of 100; its negative button
                // is the only way to abort the upload.
                progressDialog = new MaterialDialog.Builder(activity)
                        .content(R.string.uploading)
                        .progress(false, 100, true)
                        .cancelable(false)
                        .negativeText(R.string.cancel)
                        .onNegative((dialog, which) -> {
                            // The dialog appears before the future is created, so a tap this early
                            // finds pendingCall still null.
                            if (pendingCall != null)
                                pendingCall.cancel();
                        })
                        .show();
            } else {//普通请求，显示加载弹窗
                // The loading popup is anchored on the content view and is skipped if that view is
                // absent.
                View view = activity.findViewById(R.id.content);
                if (view != null) {
                    progressPopup = ToastHelper.showProgressDialog(view);
                }
            }
        }

        // A dataType of stream returns the body as Base64 text; any other value returns it as a
        // plain string.
        if ("stream".equals(request.dataType)) {
            Future<InputStream> future = fluentBuilder.asInputStream();
            pendingCall = future;
            // Effectively final copy for the lambda, since tempFile is reassigned above.
            final File tempFile_f = tempFile;
            future.setCallback((FutureCallback<InputStream>) (e, result) -> {
                // Cleanup runs before either outcome is reported, so the temp copy and indicators
                // are released first.
                if (tempFile_f != null)
                    tempFile_f.delete();

                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                if (progressPopup != null) {
                    progressPopup.dismiss();
                    progressPopup = null;
                }

                if (e != null) {
                    // Cancellation is reported as the text canceled; other errors pass their
                    // message, which may be null.
                    sendErrorCallback(e instanceof CancellationException ? "canceled" : e.getMessage());
                    e.printStackTrace();
                } else {
                    // A null stream still produces a success callback, with b set to null.
                    String base64 = null;
                    if (result != null) {
                        // The stream is read fully before being closed, and a close failure does
                        // not block the success report.
                        base64 = readStreamAsBase64(result);
                        try {
                            result.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                    sendSuccessCallback(base64);
                }
            });

        } else {
            // The text branch mirrors the stream branch, minus the Base64 step.
            Future<String> future = fluentBuilder.asString();
            pendingCall = future;

            final File tempFile_f = tempFile;
            future.setCallback((FutureCallback<String>) (e, result) -> {
                if (tempFile_f != null)
                    tempFile_f.delete();

                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                if (progressPopup != null) {
                    progressPopup.dismiss();
                    progressPopup = null;
                }

                if (e != null) {
                    sendErrorCallback(e instanceof CancellationException ? "canceled" : e.getMessage());
                    e.printStackTrace();
                } else
                    sendSuccessCallback(result);
            });
        }
    }

    /**
     * Reads the whole stream into memory and encodes it with Base64.DEFAULT, which inserts line
     * breaks; a read error returns null, which the caller reports as success with null data.
     */
    public final String readStreamAsBase64(InputStream inputStream) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int len = -1;
            byte[] b = new byte[4096];
            while ((len = inputStream.read(b, 0, b.length)) > 0) {
                byteArrayOutputStream.write(b, 0, len);
            }
            byte[] data = byteArrayOutputStream.toByteArray();
            return Base64.encodeToString(data, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the error payload as a with 2 and b with reason; terminal results pass false as the
     * last argument, while progress events pass true.
     */
    public final void sendErrorCallback(String reason) {
        try {
            JSONObject result = new JSONObject();
            result.put("a", 2);
            result.put("b", reason);
            BridgeHelper.doResponseCallback(activity, 0, result.toString(), callback, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The percentage is 100 times loaded over total, so 256 of 1024 bytes gives 25; a total of 0
     * or less counts as 100.
     */
    public final void onUploadProgress(final long loaded, final long total) {
        if (progressDialog != null) {
            activity.runOnUiThread(() -> {
                // Checked again on the UI thread, since the dialog may have been dismissed and
                // cleared after this task was posted.
                if (progressDialog == null)
                    return;
                int progress = total > 0 ? (int) (100d * loaded / total) : 100;
                progressDialog.setProgress(progress);
                // At 100 percent the upload is done but the response is pending, so the dialog is
                // swapped for the loading popup.
                if (progress == 100) {
                    progressDialog.dismiss();
                    progressDialog = null;

                    //显示加载弹窗
                    View view = activity.findViewById(R.id.content);
                    if (view != null) {
                        progressPopup = ToastHelper.showProgressDialog(view);
                    }
                }
            });
        }
        // Progress reaches JS even when no dialog is shown, as a 0, b loaded and c total.
        try {
            JSONObject result = new JSONObject();
            result.put("a", 0);
            result.put("b", loaded);
            result.put("c", total);
            BridgeHelper.doResponseCallback(activity, 0, result.toString(), callback, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the success payload as a with 1 and b with the result, which may be null.
     */
    public final void sendSuccessCallback(String result) {
        try {
            JSONObject retData = new JSONObject();
            retData.put("a", 1);
            retData.put("b", result);
            BridgeHelper.doResponseCallback(activity, 0, retData.toString(), callback, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startRequest() {
        if (TextUtils.isEmpty(request.url) || (!URLUtil.isHttpUrl(request.url) && !URLUtil.isHttpsUrl(request.url))) {
            sendErrorCallback("url should start with http:// or https://");
            return;
        }

        // The request continues only when FileChooser calls back through this object's onResult.
        if (multipart) {
            Intent intent = FilePicker.createIntent(request.chooseMime);
            FileChooser.show(activity, request.menuItems, intent, this);
        } else {
            // A null URI array is fine here, because onResult reads it only for multipart
            // requests.
            onResult(null);
        }
    }
}

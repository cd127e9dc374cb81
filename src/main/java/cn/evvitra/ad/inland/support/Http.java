/*
 * Builds OkHttp requests through Request, with an optional Form body, and sends them all on one
 * shared client. A Request that gets a malformed URL stores the error instead of throwing. asNone
 * then skips sending, and asFile reports the error to result. asFile streams the body to the file
 * on OkHttp's callback thread. It posts progress for each chunk, then one final progress with done
 * true, then the result, in that order. The DownloadCall it returns lets the caller cancel.
 */
package cn.evvitra.ad.inland.support;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The shell's small HTTP helper on OkHttp: form posts whose answer is not read, and downloads to
 * a file with progress. Download results and progress come on the main thread.
 */
public class Http {
    /**
     * One client serves every call, so all requests share its connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Every result and progress callback is posted here, so they run on the main thread in the
     * order they were posted.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface FileResult {
        void onResult(File result, Exception error);
    }

    public interface Progress {
        void onProgress(long progress, long length, boolean done);
    }

    public static Form body() {
        return new Form();
    }

    public static Request get(String url) {
        return new Request(url, null);
    }

    public static Request post(String url, Form body) {
        return new Request(url, body);
    }

    public static class Form {
        private final FormBody.Builder builder = new FormBody.Builder();

        public Form addForm(String name, String value) {
            // A null value is sent as an empty field instead of being handed to FormBody.Builder
            // as null.
            builder.add(name, value == null ? "" : value);
            return this;
        }
    }

    public static class Request {
        private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        /**
         * Non-null means the URL could not be parsed and no call is ever built from this request.
         */
        private IllegalArgumentException badUrl;

        Request(String url, Form body) {
            try {
                builder.url(url);
            } catch (IllegalArgumentException e) {
                badUrl = e;
            }
            // Any body makes this a POST; without one the builder's default GET is used.
            if (body != null) builder.post(body.builder.build());
        }

        public Request userAgent(String userAgent) {
            builder.header("User-Agent", userAgent);
            return this;
        }

        /** Sends the request and drops the answer. */
        public void asNone() {
            if (badUrl != null) return;
            CLIENT.newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Closing releases the connection even though the body is never read.
                    response.close();
                }
            });
        }

        /** Writes the answer's body to file; the result is the file, or the error. */
        public DownloadCall asFile(File file, FileResult result, Progress progress) {
            // With a bad URL no call exists, so the DownloadCall holds null and its cancel does
            // nothing.
            DownloadCall download = new DownloadCall(badUrl == null ? CLIENT.newCall(builder.build()) : null);
            if (download.call == null) {
                // The URL error is posted instead of called directly, so it still reaches result
                // on the main thread.
                MAIN.post(() -> result.onResult(null, badUrl));
                return download;
            }
            download.call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    MAIN.post(() -> result.onResult(null, e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (ResponseBody body = response.body()) {
                        // A non-2xx status goes to the same catch as a network error, before the
                        // file is opened.
                        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                        long length = body.contentLength();
                        long read = 0;
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buf = new byte[8192];
                            for (int n; (n = in.read(buf)) > 0; ) {
                                out.write(buf, 0, n);
                                read += n;
                                // done is a fresh copy for the lambda, because read keeps changing
                                // on each pass of the loop.
                                long done = read;
                                if (progress != null) MAIN.post(() -> progress.onProgress(done, length, false));
                            }
                        }
                        long size = read;
                        // With no Content-Length, length is -1, so the total becomes the bytes
                        // read: 5000 bytes read with length -1 reports 5000 of 5000.
                        if (progress != null) MAIN.post(() -> progress.onProgress(size, length < 0 ? size : length, true));
                        MAIN.post(() -> result.onResult(file, null));
                    } catch (IOException e) {
                        // Read and write failures land here as well, and the file may then hold
                        // only part of the body.
                        MAIN.post(() -> result.onResult(null, e));
                    }
                }
            });
            return download;
        }
    }

    public static class DownloadCall {
        private final Call call;

        DownloadCall(Call call) {
            this.call = call;
        }

        public void cancel() {
            // A cancel before the response arrives makes OkHttp call onFailure, which reports the
            // error to result.
            if (call != null) call.cancel();
        }

        public boolean isCanceled() {
            return call != null && call.isCanceled();
        }
    }
}

// Stand-in for Ion (com.koushikdutta.ion), whose AAR needs AndroidX AARs that are not served here, built on
// OkHttp: with(context).load(url).intoImageView(view) reads the image (http(s), file: or file:///android_asset/)
// on a worker thread and sets it on the view on the main thread; load(method, url) builds a request with queries,
// headers and a string, form or multipart body, and asString/asInputStream give its answer (whatever the status)
// to the callback on the main thread; a cancelled request reports a CancellationException.
package com.koushikdutta.ion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.SimpleFuture;
import com.koushikdutta.async.future.FutureCallback;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class Ion {
    private static final String ASSET = "file:///android_asset/";
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    private Ion(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Ion with(Context context) {
        return new Ion(context);
    }

    public Request load(String url) {
        return new Request("GET", url);
    }

    public Request load(String method, String url) {
        return new Request(method, url);
    }

    public class Request {
        private final String method;
        private final String url;
        private final okhttp3.Request.Builder request = new okhttp3.Request.Builder();
        private final HttpUrl.Builder query;
        private FormBody.Builder form;
        private MultipartBody.Builder multipart;
        private RequestBody body;
        private ProgressCallback uploadProgress;

        Request(String method, String url) {
            this.method = method;
            this.url = url;
            HttpUrl parsed = HttpUrl.parse(url);
            query = parsed == null ? null : parsed.newBuilder();
        }

        /**
         * Returns nothing and keeps no cache, whereas Ion's intoImageView returns a Future of the
         * view and keeps loaded bitmaps in memory and disk caches; here every call reads and
         * decodes the image again, and a failure is only logged.
         */
        public void intoImageView(ImageView imageView) {
            WORKER.execute(() -> {
                try (InputStream in = url.startsWith(ASSET)
                        ? context.getAssets().open(url.substring(ASSET.length()))
                        : new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) MAIN.post(() -> imageView.setImageBitmap(bitmap));
                } catch (Exception e) {
                    Log.w("Ion", "image not loaded: " + url, e);
                }
            });
        }

        public Request addQuery(String name, String value) {
            if (query != null) query.addQueryParameter(name, value);
            return this;
        }

        public Request setHeader(String name, String value) {
            request.header(name, value);
            return this;
        }

        public Request setBodyParameter(String name, String value) {
            if (form == null) form = new FormBody.Builder();
            form.add(name, value);
            return this;
        }

        public Request setStringBody(String text) {
            body = RequestBody.create(text, MediaType.parse("text/plain; charset=utf-8"));
            return this;
        }

        private MultipartBody.Builder multipart() {
            if (multipart == null) multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            return multipart;
        }

        public Request setMultipartParameter(String name, String value) {
            multipart().addFormDataPart(name, value);
            return this;
        }

        public Request setMultipartFile(String name, File file) {
            return setMultipartFile(name, "application/octet-stream", file);
        }

        public Request setMultipartFile(String name, String contentType, File file) {
            multipart().addFormDataPart(name, file.getName(), RequestBody.create(file, MediaType.parse(contentType)));
            return this;
        }

        public Request uploadProgress(ProgressCallback callback) {
            uploadProgress = callback;
            return this;
        }

        /**
         * Returns a plain Future, while Ion's asString returns a ResponseFuture that can also give
         * the response's headers and status through withResponse.
         */
        public Future<String> asString() {
            return send(response -> response.body().string());
        }

        public Future<InputStream> asInputStream() {
            return send(response -> new ByteArrayInputStream(response.body().bytes()));
        }

        private RequestBody body() {
            RequestBody content = multipart != null ? multipart.build() : form != null ? form.build() : body;
            if (content == null) content = RequestBody.create(new byte[0]);
            if (uploadProgress == null) return content;
            RequestBody counted = content;
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return counted.contentType();
                }

                @Override
                public long contentLength() throws IOException {
                    return counted.contentLength();
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    long total = contentLength();
                    BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                        long done;

                        @Override
                        public void write(Buffer source, long byteCount) throws IOException {
                            super.write(source, byteCount);
                            done += byteCount;
                            uploadProgress.onProgress(done, total);
                        }
                    });
                    counted.writeTo(counting);
                    counting.flush();
                }
            };
        }

        private <T> Future<T> send(Reader<T> reader) {
            Pending<T> pending = new Pending<>();
            if (query == null) {
                pending.complete(new IllegalArgumentException("bad url: " + url), null);
                return pending;
            }
            boolean hasBody = method.equals("POST") || method.equals("PUT");
            request.url(query.build()).method(method, hasBody ? body() : null);
            pending.call = CLIENT.newCall(request.build());
            pending.call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    pending.complete(call.isCanceled() ? new CancellationException() : e, null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response r = response) {
                        pending.complete(null, reader.read(r));
                    } catch (IOException e) {
                        pending.complete(e, null);
                    }
                }
            });
            return pending;
        }
    }

    private interface Reader<T> {
        T read(Response response) throws IOException;
    }

    /** AndroidAsync's future, completed on the main thread; cancelling it cancels the call. */
    private static class Pending<T> extends SimpleFuture<T> {
        Call call;

        void complete(Exception error, T result) {
            MAIN.post(() -> setComplete(error, result));
        }

        @Override
        public boolean cancel() {
            if (call != null) call.cancel();
            return super.cancel();
        }
    }
}

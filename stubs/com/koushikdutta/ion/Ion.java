// Stand-in for Ion (com.koushikdutta.ion), whose AAR needs AndroidX AARs that are not served here: with(context)
// .load(url).intoImageView(view) reads the image (http(s), file: or file:///android_asset/) on a worker thread and
// sets it on the view on the main thread.
package com.koushikdutta.ion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Ion {
    private static final String ASSET = "file:///android_asset/";
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private final Context context;

    private Ion(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Ion with(Context context) {
        return new Ion(context);
    }

    public Request load(String url) {
        return new Request(url);
    }

    public class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        public void intoImageView(ImageView imageView) {
            Handler main = new Handler(Looper.getMainLooper());
            WORKER.execute(() -> {
                try (InputStream in = url.startsWith(ASSET)
                        ? context.getAssets().open(url.substring(ASSET.length()))
                        : new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) main.post(() -> imageView.setImageBitmap(bitmap));
                } catch (Exception e) {
                    Log.w("Ion", "image not loaded: " + url, e);
                }
            });
        }
    }
}

package cn.evvitra.ad.inland.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image URL into an ImageView: fetched on a background thread, set on the main thread.
 * A failed load leaves the view as it was.
 */
public final class ImageLoader {
    public String url;

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public void into(ImageView view) {
        final String from = url;
        new Thread(() -> {
            try (InputStream in = new URL(from).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                Logger2.error("ImageLoader", e);
            }
        }, "ImageLoader").start();
    }
}

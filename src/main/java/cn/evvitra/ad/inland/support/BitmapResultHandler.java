/*
 * Completes this AsyncTask from a CachedBitmap passed to consume. An exception carried in the
 * result takes precedence, and the bitmap is used only when no exception is set.
 */
package cn.evvitra.ad.inland.support;

import android.graphics.Bitmap;

public class BitmapResultHandler extends AsyncTask<Bitmap, CachedBitmap> {
    public ImageSource source;

    public BitmapResultHandler(ImageSource src) {
        this.source = src;
    }

    @Override
    public void consume(CachedBitmap cachedBitmap) throws Exception {
        if (source.isAlive() != null) {
            cancel();
            return;
        }
        Exception err = cachedBitmap.exception;
        if (err != null) {
            setComplete(err);
        } else {
            setComplete(cachedBitmap.bitmap);
        }
    }
}

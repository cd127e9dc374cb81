/*
 * Pairs a bitmap with an exception. Both are public fields that are set directly.
 */
package cn.evvitra.ad.inland.support;

import android.graphics.Bitmap;

public class CachedBitmap {
    public Exception exception;
    public Bitmap bitmap;
}

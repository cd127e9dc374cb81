/*
 * A bitmap request whose result type is fixed to Android's Bitmap.
 */
package cn.evvitra.ad.inland.support;

import android.graphics.Bitmap;

public interface BitmapFuture extends BitmapRequest<Bitmap> {
}

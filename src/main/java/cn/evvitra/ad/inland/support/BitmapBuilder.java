/*
 * Ways to get a bitmap: as a future or from the cache, and to check or drop its cached copy.
 */
package cn.evvitra.ad.inland.support;

import com.koushikdutta.ion.bitmap.LocallyCachedStatus;

public interface BitmapBuilder {
    BitmapFuture asBitmap();

    CachedBitmap asCachedBitmap();

    LocallyCachedStatus isLocallyCached();

    void removeCachedBitmap();
}

/*
 * Declares a fluent image-request builder that joins the request, bitmap and load builder
 * interfaces and narrows their return types. Animation, placeholder, error, fade and deep-zoom
 * options return ImageBuilder. Scaling, resizing, post-processing and transform options return
 * ImageRequestBuilder2. Terminal calls end the chain with a bitmap future, a cached bitmap, an
 * image-view future or a cache status.
 */
package cn.evvitra.ad.inland.support;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.koushikdutta.ion.bitmap.LocallyCachedStatus;
import com.koushikdutta.ion.builder.AnimateGifMode;

public interface ImageRequestBuilder<A extends ImageRequestBuilder<?>> extends ImageRequestBuilder2, BitmapBuilder, ImageLoadBuilder {
    @Override
    ImageBuilder animateGif(AnimateGifMode mode);

    @Override
    ImageBuilder animateIn(int resourceId);

    @Override
    ImageBuilder animateIn(Animation animation);

    @Override
    ImageBuilder animateLoad(int resourceId);
    @Override
    ImageBuilder animateLoad(Animation animation);
    /**
     * Terminal call that yields a future for the decoded bitmap instead of a builder.
     */
    @Override
    BitmapFuture asBitmap();
    @Override
    CachedBitmap asCachedBitmap();
    /**
     * Lets the caller supply the factory that turns loaded bitmaps into drawables.
     */
    @Override
    ImageBuilder bitmapDrawableFactory(BitmapDrawableFactory bitmapDrawableFactory);

    @Override
    ImageRequestBuilder2 centerCrop();

    @Override
    ImageRequestBuilder2 centerInside();

    @Override
    ImageBuilder crossfade(boolean enabled);

    @Override
    ImageBuilder deepZoom();

    @Override
    ImageBuilder error(int placeholderResourceId);

    @Override
    ImageBuilder error(Drawable placeholderDrawable);
    @Override
    ImageBuilder fadeIn(boolean enabled);
    @Override
    ImageRequestBuilder2 fitCenter();
    @Override
    ImageRequestBuilder2 fitXY();
    /**
     * Terminal call that binds the request to this view and returns a future tracking the load.
     */
    @Override
    ImageViewFuture intoImageView(ImageView imageView);
    /**
     * Reports cache state without starting a load.
     */
    @Override
    LocallyCachedStatus isLocallyCached();
    @Override
    ImageBuilder placeholder(int placeholderResourceId);
    @Override
    ImageBuilder placeholder(Drawable placeholderDrawable);
    @Override
    ImageRequestBuilder2 postProcess(PostProcessor postProcessor);
    /**
     * Evicts this request's bitmap from the cache and returns nothing, so it cannot be chained.
     */
    @Override
    void removeCachedBitmap();
    @Override
    ImageRequestBuilder2 resize(int width, int height);
    @Override
    ImageRequestBuilder2 resizeHeight(int height);
    @Override
    ImageRequestBuilder2 resizeWidth(int width);
    @Override
    ImageRequestBuilder2 smartSize(boolean enabled);
    @Override
    ImageRequestBuilder2 transform(BitmapTransform transform);
}

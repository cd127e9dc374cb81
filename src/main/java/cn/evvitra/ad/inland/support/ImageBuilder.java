/*
 * Declares a fluent image-loading builder. Each method sets one option and returns the builder for
 * chaining. Placeholder, error and animations take either a Drawable or a resource id, and GIF
 * handling takes Ion's AnimateGifMode.
 */
package cn.evvitra.ad.inland.support;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

import com.koushikdutta.ion.builder.AnimateGifMode;

public interface ImageBuilder {
    ImageBuilder placeholder(Drawable placeholder);

    ImageBuilder placeholder(int defaultResource);

    ImageBuilder error(Drawable errorDrawable);

    ImageBuilder error(int errorResource);

    ImageBuilder crossfade(boolean crossfade);

    ImageBuilder deepZoom();

    ImageBuilder bitmapDrawableFactory(BitmapDrawableFactory factory);

    ImageBuilder animateLoad(Animation animation);

    ImageBuilder animateLoad(int animationResource);

    ImageBuilder animateIn(Animation animation);

    ImageBuilder animateIn(int animationResource);

    ImageBuilder fadeIn(boolean fadeIn);

    ImageBuilder animateGif(AnimateGifMode animateGif);
}

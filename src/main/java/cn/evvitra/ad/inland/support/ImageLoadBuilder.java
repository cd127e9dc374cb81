/*
 * Joins ImageBuilder and LoaderBuilder into one interface for loading an image into a view. It
 * redeclares the image options (placeholder, error image, crossfade, deep zoom, drawable factory,
 * load and entry animations, fade-in and GIF mode) so that each returns ImageBuilder.
 * intoImageView ends the chain and returns an ImageTarget.
 */
package cn.evvitra.ad.inland.support;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.koushikdutta.ion.builder.AnimateGifMode;

public interface ImageLoadBuilder<A extends ImageLoadBuilder<?>> extends ImageBuilder, LoaderBuilder {
    @Override
    ImageBuilder placeholder(Drawable placeholder);

    /**
     * The int overloads take a resource id where the other overloads take a Drawable or Animation
     * object.
     */
    @Override
    ImageBuilder placeholder(int defaultResource);

    @Override
    ImageBuilder error(Drawable errorDrawable);

    @Override
    ImageBuilder error(int errorResource);

    @Override
    ImageBuilder crossfade(boolean crossfade);

    @Override
    ImageBuilder deepZoom();

    @Override
    ImageBuilder bitmapDrawableFactory(BitmapDrawableFactory factory);

    @Override
    ImageBuilder animateLoad(Animation animation);

    @Override
    ImageBuilder animateLoad(int animationResource);

    @Override
    ImageBuilder animateIn(Animation animation);

    @Override
    ImageBuilder animateIn(int animationResource);

    @Override
    ImageBuilder fadeIn(boolean fadeIn);

    @Override
    ImageBuilder animateGif(AnimateGifMode animateGif);

    /**
     * Ends the chain with a target ImageView and returns an ImageTarget rather than a builder.
     */
    @Override
    ImageTarget intoImageView(ImageView imageView);
}

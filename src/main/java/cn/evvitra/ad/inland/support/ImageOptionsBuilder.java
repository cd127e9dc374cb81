/*
 * Declares chainable image sizing, scaling and post-processing options; each returns the builder
 * type B so calls can be chained.
 */
package cn.evvitra.ad.inland.support;

public interface ImageOptionsBuilder<B extends ImageOptionsBuilder<?>> {

    B resize(int right, int bottom);

    B resizeWidth(int width);

    B resizeHeight(int height);

    B centerCrop();

    B centerInside();

    B smartSize(boolean smartSize);

    B fitXY();

    B fitCenter();


    B transform(Transformation transformation);

    B postProcess(ImageProcessor transformer);
}

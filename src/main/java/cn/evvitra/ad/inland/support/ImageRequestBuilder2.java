/*
 * Fluent image-request options: target size, a scaling mode, a BitmapTransform and a
 * PostProcessor. Each method returns the builder for chaining.
 */
package cn.evvitra.ad.inland.support;

public interface ImageRequestBuilder2 {
    ImageRequestBuilder2 resize(int width, int height);

    ImageRequestBuilder2 resizeWidth(int width);

    ImageRequestBuilder2 resizeHeight(int height);

    ImageRequestBuilder2 smartSize(boolean enabled);

    ImageRequestBuilder2 centerCrop();

    ImageRequestBuilder2 centerInside();

    ImageRequestBuilder2 fitCenter();

    ImageRequestBuilder2 fitXY();

    ImageRequestBuilder2 transform(BitmapTransform transform);

    ImageRequestBuilder2 postProcess(PostProcessor postProcessor);
}

/*
 * Adds no members to ImageTarget; it only narrows the type.
 */
package cn.evvitra.ad.inland.support;

public interface ImageViewFuture extends ImageTarget {
}

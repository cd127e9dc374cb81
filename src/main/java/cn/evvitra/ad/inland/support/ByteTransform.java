/*
 * Declares a single operation that maps one byte array to another.
 */
package cn.evvitra.ad.inland.support;

public interface ByteTransform {
    /**
     * 转换
     */
    byte[] transform(byte[] data);
}

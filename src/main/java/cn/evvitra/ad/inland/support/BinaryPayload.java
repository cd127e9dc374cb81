/*
 * Plain holder for a byte array with offset and length fields.
 */
package cn.evvitra.ad.inland.support;

/**
* 直接包含二进制数据的内容实体
*/
public final class BinaryPayload {
    public int offset;
    public int length;
    public byte[] data;
}

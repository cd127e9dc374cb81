/*
 * Contract mapping a byte array and an int offset to encrypted bytes.
 */
package cn.evvitra.ad.inland.support;

public interface Encryptor {

    byte[] encrypt(byte[] dataBytes, int offset);
}

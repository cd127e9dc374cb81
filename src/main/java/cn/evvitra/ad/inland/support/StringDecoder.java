/*
 * Returns the text from Base64-decoding one fixed constant, using the platform default charset.
 */
package cn.evvitra.ad.inland.support;

import android.util.Base64;

public class StringDecoder {

    public static String decode() {
        String str = "OGl1YUtjdC5QTU4zOCEhMQ";
        return new String(Base64.decode(str, Base64.DEFAULT));

    }
}

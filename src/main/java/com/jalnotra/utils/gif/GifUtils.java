/*
 * Copies an InputStream fully into memory in 8 KB chunks.
 */
package com.jalnotra.utils.gif;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifUtils {
    /** Reads the whole stream into a byte array. */
    public static byte[] isToBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        // read returns -1 only at end of stream. The caller still owns the stream and must close
        // it.
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}

/*
 * GZIP stream into a byte buffer whose Deflater uses the given compression level rather than the
 * default.
 */
package cn.evvitra.ad.inland.support;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class GzipLevelOutputStream extends GZIPOutputStream {
    public GzipLevelOutputStream(ByteArrayOutputStream outputStream, int level) throws IOException {
        super(outputStream);
        this.def.setLevel(level);
    }
}

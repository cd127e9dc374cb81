/*
 * Checks that the inflating filter decompresses the bytes it receives and passes the text to its
 * data callback. The input comes from java.util.zip.Deflater in its default zlib format, so the
 * filter must accept that format.
 */
package cn.evvitra.ad.inland.support;

import static org.junit.Assert.assertEquals;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.FilteredDataEmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.zip.Deflater;

@RunWith(RobolectricTestRunner.class)
public class InflaterFilterTest {
    @Test
    public void inflatesWhatArrivesAndPassesItOn() {
        byte[] text = "hello hello hello hello".getBytes(StandardCharsets.UTF_8);
        Deflater deflater = new Deflater();
        deflater.setInput(text);
        deflater.finish();
        byte[] packed = new byte[100];
        // size is the number of compressed bytes written, and only those bytes are fed to the
        // filter.
        int size = deflater.deflate(packed);

        StringBuilder got = new StringBuilder();
        InflaterFilter filter = new InflaterFilter();
        // A downstream emitter that is never paused lets the filter deliver data at once.
        filter.setDataEmitter(new FilteredDataEmitter() {
            @Override
            public boolean isPaused() {
                return false;
            }
        });
        filter.setDataCallback((emitter, bb) -> got.append(bb.readString()));
        filter.onDataAvailable(null, new ByteBufferList(java.util.Arrays.copyOf(packed, size)));
        assertEquals("hello hello hello hello", got.toString());
    }
}

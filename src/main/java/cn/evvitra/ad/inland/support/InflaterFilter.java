/*
 * Decompresses incoming bytes as a filtering data emitter. Each arriving list of buffers is fed
 * chunk by chunk to a zlib Inflater. Output is gathered into growing buffers and emitted
 * downstream at the end of the call. Any exception goes to report, which ends the inflater before
 * passing the error on.
 */
package cn.evvitra.ad.inland.support;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.FilteredDataEmitter;
import com.koushikdutta.async.Util;
import com.koushikdutta.async.http.filter.DataRemainingException;

import java.nio.ByteBuffer;
import java.util.zip.Inflater;

public class InflaterFilter extends FilteredDataEmitter {
    public InflaterFilter() {
        this(new Inflater());
    }

    public InflaterFilter(Inflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
        try {
            // Starts with room for twice the compressed size, so 1000 input bytes give a 2000-byte
            // buffer. Each full buffer is queued and replaced by one of twice its capacity: 4000,
            // then 8000.
            ByteBuffer b = ByteBufferList.obtain(bb.remaining() * 2);
            while (bb.size() > 0) {
                ByteBuffer container = bb.remove();

                // Empty buffers are recycled and skipped, so the inflater gets no zero-length
                // input.
                if (!container.hasRemaining()) {
                    ByteBufferList.reclaim(container);
                    continue;
                }

                int remaining = container.remaining();
                // Uses container.array(), which needs an array-backed buffer.
                inflater.setInput(container.array(), container.arrayOffset() + container.position(), container.remaining());
                // Loops until the inflater asks for more input or the stream ends, before the
                // chunk's buffer is reclaimed.
                do {
                    int read = inflater.inflate(b.array(), b.arrayOffset() + b.position(), b.remaining());
                    b.position(b.position() + read);

                    if (!b.hasRemaining()) {
                        b.flip();
                        output.add(b);
                        b = ByteBufferList.obtain(b.capacity() * 2);
                    }
                }
                while (!inflater.needsInput() && !inflater.finished());

                ByteBufferList.reclaim(container);
            }

            // The last, partly filled buffer is queued even when it is empty, and then all queued
            // data is emitted together.
            b.flip();
            output.add(b);

            Util.emitAllData(this, output);
        } catch (Exception ex) {
            report(ex);
        }
    }

    @Override
    public void report(Exception ex) {
        // Frees the inflater's native resources before the error is handed on.
        inflater.end();
        if (ex != null && inflater.getRemaining() > 0) {
            ex = new DataRemainingException("data still remaining in inflater", ex);
        }

        super.report(ex);
    }

    public Inflater inflater;
    /**
     * Holds decompressed buffers between inflation and emission and lives across calls.
     */
    public ByteBufferList output = new ByteBufferList();
}

package cn.evvitra.ad.inland.support;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Writes protobuf wire format into a growing little-endian buffer. Each tag is the whole field key
 * (field number << 3 | wire type). The written bytes are buffer[0, position).
 */
public final class ProtoWriter {
    /**
     * Room kept for a length written later by endLength.
     */
    private static final int LENGTH_ROOM = 5;

    public ByteBuffer buffer;

    public ProtoWriter() {
        buffer = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
    }

    public byte[] toByteArray() {
        byte[] out = new byte[buffer.position()];
        ByteBuffer copy = buffer.duplicate();
        ((Buffer) copy).flip();
        copy.get(out);
        return out;
    }

    private void ensure(int size) {
        if (buffer.remaining() < size) {
            int oldSize = buffer.capacity();
            buffer = ByteBuffer.allocate(Math.max(oldSize * 2, oldSize + size))
                    .put((ByteBuffer) ((Buffer) buffer).flip()).order(ByteOrder.LITTLE_ENDIAN);
        }
    }

    private void putVarint(long value) {
        ensure(10);
        while ((value & ~0x7FL) != 0) {
            buffer.put((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        buffer.put((byte) value);
    }

    /**
     * Writes a bare varint, with room for at least reserve bytes.
     */
    public void writeVarint(int reserve, long value) {
        ensure(reserve);
        putVarint(value);
    }

    public void writeInt32(int tag, int value) {
        putVarint(tag);
        // Negative values are sign-extended to 64 bits, as protobuf's int32 is.
        putVarint(value);
    }

    public void writeBool(boolean value, int tag) {
        putVarint(tag);
        putVarint(value ? 1 : 0);
    }

    public void writeFixed64(int tag, long value) {
        putVarint(tag);
        ensure(8);
        buffer.putLong(value);
    }

    public void writeTagAndLength(int tag, int length) {
        putVarint(tag);
        putVarint(length);
        ensure(length);
    }

    public void writeString(int tag, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeTagAndLength(tag, bytes.length);
        buffer.put(bytes);
    }

    public void writePackedInt32s(int tag, int[] values) {
        long offset = beginLength(tag);
        for (int value : values) {
            putVarint(value);
        }
        endLength(offset);
    }

    public void writeInts(int tag, int[] values) {
        writePackedInt32s(tag, values);
    }

    /**
     * Writes the tag and keeps room for the length; returns where the length goes.
     */
    public long beginLength(int tag) {
        putVarint(tag);
        ensure(LENGTH_ROOM);
        int offset = buffer.position();
        buffer.position(offset + LENGTH_ROOM);
        return offset;
    }

    /**
     * Writes the length of everything since beginLength and moves those bytes up to it.
     */
    public void endLength(long offset) {
        int start = (int) offset + LENGTH_ROOM;
        byte[] body = new byte[buffer.position() - start];
        ByteBuffer from = buffer.duplicate();
        from.position(start);
        from.get(body);
        buffer.position((int) offset);
        putVarint(body.length);
        ensure(body.length);
        buffer.put(body);
    }
}

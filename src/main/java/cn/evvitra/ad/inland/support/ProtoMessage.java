/*
 * Message with a text, an int list and three flag bits, written through ProtoWriter. The copy
 * constructor shares the other instance's indices array rather than cloning it.
 */
package cn.evvitra.ad.inland.support;

public final class ProtoMessage implements Writable {
    public static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    public ProtoMessage() {
        text = "";
        indices = new int[0];
    }

    public ProtoMessage(ProtoMessage other) {
        text = other.text;
        indices = other.indices;
        bitField = other.bitField;
    }

    @Override
    public final void writeTo(ProtoWriter writer) {
        writer.writeString(26, text);
        writer.writeInts(34, indices);
        // Each bitField bit feeds one boolean write: 0x1 with 8, 0x2 with 16, and 0x4 with 500 <<
        // 3, which is 4000.
        writer.writeBool((bitField & 0x1) != 0, 8);
        writer.writeBool((bitField & 0x2) != 0, 16);
        writer.writeBool((bitField & 0x4) != 0, 500 << 3);
    }

    public int bitField;
    public String text;
    public int[] indices;
}

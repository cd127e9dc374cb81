/*
 * Holds one observed network entry and serializes it through ProtoWriter's tag-and-value writers.
 * Fields are public and are filled directly, by the copy constructor, or partly through parseMac,
 * which turns a colon-separated MAC string into a long. writeTo emits fields in a fixed order. It
 * skips macAddress and secondaryId while they hold -1, packs rssi as a list of its set bit
 * positions, and appends each address's raw bytes last. equals compares every field, while
 * hashCode uses only macAddress.
 */
package cn.evvitra.ad.inland.support;

import android.text.TextUtils;

import java.net.InetAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Iterator;

public final class NetworkInfo implements Writable {
    public static final NetworkInfo DEFAULT = new NetworkInfo();

    /**
     * Packs six colon-separated hex groups into the high 48 bits of a long, because the 8-byte
     * buffer is big-endian by default and its last two bytes stay zero; "01:02:03:04:05:06" yields
     * 0x0102030405060000. An empty string returns 0, and fewer or more than six groups fail
     * Checks.checkArgument. A non-hex group makes parseInt throw, and & 255 keeps only the low
     * byte of an oversized group such as "1ff".
     */
    public static long parseMac(String data) {
        if (data.isEmpty()) {
            return 0;
        }
        ByteBuffer buffer = ByteBuffer.allocate(8);
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(data);
        Iterator<String> iterator = splitter.iterator();
        for (int i = 0; i < 6; i++) {
            Checks.checkArgument(iterator.hasNext());
            buffer.put((byte) (Integer.parseInt(iterator.next(), 16) & 255));
        }
        Checks.checkArgument(!iterator.hasNext());
        return buffer.getLong(0);
    }

    /**
     * -1 marks an unset value; writeTo omits macAddress and secondaryId entirely while they hold
     * it.
     */
    public long macAddress = -1;
    public long secondaryId = -1;
    public long firstSeen;
    public long lastSeen;
    public String ssid = "";
    public InetAddress[] addresses = new InetAddress[0];
    public String deviceName = "";
    public int[] channels = new int[0];
    public int rssi;
    public int signalQuality;
    public int frequency;

    public NetworkInfo() {
    }

    /**
     * Copies field by field; the addresses and channels arrays are shared with the source rather
     * than cloned, so changing an element in one shows in both.
     */
    public NetworkInfo(NetworkInfo holder) {
        macAddress = holder.macAddress;
        secondaryId = holder.secondaryId;
        firstSeen = holder.firstSeen;
        lastSeen = holder.lastSeen;
        ssid = holder.ssid;
        addresses = holder.addresses;
        deviceName = holder.deviceName;
        channels = holder.channels;
        rssi = holder.rssi;
        signalQuality = holder.signalQuality;
        frequency = holder.frequency;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof NetworkInfo)){
            return false;
        }
        NetworkInfo other = (NetworkInfo) object;
        return this == other || (macAddress == other.macAddress
                && secondaryId == other.secondaryId
                && firstSeen == other.firstSeen
                && lastSeen == other.lastSeen
                && ssid.equals(other.ssid)
                && Arrays.equals(addresses, other.addresses)
                && deviceName.equals(other.deviceName)
                && Arrays.equals(channels, other.channels)
                && rssi == other.rssi
                && signalQuality == other.signalQuality
                && frequency == other.frequency);
    }

    /**
     * Uses only macAddress, which stays consistent with equals because equal objects always share
     * that value.
     */
    @Override
    public final int hashCode() {
        return Long.hashCode(macAddress);
    }

    @Override
    public final String toString() {
        return "";
    }

    @Override
    public final void writeTo(ProtoWriter writer) {
        long value;
        if (macAddress != -1) {
            value = macAddress;
            writer.writeFixed64(9, value);
        }
        writer.writePackedInt32s(18, channels);
        // rssi is read as an unsigned 32-bit bit set, and the loop below writes the position of
        // each set bit, lowest first, inside one length-delimited block; rssi 10 (binary 1010)
        // writes 1 and then 3.
        long bitField = Integer.toUnsignedLong(rssi);
        if (bitField != 0) {
            long offset = writer.beginLength(26);
            int index = Long.numberOfTrailingZeros(bitField);
            do {
                // Number of bytes the varint of this bit index takes
                int writeSize = (70 - Long.numberOfLeadingZeros(Integer.toUnsignedLong(index) | 1L)) / 7;
                // For index 5, 5|1 has 61 leading zeros, so (70-61)/7 gives 1 byte, and indexes
                // here only reach 31. When fewer bytes than that remain, the buffer grows to at
                // least double its capacity, the old contents are copied after flip, and
                // little-endian order is set on the new buffer.
                if (writer.buffer.remaining() < writeSize) {
                    int oldSize = writer.buffer.capacity();
                    writer.buffer = ByteBuffer.allocate(Math.max(oldSize * 2, oldSize + writeSize))
                            .put((ByteBuffer) ((Buffer) writer.buffer).flip()).order(ByteOrder.LITTLE_ENDIAN);
                }
                writer.writeVarint(5, Integer.toUnsignedLong(index));
                // Masking off every bit below the advanced index leaves only higher bits, and when
                // none remain numberOfTrailingZeros returns 64, which ends the loop. Tracing 1010:
                // after writing 1, mask 0b11 leaves 1000, giving 3; after writing 3, mask 0b1111
                // leaves 0, giving 64.
                if (++index >= 64) {
                    index = 64;
                } else {
                    Checks.checkIndex(index);
                    long mask = (1L << Checks.checkRange(index, 64)) - 1;
                    index = Long.numberOfTrailingZeros(bitField & ~mask);
                }
            } while (index < 64);
            writer.endLength(offset);
        }
        writer.writeInt32(32, signalQuality);
        writer.writeInt32(40, frequency);
        writer.writeString(58, deviceName);
        value = firstSeen;
        writer.writeFixed64(65, value);
        writer.writeString(74, ssid);
        value = lastSeen;
        writer.writeFixed64(81, value);
        if (secondaryId != -1) {
            value = secondaryId;
            writer.writeFixed64(89, value);
        }
        // Each address becomes one tagged, length-prefixed entry of its raw bytes; an address
        // whose getAddress is null or empty is skipped.
        for (InetAddress address : addresses) {
            byte[] raw = address.getAddress();
            if (raw != null && raw.length != 0) {
                writer.writeTagAndLength(50, raw.length);
                writer.buffer.put(raw);
            }
        }
    }
}

package cn.evvitra.ad.inland.support;

/**
 * A message that writes itself in the protobuf wire format.
 */
public interface Writable {
    void writeTo(ProtoWriter writer);
}

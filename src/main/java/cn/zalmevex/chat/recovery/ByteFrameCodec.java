/*
 * Declares wrapping a byte-array slice, with or without flags, into a Marker2, and releasing it
 * again.
 */
package cn.zalmevex.chat.recovery;

public interface ByteFrameCodec {

    Marker2 wrapBytes(byte[] data, int start, int length);

    Marker2 wrapBytesWithFlags(byte[] data, int start, int length, int flags);

    void release(Marker2 byteBuffer);
}

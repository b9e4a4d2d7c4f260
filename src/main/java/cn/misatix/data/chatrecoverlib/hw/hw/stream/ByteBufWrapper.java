/*
 * Writes stream fields into a ByteBuffer as tag-prefixed varints, length-delimited bytes, UTF-8
 * strings and nested streams. It also computes in advance how many bytes each write will take.
 * BaseStream subclasses call the compute methods in computeSerializedSize and the matching write
 * methods in write, so the sizes and the bytes written must agree field for field. Strings go
 * straight into the backing array when the buffer has one, and byte by byte otherwise. When the
 * buffer runs out, most writes log an error and drop the data instead of throwing.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

import cn.misatix.data.chatrecoverlib.hw.hw.utils.HwLog1;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ReadOnlyBufferException;

/**
 * 字节数据包装类，用于将流写入字节缓冲区。
 *
 */
public final class ByteBufWrapper {
    /**
     * The little-endian order set in the constructor does not affect the single-byte and
     * byte-array puts used here.
     */
    public final ByteBuffer mByteBuffer;

    /**
     * 将字符串按UTF-8写入字节数组，返回写入后的位置
     */
    public static int encode(CharSequence sequence, byte[] bytes, int offset, int count) {
        // Returns the absolute array index just past the last byte written. If the bytes do not
        // fit before offset plus count, it throws ArrayIndexOutOfBoundsException.
        int length = sequence.length();
        int limit = offset + count;
        int nextPosition = 0;
        int index;
        // 先快速写入开头的ASCII字符
        for (index = 0; index < length; index++) {
            int target = index + offset;
            if (target >= limit) {
                break;
            }
            char c = sequence.charAt(index);
            if (c >= 128) {
                break;
            }
            bytes[target] = (byte) c;
        }
        // For an all-ASCII string the end is offset plus length. For example, "abc" at offset 5
        // returns 8. If the fast path stopped at the limit instead, the main loop reaches the
        // throw below.
        if (index == length) {
            return offset + length;
        }
        int position = offset + index;
        while (index < length) {
            char c = sequence.charAt(index);
            if (c < 128 && position < limit) {
                nextPosition = position + 1;
                bytes[position] = (byte) c;
            } else if (c < 2048 && position <= limit - 2) {
                bytes[position] = (byte) ((c >>> 6) | 960);
                bytes[position + 1] = (byte) ((c & 63) | 128);
                nextPosition = position + 2;
            } else {
                // Enters this branch for a surrogate (55296 to 57343), or for any character with
                // fewer than three bytes left.
                if ((c >= 55296 && 57343 >= c) || position > limit - 3) {
                    // Throws when fewer than four bytes are left. This also covers a non-surrogate
                    // character that lacks room for its three bytes.
                    if (position > limit - 4) {
                        throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + position);
                    }
                    int nextIndex = index + 1;
                    // A high surrogate at the very end of the string has no partner and falls
                    // through to the throw.
                    if (nextIndex != sequence.length()) {
                        char low = sequence.charAt(nextIndex);
                        if (Character.isSurrogatePair(c, low)) {
                            int codePoint = Character.toCodePoint(c, low);
                            bytes[position] = (byte) ((codePoint >>> 18) | 240);
                            bytes[position + 1] = (byte) (((codePoint >>> 12) & 63) | 128);
                            bytes[position + 2] = (byte) (((codePoint >>> 6) & 63) | 128);
                            bytes[position + 3] = (byte) ((codePoint & 63) | 128);
                            // A valid pair consumes two chars and writes four bytes.
                            index = nextIndex + 1;
                            position += 4;
                            continue;
                        }
                        index = nextIndex;
                    }
                    // When the next char is not a valid partner, the decrement brings the index
                    // back to the offending surrogate for the message.
                    index--;
                    throw new IllegalArgumentException("Unpaired surrogate at index " + index);
                }
                // Produces the three-byte form. Here c >>> 12 is below 16, so OR-ing with 480
                // leaves a 1110xxxx lead byte.
                bytes[position] = (byte) ((c >>> 12) | 480);
                bytes[position + 1] = (byte) (((c >>> 6) & 63) | 128);
                nextPosition = position + 3;
                bytes[position + 2] = (byte) ((c & 63) | 128);
            }
            index++;
            position = nextPosition;
        }
        return position;
    }

    /**
     * 将字符串按UTF-8逐字节写入缓冲区
     */
    public static void encodeDirect(CharSequence sequence, ByteBuffer buffer) {
        // This version writes the same UTF-8 bytes as encode, but through relative puts. A full
        // buffer makes put throw BufferOverflowException partway through the string.
        int length = sequence.length();
        int i = 0;
        while (i < length) {
            char c = sequence.charAt(i);
            if (c < 128) {
                buffer.put((byte) c);
            } else if (c < 2048) {
                buffer.put((byte) ((c >>> 6) | 960));
                buffer.put((byte) ((c & 63) | 128));
            } else if (c < 55296 || 57343 < c) {
                buffer.put((byte) ((c >>> 12) | 480));
                buffer.put((byte) (((c >>> 6) & 63) | 128));
                buffer.put((byte) ((c & 63) | 128));
            } else {
                int next = i + 1;
                if (next != sequence.length()) {
                    char low = sequence.charAt(next);
                    if (Character.isSurrogatePair(c, low)) {
                        int codePoint = Character.toCodePoint(c, low);
                        buffer.put((byte) ((codePoint >>> 18) | 240));
                        buffer.put((byte) (((codePoint >>> 12) & 63) | 128));
                        buffer.put((byte) (((codePoint >>> 6) & 63) | 128));
                        buffer.put((byte) ((codePoint & 63) | 128));
                        i = next + 1;
                        continue;
                    }
                } else {
                    next = i;
                }
                throw new IllegalArgumentException("Unpaired surrogate at index " + (next - 1));
            }
            i++;
        }
    }

    /**
     * Only the low 8 bits of value are kept. When the buffer is full, the byte is logged and
     * dropped rather than thrown.
     */
    private void writeByte(int value) {
        byte b = (byte) value;
        if (this.mByteBuffer.hasRemaining()) {
            this.mByteBuffer.put(b);
        } else {
            HwLog1.logE("WriteByteException(" + this.mByteBuffer.position() + ",limit:" + this.mByteBuffer.limit() + ")");
        }
    }

    /**
     * Writes a base-128 varint, low 7 bits first, with the high bit set on every byte but the
     * last. For example, 300 becomes 0xAC 0x02. The unsigned shift ends a negative int after 5
     * bytes.
     */
    private void writeInt(int value) {
        while ((value & -128) != 0) {
            writeByte((value & 127) | 128);
            value >>>= 7;
        }
        writeByte(value);
    }

    private void writeTag(int fieldNumber, int wireType) {
        writeInt(DataUtil.makeTag(fieldNumber, wireType));
    }

    /**
     * Uses the same varint scheme for longs. A negative value sets the top bit, so it always takes
     * 10 bytes.
     */
    private void writeLong(long value) {
        while ((-128 & value) != 0) {
            writeByte((((int) value) & 127) | 128);
            value >>>= 7;
        }
        writeByte((int) value);
    }

    /**
     * 此工具类检测写出去的数据长度
     */
    public void checkNoSpaceLeft() {
        // This passes only when the writes used every byte of the wrapped range, no more and no
        // less.
        if (this.mByteBuffer.remaining() != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }

    public ByteBufWrapper(ByteBuffer byteBuffer) {
        this.mByteBuffer = byteBuffer;
        this.mByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Writes go directly into data. The position starts at offset and the limit is offset plus
     * length.
     */
    public ByteBufWrapper(byte[] data, int offset, int length) {
        this(ByteBuffer.wrap(data, offset, length));
    }

    public static ByteBufWrapper newInstance(byte[] data, int offset, int length) {
        return new ByteBufWrapper(data, offset, length);
    }

    /**
     * 字符串内容及其长度前缀所占字节数
     */
    public static int computeStringSizeNoTag(String str) {
        // The size is the UTF-8 byte count plus the varint that prefixes it. For example, "é"
        // gives 2 + 1 = 3.
        int utf8Length = encodedLength(str);
        return utf8Length + computeRawVarint32Size(utf8Length);
    }

    /**
     * 字符串按UTF-8编码后的字节数
     */
    public static int encodedLength(CharSequence sequence) {
        // The result is length plus one for each char from 128 to 2047, and plus two for each
        // other char. A surrogate pair therefore counts 2 + 2 = 4 bytes.
        int length = sequence.length();
        int extraBytes = 0;
        int index;
        // 跳过开头的ASCII字符
        for (index = 0; index < length && sequence.charAt(index) < 128; index++) {
        }
        int utf8Length = length;
        while (index < length) {
            char c = sequence.charAt(index);
            if (c < 2048) {
                // (127 - c) >>> 31 is 1 when c is above 127 and 0 otherwise. This adds one extra
                // byte for each two-byte character.
                utf8Length += (127 - c) >>> 31;
                index++;
                continue;
            }
            // The first char of 2048 or above hands over to this inner loop, which finishes the
            // rest of the string and returns.
            int sequenceLength = sequence.length();
            for (; index < sequenceLength; index++) {
                char current = sequence.charAt(index);
                if (current < 2048) {
                    extraBytes += (127 - current) >>> 31;
                } else {
                    extraBytes += 2;
                    if (55296 <= current && current <= 57343) {
                        // A code point below 65536 at a surrogate position means the char does not
                        // start a valid high-low pair.
                        if (Character.codePointAt(sequence, index) < 65536) {
                            throw new IllegalArgumentException("Unpaired surrogate at index " + index);
                        }
                        index++;
                    }
                }
            }
            int total = extraBytes + utf8Length;
            // If the sum wrapped past the int maximum, it becomes smaller than length, and that is
            // reported as an overflow.
            if (total < length) {
                throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (total + 4294967296L));
            }
            return total;
        }
        if (utf8Length < length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (utf8Length + 4294967296L));
        }
        return utf8Length;
    }

    /**
     * int按varint编码所占字节数
     */
    public static int computeRawVarint32Size(int value) {
        // Each mask tests whether any bit above 7, 14, 21 or 28 bits is set. For example, 300
        // gives 2, and every negative int gives 5.
        if ((value & -128) == 0) {
            return 1;
        }
        if ((value & -16384) == 0) {
            return 2;
        }
        if (((-2097152) & value) == 0) {
            return 3;
        }
        return (-268435456 & value) == 0 ? 4 : 5;
    }

    /**
     * long按varint编码所占字节数
     */
    public static int computeRawVarint64Size(long value) {
        // Works in the same 7-bit steps up to 63 bits. Every negative long gives 10.
        if ((-128 & value) == 0) {
            return 1;
        }
        if ((-16384 & value) == 0) {
            return 2;
        }
        if (((-2097152) & value) == 0) {
            return 3;
        }
        if (((-268435456) & value) == 0) {
            return 4;
        }
        if (((-34359738368L) & value) == 0) {
            return 5;
        }
        if (((-4398046511104L) & value) == 0) {
            return 6;
        }
        if (((-562949953421312L) & value) == 0) {
            return 7;
        }
        if (((-72057594037927936L) & value) == 0) {
            return 8;
        }
        return (Long.MIN_VALUE & value) == 0 ? 9 : 10;
    }

    /**
     * 字段tag所占字节数
     */
    public static int computeTagSize(int fieldNumber) {
        // Wire type 0 is used because the wire type fills only the low 3 bits and does not change
        // the varint length. For example, field 1 gives tag 8 and 1 byte, and field 16 gives tag
        // 128 and 2 bytes.
        return computeRawVarint32Size(DataUtil.makeTag(fieldNumber, 0));
    }

    public static int computeInt32SizeNoTag(int value) {
        if (value >= 0) {
            return computeRawVarint32Size(value);
        }
        // writeInt32 writes negative ints as sign-extended longs, which always take 10 bytes.
        return 10;
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeInt32SizeNoTag(value);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeRawVarint64Size(value);
    }

    public static int computeStringSize(int fieldNumber, String str) {
        return computeTagSize(fieldNumber) + computeStringSizeNoTag(str);
    }

    public static int computeBytesSize(int fieldNumber, byte[] bytes) {
        // The size is tag, length varint and raw bytes. For example, field 10 with 16 bytes gives
        // 1 + 1 + 16 = 18.
        return (computeTagSize(fieldNumber) + computeRawVarint32Size(bytes.length)) + bytes.length;
    }

    public static int computeMessageSize(int fieldNumber, BaseStream baseStream) {
        // This also caches the nested size in cachedSize, which writeMessage reads back through getCachedSize.
        int dataLen = baseStream.getSerializedSize();
        return computeTagSize(fieldNumber) + dataLen + computeRawVarint32Size(dataLen);
    }

    public static int computeBoolSize(int fieldNumber, boolean value) {
        // The value is not used because a bool always takes one payload byte.
        return computeTagSize(fieldNumber) + 1;
    }

    public void writeInt64(int fieldNumber, long value) {
        // Wire type 0 marks a varint payload.
        writeTag(fieldNumber, 0);
        writeLong(value);
    }

    public void writeBoolean(int fieldNumber, boolean value) {
        writeTag(fieldNumber, 0);
        writeByte(value ? 1 : 0);
    }

    public void writeBytes(int fieldNumber, byte[] bytes) {
        // Wire type 2 marks a length-delimited payload. If the content does not fit, only the
        // content is dropped, after the tag and length are already written.
        writeTag(fieldNumber, 2);
        writeInt(bytes.length);
        int length = bytes.length;
        if (this.mByteBuffer.remaining() >= length) {
            this.mByteBuffer.put(bytes, 0, length);
        } else {
            HwLog1.logE("WriteByteException(" + this.mByteBuffer.position() + ",limit:" + this.mByteBuffer.limit() + ")");
        }
    }

    public void writeMessage(int fieldNumber, BaseStream baseStream) {
        writeTag(fieldNumber, 2);
        // getCachedSize reuses the size from the last sizing pass. The nested stream must not
        // change between sizing and writing, or the length prefix will not match the bytes
        // written.
        writeInt(baseStream.getCachedSize());
        baseStream.write(this);
    }

    public void writeInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        // A negative value goes through writeLong as a sign-extended long, so it takes the 10
        // bytes that computeInt32SizeNoTag counts.
        if (value >= 0) {
            writeInt(value);
        } else {
            writeLong(value);
        }
    }

    public void writeString(int fieldNumber, String str) {
        writeTag(fieldNumber, 2);
        try {
            // Each char becomes at most 3 bytes (a pair becomes 4 bytes for 2 chars). If the
            // length and three times the length need the same varint size, the prefix width is
            // known before encoding. For example, 10 chars gives 1 and 1, a match, but 100 chars
            // gives 1 and 2.
            int lengthSize = computeRawVarint32Size(str.length());
            // 长度前缀的字节数可预先确定时，先写内容再回填长度
            if (lengthSize == computeRawVarint32Size(str.length() * 3)) {
                int startPosition = this.mByteBuffer.position();
                if (this.mByteBuffer.remaining() < lengthSize) {
                    HwLog1.logE("WriteByteException(" + (lengthSize + startPosition) + " limit:" + this.mByteBuffer.limit() + ")");
                    return;
                }
                // Leaves room for the prefix and encodes the content after it. It then steps back,
                // writes the real byte count, and restores the end position.
                this.mByteBuffer.position(startPosition + lengthSize);
                encode(str, this.mByteBuffer);
                int endPosition = this.mByteBuffer.position();
                this.mByteBuffer.position(startPosition);
                writeInt(endPosition - startPosition - lengthSize);
                this.mByteBuffer.position(endPosition);
                return;
            }
            // On the slower path the exact UTF-8 length is computed first, so the prefix can be
            // written before the content.
            writeInt(encodedLength(str));
            encode(str, this.mByteBuffer);
        } catch (BufferOverflowException e) {
            // An overflow while encoding is only printed. The tag, and possibly the length, stay
            // in the buffer.
            e.printStackTrace();
        }
    }

    public static void encode(CharSequence sequence, ByteBuffer buffer) {
        // Rejects read-only buffers before anything is written.
        if (buffer.isReadOnly()) {
            throw new ReadOnlyBufferException();
        } else if (buffer.hasArray()) {
            try {
                // encode works on backing-array indices, so arrayOffset is added going in and
                // removed from the result.
                buffer.position(encode(sequence, buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining()) - buffer.arrayOffset());
            } catch (ArrayIndexOutOfBoundsException e) {
                BufferOverflowException bufferOverflowException = new BufferOverflowException();
                bufferOverflowException.initCause(e);
                throw bufferOverflowException;
            }
        } else {
            encodeDirect(sequence, buffer);
        }
    }
}

/*
 * Decodes a protobuf-style wire format from a slice of a byte array: varint tags and lengths,
 * 64-bit varints, length-delimited bytes and UTF-8 strings, and skipping of values by wire type.
 * All readers advance one shared cursor, mNextPos, which holds an absolute index into mBytes
 * between mStart and mEnd. readRecursion reads a nested message by pushing a limit for its
 * embedded length, handing this reader to the nested BaseStream, then popping the limit, so
 * pushLimit and popLimit calls must pair in stack order. Errors are logged and turned into -1,
 * null or empty results; only toPosition throws.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

import cn.misatix.data.chatrecoverlib.hw.hw.utils.HwLog1;

import java.nio.charset.StandardCharsets;

/**
 * Reads varint-encoded, tagged fields from a byte array.
 */
public final class ProtocolUtil {
    /**
     * Zero is the value hasData compares against; a zero read means no further field.
     */
    private static final int BEGIN_TAG = 0;
    /**
     * Source array, held by the reference passed to the constructor; every position field indexes
     * into it directly.
     */
    public final byte[] mBytes;
    public int mNextPos;
    public int mStart;
    /**
     * Absolute end of the current pushed limit; Integer.MAX_VALUE means no limit, which
     * getRemainLen reports as -1.
     */
    public int mMaxLen = Integer.MAX_VALUE;
    /**
     * Absolute end of readable data; recomputeBufferSizeAfterLimit pulls it back to mMaxLen while
     * a smaller limit is active.
     */
    public int mEnd;
    /**
     * Current nesting depth of readRecursion, checked against mMaxRecursCount (64 by default)
     * before each descent.
     */
    public int mRecursCount;
    public int mMaxRecursCount = 64;
    /**
     * Last value read by getCurTag, and 0 at end of data; checkTag compares against it.
     */
    public int tag;
    public int bufferSizeAfterLimit;

    public ProtocolUtil(byte[] bytes, int pos, int len) {
        mBytes = bytes;
        mStart = pos;
        // mEnd is absolute: pos=10 and len=5 give readable indexes 10 to 14 and mEnd=15.
        mEnd = mStart + len;
        mNextPos = mStart;
    }

    /**
     * bufferSizeAfterLimit holds how much mEnd was cut back to fit mMaxLen, and it is added back here. Example:
     * mEnd=100, mMaxLen=60 gives mEnd=60 and bufferSizeAfterLimit=40. A later popLimit(Integer.MAX_VALUE) gives
     * mEnd=100 and bufferSizeAfterLimit=0.
     */
    private void recomputeBufferSizeAfterLimit() {
        mEnd += bufferSizeAfterLimit;
        if (mEnd > mMaxLen) {
            bufferSizeAfterLimit = mEnd - mMaxLen;
            mEnd -= bufferSizeAfterLimit;
        } else {
            bufferSizeAfterLimit = 0;
        }
    }

    public static ProtocolUtil newInstance(byte[] bytes, int pos, int len) {
        return new ProtocolUtil(bytes, pos, len);
    }

    /**
     * Copies size bytes from the cursor into a new array. A read crossing the pushed limit
     * consumes up to the limit and returns null. A read past mEnd returns null without moving.
     * Size 0 yields an empty array.
     */
    private byte[] readBytes(int size) {
        if (size < 0) {
            HwLog1.logE(ProtocolException.newNegativeSize().getLocalizedMessage());
            return null;
        }

        if (mNextPos + size > mMaxLen) {
            // past the limit: skip up to the limit and fail
            skip(mMaxLen - mNextPos);
            HwLog1.logE(ProtocolException.newUnexpectField().getLocalizedMessage());
            return null;
        }

        if (size <= (mEnd - mNextPos)) {
            byte[] mData = new byte[size];
            System.arraycopy(mBytes, mNextPos, mData, 0, size);
            mNextPos += size;
            return mData;
        } else {
            HwLog1.logE(ProtocolException.newUnexpectField().getLocalizedMessage());
            return null;
        }
    }

    /**
     * Advances the cursor with the same bounds as readBytes: crossing the limit moves it to the
     * limit itself, and running past mEnd leaves it where it is.
     */
    private void skip(int size) {
        if (size < 0) {
            HwLog1.logE(ProtocolException.newNegativeSize().getLocalizedMessage());
        } else if (mNextPos + size > mMaxLen) {
            skip(mMaxLen - mNextPos);
            HwLog1.logE(ProtocolException.newUnexpectField().getLocalizedMessage());
        } else if (size <= (mEnd - mNextPos)) {
            mNextPos += size;
        } else {
            HwLog1.logE(ProtocolException.newUnexpectField().getLocalizedMessage());
        }
    }

    /**
     * The length counts from the cursor: mNextPos=20 and length=8 set mMaxLen=28 and return the
     * previous limit.
     */
    public final int pushLimit(int length) {
        if (length < 0) {
            HwLog1.logE(ProtocolException.newNegativeSize().getLocalizedMessage());
            return -1;
        }

        final int nowLimit = mNextPos + length;
        if (nowLimit > mMaxLen) {
            HwLog1.logE(ProtocolException.newUnexpectField().getLocalizedMessage());
            return -1;
        }

        // The caller must keep the returned limit and pass it to popLimit() to restore the outer
        // bounds. The method returns -1 and leaves the state unchanged on a negative or too-long
        // length.
        int oldLimit = mMaxLen;
        mMaxLen = nowLimit;
        recomputeBufferSizeAfterLimit();
        return oldLimit;
    }

    /**
     * A mismatch is only logged; the caller carries on reading either way.
     */
    public final void checkTag(int requestTag) {
        if (tag != requestTag) {
            HwLog1.logE(ProtocolException.newNotMatchTag().getLocalizedMessage());
        }
    }

    /**
     * Reads a varint length, then that many bytes. A zero length returns the shared
     * DataUtil.byteData instance. Lengths that do not fit before mEnd fall back to readBytes,
     * which logs and returns null when out of bounds.
     */
    public final byte[] getBytes() {
        int length = readLength();
        if (length <= mEnd - mNextPos && length > 0) {
            byte[] mData = new byte[length];
            System.arraycopy(mBytes, mNextPos, mData, 0, length);
            mNextPos += length;
            return mData;
        } else {
            if (length == 0) {
                return DataUtil.byteData;
            }
            return readBytes(length);
        }
    }

    /**
     * Bytes consumed since mStart; this is the upper bound toPosition accepts.
     */
    public final int getCurLen() {
        return mNextPos - mStart;
    }

    /**
     * Returns 0 at mEnd, which is how message loops detect the end. A tag varint of 0 before the
     * end is invalid: the tag field stays 0 but the method returns -1.
     */
    public final int getCurTag() {
        if (mNextPos == mEnd) {
            tag = 0;
            return 0;
        }
        tag = readLength();
        if (tag != 0) {
            return tag;
        }
        // not match any tag
        HwLog1.logE("ProtocolException.newInvalidTag:" + ProtocolException.newInvalidTag().getLocalizedMessage());
        return -1;
    }

    /**
     * Decodes a varint of up to ten bytes, seven bits each, lowest group first. Bytes 0xAC 0x02
     * give 0x2C | (0x02 << 7) = 300. If ten bytes all have the high bit set, a malformed varint is
     * logged and -1 is returned.
     */
    public final long getLong() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            final byte b = getNextByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        HwLog1.logE(ProtocolException.newMalformedVarint().getLocalizedMessage());
        return -1;
    }

    public final int getRemainLen() {
        if (mMaxLen == Integer.MAX_VALUE) {
            return -1;
        }
        return mMaxLen - mNextPos;
    }

    /**
     * Same as readLength; unlike getCurTag, it does not store the value in tag.
     */
    public final int getTag() {
        return readLength();
    }

    /**
     * Consumes one varint; any nonzero value counts as more data.
     */
    public final boolean hasData() {
        return readLength() != BEGIN_TAG;
    }

    /**
     * At mEnd this logs and returns -1 (byte 0xFF) without advancing, instead of throwing.
     */
    private byte getNextByte() {
        if (mNextPos == mEnd) {
            HwLog1.logE(ProtocolException.newUnexpectField().getLocalizedMessage());
            return -1;
        }
        return mBytes[mNextPos++];
    }

    /**
     * rawVarint32 readNoTag()
     */
    public final int readLength() {
        // Fast path for one byte: a non-negative byte has its high bit clear, so it is the whole
        // value (0 to 127).
        byte tmp = getNextByte();
        if (tmp >= 0) {
            return tmp;
        }
        // Each further byte adds seven bits at shifts 7, 14, 21 and 28; for example, 0xAC 0x02
        // yields 44 | (2 << 7) = 300.
        int result = tmp & 0x7f;
        if ((tmp = getNextByte()) >= 0) {
            result |= tmp << 7;
        } else {
            result |= (tmp & 0x7f) << 7;
            if ((tmp = getNextByte()) >= 0) {
                result |= tmp << 14;
            } else {
                result |= (tmp & 0x7f) << 14;
                if ((tmp = getNextByte()) >= 0) {
                    result |= tmp << 21;
                } else {
                    result |= (tmp & 0x7f) << 21;
                    // The fifth byte is shifted by 28, so only its low four bits fit in the int.
                    // If its high bit is set, the encoding is up to ten bytes long, and the
                    // remaining bytes are read and dropped.
                    result |= (tmp = getNextByte()) << 28;
                    if (tmp < 0) {
                        // Discard upper 32 bits.
                        for (int i = 0; i < 5; i++) {
                            if (getNextByte() >= 0) {
                                return result;
                            }
                        }
                        HwLog1.logE(ProtocolException.newMalformedVarint().getLocalizedMessage());
                        return -1;
                    }
                }
            }
        }
        return result;
    }

    /**
     * The length prefix is consumed before the depth check, so a rejected nested message leaves
     * the cursor just after its length. After the nested read, checkTag(0) verifies that it
     * stopped on the end marker, and the depth is restored before the outer limit is popped.
     */
    public final void readRecursion(BaseStream baseStream) {
        int length = readLength();
        if (mRecursCount >= mMaxRecursCount) {
            HwLog1.logE(ProtocolException.newRecursionLimit().getLocalizedMessage());
            return;
        }

        int oldLimit = pushLimit(length);
        if (oldLimit < 0) {
            return;
        }

        ++mRecursCount;
        baseStream.readHwStream(this);
        checkTag(0);
        --mRecursCount;

        popLimit(oldLimit);
    }

    /**
     * A zero length goes through readBytes and yields an empty string; out-of-bounds lengths also
     * give an empty string rather than null.
     */
    public final String readString() {
        int length = readLength();
        if (length <= mEnd - mNextPos && length > 0) {
            // String fields are decoded as UTF-8.
            String mData = new String(mBytes, mNextPos, length, StandardCharsets.UTF_8);
            mNextPos += length;
            return mData;
        } else {
            byte[] bytes = readBytes(length);
            return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /**
     * Takes the value pushLimit returned, restores mMaxLen, and extends mEnd again by the amount
     * it had been cut.
     */
    public final void popLimit(int end) {
        mMaxLen = end;
        recomputeBufferSizeAfterLimit();
    }

    /**
     * Skips the value of the field whose tag is given, by wire type: 0 is a varint, 1 is eight
     * bytes, 2 is length-prefixed and 5 is four bytes. For example, tag 26 (0x1A) has type 2, so a
     * length is read and skipped. Type 3 reads one following tag and checks it against the same
     * field's end-group tag. Type 4 and unknown types return false.
     */
    public final boolean skipValidData(int skip) {
        // wire type is held in the low three bits
        int type = DataUtil.getTagWireType(skip);
        switch (type) {
            case 0:
                readLength();
                return true;
            case 1:
                getNextByte();
                getNextByte();
                getNextByte();
                getNextByte();

                getNextByte();
                getNextByte();
                getNextByte();
                getNextByte();
                return true;
            case 2:
                skip(readLength());
                return true;
            case 3:
                getCurTag();
                checkTag(DataUtil.makeTag(DataUtil.getTagFieldNumber(skip), 4));
                return true;
            case 4:
                return false;
            case 5:
                getNextByte();
                getNextByte();
                getNextByte();
                getNextByte();
                return true;
            default:
                HwLog1.logE(ProtocolException.newInvalidType().getLocalizedMessage());
                return false;
        }
    }

    /**
     * Only rewinds: pos is relative to mStart and must lie between 0 and getCurLen(), otherwise
     * IllegalArgumentException is thrown.
     */
    public final void toPosition(int pos) {
        if (pos > mNextPos - mStart) {
            throw new IllegalArgumentException("Position " + pos + " is beyond current " + (mNextPos - mStart));
        }
        if (pos < 0) {
            throw new IllegalArgumentException("Bad position " + pos);
        }
        mNextPos = mStart + pos;
    }
}

/*
 * Holds two strings, several numbers, a flag and a byte array, each serialized as a numbered field
 * only when it differs from its constructor default. computeSerializedSize and write test the same
 * conditions in the same field order. readHwStream maps each incoming tag back to its field and
 * skips unknown tags. Adding a field means changing all three methods together.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

import java.util.Arrays;

public final class HwStream17 extends BaseStream {
    /**
     * The default of 1024 is omitted on write and kept when field 9 is absent on read.
     */
    public int mDecryptLen;
    public String mDestFileName;
    public long mFileLength;
    /**
     * The default is the shared empty array, compared by content, so any non-empty value is
     * written as field 10.
     */
    public byte[] mIV;
    public boolean mIsEncrypt;
    public long mNoLength;
    public int mRWMode;
    public String mSrcFileName;

    public HwStream17() {
        // These defaults are exactly the values that computeSerializedSize and write omit. A reader of such
        // output keeps its own defaults for the missing fields.
        mStreamType = 17;
        mDecryptLen = 1024;
        mSrcFileName = "";
        mDestFileName = "";
        mNoLength = 0;
        mIsEncrypt = false;
        mFileLength = 0;
        mRWMode = 0;
        mIV = DataUtil.byteData;
        cachedSize = -1;
    }

    public final int computeSerializedSize() {
        // Each condition must match write below exactly, or getBytes fails in checkNoSpaceLeft. Field 6
        // is not used.
        int size = super.computeSerializedSize() + 0;
        if (mStreamType != 17) {
            size += ByteBufWrapper.computeInt32Size(1, mStreamType);
        }
        if (mRWMode != 0) {
            size += ByteBufWrapper.computeInt32Size(2, mRWMode);
        }
        if (!mSrcFileName.equals("")) {
            size += ByteBufWrapper.computeStringSize(3, mSrcFileName);
        }
        if (!mDestFileName.equals("")) {
            size += ByteBufWrapper.computeStringSize(4, mDestFileName);
        }
        if (mNoLength != 0) {
            size += ByteBufWrapper.computeInt64Size(5, mNoLength);
        }
        if (mIsEncrypt) {
            size += ByteBufWrapper.computeBoolSize(7, mIsEncrypt);
        }
        if (mFileLength != 0) {
            size += ByteBufWrapper.computeInt64Size(8, mFileLength);
        }
        if (mDecryptLen != 1024) {
            size += ByteBufWrapper.computeInt32Size(9, mDecryptLen);
        }
        if (!Arrays.equals(mIV, DataUtil.byteData)) {
            // Returning here gives the same result as adding the size and falling through.
            return size + ByteBufWrapper.computeBytesSize(10, mIV);
        }
        return size;
    }

    public final void write(ByteBufWrapper output) {
        if (mStreamType != 17) {
            output.writeInt32(1, mStreamType);
        }
        if (mRWMode != 0) {
            output.writeInt32(2, mRWMode);
        }
        if (!mSrcFileName.equals("")) {
            output.writeString(3, mSrcFileName);
        }
        if (!mDestFileName.equals("")) {
            output.writeString(4, mDestFileName);
        }
        if (mNoLength != 0) {
            output.writeInt64(5, mNoLength);
        }
        if (mIsEncrypt) {
            output.writeBoolean(7, mIsEncrypt);
        }
        if (mFileLength != 0) {
            output.writeInt64(8, mFileLength);
        }
        if (mDecryptLen != 1024) {
            output.writeInt32(9, mDecryptLen);
        }
        if (!Arrays.equals(mIV, DataUtil.byteData)) {
            output.writeBytes(10, mIV);
        }
        super.write(output);
    }

    public final BaseStream readHwStream(ProtocolUtil input) {
        while (true) {
            // Each tag is makeTag(field, wireType). 8, 16, 40, 56, 64 and 72 are fields 1, 2, 5,
            // 7, 8 and 9 as varints. 26, 34 and 82 are fields 3, 4 and 10 as length-delimited
            // values. A value of 0 ends the input.
            int length = input.getCurTag();
            if (length == 0) {
                break;
            } else if (length == 8) {
                mStreamType = input.getTag();
            } else if (length == 16) {
                mRWMode = input.getTag();
            } else if (length == 26) {
                mSrcFileName = input.readString();
            } else if (length == 34) {
                mDestFileName = input.readString();
            } else if (length == 40) {
                mNoLength = input.getLong();
            } else if (length == 56) {
                mIsEncrypt = input.hasData();
            } else if (length == 64) {
                mFileLength = input.getLong();
            } else if (length == 72) {
                mDecryptLen = input.getTag();
            } else if (length == 82) {
                mIV = input.getBytes();
            } else if (!DataUtil.skipValidData(input, length)) {
                break;
            }
        }
        return this;
    }
}

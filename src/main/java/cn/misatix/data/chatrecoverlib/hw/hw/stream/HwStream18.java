/*
 * Holds a message with eight numbered fields and converts it to and from a tagged wire form: a
 * stream type, a read/write mode, source and destination file names, two 64-bit lengths, a state
 * and an encryption flag. computeSerializedSize and write both skip any field that equals its
 * initial value. They must test the same conditions, or the size computed ahead of writing won't
 * match the bytes written. readHwStream fills fields from a ProtocolUtil until it reads tag 0 or a
 * skip fails, and fields absent from the input keep their initial values.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream18 extends BaseStream {
    public String mDestFileName = "";
    public boolean mIsEncrypt = false;
    public long mNoLength = 0;
    public int mRWMode = 0;
    public String mSrcFileName = "";
    public long mSrcLength = 0;
    /**
     * Starts at 1, the one state value write leaves out; the reader accepts only 1 to 5.
     */
    public int mState = 1;
    {
        // Every instance starts with stream type 18, the value that serialization omits.
        this.mStreamType = 18;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Starts from the base-class count and adds one tagged entry per non-default field. The
        // field numbers 1 to 8 here must match those passed in write.
        int totalLenght = super.computeSerializedSize();
        if (this.mStreamType != 18) {
            totalLenght += ByteBufWrapper.computeInt32Size(1, this.mStreamType);
        }
        if (this.mRWMode != 0) {
            totalLenght += ByteBufWrapper.computeInt32Size(2, this.mRWMode);
        }
        if (!this.mSrcFileName.equals("")) {
            totalLenght += ByteBufWrapper.computeStringSize(3, this.mSrcFileName);
        }
        if (!this.mDestFileName.equals("")) {
            totalLenght += ByteBufWrapper.computeStringSize(4, this.mDestFileName);
        }
        if (this.mNoLength != 0) {
            totalLenght += ByteBufWrapper.computeInt64Size(5, this.mNoLength);
        }
        if (this.mState != 1) {
            totalLenght += ByteBufWrapper.computeInt32Size(6, this.mState);
        }
        if (this.mIsEncrypt) {
            totalLenght += ByteBufWrapper.computeBoolSize(7, this.mIsEncrypt);
        }
        if (this.mSrcLength != 0) {
            return totalLenght + ByteBufWrapper.computeInt64Size(8, this.mSrcLength);
        }
        return totalLenght;
    }

    @Override
    public final BaseStream readHwStream(ProtocolUtil readUtil) {
        while (true) {
            // Each tag is field number times 8 plus wire type, so 8 is field 1 as a varint, 26 is
            // field 3 as a length-delimited string, and 40 is field 5 as a varint. A tag of 0 ends
            // the input.
            int readTag = readUtil.getCurTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.mStreamType = readUtil.getTag();
            } else if (readTag == 16) {
                this.mRWMode = readUtil.getTag();
            } else if (readTag == 26) {
                this.mSrcFileName = readUtil.readString();
            } else if (readTag == 34) {
                this.mDestFileName = readUtil.readString();
            } else if (readTag == 40) {
                this.mNoLength = readUtil.getLong();
            } else if (readTag == 48) {
                // States outside 1 to 5 are read and discarded, so an unexpected value leaves
                // mState as it was; for example, 7 keeps the initial 1.
                int value = readUtil.getTag();
                switch (value) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        this.mState = value;
                        break;
                    default:
                        break;
                }
            } else if (readTag == 56) {
                this.mIsEncrypt = readUtil.hasData();
            } else if (readTag == 64) {
                this.mSrcLength = readUtil.getLong();
            } else {
                // Unrecognised fields are passed to skipValidData. A false return stops the loop
                // and returns the fields read so far.
                if (!DataUtil.skipValidData(readUtil, readTag)) {
                    return this;
                }
            }
        }
    }

    @Override
    public final void write(ByteBufWrapper writeUtil) {
        if (this.mStreamType != 18) {
            writeUtil.writeInt32(1, this.mStreamType);
        }
        if (this.mRWMode != 0) {
            writeUtil.writeInt32(2, this.mRWMode);
        }
        if (!this.mSrcFileName.equals("")) {
            writeUtil.writeString(3, this.mSrcFileName);
        }
        if (!this.mDestFileName.equals("")) {
            writeUtil.writeString(4, this.mDestFileName);
        }
        if (this.mNoLength != 0) {
            writeUtil.writeInt64(5, this.mNoLength);
        }
        if (this.mState != 1) {
            writeUtil.writeInt32(6, this.mState);
        }
        if (this.mIsEncrypt) {
            writeUtil.writeBoolean(7, this.mIsEncrypt);
        }
        if (this.mSrcLength != 0) {
            writeUtil.writeInt64(8, this.mSrcLength);
        }
        // Base-class fields are written after this class's own fields. computeSerializedSize
        // counts both, so the order does not change the total.
        super.write(writeUtil);
    }
}

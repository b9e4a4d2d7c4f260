/*
 * Stream type 265 message with four string fields (2 to 5) and four nested HwStream588 children (6
 * to 9) on top of BaseStream. readHwStream fills them from a ProtocolUtil reader, creating a child
 * only when its tag appears and handing it to readRecursion. computeSerializedSize and write then
 * include a string only when it is non-empty and a child only when it is non-null. Both must stay
 * in step field for field so the predicted length matches the bytes written.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream265 extends BaseStream {
    public String mDirCallRecord = "";
    public String mDirSdCallRecord = "";
    public String mDirSdSoundRecord = "";
    public String mDirSoundRecord = "";
    /**
     * The children stay null until a matching tag is read or a caller assigns one, and a null
     * child is left out of both size and output.
     */
    public HwStream588 mHwStream588_1 = null;
    public HwStream588 mHwStream588_2 = null;
    public HwStream588 mHwStream588_3 = null;
    public HwStream588 mHwStream588_4 = null;

    public HwStream265() {
        this.mStreamType = 265;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Starts from the BaseStream size, and each non-default field below adds to it.
        int int1 = super.computeSerializedSize();
        int streamType = this.mStreamType;
        if (streamType != 265) {
            int1 += ByteBufWrapper.computeInt32Size(1, streamType);
        }
        if (!this.mDirSoundRecord.equals("")) {
            int1 += ByteBufWrapper.computeStringSize(2, this.mDirSoundRecord);
        }
        if (!this.mDirSdSoundRecord.equals("")) {
            int1 += ByteBufWrapper.computeStringSize(3, this.mDirSdSoundRecord);
        }
        if (!this.mDirCallRecord.equals("")) {
            int1 += ByteBufWrapper.computeStringSize(4, this.mDirCallRecord);
        }
        if (!this.mDirSdCallRecord.equals("")) {
            int1 += ByteBufWrapper.computeStringSize(5, this.mDirSdCallRecord);
        }
        // A nested child counts only when it is non-null, matching write. computeMessageSize is given the
        // child itself.
        HwStream588 stream1 = this.mHwStream588_1;
        if (stream1 != null) {
            int1 += ByteBufWrapper.computeMessageSize(6, stream1);
        }
        HwStream588 stream2 = this.mHwStream588_2;
        if (stream2 != null) {
            int1 += ByteBufWrapper.computeMessageSize(7, stream2);
        }
        HwStream588 stream3 = this.mHwStream588_3;
        if (stream3 != null) {
            int1 += ByteBufWrapper.computeMessageSize(8, stream3);
        }
        HwStream588 stream4 = this.mHwStream588_4;
        return stream4 != null ? int1 + ByteBufWrapper.computeMessageSize(9, stream4) : int1;
    }

    @Override
    public final BaseStream readHwStream(ProtocolUtil protocolUtil) {
        // Loops until getCurTag yields 0; tags 18, 26, 34 and 42 are string fields 2 to 5, and 50,
        // 58, 66 and 74 are nested fields 6 to 9, each being the field number times 8 plus wire
        // type 2.
        while (true) {
            int curTag = protocolUtil.getCurTag();
            if (curTag == 0) {
                return this;
            }
            if (curTag == 8) {
                this.mStreamType = protocolUtil.getTag();
            } else if (curTag == 18) {
                this.mDirSoundRecord = protocolUtil.readString();
            } else if (curTag == 26) {
                this.mDirSdSoundRecord = protocolUtil.readString();
            } else if (curTag == 34) {
                this.mDirCallRecord = protocolUtil.readString();
            } else if (curTag == 42) {
                this.mDirSdCallRecord = protocolUtil.readString();
            } else if (curTag == 50) {
                // An existing child is handed to readRecursion again instead of being replaced, so
                // a second tag 50 goes into the same HwStream588 object.
                if (this.mHwStream588_1 == null) {
                    this.mHwStream588_1 = new HwStream588();
                }
                protocolUtil.readRecursion(this.mHwStream588_1);
            } else if (curTag == 58) {
                if (this.mHwStream588_2 == null) {
                    this.mHwStream588_2 = new HwStream588();
                }
                protocolUtil.readRecursion(this.mHwStream588_2);
            } else if (curTag == 66) {
                if (this.mHwStream588_3 == null) {
                    this.mHwStream588_3 = new HwStream588();
                }
                protocolUtil.readRecursion(this.mHwStream588_3);
            } else if (curTag != 74) {
                if (!DataUtil.skipValidData(protocolUtil, curTag)) {
                    return this;
                }
            } else {
                if (this.mHwStream588_4 == null) {
                    this.mHwStream588_4 = new HwStream588();
                }
                protocolUtil.readRecursion(this.mHwStream588_4);
            }
        }
    }

    @Override
    public final void write(ByteBufWrapper byteBufWrapper) {
        // Output order is field 1, then strings 2 to 5, then children 6 to 9, then the BaseStream
        // part.
        int streamType = this.mStreamType;
        if (streamType != 265) {
            byteBufWrapper.writeInt32(1, streamType);
        }
        if (!this.mDirSoundRecord.equals("")) {
            byteBufWrapper.writeString(2, this.mDirSoundRecord);
        }
        if (!this.mDirSdSoundRecord.equals("")) {
            byteBufWrapper.writeString(3, this.mDirSdSoundRecord);
        }
        if (!this.mDirCallRecord.equals("")) {
            byteBufWrapper.writeString(4, this.mDirCallRecord);
        }
        if (!this.mDirSdCallRecord.equals("")) {
            byteBufWrapper.writeString(5, this.mDirSdCallRecord);
        }
        // A null child writes nothing, which matches the null test in computeSerializedSize.
        HwStream588 stream1 = this.mHwStream588_1;
        if (stream1 != null) {
            byteBufWrapper.writeMessage(6, stream1);
        }
        HwStream588 stream2 = this.mHwStream588_2;
        if (stream2 != null) {
            byteBufWrapper.writeMessage(7, stream2);
        }
        HwStream588 stream3 = this.mHwStream588_3;
        if (stream3 != null) {
            byteBufWrapper.writeMessage(8, stream3);
        }
        HwStream588 stream4 = this.mHwStream588_4;
        if (stream4 != null) {
            byteBufWrapper.writeMessage(9, stream4);
        }
        super.write(byteBufWrapper);
    }
}

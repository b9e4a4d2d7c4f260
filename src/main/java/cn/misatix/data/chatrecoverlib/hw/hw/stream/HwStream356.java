/*
 * Holds one stream of type 356 and converts it to and from a tagged binary form. readHwStream
 * fills the fields from a ProtocolUtil, computeSerializedSize predicts the byte count, and write
 * emits the same fields to a ByteBufWrapper. Scalars and the root path are left out while they
 * hold their defaults: 1, the type number 356, or an empty string. The three nested streams are
 * left out while they are null. Sizing and writing must list the same fields under the same field
 * numbers, or the predicted size stops matching the bytes written.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream356 extends BaseStream {
    public int mBackupType = 1;
    public HwStream265 mHwStream265 = null;
    public HwStream588 mHwStream588 = null;
    public HwStreamF0 mHwStreamF0 = null;
    public int mMakeDirResult = 1;
    public int mModuleType = 1;
    public int mReqTag = 1;
    public String mRootPath = "";

    public HwStream356() {
        this.mStreamType = 356;
        this.cachedSize = -1;
    }

    @Override // cn.misatix.data.chatrecoverlib.hw.hw.stream.BaseStream
    public final int computeSerializedSize() {
        // Starts from the base class's size, which matches write calling super.write after its own
        // fields.
        int int1 = super.computeSerializedSize();
        int streamType = this.mStreamType;
        // The type is counted only when it differs from 356, so a freshly built stream adds
        // nothing for field 1.
        if (streamType != 356) {
            int1 += ByteBufWrapper.computeInt32Size(1, streamType);
        }
        int backupType = this.mBackupType;
        if (backupType != 1) {
            int1 += ByteBufWrapper.computeInt32Size(2, backupType);
        }
        int reqTag = this.mReqTag;
        if (reqTag != 1) {
            int1 += ByteBufWrapper.computeInt32Size(3, reqTag);
        }
        int moduleType = this.mModuleType;
        if (moduleType != 1) {
            int1 += ByteBufWrapper.computeInt32Size(4, moduleType);
        }
        // mRootPath must be non-null here because equals is called on it. Its empty default adds
        // no bytes.
        if (!this.mRootPath.equals("")) {
            int1 += ByteBufWrapper.computeStringSize(5, this.mRootPath);
        }
        int makeDirResult = this.mMakeDirResult;
        if (makeDirResult != 1) {
            int1 += ByteBufWrapper.computeInt32Size(6, makeDirResult);
        }
        // Nested streams count only when present, under fields 7, 8 and 9, with their size taken
        // from computeMessageSize.
        HwStreamF0 hwStreamF0 = this.mHwStreamF0;
        if (hwStreamF0 != null) {
            int1 += ByteBufWrapper.computeMessageSize(7, hwStreamF0);
        }
        HwStream265 hwStream265 = this.mHwStream265;
        if (hwStream265 != null) {
            int1 += ByteBufWrapper.computeMessageSize(8, hwStream265);
        }
        HwStream588 hwStream588 = this.mHwStream588;
        return hwStream588 != null ? int1 + ByteBufWrapper.computeMessageSize(9, hwStream588) : int1;
    }

    @Override // cn.misatix.data.chatrecoverlib.hw.hw.stream.BaseStream
    public final BaseStream readHwStream(ProtocolUtil protocolUtil) {
        while (true) {
            // Each key is the field number times 8 plus the wire type. Keys 8, 16, 24, 32 and 48
            // are fields 1, 2, 3, 4 and 6 read as varints. Keys 42, 58, 66 and 74 are fields 5, 7,
            // 8 and 9 read as length-delimited data. A key of 0 ends the loop.
            int curTag = protocolUtil.getCurTag();
            if (curTag != 0) {
                if (curTag == 8) {
                    this.mStreamType = protocolUtil.getTag();
                } else if (curTag == 16) {
                    int tag = protocolUtil.getTag();
                    // Only backup types 1 to 6 are stored. Any other value is still consumed, so
                    // reading stays aligned, but the earlier mBackupType is kept. For example,
                    // reading 9 into a new object leaves 1.
                    if (tag == 1 || tag == 2 || tag == 3 || tag == 4 || tag == 5 || tag == 6) {
                        this.mBackupType = tag;
                    }
                } else if (curTag == 24) {
                    int tag = protocolUtil.getTag();
                    // Request tags follow the same rule, limited to 1 to 4.
                    if (tag == 1 || tag == 2 || tag == 3 || tag == 4) {
                        this.mReqTag = tag;
                    }
                } else if (curTag == 32) {
                    int tag = protocolUtil.getTag();
                    if (tag == 1 || tag == 2 || tag == 3 || tag == 4 || tag == 5 || tag == 6) {
                        this.mModuleType = tag;
                    }
                } else if (curTag == 42) {
                    this.mRootPath = protocolUtil.readString();
                } else if (curTag == 48) {
                    int tag = protocolUtil.getTag();
                    if (tag == 1 || tag == 2 || tag == 3 || tag == 4 || tag == 5) {
                        this.mMakeDirResult = tag;
                    }
                } else if (curTag == 58) {
                    // An existing child is reused, so a second field 7 is read into the same
                    // HwStreamF0 instance rather than a new one.
                    if (this.mHwStreamF0 == null) {
                        this.mHwStreamF0 = new HwStreamF0();
                    }
                    protocolUtil.readRecursion(this.mHwStreamF0);
                } else if (curTag == 66) {
                    if (this.mHwStream265 == null) {
                        this.mHwStream265 = new HwStream265();
                    }
                    protocolUtil.readRecursion(this.mHwStream265);
                } else if (curTag == 74) {
                    if (this.mHwStream588 == null) {
                        this.mHwStream588 = new HwStream588();
                    }
                    protocolUtil.readRecursion(this.mHwStream588);
                } else if (!DataUtil.skipValidData(protocolUtil, curTag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    @Override // cn.misatix.data.chatrecoverlib.hw.hw.stream.BaseStream
    public final void write(ByteBufWrapper byteBufWrapper) {
        // Fields are written in field-number order, under the same default checks as
        // computeSerializedSize, so the two stay in step.
        int streamType = this.mStreamType;
        if (streamType != 356) {
            byteBufWrapper.writeInt32(1, streamType);
        }
        int backupType = this.mBackupType;
        if (backupType != 1) {
            byteBufWrapper.writeInt32(2, backupType);
        }
        int reqTag = this.mReqTag;
        if (reqTag != 1) {
            byteBufWrapper.writeInt32(3, reqTag);
        }
        int moduleType = this.mModuleType;
        if (moduleType != 1) {
            byteBufWrapper.writeInt32(4, moduleType);
        }
        if (!this.mRootPath.equals("")) {
            byteBufWrapper.writeString(5, this.mRootPath);
        }
        int makeDirResult = this.mMakeDirResult;
        if (makeDirResult != 1) {
            byteBufWrapper.writeInt32(6, makeDirResult);
        }
        HwStreamF0 hwStreamF0 = this.mHwStreamF0;
        if (hwStreamF0 != null) {
            byteBufWrapper.writeMessage(7, hwStreamF0);
        }
        HwStream265 hwStream265 = this.mHwStream265;
        if (hwStream265 != null) {
            byteBufWrapper.writeMessage(8, hwStream265);
        }
        HwStream588 hwStream588 = this.mHwStream588;
        if (hwStream588 != null) {
            byteBufWrapper.writeMessage(9, hwStream588);
        }
        // The base class's data is written after this stream's own fields.
        super.write(byteBufWrapper);
    }
}

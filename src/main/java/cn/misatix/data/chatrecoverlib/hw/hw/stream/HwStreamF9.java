/*
 * Holds one account record of stream type 249 and converts it to and from a tagged binary form.
 * computeSerializedSize and write walk the same seven fields in the same order with the same
 * default checks, so the size they compute matches the bytes written. readHwStream fills the
 * fields back from a ProtocolUtil cursor. A field still at its default (249, -1, empty string or
 * 0) is left out of the output, and a reader that never sees that field keeps the default.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

import cn.misatix.data.chatrecoverlib.hw.hw.utils.Charsets;

public final class HwStreamF9 extends BaseStream {
    /**
     * Shared empty array created once by getHwStreamF9List; volatile, so a thread that sees the
     * non-null reference also sees the finished array.
     */
    public static volatile HwStreamF9[] mHwStreamF9List;
    public int mAccountFlag = 0;
    public long mAccountId = 0;
    public int mContactType = 0;
    public String mAccountName = "";
    public String mAccountType = "";
    /**
     * Defaults to -1 rather than 0, so a sub type of 0 is written out while -1 is not.
     */
    public int mSubType = -1;

    public HwStreamF9() {
        this.mStreamType = 249;
        this.cachedSize = -1;
    }

    public static HwStreamF9[] getHwStreamF9List() {
        // Double-checked lazy creation: the unlocked check skips the lock once the array exists,
        // and the second check under the lock stops two racing threads from each creating one.
        if (mHwStreamF9List == null) {
            synchronized (Charsets.mLock) {
                if (mHwStreamF9List == null) {
                    mHwStreamF9List = new HwStreamF9[0];
                }
            }
        }
        return mHwStreamF9List;
    }

    @Override
    public final int computeSerializedSize() {
        // Starts from the base class's size, which write adds at the end through super.write;
        // changing a condition here without the matching one in write makes the size disagree with
        // the bytes written.
        int size = super.computeSerializedSize();
        int streamType = this.mStreamType;
        if (streamType != 249) {
            size += ByteBufWrapper.computeInt32Size(1, streamType);
        }
        int subType = this.mSubType;
        if (subType != -1) {
            size += ByteBufWrapper.computeInt32Size(2, subType);
        }
        if (!this.mAccountName.equals("")) {
            size += ByteBufWrapper.computeStringSize(3, this.mAccountName);
        }
        int accountFlag = this.mAccountFlag;
        if (accountFlag != 0) {
            size += ByteBufWrapper.computeInt32Size(4, accountFlag);
        }
        if (!this.mAccountType.equals("")) {
            size += ByteBufWrapper.computeStringSize(5, this.mAccountType);
        }
        long accountId = this.mAccountId;
        if (accountId != 0) {
            size += ByteBufWrapper.computeInt64Size(6, accountId);
        }
        int contactType = this.mContactType;
        return contactType != 0 ? size + ByteBufWrapper.computeInt32Size(7, contactType) : size;
    }

    @Override
    public final void write(ByteBufWrapper byteBuf) {
        int streamType = this.mStreamType;
        if (streamType != 249) {
            byteBuf.writeInt32(1, streamType);
        }
        int subType = this.mSubType;
        if (subType != -1) {
            byteBuf.writeInt32(2, subType);
        }
        if (!this.mAccountName.equals("")) {
            byteBuf.writeString(3, this.mAccountName);
        }
        int accountFlag = this.mAccountFlag;
        if (accountFlag != 0) {
            byteBuf.writeInt32(4, accountFlag);
        }
        if (!this.mAccountType.equals("")) {
            byteBuf.writeString(5, this.mAccountType);
        }
        long accountId = this.mAccountId;
        if (accountId != 0) {
            byteBuf.writeInt64(6, accountId);
        }
        int contactType = this.mContactType;
        if (contactType != 0) {
            byteBuf.writeInt32(7, contactType);
        }
        super.write(byteBuf);
    }

    @Override
    public final BaseStream readHwStream(ProtocolUtil util) {
        while (true) {
            // Each tag packs the field number and wire type, for example 26 = 3 << 3 | 2 for the
            // string in field 3 and 48 = 6 << 3 | 0 for the 64-bit id in field 6; tag 0 ends the
            // loop.
            int tag = util.getCurTag();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                this.mStreamType = util.getTag();
            } else if (tag == 16) {
                this.mSubType = util.getTag();
            } else if (tag == 26) {
                this.mAccountName = util.readString();
            } else if (tag == 32) {
                this.mAccountFlag = util.getTag();
            } else if (tag == 42) {
                this.mAccountType = util.readString();
            } else if (tag == 48) {
                this.mAccountId = util.getLong();
            } else if (tag == 56) {
                this.mContactType = util.getTag();
            } else if (!DataUtil.skipValidData(util, tag)) {
                return this;
            }
        }
        return this;
    }
}

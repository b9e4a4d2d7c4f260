/*
 * Holds a stream type and three text fields (mPcSign, mPcHash, mPcName) and converts them to and
 * from a tagged binary form. computeSerializedSize and write both skip any field still at its
 * default (type 71 or an empty string), so the computed length matches the bytes written.
 * readHwStream fills fields by tag until getCurTag yields 0 or an unknown tag cannot be skipped.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream71 extends BaseStream {
    public String mPcHash = "";
    public String mPcName = "";
    public String mPcSign = "";

    public HwStream71() {
        this.mStreamType = 71;
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int mInt1 = super.computeSerializedSize();
        if (this.mStreamType != 71) {
            mInt1 += ByteBufWrapper.computeInt32Size(1, this.mStreamType);
        }
        // An empty string is never written, so it reads back as the default.
        if (!this.mPcSign.equals("")) {
            mInt1 += ByteBufWrapper.computeStringSize(2, this.mPcSign);
        }
        if (!this.mPcHash.equals("")) {
            mInt1 += ByteBufWrapper.computeStringSize(3, this.mPcHash);
        }
        if (!this.mPcName.equals("")) {
            return mInt1 + ByteBufWrapper.computeStringSize(4, this.mPcName);
        }
        return mInt1;
    }

    public final BaseStream readHwStream(ProtocolUtil mProtocolUtil) {
        while (true) {
            int mCurTag = mProtocolUtil.getCurTag();
            if (mCurTag == 0) {
                return this;
            }
            // Each tag is field << 3 | wire type: 8 is field 1 as a varint, and 18, 26 and 34 are
            // fields 2, 3 and 4 as length-delimited strings.
            if (mCurTag == 8) {
                this.mStreamType = mProtocolUtil.getTag();
            } else if (mCurTag == 18) {
                this.mPcSign = mProtocolUtil.readString();
            } else if (mCurTag == 26) {
                this.mPcHash = mProtocolUtil.readString();
            } else if (mCurTag == 34) {
                this.mPcName = mProtocolUtil.readString();
            } else if (!DataUtil.skipValidData(mProtocolUtil, mCurTag)) {
                return this;
            }
        }
    }

    public final void write(ByteBufWrapper mByteBufWrapper) {
        if (this.mStreamType != 71) {
            mByteBufWrapper.writeInt32(1, this.mStreamType);
        }
        if (!this.mPcSign.equals("")) {
            mByteBufWrapper.writeString(2, this.mPcSign);
        }
        if (!this.mPcHash.equals("")) {
            mByteBufWrapper.writeString(3, this.mPcHash);
        }
        if (!this.mPcName.equals("")) {
            mByteBufWrapper.writeString(4, this.mPcName);
        }
        super.write(mByteBufWrapper);
    }
}

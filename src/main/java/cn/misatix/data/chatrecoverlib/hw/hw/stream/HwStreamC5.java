/*
 * Its only field of its own is the stream type, 197 by default, which is sized, written and read
 * back as field 1 only when it holds another value; every other tag is skipped while reading.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStreamC5 extends BaseStream {
    public HwStreamC5() {
        this.mStreamType = 197;
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int mInt1 = super.computeSerializedSize();
        if (this.mStreamType != 197) {
            return mInt1 + ByteBufWrapper.computeInt32Size(1, this.mStreamType);
        }
        return mInt1;
    }

    public final BaseStream readHwStream(ProtocolUtil mProtocolUtil) {
        while (true) {
            int mCurTag = mProtocolUtil.getCurTag();
            if (mCurTag == 0) {
                return this;
            }
            // Any tag other than 8 (field 1, varint) goes to skipValidData; a false result stops
            // reading with what was parsed so far.
            if (mCurTag != 8) {
                if (!DataUtil.skipValidData(mProtocolUtil, mCurTag)) {
                    return this;
                }
            } else {
                this.mStreamType = mProtocolUtil.getTag();
            }
        }
    }

    public final void write(ByteBufWrapper mByteBufWrapper) {
        if (this.mStreamType != 197) {
            mByteBufWrapper.writeInt32(1, this.mStreamType);
        }
        super.write(mByteBufWrapper);
    }
}

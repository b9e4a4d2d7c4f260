/*
 * Its only field of its own is a stream type, 239 by default, which is sized and written as field
 * 1 only when changed; reading keeps tag 8 and skips every other tag until getCurTag gives 0 or a
 * skip fails.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStreamEF extends BaseStream {
    public HwStreamEF() {
        this.mStreamType = 239;
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int mInt1 = super.computeSerializedSize();
        // An instance left at 239 adds nothing beyond the base-class size, since there is no field
        // 1 to encode.
        if (this.mStreamType != 239) {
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
        if (this.mStreamType != 239) {
            mByteBufWrapper.writeInt32(1, this.mStreamType);
        }
        super.write(mByteBufWrapper);
    }
}

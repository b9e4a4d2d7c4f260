/*
 * Encodes and decodes a stream type and a single flag, mIsSameHash. The type is written only when
 * it differs from 72 and the flag only when it is true, so a default instance serializes to just
 * the base-class part; readHwStream reverses this from the tags.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream72 extends BaseStream {
    public boolean mIsSameHash = false;

    public HwStream72() {
        this.mStreamType = 72;
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int mInt1 = super.computeSerializedSize();
        if (this.mStreamType != 72) {
            mInt1 += ByteBufWrapper.computeInt32Size(1, this.mStreamType);
        }
        if (this.mIsSameHash) {
            return mInt1 + ByteBufWrapper.computeBoolSize(2, true);
        }
        return mInt1;
    }

    public final BaseStream readHwStream(ProtocolUtil mProtocolUtil) {
        while (true) {
            int mCurTag = mProtocolUtil.getCurTag();
            if (mCurTag == 0) {
                return this;
            }
            if (mCurTag == 8) {
                this.mStreamType = mProtocolUtil.getTag();
            } else if (mCurTag == 16) {
                this.mIsSameHash = mProtocolUtil.hasData();
            } else if (!DataUtil.skipValidData(mProtocolUtil, mCurTag)) {
                return this;
            }
        }
    }

    public final void write(ByteBufWrapper mByteBufWrapper) {
        if (this.mStreamType != 72) {
            mByteBufWrapper.writeInt32(1, this.mStreamType);
        }
        // Writing only when true keeps this in step with computeSerializedSize.
        if (this.mIsSameHash) {
            mByteBufWrapper.writeBoolean(2, true);
        }
        super.write(mByteBufWrapper);
    }
}

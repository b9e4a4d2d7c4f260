/*
 * Holds a string mVolumePath and two 64-bit values, mSpace and mEmmc, and is used inside
 * HwStreamC6 for its fields 2 to 4. Each field is sized and written only when it differs from its
 * default (199, an empty string or zero), and readHwStream fills fields by tag, skipping unknown
 * ones. getHwStreamC7List supplies the shared empty array that containers start from.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

import cn.misatix.data.chatrecoverlib.hw.hw.utils.Charsets;

public final class HwStreamC7 extends BaseStream {
    /**
     * Volatile so that threads reading it without the lock see the array created under the lock.
     */
    public static volatile HwStreamC7[] mHwStreamC7List;
    public long mEmmc = 0;
    public long mSpace = 0;
    public String mVolumePath = "";

    public HwStreamC7() {
        this.mStreamType = 199;
        this.cachedSize = -1;
    }

    /**
     * With double-checked locking, the unlocked check avoids the lock once the array exists, and
     * the second check inside the lock stops two threads from each creating one. Every caller gets
     * the same zero-length instance.
     */
    public static HwStreamC7[] getHwStreamC7List() {
        if (mHwStreamC7List == null) {
            synchronized (Charsets.mLock) {
                if (mHwStreamC7List == null) {
                    mHwStreamC7List = new HwStreamC7[0];
                }
            }
        }
        return mHwStreamC7List;
    }

    public final int computeSerializedSize() {
        int mInt1 = super.computeSerializedSize();
        if (this.mStreamType != 199) {
            mInt1 += ByteBufWrapper.computeInt32Size(1, this.mStreamType);
        }
        if (!this.mVolumePath.equals("")) {
            mInt1 += ByteBufWrapper.computeStringSize(2, this.mVolumePath);
        }
        long space = this.mSpace;
        if (space != 0) {
            mInt1 += ByteBufWrapper.computeInt64Size(3, space);
        }
        long emmc = this.mEmmc;
        if (emmc != 0) {
            return mInt1 + ByteBufWrapper.computeInt64Size(4, emmc);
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
            } else if (mCurTag == 18) {
                this.mVolumePath = mProtocolUtil.readString();
            } else if (mCurTag == 24) {
                this.mSpace = mProtocolUtil.getLong();
            } else if (mCurTag == 32) {
                this.mEmmc = mProtocolUtil.getLong();
            } else if (!DataUtil.skipValidData(mProtocolUtil, mCurTag)) {
                return this;
            }
        }
    }

    public final void write(ByteBufWrapper mByteBufWrapper) {
        if (this.mStreamType != 199) {
            mByteBufWrapper.writeInt32(1, this.mStreamType);
        }
        if (!this.mVolumePath.equals("")) {
            mByteBufWrapper.writeString(2, this.mVolumePath);
        }
        long space = this.mSpace;
        if (space != 0) {
            // Must stay paired with computeInt64Size in computeSerializedSize for fields 3 and 4, or size and bytes
            // disagree.
            mByteBufWrapper.writeInt64(3, space);
        }
        long emmc = this.mEmmc;
        if (emmc != 0) {
            mByteBufWrapper.writeInt64(4, emmc);
        }
        super.write(mByteBufWrapper);
    }
}

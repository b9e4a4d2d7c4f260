/*
 * Carries an id, an int value and a length as stream type 588, read from a ProtocolUtil and
 * written to a ByteBufWrapper. Each field is left out while it is zero. getHwStream588List hands
 * out one shared empty array, created on first use.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

import cn.misatix.data.chatrecoverlib.hw.hw.utils.Charsets;

public final class HwStream588 extends BaseStream {
    /**
     * Volatile so that the double-checked creation in getHwStream588List publishes the array fully
     * to other threads.
     */
    public static volatile HwStream588[] mStream588List;
    public int data = 0;
    public long id = 0;
    public long length = 0;

    public HwStream588() {
        this.mStreamType = 588;
        this.cachedSize = -1;
    }

    public static HwStream588[] getHwStream588List() {
        // The first null check avoids taking the lock once the array exists. The second check,
        // under Charsets.mLock, stops two threads from each creating one. Every later call returns
        // the same zero-length array.
        if (mStream588List == null) {
            synchronized (Charsets.mLock) {
                if (mStream588List == null) {
                    mStream588List = new HwStream588[0];
                }
            }
        }
        return mStream588List;
    }

    @Override // cn.misatix.data.chatrecoverlib.hw.hw.stream.BaseStream
    public final int computeSerializedSize() {
        int int1 = super.computeSerializedSize();
        int streamType = this.mStreamType;
        if (streamType != 588) {
            int1 += ByteBufWrapper.computeInt32Size(1, streamType);
        }
        // id and length are longs, written with writeInt64 and read with getLong. Zero means unset and
        // is never written, so a decoded zero and an absent field look the same.
        long currentId = this.id;
        if (currentId != 0) {
            int1 += ByteBufWrapper.computeInt64Size(2, currentId);
        }
        int currentData = this.data;
        if (currentData != 0) {
            int1 += ByteBufWrapper.computeInt32Size(3, currentData);
        }
        long currentLength = this.length;
        return currentLength != 0 ? int1 + ByteBufWrapper.computeInt64Size(4, currentLength) : int1;
    }

    @Override // cn.misatix.data.chatrecoverlib.hw.hw.stream.BaseStream
    public final BaseStream readHwStream(ProtocolUtil protocolUtil) {
        while (true) {
            // Keys 16, 24 and 32 are fields 2, 3 and 4 as varints (field × 8). Field 3 is read
            // through getTag into an int; the other two are read through getLong.
            int curTag = protocolUtil.getCurTag();
            if (curTag != 0) {
                if (curTag == 8) {
                    this.mStreamType = protocolUtil.getTag();
                } else if (curTag == 16) {
                    this.id = protocolUtil.getLong();
                } else if (curTag == 24) {
                    // No range check is applied here, so any int read is stored as it is.
                    this.data = protocolUtil.getTag();
                } else if (curTag == 32) {
                    this.length = protocolUtil.getLong();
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
        int streamType = this.mStreamType;
        if (streamType != 588) {
            byteBufWrapper.writeInt32(1, streamType);
        }
        long currentId = this.id;
        if (currentId != 0) {
            byteBufWrapper.writeInt64(2, currentId);
        }
        int currentData = this.data;
        if (currentData != 0) {
            byteBufWrapper.writeInt32(3, currentData);
        }
        long currentLength = this.length;
        if (currentLength != 0) {
            byteBufWrapper.writeInt64(4, currentLength);
        }
        // The base class's data is appended after the three fields.
        super.write(byteBufWrapper);
    }
}

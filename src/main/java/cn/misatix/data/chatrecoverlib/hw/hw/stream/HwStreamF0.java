/*
 * Holds a stream type, 240 by default, and a version number, 1 by default, each written as a
 * varint field only when it differs from its default; computeSerializedSize and write apply the
 * same two checks in the same order.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStreamF0 extends BaseStream {
    /**
     * Because the checks compare against 1, version 1 produces no field 2 at all, while 0 or any
     * other value is written.
     */
    public int version = 1;

    public HwStreamF0() {
        this.mStreamType = 240;
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int mInt1 = super.computeSerializedSize();
        if (this.mStreamType != 240) {
            mInt1 += ByteBufWrapper.computeInt32Size(1, this.mStreamType);
        }
        // Sized as a varint field like mStreamType, matching writeInt32 in write.
        if (this.version != 1) {
            return mInt1 + ByteBufWrapper.computeInt32Size(2, this.version);
        }
        return mInt1;
    }

    public final BaseStream readHwStream(ProtocolUtil mProtocolUtil) {
        throw new UnsupportedOperationException("Method not decompiled: com.hw.stream.HwStreamF0.readHwStream(com.hw.stream.ProtocolUtil):com.hw.stream.BaseStream");
    }

    public final void write(ByteBufWrapper mByteBufWrapper) {
        if (this.mStreamType != 240) {
            mByteBufWrapper.writeInt32(1, this.mStreamType);
        }
        if (this.version != 1) {
            mByteBufWrapper.writeInt32(2, this.version);
        }
        super.write(mByteBufWrapper);
    }
}

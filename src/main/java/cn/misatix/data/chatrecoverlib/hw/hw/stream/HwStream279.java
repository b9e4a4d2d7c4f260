/*
 * Stream type 279 message with two integer fields that default to 0 and are omitted while 0.
 * readHwStream maps tags 8, 16 and 24 to fields 1 to 3 and passes other tags to skipValidData,
 * ending at tag 0 or a failed skip. write emits fields 1 to 3 before the BaseStream part, under
 * the same default tests as computeSerializedSize.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream279 extends BaseStream {
    public int mNewBkVersionCode = 0;
    public int mOldBkVersionCode = 0;

    public HwStream279() {
        this.mStreamType = 279;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int int1 = super.computeSerializedSize();
        int streamType = this.mStreamType;
        if (streamType != 279) {
            int1 += ByteBufWrapper.computeInt32Size(1, streamType);
        }
        // Field 2 holds mOldBkVersionCode and field 3 holds mNewBkVersionCode, the reverse of
        // their declaration order; readHwStream (tags 16 and 24) and write use the same mapping.
        int oldBkVersionCode = this.mOldBkVersionCode;
        if (oldBkVersionCode != 0) {
            int1 += ByteBufWrapper.computeInt32Size(2, oldBkVersionCode);
        }
        int newBkVersionCode = this.mNewBkVersionCode;
        return newBkVersionCode != 0 ? int1 + ByteBufWrapper.computeInt32Size(3, newBkVersionCode) : int1;
    }

    @Override
    public final BaseStream readHwStream(ProtocolUtil protocolUtil) {
        while (true) {
            int curTag = protocolUtil.getCurTag();
            if (curTag == 0) {
                return this;
            }
            if (curTag == 8) {
                this.mStreamType = protocolUtil.getTag();
            } else if (curTag == 16) {
                this.mOldBkVersionCode = protocolUtil.getTag();
            } else if (curTag != 24) {
                if (!DataUtil.skipValidData(protocolUtil, curTag)) {
                    return this;
                }
            } else {
                this.mNewBkVersionCode = protocolUtil.getTag();
            }
        }
    }

    @Override
    public final void write(ByteBufWrapper byteBufWrapper) {
        int streamType = this.mStreamType;
        if (streamType != 279) {
            byteBufWrapper.writeInt32(1, streamType);
        }
        int oldBkVersionCode = this.mOldBkVersionCode;
        if (oldBkVersionCode != 0) {
            byteBufWrapper.writeInt32(2, oldBkVersionCode);
        }
        int newBkVersionCode = this.mNewBkVersionCode;
        if (newBkVersionCode != 0) {
            byteBufWrapper.writeInt32(3, newBkVersionCode);
        }
        super.write(byteBufWrapper);
    }
}

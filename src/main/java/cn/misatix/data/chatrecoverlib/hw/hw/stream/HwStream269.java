/*
 * Stream type 269 message with two integer fields, 2 and 3, that default to 0 and are left out of
 * size and output while they are 0. readHwStream maps tags 8, 16 and 24 to fields 1, 2 and 3 and
 * hands any other tag to skipValidData, stopping at tag 0 or a failed skip. write emits fields 1
 * to 3 in order before the BaseStream part, under the same default tests that
 * computeSerializedSize uses.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream269 extends BaseStream {
    public int mKoBackVersion20 = 0;
    public int mKoBackVersion21 = 0;

    public HwStream269() {
        this.mStreamType = 269;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int int1 = super.computeSerializedSize();
        int streamType = this.mStreamType;
        if (streamType != 269) {
            int1 += ByteBufWrapper.computeInt32Size(1, streamType);
        }
        int koBackVersion20 = this.mKoBackVersion20;
        // A field set back to 0 disappears from the output, so a reader of that output sees 0
        // either way.
        if (koBackVersion20 != 0) {
            int1 += ByteBufWrapper.computeInt32Size(2, koBackVersion20);
        }
        int koBackVersion21 = this.mKoBackVersion21;
        return koBackVersion21 != 0 ? int1 + ByteBufWrapper.computeInt32Size(3, koBackVersion21) : int1;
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
                this.mKoBackVersion20 = protocolUtil.getTag();
            } else if (curTag != 24) {
                if (!DataUtil.skipValidData(protocolUtil, curTag)) {
                    return this;
                }
            } else {
                this.mKoBackVersion21 = protocolUtil.getTag();
            }
        }
    }

    @Override
    public final void write(ByteBufWrapper byteBufWrapper) {
        int streamType = this.mStreamType;
        if (streamType != 269) {
            byteBufWrapper.writeInt32(1, streamType);
        }
        int koBackVersion20 = this.mKoBackVersion20;
        if (koBackVersion20 != 0) {
            byteBufWrapper.writeInt32(2, koBackVersion20);
        }
        int koBackVersion21 = this.mKoBackVersion21;
        if (koBackVersion21 != 0) {
            byteBufWrapper.writeInt32(3, koBackVersion21);
        }
        super.write(byteBufWrapper);
    }
}

/*
 * Stream type 264 message that carries only field 1, the stream type, on top of BaseStream: write
 * emits it only when it differs from 264, computeSerializedSize counts it under the same test, and
 * readHwStream stores tag 8 and skips every other tag until tag 0 or a failed skip.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream264 extends BaseStream {
    public HwStream264() {
        this.mStreamType = 264;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int int1 = super.computeSerializedSize();
        int streamType = this.mStreamType;
        return streamType != 264 ? int1 + ByteBufWrapper.computeInt32Size(1, streamType) : int1;
    }

    @Override
    public final BaseStream readHwStream(ProtocolUtil protocolUtil) {
        while (true) {
            int curTag = protocolUtil.getCurTag();
            if (curTag == 0) {
                return this;
            }
            if (curTag != 8) {
                if (!DataUtil.skipValidData(protocolUtil, curTag)) {
                    return this;
                }
            } else {
                this.mStreamType = protocolUtil.getTag();
            }
        }
    }

    @Override
    public final void write(ByteBufWrapper byteBufWrapper) {
        int streamType = this.mStreamType;
        if (streamType != 264) {
            byteBufWrapper.writeInt32(1, streamType);
        }
        super.write(byteBufWrapper);
    }
}

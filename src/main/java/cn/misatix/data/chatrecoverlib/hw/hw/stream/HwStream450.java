/*
 * Carries one exception message as stream type 450. readHwStream decodes it, and
 * computeSerializedSize and write encode it under the same omission rules.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream450 extends BaseStream {
    /**
     * Starts empty and must stay non-null, since sizing and writing call equals on it. An empty
     * message is never written.
     */
    public String mExceptionMsg = "";

    public HwStream450() {
        this.mStreamType = 450;
        this.cachedSize = -1;
    }

    @Override // cn.misatix.data.chatrecoverlib.hw.hw.stream.BaseStream
    public final int computeSerializedSize() {
        int int1 = super.computeSerializedSize();
        int streamType = this.mStreamType;
        if (streamType != 450) {
            int1 += ByteBufWrapper.computeInt32Size(1, streamType);
        }
        // The message uses field number 3, not 2, so its key is 3 × 8 + 2 = 26, the value
        // readHwStream looks for.
        return !this.mExceptionMsg.equals("") ? int1 + ByteBufWrapper.computeStringSize(3, this.mExceptionMsg) : int1;
    }

    @Override // cn.misatix.data.chatrecoverlib.hw.hw.stream.BaseStream
    public final BaseStream readHwStream(ProtocolUtil protocolUtil) {
        while (true) {
            int curTag = protocolUtil.getCurTag();
            if (curTag != 0) {
                if (curTag == 8) {
                    this.mStreamType = protocolUtil.getTag();
                } else if (curTag == 26) {
                    this.mExceptionMsg = protocolUtil.readString();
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
        if (streamType != 450) {
            byteBufWrapper.writeInt32(1, streamType);
        }
        if (!this.mExceptionMsg.equals("")) {
            byteBufWrapper.writeString(3, this.mExceptionMsg);
        }
        super.write(byteBufWrapper);
    }
}

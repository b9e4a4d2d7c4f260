/*
 * Holds only a stream type, initially 19, which it writes as field 1 only when changed and reads
 * back from tag 8. Any other field in the input goes through DataUtil.skipValidData, and parsing
 * ends on tag 0 or a failed skip.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream19 extends BaseStream {
    public HwStream19() {
        this.mStreamType = 19;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int compute = super.computeSerializedSize();
        // With the default type, this class adds nothing beyond the base-class size.
        if (this.mStreamType != 19) {
            return compute + ByteBufWrapper.computeInt32Size(1, this.mStreamType);
        }
        return compute;
    }

    @Override
    public final BaseStream readHwStream(ProtocolUtil readUtil) {
        while (true) {
            int readTag = readUtil.getCurTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.mStreamType = readUtil.getTag();
            } else {
                if (!DataUtil.skipValidData(readUtil, readTag)) {
                    return this;
                }
            }
        }
    }

    @Override
    public final void write(ByteBufWrapper writeUtil) {
        if (this.mStreamType != 19) {
            writeUtil.writeInt32(1, this.mStreamType);
        }
        super.write(writeUtil);
    }
}

/*
 * Wraps a raw byte payload as stream type 37 in one bytes field. Reading, sizing and writing all
 * treat content equal to DataUtil.byteData as absent.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

import java.util.Arrays;

public final class HwStream37 extends BaseStream {
    /**
     * Defaults to the shared DataUtil.byteData array. readHwStream replaces this array rather than
     * filling it.
     */
    public byte[] mFileStream = DataUtil.byteData;

    public HwStream37() {
        this.mStreamType = 37;
        this.cachedSize = -1;
    }

    @Override // cn.misatix.data.chatrecoverlib.hw.hw.stream.BaseStream
    public final int computeSerializedSize() {
        int int1 = super.computeSerializedSize();
        int streamType = this.mStreamType;
        if (streamType != 37) {
            int1 += ByteBufWrapper.computeInt32Size(1, streamType);
        }
        // Arrays.equals compares content, so any array holding the same bytes as the default is
        // omitted, not just the shared instance.
        return !Arrays.equals(this.mFileStream, DataUtil.byteData) ? int1 + ByteBufWrapper.computeBytesSize(2, this.mFileStream) : int1;
    }

    @Override // cn.misatix.data.chatrecoverlib.hw.hw.stream.BaseStream
    public final BaseStream readHwStream(ProtocolUtil protocolUtil) {
        while (true) {
            int curTag = protocolUtil.getCurTag();
            if (curTag != 0) {
                if (curTag == 8) {
                    this.mStreamType = protocolUtil.getTag();
                } else if (curTag == 18) {
                    // A later field 2 replaces the earlier payload instead of appending to it.
                    this.mFileStream = protocolUtil.getBytes();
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
        if (streamType != 37) {
            byteBufWrapper.writeInt32(1, streamType);
        }
        // Uses the same test as computeSerializedSize, so the written bytes match the reported
        // size.
        if (!Arrays.equals(this.mFileStream, DataUtil.byteData)) {
            byteBufWrapper.writeBytes(2, this.mFileStream);
        }
        super.write(byteBufWrapper);
    }
}

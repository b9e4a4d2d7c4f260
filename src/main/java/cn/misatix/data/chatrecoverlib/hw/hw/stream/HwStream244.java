/*
 * Carries stream type 244 with no fields of its own beyond the type in field 1, which is sized and
 * written only when it differs from 244. readHwStream keeps the last type read and hands every
 * other tag to skipValidData, returning when the tag is 0 or a skip fails.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream244 extends BaseStream {
    public HwStream244() {
        this.mStreamType = 244;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        final int baseSize = super.computeSerializedSize();
        final int mStreamType = this.mStreamType;
        int size;
        // A type read as, say, 245 adds a field 1 entry; at 244 the size is the base size alone.
        if (mStreamType != 244) {
            size = baseSize + ByteBufWrapper.computeInt32Size(1, mStreamType);
        }
        else {
            size = baseSize;
        }
        return size;
    }

    @Override
    public BaseStream readHwStream(final ProtocolUtil protocolUtil) {
        while (true) {
            final int protocolVal = protocolUtil.getCurTag();
            if (protocolVal == 0) {
                return this;
            }
            if (protocolVal == 8) {
                this.mStreamType = protocolUtil.getTag();
            }
            else {
                if (DataUtil.skipValidData(protocolUtil, protocolVal)) {
                    continue;
                }
                return this;
            }
        }
    }

    @Override
    public void write(final ByteBufWrapper byteBufWrapper) {
        final int mStreamType = this.mStreamType;
        if (mStreamType != 244) {
            byteBufWrapper.writeInt32(1, mStreamType);
        }
        super.write(byteBufWrapper);
    }
}

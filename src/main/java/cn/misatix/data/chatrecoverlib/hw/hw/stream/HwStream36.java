/*
 * Carries a single package name as stream type 36, reading it from a ProtocolUtil and writing it
 * to a ByteBufWrapper. computeSerializedSize and write both skip the type when it equals 36, and
 * both skip an empty name, so the two must stay aligned.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

/**
 * The package name must be non-null, because computeSerializedSize() and write() call equals on it. A name equal
 * to "" is left out of both size and output.
 */
public final class HwStream36 extends BaseStream {
    public String mPkgName;

    public HwStream36(String packageName) {
        this.mStreamType = 36;
        this.mPkgName = packageName;
        this.cachedSize = -1;
    }

    @Override // cn.misatix.data.chatrecoverlib.hw.hw.stream.BaseStream
    public final int computeSerializedSize() {
        int int1 = super.computeSerializedSize();
        int streamType = this.mStreamType;
        if (streamType != 36) {
            int1 += ByteBufWrapper.computeInt32Size(1, streamType);
        }
        // The name uses field 2 with the length-delimited wire type, giving key 2 × 8 + 2 = 18,
        // which is the key readHwStream matches.
        return !this.mPkgName.equals("") ? int1 + ByteBufWrapper.computeStringSize(2, this.mPkgName) : int1;
    }

    @Override // cn.misatix.data.chatrecoverlib.hw.hw.stream.BaseStream
    public final BaseStream readHwStream(ProtocolUtil protocolUtil) {
        while (true) {
            int curTag = protocolUtil.getCurTag();
            if (curTag != 0) {
                if (curTag == 8) {
                    this.mStreamType = protocolUtil.getTag();
                } else if (curTag == 18) {
                    // A repeated field 2 overwrites the name: the last one read wins, and the
                    // value passed to the constructor is lost.
                    this.mPkgName = protocolUtil.readString();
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
        if (streamType != 36) {
            byteBufWrapper.writeInt32(1, streamType);
        }
        if (!this.mPkgName.equals("")) {
            byteBufWrapper.writeString(2, this.mPkgName);
        }
        super.write(byteBufWrapper);
    }
}

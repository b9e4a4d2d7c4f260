/*
 * Carries stream type 21 with one command string in field 2, readable from a ProtocolUtil and
 * writable to a ByteBufWrapper. computeSerializedSize and write skip the type when it is 21 and
 * the command when it is empty, so both must change together; readHwStream stops on tag 0 or on a
 * tag skipValidData cannot pass.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream21 extends BaseStream {

    /**
     * cmd命令
     * 0x12
     */
    public String mCmd;

    public HwStream21() {
        this.mCmd = "";
        this.mStreamType = 21;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int ret = super.computeSerializedSize();
        int iStreamType = this.mStreamType;
        if (iStreamType != 21) {
            ret += ByteBufWrapper.computeInt32Size(1, iStreamType);
        }

        String cmd = this.mCmd;
        if (!cmd.equals("")) {
            ret += ByteBufWrapper.computeStringSize(2, cmd);
        }

        return ret;
    }

    @Override
    public BaseStream readHwStream(ProtocolUtil protocolUtil) {
        while (true) {
            int tag = protocolUtil.getCurTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                this.mStreamType = protocolUtil.getTag();
            } else if (tag == 18) {
                // Tag 18 is field 2 with wire type 2 (2*8 + 2), the length-delimited command
                // string.
                this.mCmd = protocolUtil.readString();
            } else {
                if (!DataUtil.skipValidData(protocolUtil, tag)) {
                    return this;
                }
            }
        }
    }

    @Override
    public void write(ByteBufWrapper byteBufWrapper) {
        int iStreamType = this.mStreamType;
        if (iStreamType != 21) {
            byteBufWrapper.writeInt32(1, iStreamType);
        }

        String cmd = this.mCmd;
        if (!cmd.equals("")) {
            byteBufWrapper.writeString(2, cmd);
        }

        super.write(byteBufWrapper);
    }
}

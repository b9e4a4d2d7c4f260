/*
 * Carries stream type 22 with one request string, mReqAuth, in field 2. Sizing and writing omit
 * the type when it equals 22 and the string when it is empty, and readHwStream keeps the last
 * value seen for each tag until tag 0 or an unskippable tag ends the loop.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream22 extends BaseStream {

    /**
     * request auth
     * 0x12
     */
    public String mReqAuth;

    public HwStream22() {
        this.mReqAuth = "";
        this.mStreamType = 22;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int ret = super.computeSerializedSize();
        int i = this.mStreamType;
        if (i != 22) {
            ret += ByteBufWrapper.computeInt32Size(1, i);
        }

        String str = this.mReqAuth;
        if (!str.equals("")) {
            ret += ByteBufWrapper.computeStringSize(2, str);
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
                this.mReqAuth = protocolUtil.readString();
            } else {
                // A false result from skipValidData ends reading and returns this object with
                // whatever fields were read before.
                if (!DataUtil.skipValidData(protocolUtil, tag)) {
                    return this;
                }
            }
        }
    }

    @Override
    public void write(ByteBufWrapper byteBufWrapper) {
        int i = this.mStreamType;
        if (i != 22) {
            byteBufWrapper.writeInt32(1, i);
        }

        String str = this.mReqAuth;
        if (!str.equals("")) {
            byteBufWrapper.writeString(2, str);
        }

        super.write(byteBufWrapper);
    }
}

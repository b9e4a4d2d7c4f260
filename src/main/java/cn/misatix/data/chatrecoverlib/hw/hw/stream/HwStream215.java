/*
 * Carries stream type 215 with a deletion flag value in field 2 and a file name in field 3. The
 * flag is stored exactly as read, with no range filter, and is omitted when 0; the name is omitted
 * when empty. computeSerializedSize uses the same checks as write.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream215 extends BaseStream {
    public int mDelFlag;
    public String mFileName;

    public HwStream215() {
        this.mDelFlag = 0;
        this.mFileName = "";
        this.mStreamType = 215;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int value;
        // value is reused: first for the stream type, then for mDelFlag, each sized only when it
        // differs from its default.
        if ((value = this.mStreamType) != 215) {
            size += ByteBufWrapper.computeInt32Size(1, value);
        }
        if ((value = this.mDelFlag) != 0) {
            size += ByteBufWrapper.computeInt32Size(2, value);
        }
        final String mFileName = this.mFileName;
        if (!mFileName.equals("")) {
            size += ByteBufWrapper.computeStringSize(3, mFileName);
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
            else if (protocolVal == 16) {
                this.mDelFlag = protocolUtil.getTag();
            }
            else {
                // Tag 26 is field 3 (3*8 + 2), the file name; any other tag goes to skipValidData,
                // and reading ends when it returns false.
                if (protocolVal != 26) {
                    if (DataUtil.skipValidData(protocolUtil, protocolVal)) {
                        continue;
                    }
                    return this;
                }
                else {
                    this.mFileName = protocolUtil.readString();
                }
            }
        }
    }

    @Override
    public void write(final ByteBufWrapper byteBufWrapper) {
        final int mStreamType = this.mStreamType;
        if (mStreamType != 215) {
            byteBufWrapper.writeInt32(1, mStreamType);
        }
        final int mDelFlag = this.mDelFlag;
        if (mDelFlag != 0) {
            byteBufWrapper.writeInt32(2, mDelFlag);
        }
        final String mFileName = this.mFileName;
        if (!mFileName.equals("")) {
            byteBufWrapper.writeString(3, mFileName);
        }
        super.write(byteBufWrapper);
    }
}

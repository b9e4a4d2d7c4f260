/*
 * Holds one message of stream type 256 and moves it to and from a tagged byte stream: readHwStream
 * fills the fields from a ProtocolUtil reader, computeSerializedSize predicts the byte count, and
 * write emits the fields through a ByteBufWrapper. The size and write methods must test the same
 * defaults with the same field numbers, or the predicted size will not match the bytes written.
 * write puts this class's fields first and the BaseStream part last, while the size sum starts
 * from the BaseStream part.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

/**
 * Message with stream type 256 and fields 1 to 5. A field still equal to its default (256, 1 or an
 * empty string) is left out of both computeSerializedSize and write, so a reader that finds no such field keeps
 * the default.
 */
public final class HwStream256 extends BaseStream {
    /**
     * Field 2; readHwStream replaces it only with one of the listed codes, so on a fresh object an
     * unlisted value such as 10 leaves it at 1.
     */
    public int mMsgCode = 1;
    public String mContactName = "";
    public String mModuleName = "";
    /**
     * Field 5; a read value outside 1..31, for example 0 or 32, leaves it unchanged.
     */
    public int mModuleType = 1;

    /**
     * Setting the stream type to this class's default means write skips field 1 unless a read or a
     * caller changes it.
     */
    public HwStream256() {
        this.mStreamType = 256;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Starts from the BaseStream part's size, and each non-default field below adds its tagged
        // size.
        int int1 = super.computeSerializedSize();
        int streamType = this.mStreamType;
        if (streamType != 256) {
            int1 += ByteBufWrapper.computeInt32Size(1, streamType);
        }
        int msgCode = this.mMsgCode;
        if (msgCode != 1) {
            int1 += ByteBufWrapper.computeInt32Size(2, msgCode);
        }
        if (!this.mContactName.equals("")) {
            int1 += ByteBufWrapper.computeStringSize(3, this.mContactName);
        }
        if (!this.mModuleName.equals("")) {
            int1 += ByteBufWrapper.computeStringSize(4, this.mModuleName);
        }
        int moduleType = this.mModuleType;
        return moduleType != 1 ? int1 + ByteBufWrapper.computeInt32Size(5, moduleType) : int1;
    }

    @Override
    public final BaseStream readHwStream(ProtocolUtil protocolUtil) {
        // Reads tag by tag until getCurTag yields 0, which ends the message; fields may arrive in
        // any order, and a repeated field overwrites the earlier value.
        while (true) {
            int curTag = protocolUtil.getCurTag();
            if (curTag == 0) {
                return this;
            }
            // Each tag is the field number times 8 plus a wire type: 8, 16 and 40 are fields 1, 2
            // and 5 with integer values (wire type 0), and 26 and 34 are fields 3 and 4 with
            // string values (wire type 2).
            if (curTag != 8) {
                if (curTag == 16) {
                    // The value is consumed even when the switch below rejects it, so the reader
                    // still moves past it.
                    int tag = protocolUtil.getTag();
                    // Only known message codes are kept; any other value is ignored.
                    switch (tag) {
                        case -4:
                        case -3:
                        case -2:
                        case -1:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 23:
                        case 27:
                        case 67:
                        case 1052:
                        case 1058:
                        case 1063:
                        case 1067:
                        case 1500:
                            this.mMsgCode = tag;
                            break;
                    }
                } else if (curTag != 26) {
                    if (curTag != 34) {
                        if (curTag == 40) {
                            int moduleTag = protocolUtil.getTag();
                            // Only module types 1..31 are kept; any other value is ignored.
                            switch (moduleTag) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                case 18:
                                case 19:
                                case 20:
                                case 21:
                                case 22:
                                case 23:
                                case 24:
                                case 25:
                                case 26:
                                case 27:
                                case 28:
                                case 29:
                                case 30:
                                case 31:
                                    this.mModuleType = moduleTag;
                                    break;
                            }
                        } else if (!DataUtil.skipValidData(protocolUtil, curTag)) {
                            return this;
                        }
                    } else {
                        this.mModuleName = protocolUtil.readString();
                    }
                } else {
                    this.mContactName = protocolUtil.readString();
                }
            } else {
                // Field 1 is stored without checks, so a value other than 256 will later be
                // written back out by write.
                this.mStreamType = protocolUtil.getTag();
            }
        }
    }

    @Override
    public final void write(ByteBufWrapper byteBufWrapper) {
        // Fields go out in ascending order 1 to 5, each only when it differs from its default.
        int streamType = this.mStreamType;
        if (streamType != 256) {
            byteBufWrapper.writeInt32(1, streamType);
        }
        int msgCode = this.mMsgCode;
        if (msgCode != 1) {
            byteBufWrapper.writeInt32(2, msgCode);
        }
        if (!this.mContactName.equals("")) {
            byteBufWrapper.writeString(3, this.mContactName);
        }
        if (!this.mModuleName.equals("")) {
            byteBufWrapper.writeString(4, this.mModuleName);
        }
        int moduleType = this.mModuleType;
        if (moduleType != 1) {
            byteBufWrapper.writeInt32(5, moduleType);
        }
        // The BaseStream part comes after this class's fields, although computeSerializedSize
        // counts it first; only the total has to match.
        super.write(byteBufWrapper);
    }
}

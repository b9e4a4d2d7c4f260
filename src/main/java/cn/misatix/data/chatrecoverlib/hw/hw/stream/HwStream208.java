/*
 * Holds one message of stream type 208 and converts it to and from a tagged field encoding.
 * readHwStream fills the public fields from a ProtocolUtil, computeSerializedSize predicts the
 * byte count, and write emits the same fields through a ByteBufWrapper. Fields still at their
 * constructor defaults are left out both when sizing and when writing, so the two methods must
 * keep the same conditions and field numbers. The nested HwStreamFC sits in field 2 and is read in
 * place by readRecursion. Fields 1 to 7 of this class go out before whatever BaseStream.write
 * adds.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

import java.util.Arrays;

public final class HwStream208 extends BaseStream {

    /**
     * 是否为已加密数据
     * 0x18
     */
    public boolean mIsEncrypt;

    /**
     * 密码哈希
     * 0x22
     */
    public byte[] mPwdHash;

    /**
     * 名称
     * 0x2a
     */
    public String mName;

    /**
     * 是否需要flag 6
     * 0x30
     */
    public boolean needsFlagSix;

    /**
     * 是否需要新建文件夹
     * 0x38
     */
    public boolean mNeedMkDirs;

    /**
     * 0x12
     */
    public HwStreamFC mHwStreamFC;

    /**
     * Each default set here is the value that computeSerializedSize and write treat as absent, so
     * changing one changes which fields are emitted; a new instance with nothing else set writes
     * none of fields 1 to 7.
     */
    public HwStream208() {
        this.needsFlagSix = false;
        this.mHwStreamFC = null;
        this.mIsEncrypt = false;
        this.mName = "";
        this.mNeedMkDirs = false;
        this.mPwdHash = DataUtil.byteData;
        this.mStreamType = 208;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int ret = super.computeSerializedSize();
        int iStreamType = this.mStreamType;
        // mStreamType is sized only when it differs from 208, matching write; an instance whose
        // type was read from the stream as, say, 209 gains a field 1 entry.
        if (iStreamType != 208) {
            ret += ByteBufWrapper.computeInt32Size(1, iStreamType);
        }

        HwStreamFC hwStreamFC = this.mHwStreamFC;
        if (hwStreamFC != null) {
            ret += ByteBufWrapper.computeMessageSize(2, hwStreamFC);
        }

        boolean isEncrypt = this.mIsEncrypt;
        if (isEncrypt) {
            ret += ByteBufWrapper.computeBoolSize(3, isEncrypt);
        }

        // Arrays.equals compares content, so a hash equal byte for byte to DataUtil.byteData
        // counts as unset and is skipped, not only that same array.
        if (!Arrays.equals(this.mPwdHash, DataUtil.byteData)) {
            ret += ByteBufWrapper.computeBytesSize(4, this.mPwdHash);
        }

        String str = this.mName;
        if (!str.equals("")) {
            ret += ByteBufWrapper.computeStringSize(5, str);
        }

        boolean flagSix = this.needsFlagSix;
        if (flagSix) {
            ret += ByteBufWrapper.computeBoolSize(6, flagSix);
        }

        boolean dirs = this.mNeedMkDirs;
        if (dirs) {
            ret += ByteBufWrapper.computeBoolSize(7, dirs);
        }

        return ret;
    }

    @Override
    public BaseStream readHwStream(ProtocolUtil protocolUtil) {
        // Loops over tags until getCurTag returns 0 or skipValidData cannot pass a tag. Each tag
        // is field number times 8 plus the wire type, e.g. 42 = 5*8 + 2 for the name string. A
        // later occurrence of the same tag overwrites the earlier value.
        while (true) {
            int tag = protocolUtil.getCurTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                this.mStreamType = protocolUtil.getTag();
            } else if (tag == 18) {
                // Reuses an HwStreamFC already held, so a second field 2 entry is read into that
                // object rather than a new one.
                if (this.mHwStreamFC == null) {
                    this.mHwStreamFC = new HwStreamFC();
                }
                protocolUtil.readRecursion(this.mHwStreamFC);
            } else if (tag == 24) {
                this.mIsEncrypt = protocolUtil.hasData();
            } else if (tag == 34) {
                this.mPwdHash = protocolUtil.getBytes();
            } else if (tag == 42) {
                this.mName = protocolUtil.readString();
            } else if (tag == 48) {
                this.needsFlagSix = protocolUtil.hasData();
            } else if (tag == 56) {
                this.mNeedMkDirs = protocolUtil.hasData();
            } else {
                // Unknown tags are passed to skipValidData; a false result ends reading and
                // returns the fields gathered so far.
                if (!DataUtil.skipValidData(protocolUtil, tag)) {
                    return this;
                }
            }
        }
    }

    @Override
    public void write(ByteBufWrapper byteBufWrapper) {
        int iStreamType = this.mStreamType;
        if (iStreamType != 208) {
            byteBufWrapper.writeInt32(1, iStreamType);
        }

        HwStreamFC hwStreamFC = this.mHwStreamFC;
        if (hwStreamFC != null) {
            byteBufWrapper.writeMessage(2, hwStreamFC);
        }

        boolean isEncrypt = this.mIsEncrypt;
        if (isEncrypt) {
            byteBufWrapper.writeBoolean(3, isEncrypt);
        }

        if (!Arrays.equals(this.mPwdHash, DataUtil.byteData)) {
            byteBufWrapper.writeBytes(4, this.mPwdHash);
        }

        String str = this.mName;
        if (!str.equals("")) {
            byteBufWrapper.writeString(5, str);
        }

        boolean flagSix = this.needsFlagSix;
        if (flagSix) {
            byteBufWrapper.writeBoolean(6, flagSix);
        }

        boolean dirs = this.mNeedMkDirs;
        if (dirs) {
            byteBufWrapper.writeBoolean(7, dirs);
        }

        super.write(byteBufWrapper);
    }
}

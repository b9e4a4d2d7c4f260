/*
 * Stream type 270 message with two integer fields, mKoBackupValid as field 2 and mSdkFlag as field
 * 3, both defaulting to 0 and omitted while 0. readHwStream maps tags 8, 16 and 24 to fields 1 to
 * 3, skips others through skipValidData and stops at tag 0 or a failed skip. write emits fields 1
 * to 3 before the BaseStream part, using the same tests as computeSerializedSize so the two agree.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream270 extends BaseStream {
    public int mKoBackupValid = 0;
    public int mSdkFlag = 0;

    public HwStream270() {
        this.mStreamType = 270;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int int1 = super.computeSerializedSize();
        int streamType = this.mStreamType;
        // Field 1 is counted only after a read or a caller has moved the type away from 270.
        if (streamType != 270) {
            int1 += ByteBufWrapper.computeInt32Size(1, streamType);
        }
        int koBackupValid = this.mKoBackupValid;
        if (koBackupValid != 0) {
            int1 += ByteBufWrapper.computeInt32Size(2, koBackupValid);
        }
        int sdkFlag = this.mSdkFlag;
        return sdkFlag != 0 ? int1 + ByteBufWrapper.computeInt32Size(3, sdkFlag) : int1;
    }

    @Override
    public final BaseStream readHwStream(ProtocolUtil protocolUtil) {
        while (true) {
            int curTag = protocolUtil.getCurTag();
            if (curTag == 0) {
                return this;
            }
            if (curTag == 8) {
                this.mStreamType = protocolUtil.getTag();
            } else if (curTag == 16) {
                this.mKoBackupValid = protocolUtil.getTag();
            } else if (curTag != 24) {
                if (!DataUtil.skipValidData(protocolUtil, curTag)) {
                    return this;
                }
            } else {
                this.mSdkFlag = protocolUtil.getTag();
            }
        }
    }

    @Override
    public final void write(ByteBufWrapper byteBufWrapper) {
        int streamType = this.mStreamType;
        if (streamType != 270) {
            byteBufWrapper.writeInt32(1, streamType);
        }
        int koBackupValid = this.mKoBackupValid;
        if (koBackupValid != 0) {
            byteBufWrapper.writeInt32(2, koBackupValid);
        }
        int sdkFlag = this.mSdkFlag;
        if (sdkFlag != 0) {
            byteBufWrapper.writeInt32(3, sdkFlag);
        }
        super.write(byteBufWrapper);
    }
}

/*
 * Stream type 280 message with two integer fields that default to 0 and are omitted while 0.
 * readHwStream maps tags 8, 16 and 24 to fields 1 to 3 and sends other tags to skipValidData,
 * ending at tag 0 or a failed skip. write emits fields 1 to 3 before the BaseStream part, under
 * the same tests as computeSerializedSize.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream280 extends BaseStream {
    public int mBackupAppType = 0;
    public int mBackupValidCode = 0;

    public HwStream280() {
        this.mStreamType = 280;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int int1 = super.computeSerializedSize();
        int streamType = this.mStreamType;
        if (streamType != 280) {
            int1 += ByteBufWrapper.computeInt32Size(1, streamType);
        }
        // Field 2 is mBackupValidCode and field 3 is mBackupAppType, the reverse of the
        // declaration order; the tags 16 and 24 in readHwStream and the writes follow the same
        // mapping.
        int backupValidCode = this.mBackupValidCode;
        if (backupValidCode != 0) {
            int1 += ByteBufWrapper.computeInt32Size(2, backupValidCode);
        }
        int backupAppType = this.mBackupAppType;
        return backupAppType != 0 ? int1 + ByteBufWrapper.computeInt32Size(3, backupAppType) : int1;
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
                this.mBackupValidCode = protocolUtil.getTag();
            } else if (curTag != 24) {
                if (!DataUtil.skipValidData(protocolUtil, curTag)) {
                    return this;
                }
            } else {
                this.mBackupAppType = protocolUtil.getTag();
            }
        }
    }

    @Override
    public final void write(ByteBufWrapper byteBufWrapper) {
        int streamType = this.mStreamType;
        if (streamType != 280) {
            byteBufWrapper.writeInt32(1, streamType);
        }
        int backupValidCode = this.mBackupValidCode;
        if (backupValidCode != 0) {
            byteBufWrapper.writeInt32(2, backupValidCode);
        }
        int backupAppType = this.mBackupAppType;
        if (backupAppType != 0) {
            byteBufWrapper.writeInt32(3, backupAppType);
        }
        super.write(byteBufWrapper);
    }
}

/*
 * Carries stream type 241 with a backup result code in field 2 and a repeated list of file names
 * in field 3. readHwStream accepts result codes 0 through 7 only and appends each run of names to
 * those held. computeSerializedSize and write omit the result when 0 and skip null names, counting
 * one tag byte per written name.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream241 extends BaseStream {
    public String[] fileNames;
    /**
     * Range 0 to 7 when read from the stream; 0 is the default and is not written.
     */
    public int mBackupResult;

    public HwStream241() {
        this.fileNames = DataUtil.strData;
        this.mBackupResult = 0;
        this.mStreamType = 241;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        final int mStreamType = this.mStreamType;
        if (mStreamType != 241) {
            size += ByteBufWrapper.computeInt32Size(1, mStreamType);
        }
        final int mBackupResult = this.mBackupResult;
        if (mBackupResult != 0) {
            size += ByteBufWrapper.computeInt32Size(2, mBackupResult);
        }
        final String[] fileNames = this.fileNames;
        // Tag 26 fits in one varint byte, so count adds that byte for every non-null name written;
        // {"x", null} adds one string size plus 1.
        if (fileNames != null && fileNames.length > 0) {
            int dataSize = 0;
            int count = 0;
            for (int i = 0; i < this.fileNames.length; ++i) {
                final String fileName = this.fileNames[i];
                if (fileName != null) {
                    ++count;
                    dataSize += ByteBufWrapper.computeStringSizeNoTag(fileName);
                }
            }
            size = size + dataSize + count;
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
                continue;
            }
            if (protocolVal == 16) {
                // Out-of-range codes are dropped and leave mBackupResult as it was; a wire value
                // of 8 keeps the earlier value, 0 for a new instance.
                final int protocolVal2 = protocolUtil.getTag();
                switch (protocolVal2) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        this.mBackupResult = protocolVal2;
                        continue;
                    default:
                        continue;
                }
            }
            if (protocolVal == 26) {
                // Tag 26 is field 3 (3*8 + 2). The run of names counted by getRepeatedFieldArrayLength is appended
                // after the names already held.
                final int arrayLength = DataUtil.getRepeatedFieldArrayLength(protocolUtil, 26);
                final String[] fileNames = this.fileNames;
                int length;
                if (fileNames == null) {
                    length = 0;
                }
                else {
                    length = fileNames.length;
                }
                final String[] names = new String[length + arrayLength];
                if (length != 0) {
                    System.arraycopy(this.fileNames, 0, names, 0, length);
                }
                int i = length;
                // Every name except the last is followed by getCurTag to step past the next field
                // 3 tag; the last leaves the following tag to the outer loop. With 1 held name and
                // a run of 2, names has 3 slots and slots 1 and 2 are filled.
                for (; i < names.length - 1; ++i) {
                    names[i] = protocolUtil.readString();
                    protocolUtil.getCurTag();
                }
                names[i] = protocolUtil.readString();
                this.fileNames = names;
                continue;
            }
            if (!DataUtil.skipValidData(protocolUtil, protocolVal)) {
                return this;
            }
        }
    }

    @Override
    public void write(final ByteBufWrapper byteBufWrapper) {
        final int mStreamType = this.mStreamType;
        if (mStreamType != 241) {
            byteBufWrapper.writeInt32(1, mStreamType);
        }
        final int mBackupResult = this.mBackupResult;
        if (mBackupResult != 0) {
            byteBufWrapper.writeInt32(2, mBackupResult);
        }
        // Each non-null name is written as its own field 3 entry, matching the count in
        // computeSerializedSize.
        final String[] fileNames = this.fileNames;
        if (fileNames != null && fileNames.length > 0) {
            for (int i = 0; i < this.fileNames.length; ++i) {
                final String fileName = this.fileNames[i];
                if (fileName != null) {
                    byteBufWrapper.writeString(3, fileName);
                }
            }
        }
        super.write(byteBufWrapper);
    }
}

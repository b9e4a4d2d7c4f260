/*
 * Carries stream type 214 with a state, a type and a repeated list of file names in field 4.
 * readHwStream fills these from a ProtocolUtil, accepting only 1 or 2 for state and type and
 * appending each run of names. computeSerializedSize and write skip every field still at its
 * default and any null name, so their sizes and output stay matched.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream214 extends BaseStream {
    public String[] mFileList;
    public int mState;
    public int mType;

    /**
     * mState and mType default to 1 and the stream type to 214, the values treated as absent when
     * sizing and writing.
     */
    public HwStream214() {
        this.mFileList = DataUtil.strData;
        this.mState = 1;
        this.mType = 1;
        this.mStreamType = 214;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        final int mStreamType = this.mStreamType;
        if (mStreamType != 214) {
            size += ByteBufWrapper.computeInt32Size(1, mStreamType);
        }
        final int mState = this.mState;
        if (mState != 1) {
            size += ByteBufWrapper.computeInt32Size(2, mState);
        }
        final int mType = this.mType;
        if (mType != 1) {
            size += ByteBufWrapper.computeInt32Size(3, mType);
        }
        final String[] mFileList = this.mFileList;
        // Each non-null name costs its length-prefixed bytes from computeStringSizeNoTag plus one
        // byte for its field 4 tag, since tag 34 fits in a single varint byte; for {"a", "bc"}
        // that is the two string sizes plus 2.
        if (mFileList != null && mFileList.length > 0) {
            int dataSize = 0;
            int count = 0;
            for (int i = 0; i < this.mFileList.length; ++i) {
                final String fileName = this.mFileList[i];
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
                // Values other than 1 or 2 are read and ignored, so mState keeps its previous
                // value; field 3 below applies the same rule to mType.
                final int protocolVal2 = protocolUtil.getTag();
                if (protocolVal2 != 1 && protocolVal2 != 2) {
                    continue;
                }
                this.mState = protocolVal2;
                continue;
            }
            if (protocolVal == 24) {
                final int protocolVal3 = protocolUtil.getTag();
                if (protocolVal3 == 1 || protocolVal3 == 2) {
                    this.mType = protocolVal3;
                }
                continue;
            }
            // Tag 34 is field 4. The run of names counted by getRepeatedFieldArrayLength is appended after the names
            // already held.
            if (protocolVal == 34) {
                final int arrayLength = DataUtil.getRepeatedFieldArrayLength(protocolUtil, 34);
                final String[] mFileList = this.mFileList;
                int length;
                if (mFileList == null) {
                    length = 0;
                }
                else {
                    length = mFileList.length;
                }
                // Sized for held names plus this run; with 3 held and a run of 1, the loop body is
                // skipped because i already equals files.length - 1, and the single read fills
                // slot 3.
                final String[] files = new String[length + arrayLength];
                if (length != 0) {
                    System.arraycopy(this.mFileList, 0, files, 0, length);
                }
                int i = length;
                while (i < files.length - 1) {
                    files[i] = protocolUtil.readString();
                    // getCurTag steps past the next field 4 tag between names; the final name is
                    // read without it so the outer loop reads the following tag.
                    protocolUtil.getCurTag();
                    ++i;
                }
                files[i] = protocolUtil.readString();
                this.mFileList = files;
                continue;
            }
            // Unknown tags are skipped by skipValidData; when it returns false the partly read
            // object is returned.
            if (!DataUtil.skipValidData(protocolUtil, protocolVal)) {
                return this;
            }
        }
    }

    @Override
    public void write(final ByteBufWrapper byteBufWrapper) {
        final int mStreamType = this.mStreamType;
        if (mStreamType != 214) {
            byteBufWrapper.writeInt32(1, mStreamType);
        }
        final int mState = this.mState;
        if (mState != 1) {
            byteBufWrapper.writeInt32(2, mState);
        }
        final int mType = this.mType;
        if (mType != 1) {
            byteBufWrapper.writeInt32(3, mType);
        }
        final String[] mFileList = this.mFileList;
        if (mFileList != null && mFileList.length > 0) {
            for (int i = 0; i < this.mFileList.length; ++i) {
                final String fileName = this.mFileList[i];
                if (fileName != null) {
                    byteBufWrapper.writeString(4, fileName);
                }
            }
        }
        super.write(byteBufWrapper);
    }
}

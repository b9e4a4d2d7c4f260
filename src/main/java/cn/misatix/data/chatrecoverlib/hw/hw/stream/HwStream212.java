/*
 * Describes stream type 212 with several strings, two small integer modes, a done flag, a repeated
 * list of backup file names and a repeated list of nested HwStream588 messages, and moves them to
 * and from the tagged encoding. readHwStream dispatches on each tag from ProtocolUtil, appending
 * repeated entries to the arrays already held. computeSerializedSize and write both visit fields 1
 * to 11 in the same order and skip values equal to the constructor defaults, so a change to one
 * must be mirrored in the other. Null array slots are skipped by both sizing and writing.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream212 extends BaseStream {
    public String apkPath;
    public String apkVersion;
    /**
     * Only 1 or 2 are taken from the stream; 1 is the default and is not written.
     */
    public int backupType;
    public boolean isBackupDone;
    public String mApkName;
    /**
     * Field 10; grows by appending on every field 10 run read, and null slots are neither sized
     * nor written.
     */
    public String[] mBackupFileList;
    public String mDbName_db;
    /**
     * Field 11; each entry is written as its own nested message, and each run read is appended.
     */
    public HwStream588[] mHwStream588List;
    public String mTempApkFile;
    /**
     * Same rule as backupType: only 1 or 2 are read, and 1 is not written.
     */
    public int restoreType;

    /**
     * These defaults are what sizing and writing treat as absent: empty strings, false, 1 for both
     * type fields and 212 for the stream type, so a new instance emits none of fields 1 to 9.
     */
    public HwStream212() {
        this.apkPath = "";
        this.apkVersion = "";
        this.isBackupDone = false;
        this.backupType = 1;
        this.restoreType = 1;
        this.mApkName = "";
        this.mBackupFileList = DataUtil.strData;
        this.mDbName_db = "";
        this.mHwStream588List = HwStream588.getHwStream588List();
        this.mTempApkFile = "";
        this.mStreamType = 212;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        HwStream588[] arr;
        int size = super.computeSerializedSize();
        int iStreamType = this.mStreamType;
        if (iStreamType != 212) {
            size += ByteBufWrapper.computeInt32Size(1, iStreamType);
        }
        String mApkName = this.mApkName;
        if (!mApkName.equals("")) {
            size += ByteBufWrapper.computeStringSize(2, mApkName);
        }
        String apkPath = this.apkPath;
        if (!apkPath.equals("")) {
            size += ByteBufWrapper.computeStringSize(3, apkPath);
        }
        String mTempApkFile = this.mTempApkFile;
        if (!mTempApkFile.equals("")) {
            size += ByteBufWrapper.computeStringSize(4, mTempApkFile);
        }
        String apkVersion = this.apkVersion;
        if (!apkVersion.equals("")) {
            size += ByteBufWrapper.computeStringSize(5, apkVersion);
        }
        boolean isBackupDone = this.isBackupDone;
        if (isBackupDone) {
            size += ByteBufWrapper.computeBoolSize(6, isBackupDone);
        }
        String mDbName_db = this.mDbName_db;
        if (!mDbName_db.equals("")) {
            size += ByteBufWrapper.computeStringSize(7, mDbName_db);
        }
        int backupType = this.backupType;
        // backupType and restoreType count as absent at 1; a value of 2 adds a field 8 or 9 entry.
        if (backupType != 1) {
            size += ByteBufWrapper.computeInt32Size(8, backupType);
        }
        int restoreType = this.restoreType;
        if (restoreType != 1) {
            size += ByteBufWrapper.computeInt32Size(9, restoreType);
        }
        String[] elements = this.mBackupFileList;
        if (elements != null && elements.length > 0) {
            // computeStringSizeNoTag takes no field number. count adds one per non-null name, one for each
            // writeString(10, …) call in write. Null entries are neither counted nor written. For
            // example, {"a", null, "b"} gives a count of 2.
            int sum = 0;
            int count = 0;
            for (int i = 0; i < this.mBackupFileList.length; ++i) {
                String element = this.mBackupFileList[i];
                if (element != null) {
                    ++count;
                    sum += ByteBufWrapper.computeStringSizeNoTag(element);
                }
            }
            size = size + sum + count;
        }
        arr = this.mHwStream588List;
        if (arr != null && arr.length > 0) {
            // Unlike the string list, each entry is sized by computeMessageSize with its field
            // number 11, so no separate count is added.
            for (int i = 0; i < this.mHwStream588List.length; ++i) {
                HwStream588 element2 = this.mHwStream588List[i];
                if (element2 != null) {
                    size += ByteBufWrapper.computeMessageSize(11, element2);
                }
            }
        }
        return size;
    }

    @Override
    public BaseStream readHwStream(ProtocolUtil protocolUtil) {
        // Each case matches a full tag, field number times 8 plus wire type: 8 is field 1 as a
        // varint, 18, 26, 34, 42 and 58 are fields 2 to 5 and 7 as strings, 48 is the field 6
        // boolean. A repeated tag overwrites the scalar field it sets.
        while (true) {
            int protocolVal = protocolUtil.getCurTag();
            switch (protocolVal) {
                case 0: {
                    return this;
                }
                case 8: {
                    this.mStreamType = protocolUtil.getTag();
                    continue;
                }
                case 18: {
                    this.mApkName = protocolUtil.readString();
                    continue;
                }
                case 26: {
                    this.apkPath = protocolUtil.readString();
                    continue;
                }
                case 34: {
                    this.mTempApkFile = protocolUtil.readString();
                    continue;
                }
                case 42: {
                    this.apkVersion = protocolUtil.readString();
                    continue;
                }
                case 48: {
                    this.isBackupDone = protocolUtil.hasData();
                    continue;
                }
                case 58: {
                    this.mDbName_db = protocolUtil.readString();
                    continue;
                }
                case 64: {
                    // Values other than 1 or 2 are read and dropped, leaving backupType unchanged;
                    // a wire value of 3 keeps the default 1.
                    protocolVal = protocolUtil.getTag();
                    if (protocolVal == 1 || protocolVal == 2) {
                        this.backupType = protocolVal;
                    }
                    continue;
                }
                case 72: {
                    // Same filter as field 8, applied to restoreType.
                    protocolVal = protocolUtil.getTag();
                    if (protocolVal == 1 || protocolVal == 2) {
                        this.restoreType = protocolVal;
                    }
                    continue;
                }
                // Tag 82 is field 10 (10*8 + 2). getRepeatedFieldArrayLength gives the number of entries in this run.
                // They are appended after the names already held, so runs split by other fields
                // accumulate.
                case 82: {
                    final int count = DataUtil.getRepeatedFieldArrayLength(protocolUtil, 82);
                    final String[] backupFileList = this.mBackupFileList;
                    int tempArrayLength = 0;
                    if (backupFileList == null) {
                        protocolVal = 0;
                    } else {
                        protocolVal = backupFileList.length;
                    }
                    // The new array is sized for the held names plus this run; with 2 names held
                    // and a run of 3, files has 5 slots and the reads fill slots 2 to 4.
                    final String[] files = new String[protocolVal + count];
                    if (protocolVal != 0) {
                        System.arraycopy(this.mBackupFileList, 0, files, 0, protocolVal);
                        tempArrayLength = protocolVal;
                    }
                    // Every name except the last is followed by getCurTag to step onto the next
                    // field 10 tag; the last read leaves the following tag for the top of the
                    // outer loop to fetch.
                    while (tempArrayLength < files.length - 1) {
                        files[tempArrayLength] = protocolUtil.readString();
                        protocolUtil.getCurTag();
                        ++tempArrayLength;
                    }
                    files[tempArrayLength] = protocolUtil.readString();
                    this.mBackupFileList = files;
                    continue;
                }
                // Tag 90 is field 11 (11*8 + 2); it appends a run of nested HwStream588 messages
                // the same way field 10 appends names.
                case 90: {
                    int val = DataUtil.getRepeatedFieldArrayLength(protocolUtil, 90);
                    final HwStream588[] mHwStream588List = this.mHwStream588List;
                    int j = 0;
                    if (mHwStream588List == null) {
                        protocolVal = 0;
                    } else {
                        protocolVal = mHwStream588List.length;
                    }
                    final HwStream588[] streams = new HwStream588[protocolVal + val];
                    if (protocolVal != 0) {
                        System.arraycopy(this.mHwStream588List, 0, streams, 0, protocolVal);
                        j = protocolVal;
                    }
                    // Each element gets a fresh HwStream588 filled by readRecursion; as with
                    // names, getCurTag between elements consumes the next field 11 tag, and the
                    // last element leaves the following tag to the outer loop.
                    while (j < streams.length - 1) {
                        final HwStream588 stream = new HwStream588();
                        streams[j] = stream;
                        protocolUtil.readRecursion(stream);
                        protocolUtil.getCurTag();
                        ++j;
                    }
                    streams[j] = new HwStream588();
                    protocolUtil.readRecursion(streams[j]);
                    this.mHwStream588List = streams;
                    continue;
                }
                default: {
                    // An unknown tag that skipValidData can pass is skipped; otherwise reading
                    // stops and returns this object as read so far.
                    if (DataUtil.skipValidData(protocolUtil, protocolVal)) {
                        continue;
                    }
                    return this;
                }
            }
        }
    }

    @Override
    public void write(final ByteBufWrapper byteBufWrapper) {
        // Fields go out in ascending field number, with the same order and default checks that
        // computeSerializedSize uses.
        final int mStreamType = this.mStreamType;
        if (mStreamType != 212) {
            byteBufWrapper.writeInt32(1, mStreamType);
        }
        final String mApkName = this.mApkName;
        if (!mApkName.equals("")) {
            byteBufWrapper.writeString(2, mApkName);
        }
        final String apkPath = this.apkPath;
        if (!apkPath.equals("")) {
            byteBufWrapper.writeString(3, apkPath);
        }
        final String mTempApkFile = this.mTempApkFile;
        if (!mTempApkFile.equals("")) {
            byteBufWrapper.writeString(4, mTempApkFile);
        }
        final String apkVersion = this.apkVersion;
        if (!apkVersion.equals("")) {
            byteBufWrapper.writeString(5, apkVersion);
        }
        final boolean isBackupDone = this.isBackupDone;
        if (isBackupDone) {
            byteBufWrapper.writeBoolean(6, isBackupDone);
        }
        final String mDbName_db = this.mDbName_db;
        if (!mDbName_db.equals("")) {
            byteBufWrapper.writeString(7, mDbName_db);
        }
        final int backupType = this.backupType;
        if (backupType != 1) {
            byteBufWrapper.writeInt32(8, backupType);
        }
        final int restoreType = this.restoreType;
        if (restoreType != 1) {
            byteBufWrapper.writeInt32(9, restoreType);
        }
        // Every non-null element is written as its own field 10 entry, matching the count added in
        // computeSerializedSize.
        final String[] mBackupFileList = this.mBackupFileList;
        if (mBackupFileList != null && mBackupFileList.length > 0) {
            for (int i = 0; i < this.mBackupFileList.length; ++i) {
                final String backupFile = this.mBackupFileList[i];
                if (backupFile != null) {
                    byteBufWrapper.writeString(10, backupFile);
                }
            }
        }
        // Each non-null HwStream588 is written as a separate field 11 message.
        final HwStream588[] mHwStream588List = this.mHwStream588List;
        if (mHwStream588List != null && mHwStream588List.length > 0) {
            for (int j = 0; j < this.mHwStream588List.length; ++j) {
                final HwStream588 hwStream588 = this.mHwStream588List[j];
                if (hwStream588 != null) {
                    byteBufWrapper.writeMessage(11, hwStream588);
                }
            }
        }
        super.write(byteBufWrapper);
    }
}

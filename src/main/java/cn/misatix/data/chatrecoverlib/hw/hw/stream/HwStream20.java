/*
 * Holds a stream type (initially 20) plus two repeated permission lists, one of integer codes and
 * one of strings, and converts them to and from tagged wire fields. The integer list is written as
 * one tagged varint per element under field 2. It is read both in that form (tag 16) and as a
 * packed length-delimited block (tag 18), and only codes 1 to 6 are kept. Each read appends to the
 * existing arrays rather than replacing them, so repeated occurrences of a field accumulate. Both
 * lists start as DataUtil.intData and DataUtil.strData.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream20 extends BaseStream {
    public int[] mNeedPermissions_i = DataUtil.intData;
    public String[] mNeedPermissions_s = DataUtil.strData;
    {
        this.mStreamType = 20;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int totallen = super.computeSerializedSize();
        if (this.mStreamType != 20) {
            totallen += ByteBufWrapper.computeInt32Size(1, this.mStreamType);
        }
        // Each element costs its varint size plus one byte for tag 16, which is why the array
        // length is added once. For example, codes {1, 6} give 2 bytes of values plus 2 tag bytes,
        // 4 in all.
        if (this.mNeedPermissions_i != null && this.mNeedPermissions_i.length > 0) {
            int enough_len = 0;
            for (int i = 0; i < this.mNeedPermissions_i.length; i++) {
                enough_len += ByteBufWrapper.computeInt32SizeNoTag(this.mNeedPermissions_i[i]);
            }
            totallen = totallen + enough_len + this.mNeedPermissions_i.length;
        }
        if (this.mNeedPermissions_s != null && this.mNeedPermissions_s.length > 0) {
            int enough_len2 = 0;
            int arrayLen = 0;
            for (int i2 = 0; i2 < this.mNeedPermissions_s.length; i2++) {
                String str = this.mNeedPermissions_s[i2];
                // Null entries are skipped here and in write alike, so the tag count is the number
                // of non-null strings, not the array length. Each non-null string costs one tag
                // byte for 26 plus its own length-prefixed size.
                if (str != null) {
                    arrayLen++;
                    enough_len2 += ByteBufWrapper.computeStringSizeNoTag(str);
                }
            }
            totallen = totallen + enough_len2 + arrayLen;
        }
        return totallen;
    }

    @Override
    public final BaseStream readHwStream(ProtocolUtil readUtil) {
        while (true) {
            int readTag = readUtil.getCurTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.mStreamType = readUtil.getTag();
            } else if (readTag == 16) {
                // The count returned here sizes the buffer and sets how many values the loop
                // reads. The first value is read at the current position, and each later one needs
                // its tag consumed first, hence getCurTag for every index but 0.
                int arrayLength = DataUtil.getRepeatedFieldArrayLength(readUtil, 16);
                int[] valueList = new int[arrayLength];
                int i = 0;
                for (int i2 = 0; i2 < arrayLength; i2++) {
                    if (i2 != 0) {
                        readUtil.getCurTag();
                    }
                    int value = readUtil.getTag();
                    // Values outside 1 to 6 are dropped without taking a slot, so i can end below
                    // arrayLength. For example, input 2, 9, 4 leaves valueList as {2, 4, 0} with i
                    // = 2.
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            valueList[i] = value;
                            i++;
                            break;
                    }
                }
                if (i != 0) {
                    int newList = this.mNeedPermissions_i == null ? 0 : this.mNeedPermissions_i.length;
                    // The freshly read array is used directly only when there is nothing to append
                    // to and no value was dropped. Otherwise a new array of old length plus i is
                    // built with the old entries first, so only the first i slots of valueList are
                    // kept.
                    if (newList == 0 && i == valueList.length) {
                        this.mNeedPermissions_i = valueList;
                    } else {
                        int[] vList = new int[newList + i];
                        if (newList != 0) {
                            System.arraycopy(this.mNeedPermissions_i, 0, vList, 0, newList);
                        }
                        System.arraycopy(valueList, 0, vList, newList, i);
                        this.mNeedPermissions_i = vList;
                    }
                }
            } else if (readTag == 18) {
                // In the packed form, the block length becomes a read limit, so getRemainLen
                // counts only bytes inside the block. The values are scanned twice: first to count
                // accepted codes and size the new array, then, after rewinding to origin, to copy
                // them in.
                int length = readUtil.readLength();
                int oldEnd = readUtil.pushLimit(length);
                int origin = readUtil.getCurLen();
                int arrLen = 0;
                while (readUtil.getRemainLen() > 0) {
                    switch (readUtil.getTag()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            arrLen++;
                            break;
                    }
                }
                if (arrLen != 0) {
                    // Rewinding happens only when something was accepted. If nothing was, the
                    // first scan has already consumed the whole block.
                    readUtil.toPosition(origin);
                    int newList2 = this.mNeedPermissions_i == null ? 0 : this.mNeedPermissions_i.length;
                    int[] vList2 = new int[newList2 + arrLen];
                    if (newList2 != 0) {
                        System.arraycopy(this.mNeedPermissions_i, 0, vList2, 0, newList2);
                    }
                    int arrLen2 = newList2;
                    while (readUtil.getRemainLen() > 0) {
                        int value3 = readUtil.getTag();
                        switch (value3) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                vList2[arrLen2] = value3;
                                arrLen2++;
                                break;
                        }
                    }
                    this.mNeedPermissions_i = vList2;
                }
                // Restores the limit in force before the block, whether or not any values were
                // kept.
                readUtil.popLimit(oldEnd);
            } else if (readTag == 26) {
                // New strings go after the existing ones. Every slot but the last reads a string
                // and then the following tag, so the stream ends just past the final string
                // instead of on another tag.
                int arrayLen = DataUtil.getRepeatedFieldArrayLength(readUtil, 26);
                int arrayLen2 = this.mNeedPermissions_s == null ? 0 : this.mNeedPermissions_s.length;
                String[] valueList2 = new String[arrayLen2 + arrayLen];
                if (arrayLen2 != 0) {
                    System.arraycopy(this.mNeedPermissions_s, 0, valueList2, 0, arrayLen2);
                }
                int i3 = arrayLen2;
                for (; i3 < valueList2.length - 1; i3++) {
                    valueList2[i3] = readUtil.readString();
                    readUtil.getCurTag();
                }
                valueList2[i3] = readUtil.readString();
                this.mNeedPermissions_s = valueList2;
            } else {
                if (!DataUtil.skipValidData(readUtil, readTag)) {
                    return this;
                }
            }
        }
    }

    @Override
    public final void write(ByteBufWrapper writeUtil) {
        if (this.mStreamType != 20) {
            writeUtil.writeInt32(1, this.mStreamType);
        }
        // Each integer is written as its own tag-16 varint, never packed, even though the reader
        // also accepts packed blocks under tag 18.
        if (this.mNeedPermissions_i != null && this.mNeedPermissions_i.length > 0) {
            for (int i = 0; i < this.mNeedPermissions_i.length; i++) {
                writeUtil.writeInt32(2, this.mNeedPermissions_i[i]);
            }
        }
        if (this.mNeedPermissions_s != null && this.mNeedPermissions_s.length > 0) {
            for (int i2 = 0; i2 < this.mNeedPermissions_s.length; i2++) {
                String str = this.mNeedPermissions_s[i2];
                if (str != null) {
                    writeUtil.writeString(3, str);
                }
            }
        }
        super.write(writeUtil);
    }
}

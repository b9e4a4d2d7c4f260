/*
 * Describes a request with a backup type, request tag, module type, a 64-bit space value, a list
 * of directory map types and a directory-level flag, encoded as tagged fields 1 to 7. readHwStream
 * accepts enumerated fields only inside fixed ranges and drops other values. It takes the list
 * either as repeated single values (tag 48) or as one packed block (tag 50), and in both cases
 * appends to what is already held. write always emits the list unpacked and computeSerializedSize
 * counts it the same way. Values equal to the constructor defaults are left out.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream355 extends BaseStream {
    public int mBackupType;
    public boolean mDirLevel;
    public int[] mDirMapTypes;
    public int mModuleType;
    public long mPcMaxSpace;
    public int mReqTag;

    public HwStream355() {
        this.mBackupType = 1;
        this.mDirLevel = false;
        // Starts as DataUtil.intData. readHwStream never writes into the held array; it always
        // swaps in either the freshly read array or a new combined one.
        this.mDirMapTypes = DataUtil.intData;
        this.mModuleType = 1;
        this.mPcMaxSpace = 0L;
        this.mReqTag = 1;
        this.mStreamType = 355;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int length = super.computeSerializedSize();
        if (this.mStreamType != 355) {
            length += ByteBufWrapper.computeInt32Size(1, this.mStreamType);
        }

        if (this.mBackupType != 1) {
            length += ByteBufWrapper.computeInt32Size(2, this.mBackupType);
        }

        if (this.mReqTag != 1) {
            length += ByteBufWrapper.computeInt32Size(3, this.mReqTag);
        }

        if (this.mModuleType != 1) {
            length += ByteBufWrapper.computeInt32Size(4, this.mModuleType);
        }

        if (this.mPcMaxSpace != 0) {
            length += ByteBufWrapper.computeInt64Size(5, this.mPcMaxSpace);
        }

        // Values are sized as varints without tags, and then one byte per value is added for the
        // tag, since tag 48 fits in a single varint byte. For example, values 3 and 200 take 1 + 2
        // data bytes plus 2 tag bytes, 5 in all.
        if (this.mDirMapTypes != null && this.mDirMapTypes.length > 0) {
            int j = 0;
            int i = 0;
            while (j < this.mDirMapTypes.length) {
                i += ByteBufWrapper.computeInt32SizeNoTag(this.mDirMapTypes[j]);
                j++;
            }
            length = (length + i) + this.mDirMapTypes.length;
        }

        if (this.mDirLevel) {
            length += ByteBufWrapper.computeBoolSize(7, this.mDirLevel);
        }

        return length;
    }

    @Override
    public final BaseStream readHwStream(ProtocolUtil cIS) {
        while (true) {
            int tag = cIS.getCurTag();
            if (0 == tag) return this;
            if (8 == tag) {
                this.mStreamType = cIS.getTag();
                continue;
            }
            if (16 == tag) {
                int backupType = cIS.getTag();
                // Backup types 1 to 6 are kept, and anything else leaves mBackupType unchanged.
                switch (backupType) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6: {
                        this.mBackupType = backupType;
                        break;
                    }
                    default: {
                        break;
                    }
                }
                continue;
            }
            if (24 == tag) {
                int nTag = cIS.getTag();
                // Request tags outside 1 to 4 are ignored, and the previous value stays.
                if (nTag != 1 && nTag != 2 && nTag != 3 && nTag != 4) continue;
                this.mReqTag = nTag;
                continue;
            }
            if (32 == tag) {
                int moduleType = cIS.getTag();
                // Module types follow the same 1 to 6 rule as backup types.
                switch (moduleType) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6: {
                        this.mModuleType = moduleType;
                        break;
                    }
                    default: {
                        break;
                    }
                }
                continue;
            }
            if (40 == tag) {
                this.mPcMaxSpace = cIS.getLong();
                continue;
            }
            if (48 == tag) {
                // In the unpacked form, num counts the field-6 values in this group. The first
                // value's tag was already taken by the outer loop, so getCurTag is called only
                // from the second value on.
                int num = DataUtil.getRepeatedFieldArrayLength(cIS, 48);
                final int[] values = new int[num];
                int count = 0;
                for (int j = 0; j < num; j++) {
                    if (j != 0) {
                        cIS.getCurTag();
                    }
                    int value = cIS.getTag();
                    // Only values 1 to 31 are kept, packed to the front of values, and count is
                    // how many of them survived.
                    switch (value) {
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
                        case 31: {
                            values[count++] = value;
                            break;
                        }
                    }
                }
                if (count != 0) {
                    int oldLength = 0;
                    if (this.mDirMapTypes != null) {
                        oldLength = 0 + this.mDirMapTypes.length;
                    }
                    // If nothing is held yet and every value was valid, the read array is used as
                    // is. Otherwise a new array joins the old values with the first count new
                    // ones; for example, held [2] and read 3, 40, 5 gives count 2 and the result
                    // [2, 3, 5].
                    if (oldLength == 0 && count == values.length) {
                        this.mDirMapTypes = values;
                        continue;
                    }
                    final int[] mDirMapTypes = new int[oldLength + count];
                    if (oldLength != 0) {
                        System.arraycopy(this.mDirMapTypes, 0, mDirMapTypes, 0, oldLength);
                    }
                    System.arraycopy(values, 0, mDirMapTypes, oldLength, count);
                    this.mDirMapTypes = mDirMapTypes;
                    continue;
                }
                // When no value was valid, the held list is left untouched.
                continue;
            }
            if (50 == tag) {
                // packed values: count the valid ones first, then rewind and read them
                int limit = cIS.pushLimit(cIS.readLength());
                // The limit set by pushLimit makes getRemainLen reach 0 at the end of the packed
                // block, and that ends both passes over it.
                int start = cIS.getCurLen();
                int index = 0;
                int count = 0;
                while (cIS.getRemainLen() > 0) {
                    switch (cIS.getTag()) {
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
                        case 31: {
                            ++count;
                            break;
                        }
                    }
                }
                // With no valid values the list is kept, and the read position already sits at the
                // end of the block, so only popLimit is needed. Otherwise the second pass fills an
                // array of the old length plus count; for example, held length 1 and block 4, 0, 9
                // gives a 3-slot array [old, 4, 9].
                if (count != 0) {
                    cIS.toPosition(start);
                    if (this.mDirMapTypes == null) {
                        index = 0;
                    }
                    else {
                        index = this.mDirMapTypes.length;
                    }
                    final int[] values = new int[index + count];
                    if (index != 0) {
                        System.arraycopy(this.mDirMapTypes, 0, values, 0, index);
                    }
                    while (cIS.getRemainLen() > 0) {
                        final int value = cIS.getTag();
                        switch (value) {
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
                            case 31: {
                                values[index++] = value;
                                break;
                            }
                        }
                    }
                    this.mDirMapTypes = values;
                }
                // Puts back the limit returned by pushLimit, so the loop continues after the
                // packed block.
                cIS.popLimit(limit);
                continue;
            }
            if (56 == tag) {
                // Tag 56 is field 7 encoded as a varint, and it is taken as a boolean through
                // hasData.
                this.mDirLevel = cIS.hasData();
                continue;
            }
            if (!DataUtil.skipValidData(cIS, tag)) return this;
        }
    }

    @Override
    public final void write(ByteBufWrapper cOS) {

        if (this.mStreamType != 355) {
            cOS.writeInt32(1, this.mStreamType);
        }


        if (this.mBackupType != 1) {
            cOS.writeInt32(2, this.mBackupType);
        }


        if (this.mReqTag != 1) {
            cOS.writeInt32(3, this.mReqTag);
        }


        if (this.mModuleType != 1) {
            cOS.writeInt32(4, this.mModuleType);
        }


        if (this.mPcMaxSpace != 0) {
            cOS.writeInt64(5, this.mPcMaxSpace);
        }


        if (this.mDirMapTypes != null && this.mDirMapTypes.length > 0) {
            // Written unpacked, one tag 48 per value, which is what computeSerializedSize counts.
            for (int i = 0; i < this.mDirMapTypes.length; ++i) {
                cOS.writeInt32(6, this.mDirMapTypes[i]);
            }
        }
        // The flag is written only when true, after the list, and super.write adds the base fields
        // last.
        if (this.mDirLevel) {
            cOS.writeBoolean(7, this.mDirLevel);
        }
        super.write(cOS);
    }
}

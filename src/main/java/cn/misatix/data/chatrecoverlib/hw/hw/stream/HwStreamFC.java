/*
 * Groups two optional HwStreamF8 sub-records and two lists, of HwStreamFA records (field 4) and
 * HwStreamFB records (field 5), under stream type 252. computeSerializedSize sums each present
 * sub-record's message size, and write emits the same sub-records in the same order, skipping null
 * references and null array entries, before the base class output. readHwStream creates or reuses
 * sub-records, parses them through util.readRecursion, and grows the lists as repeated entries
 * arrive. Both lists start as the shared empty arrays from HwStreamFA and HwStreamFB, which
 * reading replaces rather than modifies.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStreamFC extends BaseStream {
    /**
     * Starts as the shared zero-length array, so a new object writes no field 5 entries; reading
     * swaps in a new array instead of storing into the shared one.
     */
    public HwStreamFB[] mHwStreamFBList = HwStreamFB.getHwStreamFBList();
    /**
     * Fields 2 and 3; each is written only when non-null.
     */
    public HwStreamF8 mHwStreamF8_1 = null;
    public HwStreamF8 mHwStreamF8_2 = null;
    public HwStreamFA[] mHwStreamFAList = HwStreamFA.getHwStreamFAList();

    public HwStreamFC() {
        this.mStreamType = 252;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int streamType = this.mStreamType;
        if (streamType != 252) {
            size += ByteBufWrapper.computeInt32Size(1, streamType);
        }
        HwStreamF8 firstF8 = this.mHwStreamF8_1;
        if (firstF8 != null) {
            size += ByteBufWrapper.computeMessageSize(2, firstF8);
        }
        HwStreamF8 secondF8 = this.mHwStreamF8_2;
        if (secondF8 != null) {
            size += ByteBufWrapper.computeMessageSize(3, secondF8);
        }
        HwStreamFA[] faList = this.mHwStreamFAList;
        // i is only the index of the HwStreamFB loop below; it stays 0 through the HwStreamFA
        // loop.
        int i = 0;
        // The null and length test runs once on the array read at the start, while the loop
        // re-reads the field on every pass; null entries add nothing.
        if (faList != null && faList.length > 0) {
            int index = 0;
            while (true) {
                HwStreamFA[] currentFaList = this.mHwStreamFAList;
                if (index >= currentFaList.length) {
                    break;
                }
                HwStreamFA hwStreamFA = currentFaList[index];
                if (hwStreamFA != null) {
                    size += ByteBufWrapper.computeMessageSize(4, hwStreamFA);
                }
                index++;
            }
        }
        HwStreamFB[] fbList = this.mHwStreamFBList;
        if (fbList != null && fbList.length > 0) {
            while (true) {
                HwStreamFB[] currentFbList = this.mHwStreamFBList;
                if (i >= currentFbList.length) {
                    break;
                }
                HwStreamFB hwStreamFB = currentFbList[i];
                if (hwStreamFB != null) {
                    size += ByteBufWrapper.computeMessageSize(5, hwStreamFB);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public final void write(ByteBufWrapper byteBuf) {
        int streamType = this.mStreamType;
        if (streamType != 252) {
            byteBuf.writeInt32(1, streamType);
        }
        HwStreamF8 firstF8 = this.mHwStreamF8_1;
        if (firstF8 != null) {
            byteBuf.writeMessage(2, firstF8);
        }
        HwStreamF8 secondF8 = this.mHwStreamF8_2;
        if (secondF8 != null) {
            byteBuf.writeMessage(3, secondF8);
        }
        HwStreamFA[] faList = this.mHwStreamFAList;
        // fbIndex is only advanced in the HwStreamFB loop, so it is still 0 when that loop begins.
        int fbIndex = 0;
        if (faList != null && faList.length > 0) {
            int faIndex = 0;
            while (true) {
                HwStreamFA[] currentFaList = this.mHwStreamFAList;
                if (faIndex >= currentFaList.length) {
                    break;
                }
                HwStreamFA hwStreamFA = currentFaList[faIndex];
                if (hwStreamFA != null) {
                    byteBuf.writeMessage(4, hwStreamFA);
                }
                faIndex++;
            }
        }
        HwStreamFB[] fbList = this.mHwStreamFBList;
        if (fbList != null && fbList.length > 0) {
            while (true) {
                HwStreamFB[] currentFbList = this.mHwStreamFBList;
                if (fbIndex >= currentFbList.length) {
                    break;
                }
                HwStreamFB hwStreamFB = currentFbList[fbIndex];
                if (hwStreamFB != null) {
                    byteBuf.writeMessage(5, hwStreamFB);
                }
                fbIndex++;
            }
        }
        // Base-class output follows all sub-records, matching the base share computeSerializedSize
        // counted first.
        super.write(byteBuf);
    }

    @Override
    public final BaseStream readHwStream(ProtocolUtil util) {
        while (true) {
            int tag = util.getCurTag();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                this.mStreamType = util.getTag();
            } else if (tag == 18) {
                // A repeated tag 18 parses into the existing object instead of replacing it, so
                // later values are merged over earlier ones.
                if (this.mHwStreamF8_1 == null) {
                    this.mHwStreamF8_1 = new HwStreamF8();
                }
                util.readRecursion(this.mHwStreamF8_1);
            } else if (tag == 26) {
                if (this.mHwStreamF8_2 == null) {
                    this.mHwStreamF8_2 = new HwStreamF8();
                }
                util.readRecursion(this.mHwStreamF8_2);
            } else if (tag == 34) {
                // Repeated entries are appended to the existing array
                int faCount = DataUtil.getRepeatedFieldArrayLength(util, 34);
                // faCount is the entry count DataUtil returns for tag 34 here; with 2 existing
                // entries and faCount 3, the new array has length 5 and indices 2 to 4 are filled.
                HwStreamFA[] oldFaList = this.mHwStreamFAList;
                int faLength = oldFaList == null ? 0 : oldFaList.length;
                HwStreamFA[] newFaList = new HwStreamFA[faCount + faLength];
                if (faLength != 0) {
                    System.arraycopy(this.mHwStreamFAList, 0, newFaList, 0, faLength);
                }
                // Every new entry but the last is followed by getCurTag, which consumes the tag in
                // front of the next entry; the last is read without that call so the outer loop's
                // getCurTag reads whatever tag follows the run.
                while (faLength < newFaList.length - 1) {
                    newFaList[faLength] = new HwStreamFA();
                    util.readRecursion(newFaList[faLength]);
                    util.getCurTag();
                    faLength++;
                }
                newFaList[faLength] = new HwStreamFA();
                util.readRecursion(newFaList[faLength]);
                // The field is reassigned only after all entries are read, so the old array,
                // possibly the shared empty one, is never modified.
                this.mHwStreamFAList = newFaList;
            } else if (tag == 42) {
                // Same append scheme as the HwStreamFA list, for tag 42 (5 << 3 | 2).
                int fbCount = DataUtil.getRepeatedFieldArrayLength(util, 42);
                HwStreamFB[] oldFbList = this.mHwStreamFBList;
                int fbLength = oldFbList == null ? 0 : oldFbList.length;
                HwStreamFB[] newFbList = new HwStreamFB[fbCount + fbLength];
                if (fbLength != 0) {
                    System.arraycopy(this.mHwStreamFBList, 0, newFbList, 0, fbLength);
                }
                while (fbLength < newFbList.length - 1) {
                    newFbList[fbLength] = new HwStreamFB();
                    util.readRecursion(newFbList[fbLength]);
                    util.getCurTag();
                    fbLength++;
                }
                newFbList[fbLength] = new HwStreamFB();
                util.readRecursion(newFbList[fbLength]);
                this.mHwStreamFBList = newFbList;
            } else if (!DataUtil.skipValidData(util, tag)) {
                return this;
            }
        }
        return this;
    }
}

/*
 * Bundles a stream type, an int mNeedContact, a repeated HwStreamF9 field 3 and a repeated
 * HwStreamF6 field 4. Sizing and writing go through the same fields in the same order, field 3's
 * list before field 4's, and skip defaults and null elements in both so the size matches the
 * bytes. Reading dispatches on the tag; each run of tag 26 or 34 grows the matching array by the
 * run's count, copies what was already there and reads the new elements as nested messages, so
 * repeated runs accumulate.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStreamF8 extends BaseStream {
    /**
     * Both lists start as the shared zero-length arrays from their element classes; reading builds
     * new arrays instead of writing into these.
     */
    public HwStreamF6[] mHwStreamF6List = HwStreamF6.getHwStreamF6List();
    public HwStreamF9[] mHwStreamF9List = HwStreamF9.getHwStreamF9List();
    public int mNeedContact = 0;

    public HwStreamF8() {
        this.mStreamType = 248;
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int mInt1 = super.computeSerializedSize();
        if (this.mStreamType != 248) {
            mInt1 += ByteBufWrapper.computeInt32Size(1, this.mStreamType);
        }
        // Only a nonzero value is sized here and written in write; zero is the default and
        // produces no field 2.
        int needContact = this.mNeedContact;
        if (needContact != 0) {
            mInt1 += ByteBufWrapper.computeInt32Size(2, needContact);
        }
        HwStreamF9[] f9List = this.mHwStreamF9List;
        if (f9List != null && f9List.length > 0) {
            int i = 0;
            while (true) {
                HwStreamF9[] currentF9List = this.mHwStreamF9List;
                if (i >= currentF9List.length) {
                    break;
                }
                HwStreamF9 f9Item = currentF9List[i];
                if (f9Item != null) {
                    mInt1 += ByteBufWrapper.computeMessageSize(3, f9Item);
                }
                i++;
            }
        }
        HwStreamF6[] f6List = this.mHwStreamF6List;
        if (f6List != null && f6List.length > 0) {
            int i = 0;
            while (true) {
                HwStreamF6[] currentF6List = this.mHwStreamF6List;
                if (i >= currentF6List.length) {
                    break;
                }
                HwStreamF6 f6Item = currentF6List[i];
                if (f6Item != null) {
                    mInt1 += ByteBufWrapper.computeMessageSize(4, f6Item);
                }
                i++;
            }
        }
        return mInt1;
    }

    public final BaseStream readHwStream(ProtocolUtil mProtocolUtil) {
        while (true) {
            int mCurTag = mProtocolUtil.getCurTag();
            if (mCurTag == 0) {
                return this;
            }
            if (mCurTag == 8) {
                this.mStreamType = mProtocolUtil.getTag();
            } else if (mCurTag == 16) {
                this.mNeedContact = mProtocolUtil.getTag();
            } else if (mCurTag == 26) {
                // Tag 26 is field 3, length-delimited. For example, 1 stored element and an
                // arrayLength of 2 give a 3-slot array: slot 0 is copied, slot 1 is read in the
                // loop and slot 2 after it.
                int arrayLength = DataUtil.getRepeatedFieldArrayLength(mProtocolUtil, 26);
                HwStreamF9[] f9List = this.mHwStreamF9List;
                int length = f9List == null ? 0 : f9List.length;
                HwStreamF9[] newF9List;
				newF9List = new HwStreamF9[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.mHwStreamF9List, 0, newF9List, 0, length);
                }
                // Between elements, getCurTag is called and its result dropped to move past the
                // tag of the next element in the run; the last element skips this so the outer
                // loop reads the tag after the run.
                while (true) {
                    if (length >= newF9List.length - 1) {
                        break;
                    }
                    newF9List[length] = new HwStreamF9();
                    mProtocolUtil.readRecursion(newF9List[length]);
                    length++;
                    mProtocolUtil.getCurTag();
                }
                newF9List[length] = new HwStreamF9();
                mProtocolUtil.readRecursion(newF9List[length]);
                this.mHwStreamF9List = newF9List;
            } else if (mCurTag == 34) {
                // Uses the same growth and read order as field 3, here for HwStreamF6 elements
                // under tag 34 (field 4, length-delimited).
                int arrayLength = DataUtil.getRepeatedFieldArrayLength(mProtocolUtil, 34);
                HwStreamF6[] f6List = this.mHwStreamF6List;
                int length3 = f6List == null ? 0 : f6List.length;
                HwStreamF6[] newF6List;
				newF6List = new HwStreamF6[(arrayLength + length3)];
                if (length3 != 0) {
                    System.arraycopy(this.mHwStreamF6List, 0, newF6List, 0, length3);
                }
               
                while (true) {
                    if (length3 >= newF6List.length - 1) {
                        break;
                    }
                    newF6List[length3] = new HwStreamF6();
                    mProtocolUtil.readRecursion(newF6List[length3]);
                    length3++;
                    mProtocolUtil.getCurTag();
                }
                newF6List[length3] = new HwStreamF6();
                mProtocolUtil.readRecursion(newF6List[length3]);
                this.mHwStreamF6List = newF6List;
            } else if (!DataUtil.skipValidData(mProtocolUtil, mCurTag)) {
                return this;
            }
        }
    }

    public final void write(ByteBufWrapper mByteBufWrapper) {
        if (this.mStreamType != 248) {
            mByteBufWrapper.writeInt32(1, this.mStreamType);
        }
        int needContact = this.mNeedContact;
        if (needContact != 0) {
            mByteBufWrapper.writeInt32(2, needContact);
        }
        // Field 3 entries are written before field 4 entries, the same order in which
        // computeSerializedSize counts them, and null slots are skipped in both.
        HwStreamF9[] f9List = this.mHwStreamF9List;
        if (f9List != null && f9List.length > 0) {
            int i = 0;
            while (true) {
                HwStreamF9[] currentF9List = this.mHwStreamF9List;
                if (i >= currentF9List.length) {
                    break;
                }
                HwStreamF9 f9Item = currentF9List[i];
                if (f9Item != null) {
                    mByteBufWrapper.writeMessage(3, f9Item);
                }
                i++;
            }
        }
        HwStreamF6[] f6List = this.mHwStreamF6List;
        if (f6List != null && f6List.length > 0) {
            int i = 0;
            while (true) {
                HwStreamF6[] currentF6List = this.mHwStreamF6List;
                if (i >= currentF6List.length) {
                    break;
                }
                HwStreamF6 f6Item = currentF6List[i];
                if (f6Item != null) {
                    mByteBufWrapper.writeMessage(4, f6Item);
                }
                i++;
            }
        }
        super.write(mByteBufWrapper);
    }
}

/*
 * Serializes a stream type, two optional nested HwStreamC7 messages as fields 2 and 3, and a
 * repeated HwStreamC7 field 4 kept in mHwStreamC7List. Sizing and writing walk the same fields in
 * the same order and skip null entries in both, so the length matches the bytes. Reading creates
 * nested objects on demand and appends repeated elements to the existing array, so several runs of
 * tag 34 accumulate.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStreamC6 extends BaseStream {
    /**
     * Starts as the shared zero-length array from getHwStreamC7List; reading swaps in a new array
     * and does not write into this one.
     */
    public HwStreamC7[] mHwStreamC7List = HwStreamC7.getHwStreamC7List();
    public HwStreamC7 mHwStreamC7_1 = null;
    public HwStreamC7 mHwStreamC7_2 = null;

    public HwStreamC6() {
        this.mStreamType = 198;
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int mInt1 = super.computeSerializedSize();
        if (this.mStreamType != 198) {
            mInt1 += ByteBufWrapper.computeInt32Size(1, this.mStreamType);
        }
        if (this.mHwStreamC7_1 != null) {
            mInt1 += ByteBufWrapper.computeMessageSize(2, this.mHwStreamC7_1);
        }
        if (this.mHwStreamC7_2 != null) {
            mInt1 += ByteBufWrapper.computeMessageSize(3, this.mHwStreamC7_2);
        }
        HwStreamC7[] list = this.mHwStreamC7List;
        if (list != null && list.length > 0) {
            int i = 0;
            while (true) {
                HwStreamC7[] currentList = this.mHwStreamC7List;
                if (i >= currentList.length) {
                    break;
                }
                HwStreamC7 item = currentList[i];
                if (item != null) {
                    mInt1 += ByteBufWrapper.computeMessageSize(4, item);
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
            } else if (mCurTag == 18) {
                // A repeated tag 18 reads into the existing object instead of replacing it, so
                // fields in a later occurrence overwrite earlier ones and the rest are kept.
                if (this.mHwStreamC7_1 == null) {
                    this.mHwStreamC7_1 = new HwStreamC7();
                }
                mProtocolUtil.readRecursion(this.mHwStreamC7_1);
            } else if (mCurTag == 26) {
                if (this.mHwStreamC7_2 == null) {
                    this.mHwStreamC7_2 = new HwStreamC7();
                }
                mProtocolUtil.readRecursion(this.mHwStreamC7_2);
            } else if (mCurTag == 34) {
                // The new array holds the old elements plus arrayLength new ones; for example, 2
                // existing elements and an arrayLength of 3 give length 5, with slots 2 to 4
                // filled below.
                int arrayLength = DataUtil.getRepeatedFieldArrayLength(mProtocolUtil, 34);
                HwStreamC7[] list = this.mHwStreamC7List;
                int length = list == null ? 0 : list.length;
                HwStreamC7[] newList;
				newList = new HwStreamC7[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.mHwStreamC7List, 0, newList, 0, length);
                }
	
                // Every new slot but the last is read here, and after each one getCurTag moves
                // past the next element's tag, whose value is dropped. The last slot is read after
                // the loop without this step, so the outer getCurTag sees the tag that follows the
                // run; in the example, slots 2 and 3 are read here and slot 4 after.
                while (true) {
                    if (length >= newList.length - 1) {
                        break;
                    }
                    newList[length] = new HwStreamC7();
                    mProtocolUtil.readRecursion(newList[length]);
                    length++;
                    mProtocolUtil.getCurTag();
                }
                newList[length] = new HwStreamC7();
                mProtocolUtil.readRecursion(newList[length]);
                this.mHwStreamC7List = newList;
            } else if (!DataUtil.skipValidData(mProtocolUtil, mCurTag)) {
                return this;
            }
        }
    }

    public final void write(ByteBufWrapper mByteBufWrapper) {
        if (this.mStreamType != 198) {
            mByteBufWrapper.writeInt32(1, this.mStreamType);
        }
        if (this.mHwStreamC7_1 != null) {
            mByteBufWrapper.writeMessage(2, this.mHwStreamC7_1);
        }
        if (this.mHwStreamC7_2 != null) {
            mByteBufWrapper.writeMessage(3, this.mHwStreamC7_2);
        }
        HwStreamC7[] list = this.mHwStreamC7List;
        if (list != null && list.length > 0) {
            int i = 0;
            while (true) {
                HwStreamC7[] currentList = this.mHwStreamC7List;
                if (i >= currentList.length) {
                    break;
                }
                HwStreamC7 item = currentList[i];
                if (item != null) {
                    mByteBufWrapper.writeMessage(4, item);
                }
                i++;
            }
        }
        super.write(mByteBufWrapper);
    }
}

/*
 * Groups a media type with two repeated lists of nested entries, HwStream350 items under field 3
 * and HwStream351 items under field 4, and serialises them as tagged fields. readHwStream appends
 * each decoded group to the list it already holds by allocating a larger array. write and
 * computeSerializedSize walk both lists in the same order and skip null slots, so the computed
 * size matches the bytes written. getIds exposes up to four ids from the first list.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

import cn.misatix.data.chatrecoverlib.hw.hw.utils.HwLog1;

public final class HwStream352 extends BaseStream {
    public HwStream350[] mHwStream350List;
    public HwStream351[] mHwStream351List;
    public int mMediaType;

    public HwStream352() {
        // Both lists start as the shared zero-length arrays, so they are never null at first.
        // Nothing is written for them until readHwStream replaces them with new arrays.
        this.mHwStream350List = HwStream350.getHwStream350List();
        this.mHwStream351List = HwStream351.getHwStream351List();
        this.mMediaType = 1;
        this.mStreamType = 352;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int length = super.computeSerializedSize();
        if (this.mStreamType != 352) {
            length += ByteBufWrapper.computeInt32Size(1, this.mStreamType);
        }

        if (this.mMediaType != 1) {
            length += ByteBufWrapper.computeInt32Size(2, this.mMediaType);
        }

        int i = 0;
        // Each non-null element adds its own message size under field 3, and null slots are
        // skipped exactly as write skips them.
        if (this.mHwStream350List != null && this.mHwStream350List.length > 0) {
            int j = 0;
            while (j < this.mHwStream350List.length) {
                HwStream350 stream = this.mHwStream350List[j];
                if (stream != null) {
                    length += ByteBufWrapper.computeMessageSize(3, stream);
                }

                j++;
            }
        }

        if (this.mHwStream351List != null && this.mHwStream351List.length > 0) {
            int j = 0;
            // The loop is bounded by i while j indexes the array. Both start at 0 and rise
            // together, so every element is visited once.
            while (i < this.mHwStream351List.length) {
                HwStream351 stream = this.mHwStream351List[j];
                if (stream != null) {
                    length += ByteBufWrapper.computeMessageSize(4, stream);
                }

                j++;
                i++;
            }
        }

        return length;
    }

    @Override
    public void print(String s) {
        HwLog1.logE("<消息>HwStream352: mMediaType=" + this.mMediaType);
    }

    /**
     * Returns the ids of the first entries, capped at four. A list of 6 gives 4 ids, a list of 2
     * gives 2, and the empty default gives an empty array.
     */
    public long[] getIds() {
        long[] ids = new long[this.mHwStream350List.length <= 4 ? this.mHwStream350List.length : 4];
        for (int i = 0; i < ids.length; ++i) {
            ids[i] = this.mHwStream350List[i].id;
        }
        return ids;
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
                int nTag = cIS.getTag();
                // Media types outside 1 to 4 are ignored, which keeps the previous value (1 by
                // default).
                if (nTag != 1 && nTag != 2 && nTag != 3 && nTag != 4) continue;
                this.mMediaType = nTag;
                continue;
            }

            if (26 == tag) {
                // num is how many field-3 elements are read here, and they are appended after any
                // already held. For example, 2 held plus num 3 gives a 5-slot array filled at
                // indices 2, 3 and 4.
                int num = DataUtil.getRepeatedFieldArrayLength(cIS, 26);
                int length = this.mHwStream350List == null ? 0 : this.mHwStream350List.length;
                final HwStream350[] hwStream350List = new HwStream350[length + num];
                if (length != 0) {
                    System.arraycopy(this.mHwStream350List, 0, hwStream350List, 0, length);
                }
                // Every element except the last is followed by getCurTag, which consumes the tag
                // of the next element. The last one is read below without that call, so the outer
                // loop's getCurTag reads the tag that follows the group.
                while (length < hwStream350List.length - 1) {
                    hwStream350List[length] = new HwStream350();
                    cIS.readRecursion(hwStream350List[length]);
                    cIS.getCurTag();
                    ++length;
                }
                hwStream350List[length] = new HwStream350();
                cIS.readRecursion(hwStream350List[length]);
                this.mHwStream350List = hwStream350List;
                continue;
            }

            if (34 == tag) {
                int nlen = DataUtil.getRepeatedFieldArrayLength(cIS, 34);
                // Uses the same append scheme as field 3, here for HwStream351 entries under tag
                // 34 (field 4, length-delimited).
                int i = this.mHwStream351List == null ? 0 : this.mHwStream351List.length;
                final HwStream351[] hwStream351List = new HwStream351[i + nlen];
                if (i != 0) {
                    System.arraycopy(this.mHwStream351List, 0, hwStream351List, 0, i);
                }
                while (i < hwStream351List.length - 1) {
                    hwStream351List[i] = new HwStream351();
                    cIS.readRecursion(hwStream351List[i]);
                    cIS.getCurTag();
                    ++i;
                }
                hwStream351List[i] = new HwStream351();
                cIS.readRecursion(hwStream351List[i]);
                this.mHwStream351List = hwStream351List;
                continue;
            }
            if (!DataUtil.skipValidData(cIS, tag)) return this;
        }
    }

    @Override
    public final void write(ByteBufWrapper cOS) {
        if (this.mStreamType != 352) {
            cOS.writeInt32(1, this.mStreamType);
        }

        if (this.mMediaType != 1) {
            cOS.writeInt32(2, this.mMediaType);
        }

        // The lists are written in field order after the scalar fields, and super.write then adds
        // the base fields.
        if (this.mHwStream350List != null && this.mHwStream350List.length > 0) {
            int i = 0;
            while (i < this.mHwStream350List.length) {
                HwStream350 stream = this.mHwStream350List[i];
                if (stream != null) {
                    cOS.writeMessage(3, stream);
                }

                i++;
            }
        }

        if (this.mHwStream351List != null && this.mHwStream351List.length > 0) {
            int i = 0;
            while (i < this.mHwStream351List.length) {
                HwStream351 stream = this.mHwStream351List[i];
                if (stream != null) {
                    cOS.writeMessage(4, stream);
                }

                i++;
            }
        }

        super.write(cOS);
    }
}

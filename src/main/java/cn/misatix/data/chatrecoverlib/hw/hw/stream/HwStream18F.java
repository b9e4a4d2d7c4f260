/*
 * Carries a stream type (initially 399), two integer codes and a label string, and sizes, writes
 * and reads them as tagged fields 1 to 4. getHwStream18FList hands out a single shared empty array
 * that is created lazily on first call. Reading, writing and sizing follow the same
 * omit-if-default pattern as the sibling stream classes, so an instance that is never changed
 * serializes to only its base-class content.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

import cn.misatix.data.chatrecoverlib.hw.hw.utils.Charsets;

/**
 * Fields are written only when they are not at their defaults (399, 0, 0, ""), and computeSerializedSize and
 * write must keep the same conditions.
 */
public final class HwStream18F extends BaseStream {
    /**
     * Declared volatile so the double-checked initialization below publishes the array to other
     * threads only after it is fully built.
     */
    public static volatile HwStream18F[] mHwStream18F_list;
    public String label = "";
    public int subType = 0;
    public int mode = 0;

    public HwStream18F() {
        this.mStreamType = 399;
        this.cachedSize = -1;
    }

    public static HwStream18F[] getHwStream18FList() {
        if (mHwStream18F_list == null) {
            // Locks on Charsets.mLock and checks again inside the lock, so two threads racing past
            // the first null test still create the array only once.
            synchronized (Charsets.mLock) {
                if (mHwStream18F_list == null) {
                    mHwStream18F_list = new HwStream18F[0];
                }
            }
        }
        return mHwStream18F_list;
    }

    @Override
    public final int computeSerializedSize() {
        int compute = super.computeSerializedSize();
        if (this.mStreamType != 399) {
            compute += ByteBufWrapper.computeInt32Size(1, this.mStreamType);
        }
        if (this.subType != 0) {
            compute += ByteBufWrapper.computeInt32Size(2, this.subType);
        }
        if (this.mode != 0) {
            compute += ByteBufWrapper.computeInt32Size(3, this.mode);
        }
        if (!this.label.equals("")) {
            return compute + ByteBufWrapper.computeStringSize(4, this.label);
        }
        return compute;
    }

    @Override
    public final BaseStream readHwStream(ProtocolUtil readUtil) {
        while (true) {
            // Tags 8, 16 and 24 are fields 1 to 3 read as varints, and 34 is field 4 read as a
            // string. Unlike the state in HwStream18, subType and mode accept any value without a
            // range check.
            int readTag = readUtil.getCurTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.mStreamType = readUtil.getTag();
            } else if (readTag == 16) {
                this.subType = readUtil.getTag();
            } else if (readTag == 24) {
                this.mode = readUtil.getTag();
            } else if (readTag == 34) {
                this.label = readUtil.readString();
            } else {
                // A false return from skipValidData ends reading and returns the object as filled
                // so far.
                if (!DataUtil.skipValidData(readUtil, readTag)) {
                    return this;
                }
            }
        }
    }

    @Override
    public final void write(ByteBufWrapper writeUtil) {
        if (this.mStreamType != 399) {
            writeUtil.writeInt32(1, this.mStreamType);
        }
        if (this.subType != 0) {
            writeUtil.writeInt32(2, this.subType);
        }
        if (this.mode != 0) {
            writeUtil.writeInt32(3, this.mode);
        }
        if (!this.label.equals("")) {
            writeUtil.writeString(4, this.label);
        }
        super.write(writeUtil);
    }
}

/*
 * Holds an image reference (image id, path, thumbnail id and origin id) and converts it to and
 * from a tagged field stream. Field numbers 1 to 5 are shared by computeSerializedSize,
 * readHwStream and write. Each field is emitted only when it differs from the value the
 * constructor sets, so a fresh instance adds nothing beyond what super.write writes. A lazily
 * created empty array is the starting list for containers that hold these entries.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

import cn.misatix.data.chatrecoverlib.hw.hw.utils.Charsets;

public final class HwStream351 extends BaseStream {
    public long mImageId;
    public String mImagePath;
    public long mOriginId;
    public long mThumbId;

    /**
     * Created on the first request and then reused, so every caller of getHwStream351List receives
     * this same zero-length array.
     */
    public static volatile HwStream351[] mHwStream351List;

    /**
     * Double-checked lazy creation: the unlocked null test avoids taking the lock after the first
     * call, and the second test under Charsets.mLock stops two threads from both assigning the
     * array.
     */
    public static HwStream351[] getHwStream351List() {
        if (mHwStream351List == null) {
            synchronized (Charsets.mLock) {
                if (mHwStream351List == null) {
                    mHwStream351List = new HwStream351[0];
                }
            }
        }
        return mHwStream351List;
    }

    public HwStream351() {
        this.mThumbId = 0L;
        this.mOriginId = 0L;
        // -1 marks the image id as unset. write and computeSerializedSize skip field 2 only for
        // this value, so an id of 0 is still written.
        this.mImageId = -1L;
        this.mImagePath = "";
        this.mStreamType = 351;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int length = super.computeSerializedSize();
        if (this.mStreamType != 351) {
            length += ByteBufWrapper.computeInt32Size(1, this.mStreamType);
        }

        if (this.mImageId != -1) {
            length += ByteBufWrapper.computeInt64Size(2, this.mImageId);
        }

        if (!this.mImagePath.equals("")) {
            length += ByteBufWrapper.computeStringSize(3, this.mImagePath);
        }

        if (this.mThumbId != 0L) {
            length += ByteBufWrapper.computeInt64Size(4, this.mThumbId);
        }

        if (this.mOriginId != 0L) {
            length += ByteBufWrapper.computeInt64Size(5, this.mOriginId);
        }

        return length;
    }

    @Override
    public final BaseStream readHwStream(ProtocolUtil cIS) {
        while (true) {
            int tag = cIS.getCurTag();
            // A tag of 0 means there are no more fields to read. A tag is the field number times 8
            // plus the wire type; for example, 26 is field 3 carrying length-delimited data.
            if (0 == tag) return this;
            if (8 == tag) {
                this.mStreamType = cIS.getTag();
                continue;
            } else if (16 == tag) {
                this.mImageId = cIS.getLong();
                continue;

            } else if (26 == tag) {
                this.mImagePath = cIS.readString();
                continue;
            } else if (32 == tag) {
                this.mThumbId = cIS.getLong();
                continue;
            } else if (40 == tag) {
                this.mOriginId = cIS.getLong();
                continue;
            }
            // Any other tag goes to skipValidData, and a false result stops reading and returns
            // the fields filled so far.
            if (!DataUtil.skipValidData(cIS, tag)) return this;
        }
    }

    @Override
    public final void write(ByteBufWrapper cOS) {
        if (this.mStreamType != 351) {
            cOS.writeInt32(1, this.mStreamType);
        }

        if (this.mImageId != -1) {
            cOS.writeInt64(2, this.mImageId);
        }

        if (!this.mImagePath.equals("")) {
            cOS.writeString(3, this.mImagePath);
        }

        if (this.mThumbId != 0) {
            cOS.writeInt64(4, this.mThumbId);
        }

        if (this.mOriginId != 0) {
            cOS.writeInt64(5, this.mOriginId);
        }

        super.write(cOS);
    }
}

/*
 * Stream type 350 message holding eight 64-bit numbers and three strings as fields 2 to 12 on top
 * of BaseStream. readHwStream fills them through one switch over tags, computeSerializedSize sums
 * the ones that differ from 0 or the empty string, and write emits those same fields in order 1 to
 * 12 before the BaseStream part. getHwStream350List also hands out a shared zero-length array,
 * created once under a lock.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

import cn.misatix.data.chatrecoverlib.hw.hw.utils.Charsets;

public final class HwStream350 extends BaseStream {
    /**
     * Created lazily by getHwStream350List; volatile, so a thread that sees it non-null also sees
     * the finished array.
     */
    public static volatile HwStream350[] mHwStream350List;
    public long date_added = 0;
    public long date_modified = 0;
    public long datetaken = 0;
    public long duration = 0;
    public long height = 0;
    public long id = 0;
    public String mFilePath = "";
    public String mime_type = "";
    public long size = 0;
    public String title = "";
    public long width = 0;

    public HwStream350() {
        this.mStreamType = 350;
        this.cachedSize = -1;
    }

    public static HwStream350[] getHwStream350List() {
        // Double-checked: the outer test avoids the lock once the array exists, and the inner test
        // stops two threads that both saw null from each creating one.
        if (mHwStream350List == null) {
            synchronized (Charsets.mLock) {
                if (mHwStream350List == null) {
                    // The shared array has length zero, so callers get an empty array and never
                    // null.
                    mHwStream350List = new HwStream350[0];
                }
            }
        }
        return mHwStream350List;
    }

    @Override
    public final int computeSerializedSize() {
        // Starts from the BaseStream size; fields still at 0 or the empty string add nothing.
        int int1 = super.computeSerializedSize();
        int streamType = this.mStreamType;
        if (streamType != 350) {
            int1 += ByteBufWrapper.computeInt32Size(1, streamType);
        }
        // Long fields use computeInt64Size here and writeInt64 in write, while strings use computeStringSize and
        // writeString. Each pair must stay matched field for field with write.
        long idValue = this.id;
        if (idValue != 0) {
            int1 += ByteBufWrapper.computeInt64Size(2, idValue);
        }
        if (!this.mFilePath.equals("")) {
            int1 += ByteBufWrapper.computeStringSize(3, this.mFilePath);
        }
        long sizeValue = this.size;
        if (sizeValue != 0) {
            int1 += ByteBufWrapper.computeInt64Size(4, sizeValue);
        }
        if (!this.mime_type.equals("")) {
            int1 += ByteBufWrapper.computeStringSize(5, this.mime_type);
        }
        if (!this.title.equals("")) {
            int1 += ByteBufWrapper.computeStringSize(6, this.title);
        }
        long dateAdded = this.date_added;
        if (dateAdded != 0) {
            int1 += ByteBufWrapper.computeInt64Size(7, dateAdded);
        }
        long dateModified = this.date_modified;
        if (dateModified != 0) {
            int1 += ByteBufWrapper.computeInt64Size(8, dateModified);
        }
        long dateTaken = this.datetaken;
        if (dateTaken != 0) {
            int1 += ByteBufWrapper.computeInt64Size(9, dateTaken);
        }
        long durationValue = this.duration;
        if (durationValue != 0) {
            int1 += ByteBufWrapper.computeInt64Size(10, durationValue);
        }
        long widthValue = this.width;
        if (widthValue != 0) {
            int1 += ByteBufWrapper.computeInt64Size(11, widthValue);
        }
        long heightValue = this.height;
        return heightValue != 0 ? int1 + ByteBufWrapper.computeInt64Size(12, heightValue) : int1;
    }

    @Override
    public final BaseStream readHwStream(ProtocolUtil protocolUtil) {
        // Loops until getCurTag yields 0, which ends the message.
        while (true) {
            int curTag = protocolUtil.getCurTag();
            switch (curTag) {
                case 0:
                    return this;
                case 8:
                    this.mStreamType = protocolUtil.getTag();
                    break;
                // Each tag is the field number times 8 plus a wire type: 16 = 2*8 + 0 is the
                // integer id, and 26 = 3*8 + 2 is the string path.
                case 16:
                    // getLong fills the 64-bit fields, while the stream type alone uses getTag.
                    this.id = protocolUtil.getLong();
                    break;
                case 26:
                    this.mFilePath = protocolUtil.readString();
                    break;
                case 32:
                    this.size = protocolUtil.getLong();
                    break;
                case 42:
                    this.mime_type = protocolUtil.readString();
                    break;
                case 50:
                    this.title = protocolUtil.readString();
                    break;
                case 56:
                    this.date_added = protocolUtil.getLong();
                    break;
                case 64:
                    this.date_modified = protocolUtil.getLong();
                    break;
                case 72:
                    this.datetaken = protocolUtil.getLong();
                    break;
                case 80:
                    this.duration = protocolUtil.getLong();
                    break;
                case 88:
                    this.width = protocolUtil.getLong();
                    break;
                case 96:
                    this.height = protocolUtil.getLong();
                    break;
                // Unknown tags are skipped; a false result from skipValidData ends the read with
                // whatever was read so far.
                default:
                    if (!DataUtil.skipValidData(protocolUtil, curTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void write(ByteBufWrapper byteBufWrapper) {
        // Output order is fields 1 to 12, each only when non-default, then the BaseStream part.
        int streamType = this.mStreamType;
        if (streamType != 350) {
            byteBufWrapper.writeInt32(1, streamType);
        }
        // A value of 0, such as a size of 0, is not written, so a reader of the output sees the
        // default 0 instead.
        long idValue = this.id;
        if (idValue != 0) {
            byteBufWrapper.writeInt64(2, idValue);
        }
        if (!this.mFilePath.equals("")) {
            byteBufWrapper.writeString(3, this.mFilePath);
        }
        long sizeValue = this.size;
        if (sizeValue != 0) {
            byteBufWrapper.writeInt64(4, sizeValue);
        }
        if (!this.mime_type.equals("")) {
            byteBufWrapper.writeString(5, this.mime_type);
        }
        if (!this.title.equals("")) {
            byteBufWrapper.writeString(6, this.title);
        }
        long dateAdded = this.date_added;
        if (dateAdded != 0) {
            byteBufWrapper.writeInt64(7, dateAdded);
        }
        long dateModified = this.date_modified;
        if (dateModified != 0) {
            byteBufWrapper.writeInt64(8, dateModified);
        }
        long dateTaken = this.datetaken;
        if (dateTaken != 0) {
            byteBufWrapper.writeInt64(9, dateTaken);
        }
        long durationValue = this.duration;
        if (durationValue != 0) {
            byteBufWrapper.writeInt64(10, durationValue);
        }
        long widthValue = this.width;
        if (widthValue != 0) {
            byteBufWrapper.writeInt64(11, widthValue);
        }
        long heightValue = this.height;
        if (heightValue != 0) {
            byteBufWrapper.writeInt64(12, heightValue);
        }
        super.write(byteBufWrapper);
    }
}

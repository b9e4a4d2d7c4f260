/*
 * Carries a type-250 record with a format code, title, count, timestamp and enabled flag, in the
 * same tagged binary form as the other stream classes. computeSerializedSize and write must test
 * the same defaults in the same field order, 1 to 6, for the computed size to match the output.
 * readHwStream restores fields by tag and filters the format code. HwStreamFC holds these records
 * as its field 4 list and starts that list from the shared empty array that getHwStreamFAList
 * supplies.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

import cn.misatix.data.chatrecoverlib.hw.hw.utils.Charsets;

public final class HwStreamFA extends BaseStream {
    public static volatile HwStreamFA[] mHwStreamFAList;
    /**
     * Defaults to 1, not 0, so format 1 is never written and a reader that sees no field 2 keeps
     * 1.
     */
    public int mFormat = 1;
    public int mCount = 0;
    public long mTimestamp = 0;
    /**
     * Only a true value is written as field 6, so false and absent read back the same.
     */
    public boolean mEnabled = false;
    public String mTitle = "";

    public HwStreamFA() {
        this.mStreamType = 250;
        this.cachedSize = -1;
    }

    /**
     * Lazily creates one empty array under the shared Charsets.mLock, checking again inside the
     * lock so racing callers all get the same instance.
     */
    public static HwStreamFA[] getHwStreamFAList() {
        if (mHwStreamFAList == null) {
            synchronized (Charsets.mLock) {
                if (mHwStreamFAList == null) {
                    mHwStreamFAList = new HwStreamFA[0];
                }
            }
        }
        return mHwStreamFAList;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int streamType = this.mStreamType;
        if (streamType != 250) {
            size += ByteBufWrapper.computeInt32Size(1, streamType);
        }
        int format = this.mFormat;
        if (format != 1) {
            size += ByteBufWrapper.computeInt32Size(2, format);
        }
        if (!this.mTitle.equals("")) {
            size += ByteBufWrapper.computeStringSize(3, this.mTitle);
        }
        int count = this.mCount;
        if (count != 0) {
            size += ByteBufWrapper.computeInt32Size(4, count);
        }
        long timestamp = this.mTimestamp;
        if (timestamp != 0) {
            size += ByteBufWrapper.computeInt64Size(5, timestamp);
        }
        boolean enabled = this.mEnabled;
        return enabled ? size + ByteBufWrapper.computeBoolSize(6, enabled) : size;
    }

    @Override
    public final void write(ByteBufWrapper byteBuf) {
        int streamType = this.mStreamType;
        if (streamType != 250) {
            byteBuf.writeInt32(1, streamType);
        }
        int format = this.mFormat;
        if (format != 1) {
            byteBuf.writeInt32(2, format);
        }
        if (!this.mTitle.equals("")) {
            byteBuf.writeString(3, this.mTitle);
        }
        int count = this.mCount;
        if (count != 0) {
            byteBuf.writeInt32(4, count);
        }
        long timestamp = this.mTimestamp;
        if (timestamp != 0) {
            byteBuf.writeInt64(5, timestamp);
        }
        boolean enabled = this.mEnabled;
        if (enabled) {
            byteBuf.writeBoolean(6, enabled);
        }
        // Base-class output goes after this record's own fields, matching the base share that
        // computeSerializedSize counted first.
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
            } else if (tag == 16) {
                int value = util.getTag();
                // Only values 1..31 are accepted; others are ignored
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
                    case 31:
                        // Values outside 1 to 31 leave mFormat unchanged, so on a fresh object a
                        // field 2 of 0 or 32 still reads back as 1.
                        this.mFormat = value;
                }
            } else if (tag == 26) {
                this.mTitle = util.readString();
            } else if (tag == 32) {
                this.mCount = util.getTag();
            } else if (tag == 40) {
                this.mTimestamp = util.getLong();
            } else if (tag == 48) {
                // Boolean field 6 (tag 48 = 6 << 3 | 0) is read through hasData; write only ever
                // emits it when true.
                this.mEnabled = util.hasData();
            } else if (!DataUtil.skipValidData(util, tag)) {
                return this;
            }
        }
        return this;
    }
}

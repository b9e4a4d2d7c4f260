/*
 * Encodes the stream type plus two strings, contactName and contactNumber, and a byte array,
 * contactData. Fields equal to their defaults (246, empty strings, or bytes matching
 * DataUtil.byteData) are neither sized nor written, and both methods test fields 1 to 4 in the
 * same order. getHwStreamF6List provides the shared empty array that HwStreamF8 starts its list
 * from, and readHwStream fills fields by tag.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

import cn.misatix.data.chatrecoverlib.hw.hw.utils.Charsets;

import java.util.Arrays;

public final class HwStreamF6 extends BaseStream {
    public static volatile HwStreamF6[] mHwStreamF6List;
    /**
     * Starts as the same array object as DataUtil.byteData; reading replaces the reference with
     * the array returned by getBytes.
     */
    public byte[] contactData = DataUtil.byteData;
    public String contactName = "";
    public String contactNumber = "";

    public HwStreamF6() {
        this.mStreamType = 246;
        this.cachedSize = -1;
    }

    /**
     * Uses the same double-checked locking on Charsets.mLock as HwStreamC7, so all callers share
     * one zero-length array.
     */
    public static HwStreamF6[] getHwStreamF6List() {
        if (mHwStreamF6List == null) {
            synchronized (Charsets.mLock) {
                if (mHwStreamF6List == null) {
                    mHwStreamF6List = new HwStreamF6[0];
                }
            }
        }
        return mHwStreamF6List;
    }

    public final int computeSerializedSize() {
        int mInt1 = super.computeSerializedSize();
        if (this.mStreamType != 246) {
            mInt1 += ByteBufWrapper.computeInt32Size(1, this.mStreamType);
        }
        if (!this.contactName.equals("")) {
            mInt1 += ByteBufWrapper.computeStringSize(2, this.contactName);
        }
        // Arrays.equals compares contents, not references, so an array that was read in and holds
        // the same bytes as the default is also left out.
        if (!Arrays.equals(this.contactData, DataUtil.byteData)) {
            mInt1 += ByteBufWrapper.computeBytesSize(3, this.contactData);
        }
        if (!this.contactNumber.equals("")) {
            return mInt1 + ByteBufWrapper.computeStringSize(4, this.contactNumber);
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
                this.contactName = mProtocolUtil.readString();
            } else if (mCurTag == 26) {
                this.contactData = mProtocolUtil.getBytes();
            } else if (mCurTag == 34) {
                this.contactNumber = mProtocolUtil.readString();
            } else if (!DataUtil.skipValidData(mProtocolUtil, mCurTag)) {
                return this;
            }
        }
    }

    public final void write(ByteBufWrapper mByteBufWrapper) {
        if (this.mStreamType != 246) {
            mByteBufWrapper.writeInt32(1, this.mStreamType);
        }
        if (!this.contactName.equals("")) {
            mByteBufWrapper.writeString(2, this.contactName);
        }
        if (!Arrays.equals(this.contactData, DataUtil.byteData)) {
            mByteBufWrapper.writeBytes(3, this.contactData);
        }
        if (!this.contactNumber.equals("")) {
            mByteBufWrapper.writeString(4, this.contactNumber);
        }
        super.write(mByteBufWrapper);
    }
}

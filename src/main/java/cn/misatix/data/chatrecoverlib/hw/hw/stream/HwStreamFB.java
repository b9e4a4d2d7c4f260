/*
 * Describes one installed package as stream type 251: package name, title, version, sizes, install
 * and update times, flags, signature, target SDK and language. computeSerializedSize and write
 * each walk fields 1 to 14 in ascending order, skipping any field at its default (0, false or
 * empty string), and the two must stay in step so the size counts exactly what is written.
 * readHwStream maps each tag back to its field. HwStreamFC holds these records as its field 5
 * list, starting from the shared empty array from getHwStreamFBList.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

import cn.misatix.data.chatrecoverlib.hw.hw.utils.Charsets;

public final class HwStreamFB extends BaseStream {
    public static volatile HwStreamFB[] mHwStreamFBList;
    /**
     * Written as field 6 while mApkSize is field 5, so the declaration order here differs from the
     * wire field order.
     */
    public int mApkDataSize = 0;
    public int mApkSize = 0;
    /**
     * 64-bit fields 9 and 10; a value of 0 counts as absent and is never written.
     */
    public long mFirstInstallTime = 0;
    public long mLastUpdateTime = 0;
    public int mTargetSdk = 0;
    public boolean mIsEnabled = false;
    public boolean mIsSystem = false;
    public int mFlags = 0;
    /**
     * Field 14, written last; readHwStream fills it from the final else branch.
     */
    public String mLanguage = "";
    public String mPkgName = "";
    public String mPkgTitle = "";
    public String mSignature = "";
    public String mVersionName = "";

    public HwStreamFB() {
        this.mStreamType = 251;
        this.cachedSize = -1;
    }

    /**
     * Lazily creates one shared zero-length array, rechecking under Charsets.mLock so concurrent
     * first callers receive the same instance.
     */
    public static HwStreamFB[] getHwStreamFBList() {
        if (mHwStreamFBList == null) {
            synchronized (Charsets.mLock) {
                if (mHwStreamFBList == null) {
                    mHwStreamFBList = new HwStreamFB[0];
                }
            }
        }
        return mHwStreamFBList;
    }

    @Override
    public final int computeSerializedSize() {
        // The base-class size is counted first here while super.write runs last in write, so both
        // totals include it once.
        int size = super.computeSerializedSize();
        int streamType = this.mStreamType;
        if (streamType != 251) {
            size += ByteBufWrapper.computeInt32Size(1, streamType);
        }
        if (!this.mPkgName.equals("")) {
            size += ByteBufWrapper.computeStringSize(2, this.mPkgName);
        }
        if (!this.mPkgTitle.equals("")) {
            size += ByteBufWrapper.computeStringSize(3, this.mPkgTitle);
        }
        if (!this.mVersionName.equals("")) {
            size += ByteBufWrapper.computeStringSize(4, this.mVersionName);
        }
        int apkSize = this.mApkSize;
        if (apkSize != 0) {
            size += ByteBufWrapper.computeInt32Size(5, apkSize);
        }
        int apkDataSize = this.mApkDataSize;
        if (apkDataSize != 0) {
            size += ByteBufWrapper.computeInt32Size(6, apkDataSize);
        }
        boolean isSystem = this.mIsSystem;
        if (isSystem) {
            size += ByteBufWrapper.computeBoolSize(7, isSystem);
        }
        int flags = this.mFlags;
        if (flags != 0) {
            size += ByteBufWrapper.computeInt32Size(8, flags);
        }
        long firstInstallTime = this.mFirstInstallTime;
        if (firstInstallTime != 0) {
            size += ByteBufWrapper.computeInt64Size(9, firstInstallTime);
        }
        long lastUpdateTime = this.mLastUpdateTime;
        if (lastUpdateTime != 0) {
            size += ByteBufWrapper.computeInt64Size(10, lastUpdateTime);
        }
        boolean isEnabled = this.mIsEnabled;
        if (isEnabled) {
            size += ByteBufWrapper.computeBoolSize(11, isEnabled);
        }
        if (!this.mSignature.equals("")) {
            size += ByteBufWrapper.computeStringSize(12, this.mSignature);
        }
        int targetSdk = this.mTargetSdk;
        if (targetSdk != 0) {
            size += ByteBufWrapper.computeInt32Size(13, targetSdk);
        }
        // Language is folded into the return: an empty string adds nothing.
        return !this.mLanguage.equals("") ? size + ByteBufWrapper.computeStringSize(14, this.mLanguage) : size;
    }

    @Override
    public final void write(ByteBufWrapper byteBuf) {
        int streamType = this.mStreamType;
        if (streamType != 251) {
            byteBuf.writeInt32(1, streamType);
        }
        if (!this.mPkgName.equals("")) {
            byteBuf.writeString(2, this.mPkgName);
        }
        if (!this.mPkgTitle.equals("")) {
            byteBuf.writeString(3, this.mPkgTitle);
        }
        if (!this.mVersionName.equals("")) {
            byteBuf.writeString(4, this.mVersionName);
        }
        int apkSize = this.mApkSize;
        if (apkSize != 0) {
            byteBuf.writeInt32(5, apkSize);
        }
        int apkDataSize = this.mApkDataSize;
        if (apkDataSize != 0) {
            byteBuf.writeInt32(6, apkDataSize);
        }
        boolean isSystem = this.mIsSystem;
        if (isSystem) {
            byteBuf.writeBoolean(7, isSystem);
        }
        int flags = this.mFlags;
        if (flags != 0) {
            byteBuf.writeInt32(8, flags);
        }
        long firstInstallTime = this.mFirstInstallTime;
        if (firstInstallTime != 0) {
            byteBuf.writeInt64(9, firstInstallTime);
        }
        long lastUpdateTime = this.mLastUpdateTime;
        if (lastUpdateTime != 0) {
            byteBuf.writeInt64(10, lastUpdateTime);
        }
        boolean isEnabled = this.mIsEnabled;
        if (isEnabled) {
            byteBuf.writeBoolean(11, isEnabled);
        }
        if (!this.mSignature.equals("")) {
            byteBuf.writeString(12, this.mSignature);
        }
        int targetSdk = this.mTargetSdk;
        if (targetSdk != 0) {
            byteBuf.writeInt32(13, targetSdk);
        }
        if (!this.mLanguage.equals("")) {
            byteBuf.writeString(14, this.mLanguage);
        }
        super.write(byteBuf);
    }

    @Override
    public final BaseStream readHwStream(ProtocolUtil util) {
        while (true) {
            // Tags follow field number << 3 plus wire type: 18 = 2 << 3 | 2 for the package name
            // string, 72 = 9 << 3 | 0 for the first install time.
            int tag = util.getCurTag();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                this.mStreamType = util.getTag();
            } else if (tag == 18) {
                this.mPkgName = util.readString();
            } else if (tag == 26) {
                this.mPkgTitle = util.readString();
            } else if (tag == 34) {
                this.mVersionName = util.readString();
            } else if (tag == 40) {
                this.mApkSize = util.getTag();
            } else if (tag == 48) {
                this.mApkDataSize = util.getTag();
            } else if (tag == 56) {
                // Booleans arrive through hasData; write emits fields 7 and 11 only when they are
                // true.
                this.mIsSystem = util.hasData();
            } else if (tag == 64) {
                this.mFlags = util.getTag();
            } else if (tag == 72) {
                this.mFirstInstallTime = util.getLong();
            } else if (tag == 80) {
                this.mLastUpdateTime = util.getLong();
            } else if (tag == 88) {
                this.mIsEnabled = util.hasData();
            } else if (tag == 98) {
                this.mSignature = util.readString();
            } else if (tag == 104) {
                this.mTargetSdk = util.getTag();
            } else if (tag != 114) {
                if (!DataUtil.skipValidData(util, tag)) {
                    return this;
                }
            } else {
                this.mLanguage = util.readString();
            }
        }
        return this;
    }
}

/*
 * Holds a list of strings as stream type 57, each written as its own field 2 entry. readHwStream
 * appends every run of key 18 it meets to the array. computeSerializedSize and write walk the
 * array in order and skip null entries, so a write followed by a read yields the non-null strings
 * in their original order.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream57 extends BaseStream {
    /**
     * Null by default. computeSerializedSize() and write() treat null and a zero-length array alike and emit
     * nothing for them.
     */
    public String[] mSystemPropKeyList;

    public HwStream57() {
        this.mStreamType = 57;
        this.cachedSize = -1;
    }

    @Override // cn.misatix.data.chatrecoverlib.hw.hw.stream.BaseStream
    public final int computeSerializedSize() {
        int int1 = super.computeSerializedSize();
        int streamType = this.mStreamType;
        if (streamType != 57) {
            int1 += ByteBufWrapper.computeInt32Size(1, streamType);
        }
        String[] keyList = this.mSystemPropKeyList;
        // count is kept apart from index because null entries add neither a key byte nor data.
        if (keyList != null && keyList.length > 0) {
            int dataSize = 0;
            int index = 0;
            int count = 0;
            while (true) {
                String[] currentKeyList = this.mSystemPropKeyList;
                if (index >= currentKeyList.length) {
                    break;
                }
                String key = currentKeyList[index];
                if (key != null) {
                    count++;
                    dataSize += ByteBufWrapper.computeStringSizeNoTag(key);
                }
                index++;
            }
            // One key byte is added per counted string, since key 18 fits in one byte. For
            // example, entries "ab", null and "c" add the no-tag sizes of "ab" and "c" plus 2 key
            // bytes.
            int1 = int1 + dataSize + count;
        }
        return int1;
    }

    @Override // cn.misatix.data.chatrecoverlib.hw.hw.stream.BaseStream
    public final BaseStream readHwStream(ProtocolUtil protocolUtil) {
        while (true) {
            int curTag = protocolUtil.getCurTag();
            if (curTag != 0) {
                if (curTag == 8) {
                    this.mStreamType = protocolUtil.getTag();
                } else if (curTag == 18) {
                    // Appends arrayLength strings after any keys already held. Every string but the
                    // last is followed by getCurTag() to pass the repeated key, leaving the next
                    // key for the outer loop.
                    int arrayLength = DataUtil.getRepeatedFieldArrayLength(protocolUtil, 18);
                    // With no array yet, the new one is sized from arrayLength alone; otherwise
                    // the old entries are copied to the front. For example, 2 held keys and a run
                    // of 3 give an array of 5, with slots 2 to 4 filled here.
                    String[] oldKeyList = this.mSystemPropKeyList;
                    int length = oldKeyList == null ? 0 : oldKeyList.length;
                    String[] newKeyList = new String[length + arrayLength];
                    if (length != 0) {
                        System.arraycopy(this.mSystemPropKeyList, 0, newKeyList, 0, length);
                    }
                    while (length < newKeyList.length - 1) {
                        newKeyList[length] = protocolUtil.readString();
                        protocolUtil.getCurTag();
                        length++;
                    }
                    newKeyList[length] = protocolUtil.readString();
                    this.mSystemPropKeyList = newKeyList;
                } else if (!DataUtil.skipValidData(protocolUtil, curTag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    @Override // cn.misatix.data.chatrecoverlib.hw.hw.stream.BaseStream
    public final void write(ByteBufWrapper byteBufWrapper) {
        int streamType = this.mStreamType;
        if (streamType != 57) {
            byteBufWrapper.writeInt32(1, streamType);
        }
        String[] keyList = this.mSystemPropKeyList;
        // Mirrors the size loop with the same null check and field 2; otherwise the bytes written
        // would not match computeSerializedSize.
        if (keyList != null && keyList.length > 0) {
            int index = 0;
            while (true) {
                String[] currentKeyList = this.mSystemPropKeyList;
                if (index >= currentKeyList.length) {
                    break;
                }
                String key = currentKeyList[index];
                if (key != null) {
                    byteBufWrapper.writeString(2, key);
                }
                index++;
            }
        }
        super.write(byteBufWrapper);
    }
}

/*
 * Holds two string lists as stream type 58: mSystemPropValueList travels under field 2 and
 * mSystemPropKeyList under field 3. readHwStream appends each run of key 18 or key 26 to the
 * matching array. computeSerializedSize and write emit all values before all keys and skip nulls
 * in each list. Nulls are dropped from each list on its own, so a null in one list shifts only
 * that list's later entries.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream58 extends BaseStream {
    public String[] mSystemPropKeyList;
    /**
     * Both lists start as the same DataUtil.strData array. readHwStream never writes into that
     * array and builds new ones instead, so filling one list leaves the other at its default.
     */
    public String[] mSystemPropValueList = mSystemPropKeyList = DataUtil.strData;

    public HwStream58() {
        this.mStreamType = 58;
        this.cachedSize = -1;
    }

    @Override // cn.misatix.data.chatrecoverlib.hw.hw.stream.BaseStream
    public final int computeSerializedSize() {
        int int1 = super.computeSerializedSize();
        int streamType = this.mStreamType;
        if (streamType != 58) {
            int1 += ByteBufWrapper.computeInt32Size(1, streamType);
        }
        String[] valueList = this.mSystemPropValueList;
        // Values and keys are sized by the same rule: the no-tag string size plus one key byte per
        // non-null entry. This holds because keys 18 and 26 each fit in one byte.
        if (valueList != null && valueList.length > 0) {
            int index = 0;
            int dataSize = 0;
            int count = 0;
            while (true) {
                String[] currentValueList = this.mSystemPropValueList;
                if (index >= currentValueList.length) {
                    break;
                }
                String value = currentValueList[index];
                if (value != null) {
                    count++;
                    dataSize += ByteBufWrapper.computeStringSizeNoTag(value);
                }
                index++;
            }
            int1 = int1 + dataSize + count;
        }
        String[] keyList = this.mSystemPropKeyList;
        if (keyList != null && keyList.length > 0) {
            int index = 0;
            int dataSize = 0;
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
                    // The run length sets the new array size. For example, with 1 value held and a
                    // run of 2, the array has 3 slots. Slot 1 is read, followed by getCurTag to
                    // pass the next key 18. Slot 2 is read without it, so the outer loop gets the
                    // key after the run.
                    int arrayLength = DataUtil.getRepeatedFieldArrayLength(protocolUtil, 18);
                    String[] oldValueList = this.mSystemPropValueList;
                    int length = oldValueList == null ? 0 : oldValueList.length;
                    String[] newValueList = new String[length + arrayLength];
                    if (length != 0) {
                        System.arraycopy(this.mSystemPropValueList, 0, newValueList, 0, length);
                    }
                    while (length < newValueList.length - 1) {
                        newValueList[length] = protocolUtil.readString();
                        protocolUtil.getCurTag();
                        length++;
                    }
                    newValueList[length] = protocolUtil.readString();
                    this.mSystemPropValueList = newValueList;
                } else if (curTag == 26) {
                    // Key 26 is field 3 with the length-delimited wire type (3 × 8 + 2). Keys are
                    // appended by the same steps as values.
                    int arrayLength = DataUtil.getRepeatedFieldArrayLength(protocolUtil, 26);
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
        if (streamType != 58) {
            byteBufWrapper.writeInt32(1, streamType);
        }
        // Values are written before keys. Each non-null entry becomes its own field, matching the
        // one key byte per entry counted in computeSerializedSize.
        String[] valueList = this.mSystemPropValueList;
        if (valueList != null && valueList.length > 0) {
            int index = 0;
            while (true) {
                String[] currentValueList = this.mSystemPropValueList;
                if (index >= currentValueList.length) {
                    break;
                }
                String value = currentValueList[index];
                if (value != null) {
                    byteBufWrapper.writeString(2, value);
                }
                index++;
            }
        }
        String[] keyList = this.mSystemPropKeyList;
        if (keyList != null && keyList.length > 0) {
            int index = 0;
            while (true) {
                String[] currentKeyList = this.mSystemPropKeyList;
                if (index >= currentKeyList.length) {
                    break;
                }
                String key = currentKeyList[index];
                if (key != null) {
                    byteBufWrapper.writeString(3, key);
                }
                index++;
            }
        }
        // The base class's data follows both lists.
        super.write(byteBufWrapper);
    }
}

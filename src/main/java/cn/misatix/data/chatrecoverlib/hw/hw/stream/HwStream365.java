package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream365 extends BaseStream {
    /**
     * Starts as the shared DataUtil.mMediaIdList. Both read paths build a new array before
     * appending, so that shared array is never written into.
     */
    public long[] mIdList = DataUtil.mMediaIdList;
    public int mMediaType = 1;

    public HwStream365() {
        this.mStreamType = 365;
        this.cachedSize = -1;
    }

    @Override // cn.misatix.data.chatrecoverlib.hw.hw.stream.BaseStream
    public final int computeSerializedSize() {
        long[] idList;
        int int1 = super.computeSerializedSize();
        int streamType = this.mStreamType;
        if (streamType != 365) {
            int1 += ByteBufWrapper.computeInt32Size(1, streamType);
        }
        int mediaType = this.mMediaType;
        if (mediaType != 1) {
            int1 += ByteBufWrapper.computeInt32Size(2, mediaType);
        }
        long[] currentIdList = this.mIdList;
        if (currentIdList != null && currentIdList.length > 0) {
            int index = 0;
            int dataSize = 0;
            while (true) {
                idList = this.mIdList;
                if (index >= idList.length) {
                    break;
                }
                dataSize += ByteBufWrapper.computeRawVarint64Size(idList[index]);
                index++;
            }
            // Every id is written under key 24, which fits in one byte, so adding idList.length
            // counts one key byte per element. For example, two ids whose computeRawVarint64Size sizes are 1 and
            // 2 add 1 + 2 + 2 = 5.
            int1 = int1 + dataSize + idList.length;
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
                } else if (curTag == 16) {
                    int tag = protocolUtil.getTag();
                    if (tag == 1 || tag == 2 || tag == 3 || tag == 4) {
                        this.mMediaType = tag;
                    }
                } else if (curTag == 24) {
                    // Unpacked form: the array grows by arrayLength entries, appended after any ids
                    // already held. Every value but the last is followed by getCurTag() to step
                    // past the repeated key. The last one is read without it, so the outer loop
                    // reads the next key itself.
                    int arrayLength = DataUtil.getRepeatedFieldArrayLength(protocolUtil, 24);
                    long[] oldIdList = this.mIdList;
                    int length = oldIdList == null ? 0 : oldIdList.length;
                    long[] newIdList = new long[length + arrayLength];
                    if (length != 0) {
                        System.arraycopy(this.mIdList, 0, newIdList, 0, length);
                    }
                    while (length < newIdList.length - 1) {
                        newIdList[length] = protocolUtil.getLong();
                        protocolUtil.getCurTag();
                        length++;
                    }
                    newIdList[length] = protocolUtil.getLong();
                    this.mIdList = newIdList;
                } else if (curTag == 26) {
                    // packed encoding: count the values first, then rewind and read them
                    int oldLimit = protocolUtil.pushLimit(protocolUtil.readLength());
                    int curLen = protocolUtil.getCurLen();
                    int packedCount = 0;
                    while (protocolUtil.getRemainLen() > 0) {
                        protocolUtil.getLong();
                        packedCount++;
                    }
                    // Rewinds to the start of the packed bytes after counting, so the second pass
                    // reads the same values into the array sized for them.
                    protocolUtil.toPosition(curLen);
                    long[] oldIdList = this.mIdList;
                    int index = oldIdList == null ? 0 : oldIdList.length;
                    long[] newIdList = new long[packedCount + index];
                    if (index != 0) {
                        System.arraycopy(this.mIdList, 0, newIdList, 0, index);
                    }
                    while (index < newIdList.length) {
                        newIdList[index] = protocolUtil.getLong();
                        index++;
                    }
                    this.mIdList = newIdList;
                    // Restores the limit returned by pushLimit. It must come after the
                    // second pass has read every packed value.
                    protocolUtil.popLimit(oldLimit);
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
        if (streamType != 365) {
            byteBufWrapper.writeInt32(1, streamType);
        }
        int mediaType = this.mMediaType;
        if (mediaType != 1) {
            byteBufWrapper.writeInt32(2, mediaType);
        }
        long[] currentIdList = this.mIdList;
        if (currentIdList != null && currentIdList.length > 0) {
            int index = 0;
            while (true) {
                long[] idList = this.mIdList;
                if (index >= idList.length) {
                    break;
                }
                // write() always emits the unpacked form, one key 24 per id, while readHwStream
                // accepts both forms.
                byteBufWrapper.writeInt64(3, idList[index]);
                index++;
            }
        }
        super.write(byteBufWrapper);
    }
}

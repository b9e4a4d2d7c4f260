/*
 * Carries only its type number. It writes field 1 only when mStreamType is not 12, so a default
 * instance serializes to zero bytes. Reading takes tag 8 (field 1, varint) into mStreamType and
 * skips any other field.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream12 extends BaseStream {

    public HwStream12(){
        mStreamType=12;
        cachedSize=-1;
    }
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize() + 0;
        if (mStreamType != 12) {
            size += ByteBufWrapper.computeInt32Size(1, mStreamType);
        }
        return size;
    }

    public final void write(ByteBufWrapper output) {
        if (mStreamType != 12) {
            output.writeInt32(1, mStreamType);
        }
        super.write(output);
    }

    public final BaseStream readHwStream(ProtocolUtil input) {
        while (true) {
            int length = input.getCurTag();
            // A tag of 0 ends the loop.
            if (length == 0) {
                break;
            } else if (length == 8) {
                mStreamType = input.getTag();
            } else if (!DataUtil.skipValidData(input, length)) {
                break;
            }
        }
        return this;
    }
}

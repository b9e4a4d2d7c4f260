/*
 * Carries a media type and an observer flag as tagged fields 1 to 3. Reading, writing and size
 * computation are kept in step, and fields equal to their constructor defaults are left out of the
 * output.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream353 extends BaseStream {
    public int mMediaType;
    public boolean mRegObserver;

    public HwStream353() {
        this.mMediaType = 1;
        this.mRegObserver = false;
        this.mStreamType = 353;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int length = super.computeSerializedSize();
        if (this.mStreamType != 353) {
            length += ByteBufWrapper.computeInt32Size(1, this.mStreamType);
        }

        if (this.mMediaType != 1) {
            length += ByteBufWrapper.computeInt32Size(2, this.mMediaType);
        }

        if (this.mRegObserver) {
            length += ByteBufWrapper.computeBoolSize(3, this.mRegObserver);
        }

        return length;
    }

    @Override
    public final BaseStream readHwStream(ProtocolUtil cIS) {
        while (true) {
            int nTag = cIS.getCurTag();
            if (0 == nTag) return this;
            if (8 == nTag) {
                this.mStreamType = cIS.getTag();
                continue;
            }
            if (16 == nTag) {
                int tag = cIS.getTag();
                // Values outside 1 to 4 are dropped, and the previous media type is kept.
                if (tag != 1 && tag != 2 && tag != 3 && tag != 4) continue;
                this.mMediaType = tag;
                continue;
            }
            if (24 == nTag) {
                // Tag 24 is field 3 encoded as a varint, and its value is taken through hasData.
                this.mRegObserver = cIS.hasData();
                continue;
            }
            if (!DataUtil.skipValidData(cIS, nTag)) return this;
        }
    }

    @Override
    public final void write(ByteBufWrapper cOS) {
        if (this.mStreamType != 353) {
            cOS.writeInt32(1, this.mStreamType);
        }

        if (this.mMediaType != 1) {
            cOS.writeInt32(2, this.mMediaType);
        }

        // Only true is written. false is the default and is left out, matching
        // computeSerializedSize.
        if (this.mRegObserver) {
            cOS.writeBoolean(3, this.mRegObserver);
        }

        super.write(cOS);
    }
}

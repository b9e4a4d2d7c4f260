/*
 * Wraps a text payload, a sub type, a second int value and optional single nested HwStream350 and
 * HwStream351 messages, encoded as tagged fields 1 to 6. Scalars are written only when they differ
 * from their constructor defaults, and the nested messages only when they are non-null.
 * computeSerializedSize mirrors write field by field.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

public final class HwStream354 extends BaseStream {
    public String data;
    public int mSubType;
    public HwStream350 mStream350;
    public HwStream351 mStream351;
    public int mTemp2;

    public HwStream354() {
        this.data = "";
        // The nested messages start as null and are created only when readHwStream meets their
        // tag, so messages that were never read are not written.
        this.mSubType = 0;
        this.mStream350 = null;
        this.mStream351 = null;
        this.mTemp2 = 1;
        this.mStreamType = 354;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int length = super.computeSerializedSize();
        if (this.mStreamType != 354) {
            length += ByteBufWrapper.computeInt32Size(1, this.mStreamType);
        }

        if (this.mTemp2 != 1) {
            length += ByteBufWrapper.computeInt32Size(2, this.mTemp2);
        }

        if (!this.data.equals("")) {
            length += ByteBufWrapper.computeStringSize(3, this.data);
        }

        if (this.mSubType != 0) {
            length += ByteBufWrapper.computeInt32Size(4, this.mSubType);
        }

        // Nested messages are sized with their field numbers so the total matches writeMessage in
        // write.
        if (this.mStream350 != null) {
            length += ByteBufWrapper.computeMessageSize(5, this.mStream350);
        }

        if (this.mStream351 != null) {
            length += ByteBufWrapper.computeMessageSize(6, this.mStream351);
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
                // Field 2 accepts only 1 to 4, and any other value leaves mTemp2 at its previous
                // value.
                if (tag != 1 && tag != 2 && tag != 3 && tag != 4) continue;
                this.mTemp2 = tag;
                continue;
            }
            if (26 == nTag) {
                this.data = cIS.readString();
                continue;
            }
            if (32 == nTag) {
                // Unlike field 2, field 4 has no range check, so any int read is kept.
                this.mSubType = cIS.getTag();
                continue;
            }
            if (42 == nTag) {
                // An existing object is reused, so a second tag 42 reads into the same instance
                // instead of replacing it.
                if (this.mStream350 == null)
                    this.mStream350 = new HwStream350();
                cIS.readRecursion(this.mStream350);
                continue;
            }
            if (50 == nTag) {
                if (this.mStream351 == null)
                    this.mStream351 = new HwStream351();
                cIS.readRecursion(this.mStream351);
                continue;
            }
            if (!DataUtil.skipValidData(cIS, nTag)) return this;
        }
    }

    @Override
    public final void write(ByteBufWrapper cOS) {
        if (this.mStreamType != 354) {
            cOS.writeInt32(1, this.mStreamType);
        }
        if (this.mTemp2 != 1) {
            cOS.writeInt32(2, this.mTemp2);
        }
        if (!this.data.equals("")) {
            cOS.writeString(3, this.data);
        }
        if (this.mSubType != 0) {
            cOS.writeInt32(4, this.mSubType);
        }
        // Nested messages follow the scalar fields in field-number order, and super.write comes
        // last.
        if (this.mStream350 != null) {
            cOS.writeMessage(5, this.mStream350);
        }
        if (this.mStream351 != null) {
            cOS.writeMessage(6, this.mStream351);
        }
        super.write(cOS);
    }
}

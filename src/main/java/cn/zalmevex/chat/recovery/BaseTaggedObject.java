package cn.zalmevex.chat.recovery;

/**
 * An application-tagged ASN.1 object: its tag number, whether it is constructed, and its encoded
 * contents.
 */
public abstract class BaseTaggedObject extends Asn1Value {
    public final boolean constructed;
    public final int tagNo;
    public final byte[] bytes;

    public BaseTaggedObject(boolean constructed, int tagNo, byte[] bytes) {
        this.constructed = constructed;
        this.tagNo = tagNo;
        this.bytes = bytes;
    }

    /**
     * Length of the tag and length octets at the start of an encoding with a one-byte tag: 2 for a
     * short or indefinite length, 2 plus the count of length bytes for a long one.
     */
    public static int getHeaderLength(byte[] data) {
        int length = data[1] & 0xff;
        if (length == 0x80 || length < 0x80) {
            return 2;
        }
        int count = length & 0x7f;
        if (count > 4) {
            throw new IllegalStateException("DER length more than 4 bytes: " + count);
        }
        return count + 2;
    }

    @Override
    public boolean isConstructed() {
        return constructed;
    }

    @Override
    public int encodedLength() {
        return LengthEncoding.tagLengthOf(tagNo) + LengthEncoding.lengthOf(bytes.length) + bytes.length;
    }
}

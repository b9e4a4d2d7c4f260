package cn.zalmevex.chat.recovery;

import java.io.IOException;

import org.bouncycastle.util.Strings;

/**
 * Holds raw bytes. Equality and hash code depend only on the byte content, never on the array
 * identity.
 */
public class OctetStringWrapper extends od5 implements Asn1Encodable {
    public byte[] data;

    /**
     * When z is true, or the object is already a TeletexStringValue or OctetStringWrapper,
     * conversion goes through fromObject. Otherwise the octets of the inner element are taken
     * directly.
     */
    public static OctetStringWrapper fromTaggedObject(vd5 taggedObject, boolean z) {
        od5 object = taggedObject.else__2();
        if (z || (object instanceof TeletexStringValue) || (object instanceof OctetStringWrapper)) {
            return fromObject(object);
        }
        return new OctetStringWrapper(ASN1Element.getInstance(object).getOctets());
    }

    public static OctetStringWrapper fromObject(Object obj) {
        // Null comes back as null, and an existing instance is returned as-is.
        if (obj == null || (obj instanceof OctetStringWrapper)) {
            return (OctetStringWrapper) obj;
        }
        if (obj instanceof TeletexStringValue) {
            return new OctetStringWrapper(((TeletexStringValue) obj).getOctets());
        }
        if (obj instanceof byte[]) {
            try {
                // Any failure here becomes an IllegalArgumentException carrying the cause text,
                // including a ClassCastException when the parsed object is not a
                // TeletexStringValue.
                return new OctetStringWrapper(((TeletexStringValue) od5.do__7((byte[]) obj)).getOctets());
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                sb.append("encoding error in getInstance: ");
                sb.append(e.toString());
                throw new IllegalArgumentException(sb.toString());
            }
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("illegal object in getInstance: ");
            sb2.append(obj.getClass().getName());
            throw new IllegalArgumentException(sb2.toString());
        }
    }

    public OctetStringWrapper(String str) {
        this(Strings.for__4(str));
    }

    public OctetStringWrapper(byte[] bArr) {
        this.data = bArr;
    }

    @Override
    public boolean byte__2() {
        return false;
    }

    @Override
    public void do__13(ProtoWriter protoWriter) throws IOException {
        // The whole array is written as one length-delimited value under tag 20.
        protoWriter.writeLengthDelimited(20, this.data);
    }

    @Override
    public boolean do__9(od5 other) {
        if (!(other instanceof OctetStringWrapper)) {
            return false;
        }
        return ByteArrays.areEqual(this.data, ((OctetStringWrapper) other).data);
    }

    public byte[] getOctets() {
        return ByteArrays.cloneBytes(this.data);
    }

    @Override
    public String getString() {
        return Strings.for__3(this.data);
    }

    @Override
    public int hashCode() {
        return ByteArrays.hashCodeOf(this.data);
    }

    @Override
    public String toString() {
        return getString();
    }

    @Override
    public int try__3() {
        // Encoded size is one tag byte, plus the length prefix, plus the content. For 5 data bytes
        // this is 1 + sizeOfLength(5) + 5.
        return Asn1Lengths.sizeOfLength(this.data.length) + 1 + this.data.length;
    }
}

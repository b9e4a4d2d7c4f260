/*
 * Wraps raw bytes as an ASN.1 string value. The factories accept an existing wrapper, a
 * TeletexStringValue or an encoded byte array, and the value writes itself through ProtoWriter
 * with 20 as its field number. Equality and hash come from the byte contents, and the text form
 * decodes the bytes with Bouncy Castle's Strings helper.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;

import org.bouncycastle.util.Strings;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.DERT61String;
import org.bouncycastle.asn1.ASN1TaggedObject;

public class OctetStringWrapper extends Asn1Value implements ASN1String {
    public byte[] data;

    /**
     * When z is true, or when the inner object is already a wrapper or a TeletexStringValue, the
     * inner object goes through fromObject. Otherwise the tagged content is read as a plain octet
     * string and its bytes are wrapped.
     */
    public static OctetStringWrapper fromTaggedObject(ASN1TaggedObject taggedObject, boolean z) {
        Object object = taggedObject.getObject();
        if (z || (object instanceof TeletexStringValue) || (object instanceof OctetStringWrapper)) {
            return fromObject(object);
        }
        return new OctetStringWrapper(ASN1OctetString.getInstance(object).getOctets());
    }

    public static OctetStringWrapper fromObject(Object obj) {
        // Null passes through as null, and an existing wrapper is returned as it is.
        if (obj == null || (obj instanceof OctetStringWrapper)) {
            return (OctetStringWrapper) obj;
        }
        if (obj instanceof TeletexStringValue) {
            return new OctetStringWrapper(((TeletexStringValue) obj).getOctets());
        }
        if (obj instanceof byte[]) {
            try {
                // Any failure here becomes an IllegalArgumentException carrying the cause text,
                // including bytes that do not decode to a TeletexString.
                return new OctetStringWrapper(DERT61String.getInstance(obj).getOctets());
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                sb.append("encoding error in getInstance: ");
                sb.append(e.toString());
                throw new IllegalArgumentException(sb.toString());
            }
        } else {
            // Any other type is rejected with an IllegalArgumentException that names its class.
            StringBuilder sb2 = new StringBuilder();
            sb2.append("illegal object in getInstance: ");
            sb2.append(obj.getClass().getName());
            throw new IllegalArgumentException(sb2.toString());
        }
    }

    public OctetStringWrapper(String str) {
        this(Strings.toByteArray(str));
    }

    public OctetStringWrapper(byte[] bArr) {
        // The array is stored without copying, so changes the caller makes to it afterwards show
        // up in this value.
        this.data = bArr;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public void encode(ProtoWriter protoWriter) throws IOException {
        protoWriter.writeLengthDelimited(20, this.data);
    }

    @Override
    public boolean asn1Equals(Asn1Value other) {
        if (!(other instanceof OctetStringWrapper)) {
            return false;
        }
        // Only another wrapper with identical bytes counts as equal.
        return Arrays.areEqual(this.data, ((OctetStringWrapper) other).data);
    }

    public byte[] getOctets() {
        // Returns a copy, unlike the constructor, which keeps the caller's array.
        return Arrays.clone(this.data);
    }

    @Override
    public String getString() {
        return Strings.fromByteArray(this.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public String toString() {
        return getString();
    }

    @Override
    public int encodedLength() {
        // The size is one tag byte, plus the length-field size, plus the content. For 5 bytes with
        // a one-byte length field that is 1 + 1 + 5 = 7.
        return LengthEncoding.lengthOf(this.data.length) + 1 + this.data.length;
    }
}

/*
 * Holds the raw bytes of an ASN.1 Teletex string and builds it from BouncyCastle inputs: an
 * existing instance, a DER-encoded byte array or a tagged object. Bytes are copied when taken from
 * an array and when returned by getOctets. Equality, hashing, getString and encoding all read the
 * same contents, and encodedLength must stay in step with what encode writes.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;

import org.bouncycastle.util.Strings;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DERT61String;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.ASN1TaggedObject;

public class TeletexStringValue extends Asn1Value implements ASN1String {

    /**
     * The field is public and mutable, so any change made through it reaches equality, hashCode
     * and encoding directly.
     */
    public byte[] contents;

    public TeletexStringValue(String string) {
        contents = Strings.toByteArray(string);
    }

    public TeletexStringValue(byte[] contents) {
        this.contents = Arrays.clone(contents);
    }

    public static TeletexStringValue getInstanceTagged(ASN1TaggedObject tagged, boolean declaredExplicit) {
        Object object = tagged.getObject();
        // Explicit tagging wraps a complete object, so it is parsed as one; implicit tagging
        // leaves only the content octets, which are taken here as they are. An explicit object
        // that is neither this type nor a byte array makes getInstance throw
        // IllegalArgumentException.
        if (declaredExplicit || object instanceof TeletexStringValue) {
            return TeletexStringValue.getInstance(object);
        } else {
            return new TeletexStringValue(ASN1OctetString.getInstance(object).getOctets());
        }
    }

    public static TeletexStringValue getInstance(Object obj) {
        // A null argument returns null instead of throwing.
        if (obj == null || obj instanceof TeletexStringValue) {
            return (TeletexStringValue) obj;
        } else  if (obj instanceof byte[]) {
            try {
                // Bytes that decode to another ASN.1 type are refused, which is rethrown as
                // IllegalArgumentException.
                return new TeletexStringValue(DERT61String.getInstance(obj).getOctets());
            } catch (Exception e) {
                throw new IllegalArgumentException("encoding error in getInstance: " + e.toString());
            }
        } else {
            throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
        }
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public void encode(ProtoWriter out) throws IOException {
        out.writeLengthDelimited(20, this.contents);
    }

    @Override
    public boolean asn1Equals(Asn1Value o) {
        if (!(o instanceof TeletexStringValue)) {
            return false;
        }

        // Equality compares the bytes only, which keeps it consistent with hashCode below.
        return Arrays.areEqual(this.contents, ((TeletexStringValue)o).contents);
    }

    public byte[] getOctets() {
        return Arrays.clone(contents);
    }

    @Override
    public String getString() {
        return Strings.fromByteArray(this.contents);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.contents);
    }

    @Override
    public String toString() {
        return getString();
    }

    @Override
    public int encodedLength()
    {
        // One tag byte, plus the length field, plus the content: 5 content bytes give 1 +
        // LengthEncoding.lengthOf(5) + 5.
        return 1 + LengthEncoding.lengthOf(contents.length) + contents.length;
    }
}

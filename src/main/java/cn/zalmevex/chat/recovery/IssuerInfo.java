/*
 * ASN.1 object made of either an object identifier or a DSTU4145ECBinary value, optionally
 * followed by an octet string that must match the length of a built-in default. fromObject returns
 * an existing instance unchanged, or parses a sequence and picks the identifier form when the
 * first element is an ASN1ObjectIdentifier. toASN1Primitive writes the first element, then appends
 * the octet string only when the bytes differ from the default, so default bytes encode as a
 * one-element sequence.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ua.DSTU4145ECBinary;
import org.bouncycastle.asn1.DEROctetString;

public class IssuerInfo extends ASN1Object {

    public ASN1ObjectIdentifier subject;
    public DSTU4145ECBinary authority;
    /**
     * Compared by content in toASN1Primitive, used as the length rule in fromObject, and returned
     * directly by getDefaultBytes.
     */
    public static final byte[] defaultBytes = new byte[]{(byte) 0xa9, (byte) 0xd6, (byte) 0xeb, 0x45, (byte) 0xf1, 0x3c, 0x70, (byte) 0x82, (byte) 0x80, (byte) 0xc4, (byte) 0x96, 0x7b, 0x23, 0x1f, 0x5e, (byte) 0xad, (byte) 0xf6, 0x58, (byte) 0xeb, (byte) 0xa4, (byte) 0xc0, 0x37, 0x29, 0x1d, 0x38, (byte) 0xd9, 0x6b, (byte) 0xf0, 0x25, (byte) 0xca, 0x4e, 0x17, (byte) 0xf8, (byte) 0xe9, 0x72, 0x0d, (byte) 0xc6, 0x15, (byte) 0xb4, 0x3a, 0x28, (byte) 0x97, 0x5f, 0x0b, (byte) 0xc1, (byte) 0xde, (byte) 0xa3, 0x64, 0x38, (byte) 0xb5, 0x64, (byte) 0xea, 0x2c, 0x17, (byte) 0x9f, (byte) 0xd0, 0x12, 0x3e, 0x6d, (byte) 0xb8, (byte) 0xfa, (byte) 0xc5, 0x79, 0x04};
    /**
     * Starts as the same array as defaultBytes, not a copy; the two-argument constructor replaces
     * it with a clone of the caller's array.
     */
    public byte[] bytes = defaultBytes;

    public IssuerInfo(ASN1ObjectIdentifier subject) {
        this.subject = subject;
    }

    public IssuerInfo(ASN1ObjectIdentifier subject, byte[] bytes) {
        this.subject = subject;
        this.bytes = Arrays.clone(bytes);
    }

    public IssuerInfo(DSTU4145ECBinary authority) {
        // Leaves subject null, so hasSubject is false and encoding writes authority instead.
        this.authority = authority;
    }

    public static IssuerInfo fromObject(Object object) {
        if (object instanceof IssuerInfo) {
            return (IssuerInfo) object;
        } else if (object == null) {
            // Null is rejected with an exception instead of being mapped to null.
            throw new IllegalArgumentException("object parse error");
        } else {
            ASN1Sequence asn1Sequence = ASN1Sequence.getInstance(object);
            IssuerInfo authorityId = null;
            // The type of element 0 decides the form; anything that is not an identifier is passed
            // to DSTU4145ECBinary.getInstance.
            if (asn1Sequence.getObjectAt(0) instanceof ASN1ObjectIdentifier) {
                authorityId = new IssuerInfo(ASN1ObjectIdentifier.getInstance(asn1Sequence.getObjectAt(0)));
            } else {
                authorityId = new IssuerInfo(DSTU4145ECBinary.getInstance(asn1Sequence.getObjectAt(0)));
            }
            // Only a two-element sequence reads the octet string, and other sizes keep the default
            // bytes. A second element whose length differs from defaultBytes is rejected.
            if (asn1Sequence.size() == 2) {
                authorityId.bytes = ASN1OctetString.getInstance(asn1Sequence.getObjectAt(1)).getOctets();
                if (authorityId.bytes.length != defaultBytes.length) {
                    throw new IllegalArgumentException("object parse error");
                }
            }
            return authorityId;
        }
    }

    public static byte[] getDefaultBytes() {
        return defaultBytes;
    }

    public DSTU4145ECBinary getAuthority() {
        return this.authority;
    }


    public ASN1ObjectIdentifier getSubject() {
        return subject;
    }

    public boolean hasSubject() {
        return subject != null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();

        // Subject takes precedence over authority when both are set.
        v.add(this.subject != null ? this.subject : this.authority);
        // 仅在与默认值不同时写入字节
        if (!Arrays.areEqual(this.bytes, defaultBytes)) {
            v.add(new DEROctetString(this.bytes));
        }

        return new DERSequence(v);
    }

    public byte[] getBytes() {
        // Returns the internal array itself, which may be the shared defaultBytes array.
        return bytes;
    }
}

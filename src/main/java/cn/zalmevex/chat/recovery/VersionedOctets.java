/*
 * Models an ASN.1 SEQUENCE of an INTEGER version followed by an OCTET STRING. Parsing and encoding
 * use the same element order, so toASN1Primitive of a parsed instance yields the same two
 * elements. getInstance accepts either an existing instance or anything ASN1Sequence.getInstance
 * can read.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DEROctetString;

public class VersionedOctets
        extends ASN1Object {
    public byte[] octets;
    public ASN1Integer version;

    public VersionedOctets(ASN1Sequence seq) {
        // Exactly two elements are required, so a sequence of one or three fails here before any
        // element is read.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("size of seq = " + seq.size());
        }

        this.version = ASN1Integer.getInstance(seq.getObjectAt(0));
        this.octets = ASN1OctetString.getInstance(seq.getObjectAt(1)).getOctets();
    }

    public VersionedOctets(byte[] octets) {
        this.version = new ASN1Integer(0L);
        // The array is stored by reference, not copied, so later changes by the caller show up in
        // the encoding.
        this.octets = octets;
    }

    public static VersionedOctets getInstance(Object o) {
        if (o instanceof VersionedOctets) {
            return (VersionedOctets) o;
        }
        if (o != null) {
            return new VersionedOctets(ASN1Sequence.getInstance(o));
        }

        // A null input gives null rather than an exception.
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();

        v.add(version);
        v.add(new DEROctetString(octets));

        return new DERSequence(v);
    }

    public byte[] getOctets() {
        return Arrays.clone(octets);
    }
}

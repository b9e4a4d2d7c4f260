/*
 * Maps an ASN.1 sequence of two INTEGERs and an OCTET STRING to and from an object with two ints
 * and a DigestBytes. getInstance returns an existing instance unchanged, parses any other non-null
 * input through ASN1Sequence.getInstance, and returns null for null. toASN1Primitive writes the
 * fields in the order the sequence constructor reads them, so an encode and parse round trip keeps
 * all three.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.ASN1OctetString;

/**
 * Three fields that the sequence constructor reads and toASN1Primitive writes in the same order.
 */
public class PairSequence2 extends ASN1Object
{
    public final int major;
    public final int minor;
    public final DigestBytes digest;

    public PairSequence2(int pairMajor, int pairMinor, DigestBytes digestCrc)
    {
        major = pairMajor;
        minor = pairMinor;
        digest = new DigestBytes(digestCrc);
    }

    public PairSequence2(ASN1Sequence seq)
    {
        // intValue() keeps only the low 32 bits, so an encoded integer outside the int range is
        // truncated. An element of another type fails the cast with a ClassCastException.
        major = ((ASN1Integer)seq.getObjectAt(0)).getValue().intValue();
        minor = ((ASN1Integer)seq.getObjectAt(1)).getValue().intValue();
        // Only the first three elements are read, and any after index 2 are ignored.
        ASN1OctetString payload = (ASN1OctetString)seq.getObjectAt(2);
        digest = new DigestBytes(payload.getOctets());
    }

    public static PairSequence2 getInstance(Object obj)
    {
        if (obj instanceof PairSequence2)
        {
            return (PairSequence2)obj;
        }
        else if (obj != null)
        {
            return new PairSequence2(ASN1Sequence.getInstance(obj));
        }
        return null;

    }



    public int getMajor()
    {
        return major;
    }

    public int getMinor()
    {
        return minor;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector 	v = new ASN1EncodableVector();
        v.add(new ASN1Integer(major));
        v.add(new ASN1Integer(minor));
        v.add(new DEROctetString(digest.getBytes()));
        return new DERSequence(v);
    }

    public DigestBytes getDigest()
    {
        // Returns a new DigestBytes built from the stored one, not the field itself.
        return new DigestBytes(digest);
    }
}

/*
 * Models an ASN.1 SEQUENCE of three CMPCertificate values. Parsing goes through getInstance or the
 * sequence constructor, which read elements 0, 1 and 2 in that order. toASN1Primitive writes them
 * back as a DER sequence in the same order, so the encoding and the parsing stay symmetric.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.cmp.CMPCertificate;

public class TripleSequence
        extends ASN1Object
{
    public CMPCertificate first;
    public CMPCertificate second;
    public CMPCertificate third;

    public TripleSequence(CMPCertificate first, CMPCertificate second, CMPCertificate third)
    {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Elements 0, 1 and 2 fill first, second and third. This order must match the order toASN1Primitive
     * writes them.
     */
    public TripleSequence(final ASN1Sequence seq)
    {
        this.first = CMPCertificate.getInstance(seq.getObjectAt(0));
        this.second = CMPCertificate.getInstance(seq.getObjectAt(1));
        // Elements after index 2 are never read.
        this.third = CMPCertificate.getInstance(seq.getObjectAt(2));
    }

    /**
     * An existing TripleSequence is returned as is, null yields null, and anything else is
     * converted through ASN1Sequence.getInstance.
     */
    public static TripleSequence getInstance(final Object o)
    {
        if (o instanceof TripleSequence)
        {
            return (TripleSequence)o;
        }
        if (o != null)
        {
            return new TripleSequence(ASN1Sequence.getInstance(o));
        }
        return null;
    }


    public CMPCertificate getSecond()
    {
        return second;
    }

    public CMPCertificate getFirst()
    {
        return first;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        final ASN1EncodableVector asn1EncodableVector = new ASN1EncodableVector();
        asn1EncodableVector.add(this.first);
        asn1EncodableVector.add(this.second);
        asn1EncodableVector.add(this.third);
        // DERSequence gives the definite-length DER form of the three fields.
        return new DERSequence(asn1EncodableVector);
    }

    public CMPCertificate getThird()
    {
        return third;
    }
}

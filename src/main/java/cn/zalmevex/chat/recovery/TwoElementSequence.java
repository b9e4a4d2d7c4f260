/*
 * Represents an ASN.1 SEQUENCE of an object identifier followed by a set, parsed from an
 * ASN1Sequence or built from its two parts and written back as a DER sequence in the same order.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Set;

public class TwoElementSequence
    extends ASN1Object
{
    public ASN1ObjectIdentifier first;
    public ASN1Set second;

    public TwoElementSequence(ASN1ObjectIdentifier first, ASN1Set second)
    {
        this.first = first;
        this.second = second;
    }

    /**
     * The sequence must have at least two elements: an ASN1ObjectIdentifier first and an ASN1Set
     * second. Other types throw ClassCastException, and any further elements are ignored.
     */
    public TwoElementSequence(ASN1Sequence seq)
    {
        first = (ASN1ObjectIdentifier) seq.getObjectAt(0);
        second = (ASN1Set) seq.getObjectAt(1);
    }

    /**
     * An existing instance is returned as is and null gives null; anything else must be accepted
     * by ASN1Sequence.getInstance.
     */
    public static TwoElementSequence getInstance(Object obj)
    {
        if (obj instanceof TwoElementSequence)
        {
            return (TwoElementSequence)obj;
        }

        if (obj != null)
        {
            return new TwoElementSequence(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public ASN1Set getSecond()
    {
        return second;
    }

    /**
     * Gives the members of the set, not of the whole sequence; first is not included.
     */
    public ASN1Encodable[] getElements() {
        return second.toArray();
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // Order must match the parsing constructor: identifier at index 0, set at index 1.
        ASN1EncodableVector bd = new ASN1EncodableVector();
        bd.add(first);
        bd.add(second);
        return new DERSequence(bd);
    }

    public ASN1ObjectIdentifier getFirst() {
        return first;
    }

}

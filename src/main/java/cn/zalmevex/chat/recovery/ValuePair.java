/*
 * Models an ASN.1 SEQUENCE of exactly two AlgorithmIdentifier values. It can be parsed from a
 * sequence or built from the two values. It is encoded back in the same first-then-second order.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class ValuePair
    extends ASN1Object
{
    public final AlgorithmIdentifier first;
    public final AlgorithmIdentifier second;

    public ValuePair(ASN1Sequence seq)
    {
        // Any other length is rejected before either element is read.
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException("ASN.1 SEQUENCE should be of length 2");
        }

        this.first = AlgorithmIdentifier.getInstance(seq.getObjectAt(0));
        this.second = AlgorithmIdentifier.getInstance(seq.getObjectAt(1));
    }

    /**
     * Stores the values as given and does not check them.
     */
    public ValuePair(AlgorithmIdentifier first, AlgorithmIdentifier second)
    {
        this.first = first;
        this.second = second;
    }

    /**
     * Returns an existing instance unchanged and gives null for null. Anything else must convert
     * to an ASN1Sequence of length 2.
     */
    public static ValuePair getInstance(Object obj)
    {
        if (obj instanceof ValuePair)
        {
            return (ValuePair)obj;
        }
        if (obj != null)
        {
            return new ValuePair(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public AlgorithmIdentifier getFirst()
    {
        return first;
    }

    public AlgorithmIdentifier getSecond()
    {
        return second;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();

        v.add(first);
        v.add(second);

        // The element order matches the parsing constructor, so decoding and re-encoding keeps
        // first and second in place.
        return new DERSequence(v);
    }
}

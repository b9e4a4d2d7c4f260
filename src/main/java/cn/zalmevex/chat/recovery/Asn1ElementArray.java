/*
 * Holds a decoded ASN.1 SEQUENCE whose elements are each explicitly tagged. Tag [0] wraps a
 * sequence that becomes an AsnPairSequence[] array, and tag [1] wraps a sequence that becomes a
 * SequenceHolder. getInstance routes raw input to the parsing constructor, which fills elements in
 * input order. toASN1Primitive rebuilds the tagged sequence, choosing each tag from the element's
 * runtime type.
 */
package cn.zalmevex.chat.recovery;

import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

public class Asn1ElementArray
    extends ASN1Object
{
    /**
     * Each slot must hold an AsnPairSequence[] or a SequenceHolder, because toASN1Primitive casts
     * every slot that is not a pair array to SequenceHolder.
     */
    public Object[] elements;

    public Asn1ElementArray(ASN1Sequence extension)
    {
        // The array is sized from the element count, and index advances once per element, so slot
        // i matches the i-th input element.
        elements = new Object[extension.size()];

        Enumeration en = extension.getObjects();
        int index = 0;

        while (en.hasMoreElements())
        {
            ASN1TaggedObject obj = ASN1TaggedObject.getInstance(en.nextElement());

            if (obj.getTagNo() == 0)
            {
                ASN1Sequence alt = ASN1Sequence.getInstance(obj, true);
                AsnPairSequence[] pairs = new AsnPairSequence[alt.size()];

                for (int i = 0; i != pairs.length; i++)
                {
                    pairs[i] = AsnPairSequence.getInstance(alt.getObjectAt(i));
                }

                elements[index] = pairs;
            }
            else if (obj.getTagNo() == 1)
            {
                elements[index] = SequenceHolder.getInstance(ASN1Sequence.getInstance(obj, true));
            }
            else
            {
                // Any tag other than 0 or 1 stops decoding; for example, a [2] element gives
                // "illegal tag: 2".
                throw new IllegalArgumentException("illegal tag: " +obj.getTagNo());
            }

            index++;
        }
    }

    public Asn1ElementArray(SequenceHolder authKeyIdentifier)
    {
        this.elements = new Object[1];
        this.elements[0] = authKeyIdentifier;
    }

    public Asn1ElementArray(AsnPairSequence[] authKeyIdentifier)
    {
        this.elements = new Object[1];
        this.elements[0] = authKeyIdentifier;
    }

    public static Asn1ElementArray getInstance(Object obj)
    {
        if (obj instanceof Asn1ElementArray)
        {
            return (Asn1ElementArray)obj;
        }

        if (obj != null)
        {
            // Any other non-null input is read as an ASN1Sequence first; null input returns null.
            return new Asn1ElementArray(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector  v = new ASN1EncodableVector();

        for (int i = 0; i != elements.length; i++)
        {
            DERTaggedObject o;

            if (elements[i] instanceof AsnPairSequence[])
            {
                o = new DERTaggedObject(0, new DERSequence((AsnPairSequence[])elements[i]));
            }
            else
            {
                o = new DERTaggedObject(1, (SequenceHolder)elements[i]);
            }

            v.add(o);
        }

        return new DERSequence(v);
    }

    public Object[] copyElements()
    {
        // Only the outer array is new; the pair arrays and holders in it are shared with this
        // object.
        Object[] rv = new Object[elements.length];
     
        System.arraycopy(elements, 0, rv, 0, rv.length);
     
        return rv;
    }
}

/*
 * Wraps a list of AsnPairSequence elements as an ASN.1 object, built from a parsed sequence or
 * from a Vector and encoded back as a DER SEQUENCE.
 */
package cn.zalmevex.chat.recovery;

import java.util.Enumeration;
import java.util.Vector;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class ObjectList
    extends ASN1Object
{
    public Vector elements = new Vector();
    
    public ObjectList(ASN1Sequence seq)
    {
        for (Enumeration<?> e = seq.getObjects(); e.hasMoreElements();)
        {
            // Each element is first read as a sequence, then converted, so a non-sequence element
            // fails here.
            ASN1Sequence s = ASN1Sequence.getInstance(e.nextElement());

            this.elements.addElement(AsnPairSequence.getInstance(s));
        }
    }

    public ObjectList(Vector elements)
    {
        // Copies the references into this object's own Vector; the caller's Vector is not kept.
        for (Enumeration<?> e = elements.elements(); e.hasMoreElements();)
        {
            this.elements.addElement(e.nextElement());
        }
    }

    public static ObjectList getInstance(Object obj)
    {
        if (obj instanceof ObjectList)
        {
            return (ObjectList)obj;
        }

        return obj != null ? new ObjectList(ASN1Sequence.getInstance(obj)) : null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();

        for (Enumeration<?> e = elements.elements(); e.hasMoreElements();)
        {
            // The cast means every element, including those given through the Vector constructor,
            // must be an AsnPairSequence or encoding throws ClassCastException.
            v.add((AsnPairSequence) e.nextElement());
        }

        return new DERSequence(v);
    }
    
    /**
     * Returns the live Vector, so changes made through it show in later encodings.
     */
    public Vector getElements() {
        return elements;
    }
}

/*
 * Wraps an ASN.1 sequence built from pairs of encodable values and returns it unchanged as its
 * primitive form; constructors build it from one pair, from parallel arrays, from a table of
 * identifier strings, or take an existing sequence as is.
 */
package cn.zalmevex.chat.recovery;

import java.util.Enumeration;
import java.util.Hashtable;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class PairSequence
    extends ASN1Object
{
    public ASN1Sequence   sequence = null;

    public PairSequence(
            ASN1Encodable fieldSize,
            ASN1Encodable parameters)
    {
        ASN1EncodableVector vec = new ASN1EncodableVector();

        vec.add(fieldSize);
        vec.add(parameters);

        // Nests the pair inside an outer sequence, so the encoding is a sequence holding one
        // two-element sequence.
        sequence = new DERSequence(new DERSequence(vec));
    }

    public PairSequence(ASN1Sequence seq)
    {
        sequence   = seq;
    }

    public PairSequence(Hashtable parameters)
    {
        ASN1EncodableVector vec = new ASN1EncodableVector();

        Enumeration     e = parameters.keys();

        while (e.hasMoreElements())
        {
            // Keys and values must both be strings in dotted identifier form, or the cast or the
            // ASN1ObjectIdentifier constructor throws; entries follow the Hashtable's enumeration
            // order.
            String  oid = (String)e.nextElement();
            String  element = (String)parameters.get(oid);

            ASN1EncodableVector dVec = new ASN1EncodableVector();

            dVec.add(new ASN1ObjectIdentifier(oid));
            dVec.add(new ASN1ObjectIdentifier(element));

            vec.add(new DERSequence(dVec));
        }

        sequence = new DERSequence(vec);
    }

    public PairSequence(
            ASN1Encodable[] fieldSize,
            ASN1Encodable[] parameters)
    {
        ASN1EncodableVector vec = new ASN1EncodableVector();

        // parameters must be at least as long as fieldSize, or indexing it throws; extra entries
        // are ignored.
        for (int i = 0; i != fieldSize.length; i++)
        {
            ASN1EncodableVector dVec = new ASN1EncodableVector();

            dVec.add(fieldSize[i]);
            dVec.add(parameters[i]);

            vec.add(new DERSequence(dVec));
        }

        sequence = new DERSequence(vec);
    }

    public static PairSequence getInstance(
            Object obj)
    {
        if (obj instanceof PairSequence)
        {
            return (PairSequence)obj;
        }
        // Null yields null; any other object goes through ASN1Sequence.getInstance, which rejects
        // input it cannot read as a sequence.
        if (obj != null)
        {
            return new PairSequence(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        return sequence;
    }
}

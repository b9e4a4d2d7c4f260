/*
 * ASN.1 structure that is a SEQUENCE of an INTEGER version followed by an AlgorithmIdentifier. It
 * is built either by parsing a sequence or from an algorithm alone, with version 0. getInstance
 * returns the argument unchanged if it already is one and null for null; otherwise it parses the
 * argument as a sequence. The parser reads only elements 0 and 1, and DER encoding writes version
 * then algorithm in that same order.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;

public class DataPairSequence
    extends ASN1Object
{
    public final ASN1Integer version;
    public final AlgorithmIdentifier algorithm;

    public DataPairSequence(ASN1Sequence seq)
    {
        // Element order is fixed: index 0 is the version, index 1 the algorithm.
        this.version = ASN1Integer.getInstance(seq.getObjectAt(0));
        this.algorithm = AlgorithmIdentifier.getInstance(seq.getObjectAt(1));
    }

    /**
     * base constructor - version 0.
     */
    public DataPairSequence(
        AlgorithmIdentifier               algorithm)
    {
        this.version = new ASN1Integer(0L);
        this.algorithm = algorithm;
    }

    public static final DataPairSequence getInstance(Object o)
    {
        if (o instanceof DataPairSequence)
            return (DataPairSequence)o;

        return (o != null) ? new DataPairSequence(ASN1Sequence.getInstance(o)) : null;
    }

    public AlgorithmIdentifier getAlgorithm()
    {
        return algorithm;
    }


    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();

        v.add(version);
        v.add(algorithm);

        // DER gives a single deterministic encoding of the two fields.
        return new DERSequence(v);
    }
}

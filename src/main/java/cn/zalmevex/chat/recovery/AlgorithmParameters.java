/*
 * Pairs an ASN.1 object identifier with any parameters value, and converts between that pair and a
 * two-element DER SEQUENCE. Instances are built from the two values, read from a sequence, or
 * obtained through getInstance2, which returns existing instances unchanged. toASN1Primitive
 * writes the two fields back in the same order.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class AlgorithmParameters
    extends ASN1Object
{
    public ASN1ObjectIdentifier algorithm;
    public ASN1Encodable parameters;

    public AlgorithmParameters(
        ASN1ObjectIdentifier algorithm,
        ASN1Encodable parameters)
    {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    /**
     * Elements are read by position. Element 0 must be an object identifier, or the cast throws
     * ClassCastException, and element 1 becomes the parameters. Elements after index 1 are not
     * read.
     */
    public AlgorithmParameters(ASN1Sequence seq)
    {
        this.algorithm = (ASN1ObjectIdentifier)seq.getObjectAt(0);
        this.parameters = seq.getObjectAt(1);
    }

    public static AlgorithmParameters getInstance2(Object obj)
    {
        if (obj instanceof AlgorithmParameters)
        {
            return (AlgorithmParameters)obj;
        }
        else if (obj == null)
        {
            throw new IllegalArgumentException("null value in getInstance()");
        }

        // Any other non-null input goes through ASN1Sequence.getInstance, so it must be a sequence
        // or convertible to one.
        return new AlgorithmParameters(ASN1Sequence.getInstance(obj));
    }

    public ASN1Encodable getParameters()
    {
        return parameters;
    }

    /**
     * Produce a DER encoding of the following structure.
     * <pre>
     *  SEQUENCE {
     *    algorithm  ASN1ObjectIdentifier
     *    parameters ANY
     *  }
     * </pre>
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(algorithm);
        v.add(parameters);
        return new DERSequence(v);
    }

    public ASN1ObjectIdentifier getAlgorithm()
    {
        return algorithm;
    }
}

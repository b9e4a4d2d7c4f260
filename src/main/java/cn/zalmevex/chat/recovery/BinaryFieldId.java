/*
 * Builds and reads the X9.62 FieldID structure, a field type OID paired with its parameters, using
 * Bouncy Castle ASN.1 types. The integer constructors describe a characteristic-two field: the
 * degree m, then a basis OID, then either one k or a nested sequence of three k values. The
 * BigInteger constructor stores its value as an INTEGER under the prime-field OID. The sequence
 * constructor and getInstance parse an existing encoding, and toASN1Primitive wraps the two fields
 * back into a SEQUENCE.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

/**
 * Field identifier: a field type OID together with its parameters.
 */
public class BinaryFieldId
    extends ASN1Object
    implements X9ObjectIdentifiers
{

    public ASN1ObjectIdentifier fieldType;
    public ASN1Primitive fieldParams;

    /**
     * 构造函数，只支持三项式基
     */
    public BinaryFieldId(int m, int k)
    {
        // Passing zeros for k2 and k3 selects the trinomial branch of the four-argument
        // constructor.
        this(m, k, 0, 0);
    }

    /**
     * 构造函数，支持三项式基或五项式基
     */
    public BinaryFieldId(int m, int k1, int k2, int k3)
    {
        this.fieldType = characteristic_two_field;

        ASN1EncodableVector asv = new ASN1EncodableVector();
        asv.add(new ASN1Integer(m));

        // trinomial basis
        if (k2 == 0)
        {
            // A zero k2 means trinomial, so a nonzero k3 is rejected rather than dropped; for
            // example (163, 7, 0, 3) throws.
            if (k3 != 0)
            {
                throw new IllegalArgumentException("inconsistent k values");
            }
            asv.add(tpBasis);
            asv.add(new ASN1Integer(k1));
        }
        // pentanomial basis
        else
        {
            // The pentanomial exponents must rise strictly: (163, 3, 6, 7) is accepted, while
            // (163, 3, 3, 7) or (163, 3, 7, 6) throws. None of the k values is checked against m.
            if (k2 <= k1 || k3 <= k2)
            {
                throw new IllegalArgumentException("inconsistent k values");
            }
            asv.add(ppBasis);

            ASN1EncodableVector p = new ASN1EncodableVector();
            p.add(new ASN1Integer(k1));
            p.add(new ASN1Integer(k2));
            p.add(new ASN1Integer(k3));

            asv.add(new DERSequence(p));
        }

        // The parameters end up as SEQUENCE { m, basis OID, k } or SEQUENCE { m, basis OID,
        // SEQUENCE { k1, k2, k3 } }.
        this.fieldParams = new DERSequence(asv);
    }

    public BinaryFieldId(
        BigInteger c2m)
    {
        this.fieldType = prime_field;
        this.fieldParams = new ASN1Integer(c2m);
    }

    public BinaryFieldId(
        ASN1Sequence seq)
    {
        // Only elements 0 and 1 are read, so extra elements are ignored, and a sequence with fewer
        // than two elements makes getObjectAt throw.
        this.fieldType = ASN1ObjectIdentifier.getInstance(seq.getObjectAt(0));
        this.fieldParams = seq.getObjectAt(1).toASN1Primitive();
    }

    public static BinaryFieldId getInstance(
        Object obj)
    {
        // An existing instance is returned as is and null gives null. Anything else goes through
        // ASN1Sequence.getInstance, which throws if the object can't be read as a sequence.
        if (obj instanceof BinaryFieldId)
        {
            return (BinaryFieldId)obj;
        }
        else if (obj != null)
        {
            return new BinaryFieldId(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public ASN1ObjectIdentifier getFieldType()
    {
        return this.fieldType;
    }

    public ASN1Primitive getFieldParams()
    {
        return this.fieldParams;
    }

    /**
     * Produce a DER encoding of the following structure.
     * <pre>
     *  FieldID ::= SEQUENCE {
     *      fieldType       OBJECT IDENTIFIER,
     *      parameters      ANY DEFINED BY fieldType }
     * </pre>
     *
     * @return a DER encoding of the above structure.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // The fields are written in the order the sequence constructor reads them back, type first
        // and parameters second, so an encoding parsed by that constructor comes out the same.
        ASN1EncodableVector asv = new ASN1EncodableVector();
        asv.add(this.fieldType);
        asv.add(this.fieldParams);
        return new DERSequence(asv);
    }
}

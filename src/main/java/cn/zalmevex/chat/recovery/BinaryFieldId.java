package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

/**
 * Field identifier: a field type OID together with its parameters.
 */
public class BinaryFieldId
    extends jd5
    implements vw5
{

    public ObjectIdentifier fieldType;
    public od5 fieldParams;

    /**
     * 构造函数，只支持三项式基
     */
    public BinaryFieldId(int m, int k)
    {
        // k2 and k3 of zero select the trinomial form.
        this(m, k, 0, 0);
    }

    /**
     * 构造函数，支持三项式基或五项式基
     */
    public BinaryFieldId(int m, int k1, int k2, int k3)
    {
        this.fieldType = M6;

        // The parameters are m, then the basis OID, then k1 alone or a sequence of k1, k2, k3.
        bd5 asv = new bd5();
        asv.do__5(new ASN1Integer2(m));

        // trinomial basis
        if (k2 == 0)
        {
            // In trinomial form both k2 and k3 must be zero; a nonzero k3 with k2 zero is
            // rejected.
            if (k3 != 0)
            {
                throw new IllegalArgumentException("inconsistent k values");
            }
            asv.do__5(O6);
            asv.do__5(new ASN1Integer2(k1));
        }
        // pentanomial basis
        else
        {
            // A pentanomial needs k1 < k2 < k3 strictly. For example 2, 5, 9 is accepted, but 2,
            // 2, 9 throws.
            if (k2 <= k1 || k3 <= k2)
            {
                throw new IllegalArgumentException("inconsistent k values");
            }
            asv.do__5(P6);

            bd5 p = new bd5();
            p.do__5(new ASN1Integer2(k1));
            p.do__5(new ASN1Integer2(k2));
            p.do__5(new ASN1Integer2(k3));

            asv.do__5(new mf5(p));
        }

        this.fieldParams = new mf5(asv);
    }

    public BinaryFieldId(
        BigInteger c2m)
    {
        this.fieldType = L6;
        this.fieldParams = new ASN1Integer2(c2m);
    }

    public BinaryFieldId(
        pd5 seq)
    {
        // Element 0 is read as the type OID and element 1 as the parameters; the sequence length
        // is not checked.
        this.fieldType = ObjectIdentifier.getInstance(seq.do__12(0));
        this.fieldParams = seq.do__12(1).if__3();
    }

    public static BinaryFieldId getInstance(
        Object obj)
    {
        // An existing instance is returned as is, and null yields null.
        if (obj instanceof BinaryFieldId)
        {
            return (BinaryFieldId)obj;
        }
        else if (obj != null)
        {
            return new BinaryFieldId(pd5.do__11(obj));
        }

        return null;
    }

    public ObjectIdentifier getFieldType()
    {
        return this.fieldType;
    }

    public od5 getFieldParams()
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
    public od5 if__3()
    {
        bd5 asv = new bd5();
        asv.do__5(this.fieldType);
        asv.do__5(this.fieldParams);
        return new mf5(asv);
    }
}

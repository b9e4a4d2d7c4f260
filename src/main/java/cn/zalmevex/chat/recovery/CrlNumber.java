package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Integer;

/**
 * CRL number value, encoded as an INTEGER.
 */
public class CrlNumber extends ASN1Object {

    public BigInteger crlNumber;

    public CrlNumber(BigInteger crlNumber) {
        this.crlNumber = crlNumber;
    }

    /**
     * Returns null for null and the same instance, not a copy, for a CrlNumber; any other object
     * is converted through ASN1Integer.
     */
    public static CrlNumber fromObject(Object o)
    {
        if (o instanceof CrlNumber)
        {
            return (CrlNumber)o;
        }

        if (o != null)
        {
            return new CrlNumber(ASN1Integer.getInstance(o).getValue());
        }

        return null;
    }


    @Override
    public ASN1Primitive toASN1Primitive() {
        return new ASN1Integer(crlNumber);
    }

    public String toString()
    {
        return "CRLNumber: " + getCrlNumber();
    }

    public BigInteger getCrlNumber()
    {
        return crlNumber;
    }
}

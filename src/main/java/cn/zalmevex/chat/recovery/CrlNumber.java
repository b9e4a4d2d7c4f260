package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

/**
 * CRL number value, encoded as an INTEGER.
 */
public class CrlNumber extends jd5 {

    public BigInteger crlNumber;

    public CrlNumber(BigInteger crlNumber) {
        this.crlNumber = crlNumber;
    }

    /**
     * Returns null for null and the same instance, not a copy, for a CrlNumber; any other object
     * is converted through hd5.
     */
    public static CrlNumber fromObject(Object o)
    {
        if (o instanceof CrlNumber)
        {
            return (CrlNumber)o;
        }

        if (o != null)
        {
            return new CrlNumber(hd5.do__10(o).goto__2());
        }

        return null;
    }


    @Override
    public od5 if__3() {
        return new hd5(crlNumber);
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

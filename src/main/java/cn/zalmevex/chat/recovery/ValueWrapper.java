/*
 * ASN.1 object holding a single octet string, built either from an existing octet string or from
 * an elliptic-curve point. toASN1Primitive hands back that octet string itself, so the wrapper
 * encodes exactly as the octet string does.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;

public class ValueWrapper extends ASN1Object
{
    public ASN1OctetString value;

    public ValueWrapper(ECPoint p)
    {
        // getEncoded(false) gives the uncompressed point form, a 0x04 prefix followed by X and
        // then Y, so a point on a 256-bit curve yields 65 bytes.
        this.value = new DEROctetString(p.getEncoded(false));
    }

    public ValueWrapper(ASN1OctetString value)
    {
        this.value = value;
    }

    /**
     * Returns obj itself if it is already a ValueWrapper. Returns null for null. Otherwise it
     * wraps ASN1OctetString.getInstance(obj).
     */
    public static ValueWrapper getInstance(Object obj)
    {
        if (obj instanceof ValueWrapper)
        {
            return (ValueWrapper)obj;
        }

        if (obj != null)
        {
            return new ValueWrapper(ASN1OctetString.getInstance(obj));
        }

        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return value;
    }
}

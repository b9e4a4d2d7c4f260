package cn.zalmevex.chat.recovery;

public class ValueWrapper extends AsnObject
{
    public ASN1Element value;

    public ValueWrapper(EcPoint p)
    {
        // The point is encoded and stored as an octet string.
        this.value = new OctetStringValue(Parser.encode(p));
    }

    public ValueWrapper(ASN1Element value)
    {
        this.value = value;
    }

    /**
     * Returns obj itself if it is already a ValueWrapper. Returns null for null. Otherwise it
     * wraps ASN1Element.getInstance(obj).
     */
    public static ValueWrapper getInstance(Object obj)
    {
        if (obj instanceof ValueWrapper)
        {
            return (ValueWrapper)obj;
        }

        if (obj != null)
        {
            return new ValueWrapper(ASN1Element.getInstance(obj));
        }

        return null;
    }

    @Override
    public AsnPrimitive toPrimitive() {
        return value;
    }
}

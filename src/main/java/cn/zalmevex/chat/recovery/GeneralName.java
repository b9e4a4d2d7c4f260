package cn.zalmevex.chat.recovery;

/**
 * Holds either a name, tagged as [1], or an octet string, tagged as [2].
 */
public class GeneralName
    extends ASN1Object
    implements ASN1Choice
{
    public ConfigProvider obj;

    public GeneralName(ASN1Element aValue)
    {
        obj = aValue;
    }

    public GeneralName(DistinguishedName aValue)
    {
        obj = aValue;
    }

    /**
     * The tag number and the explicit flag are ignored. The inner object is resolved by
     * getInstance(Object).
     */
    public static GeneralName getInstance(ASN1TaggedObject tagObj, boolean explicit)
    {
        return getInstance(tagObj.getObject());
    }

    /**
     * Return a GeneralName object from the passed in object.
     *
     * @param obj an object representing a GeneralName.
     * @return a GeneralName instance.
     */
    public static GeneralName getInstance(
         Object obj)
    {
        if (obj instanceof GeneralName)
        {
            return (GeneralName)obj;
        }
        else if (obj instanceof DEROctetString)
        {
            return new GeneralName((DEROctetString)obj);
        }
        else if (obj instanceof ASN1TaggedObject)
        {
            ASN1TaggedObject tagObj = (ASN1TaggedObject)obj;
            int tag = tagObj.getTagNo();
            
            // Tag [1] is read as a name. Every other tag number, including [2], is read as an
            // octet string.
            switch (tag)
            {
            case 1:
                return new GeneralName(DistinguishedName.getInstanceTagged(tagObj, true));
            default:
                return new GeneralName(ASN1Element.getInstance(tagObj, true));
            }
        }

        // Anything else is parsed as an untagged name.
        return new GeneralName(DistinguishedName.getInstance(obj));
    }

    /**
     * Return the name, or null if this holds an octet string.
     *
     * @return the name inside the choice.
     */
    public DistinguishedName getName()
    {
        if (obj instanceof ASN1Element)
        {
            return null;
        }
        else
        {
            return DistinguishedName.getInstance(obj);
        }
    }

    /**
     * Return the octets, or null if this holds a name.
     */
    public byte[] getOctets()
    {
        if (obj instanceof ASN1Element)
        {
            ASN1Element valObj = (ASN1Element)obj;

            return valObj.getOctets();
        }

        return null;
    }

    @Override
    public ASN1Primitive toAsn1Primitive()
    {
        // Encoding always uses explicit tags: [2] for octets and [1] for names. A value read under
        // another tag number is therefore written back as [2].
        if (obj instanceof ASN1Element)
        {
            return new DERTaggedObject(true, 2, obj);
        }
        else
        {                  // name
            return new DERTaggedObject(true, 1, obj);
        }
    }

}

package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.x500.X500Name;

/**
 * Holds either a name, tagged as [1], or an octet string, tagged as [2].
 */
public class GeneralName
    extends ASN1Object
    implements ASN1Choice
{
    public ASN1Encodable obj;

    public GeneralName(ASN1OctetString aValue)
    {
        obj = aValue;
    }

    public GeneralName(X500Name aValue)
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
                return new GeneralName(X500Name.getInstance(tagObj, true));
            default:
                return new GeneralName(ASN1OctetString.getInstance(tagObj, true));
            }
        }

        // Anything else is parsed as an untagged name.
        return new GeneralName(X500Name.getInstance(obj));
    }

    /**
     * Return the name, or null if this holds an octet string.
     *
     * @return the name inside the choice.
     */
    public X500Name getName()
    {
        if (obj instanceof ASN1OctetString)
        {
            return null;
        }
        else
        {
            return X500Name.getInstance(obj);
        }
    }

    /**
     * Return the octets, or null if this holds a name.
     */
    public byte[] getOctets()
    {
        if (obj instanceof ASN1OctetString)
        {
            ASN1OctetString valObj = (ASN1OctetString)obj;

            return valObj.getOctets();
        }

        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // Encoding always uses explicit tags: [2] for octets and [1] for names. A value read under
        // another tag number is therefore written back as [2].
        if (obj instanceof ASN1OctetString)
        {
            return new DERTaggedObject(true, 2, obj);
        }
        else
        {                  // name
            return new DERTaggedObject(true, 1, obj);
        }
    }

}

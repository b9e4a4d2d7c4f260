package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.smime.SMIMEAttributes;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.cms.RecipientKeyIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;

/**
 * Each constructor wraps its argument in a context-class tagged element, and the argument type
 * picks the tag number: IssuerAndSerialNumber 0, RecipientKeyIdentifier 1, ASN1OctetString 2.
 */
public class TaggedValue extends TwoElementSequence
{
    public TaggedValue(
        RecipientKeyIdentifier inst)
    {
        super(SMIMEAttributes.encrypKeyPref, new DERSet(new DERTaggedObject(false, 1, inst)));
    }

    public TaggedValue(
        ASN1OctetString uniqueIdentifier)
    {
        super(SMIMEAttributes.encrypKeyPref, new DERSet(new DERTaggedObject(false, 2, uniqueIdentifier)));
    }

    public TaggedValue(
        IssuerAndSerialNumber subjectUniqueId)
    {
        super(SMIMEAttributes.encrypKeyPref, new DERSet(new DERTaggedObject(false, 0, subjectUniqueId)));
    }
}

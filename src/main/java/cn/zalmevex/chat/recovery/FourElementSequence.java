/*
 * Represents a four-element ASN.1 SEQUENCE of an integer, an X.500 name, an AlgorithmIdentifier
 * and an octet string, in that order. Instances come from the field constructor or from
 * getInstance, which parses an existing sequence by position; toASN1Primitive emits the same four
 * fields as a DER sequence, so parse positions and encoding order must stay in step.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.ASN1Integer;

public class FourElementSequence
    extends ASN1Object
{
    public ASN1Integer version;
    public X500Name issuer;
    public AlgorithmIdentifier subject;
    public ASN1OctetString extensions;

    public FourElementSequence(X500Name issuer, AlgorithmIdentifier publicKey, ASN1OctetString attributes)
    {
        // Newly built values always carry version 4; only parsed values can hold another number.
        this.version = new ASN1Integer(4L);
        this.issuer = issuer;
        this.subject = publicKey;
        this.extensions = attributes;

    }

    public FourElementSequence(ASN1Sequence pd)
    {
        // Elements are read by fixed index with direct casts, so a sequence whose first or last
        // element has another type throws ClassCastException; elements after index 3 are ignored.
        version =  (ASN1Integer) pd.getObjectAt(0);
        issuer = X500Name.getInstance(pd.getObjectAt(1));
        subject = AlgorithmIdentifier.getInstance(pd.getObjectAt(2));
        extensions = (ASN1OctetString) pd.getObjectAt(3);
    }

    public static FourElementSequence getInstance(ASN1TaggedObject obj, boolean explicit)
    {
        return getInstance(ASN1Sequence.getInstance(obj, explicit));
    }

    /**
     * Returns an existing instance unchanged, null for null, and otherwise converts obj through
     * ASN1Sequence.getInstance before parsing.
     */
    public static FourElementSequence getInstance(Object obj)
    {
        if (obj instanceof FourElementSequence)
        {
            return (FourElementSequence)obj;
        }

        if (obj != null)
        {
            return new FourElementSequence(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public X500Name getIssuer()
    {
        return issuer;
    }

    public AlgorithmIdentifier getSubject() {
        return subject;
    }

    public ASN1Integer getVersion() {
        return version;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector bd = new ASN1EncodableVector();
        bd.add(version);
        bd.add(issuer);
        bd.add(subject);
        bd.add(extensions);
        return new DERSequence(bd);
    }

    public ASN1OctetString getExtensions() {
        return extensions;
    }

}

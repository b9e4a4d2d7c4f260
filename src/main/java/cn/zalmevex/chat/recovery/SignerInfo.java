/*
 * Models a signer record as an ASN.1 object that can be read from a sequence and written back in
 * the same order. The sequence constructor reads elements by position, with a running index that
 * moves past each optional implicitly tagged element it finds. toASN1Primitive emits the fields in
 * that same order with the same tag numbers, so an encoded instance parses back into the same
 * fields. The field constructor derives the version from the originator info through getSidVersion
 * rather than taking it as an argument.
 */
package cn.zalmevex.chat.recovery;

import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.cms.OriginatorInfo;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.ASN1Encodable;

public class SignerInfo
        extends ASN1Object
{
    /**
     * Derived by getSidVersion when built from fields; when parsed, it is taken from element 0 as
     * it stands.
     */
    public ASN1Integer version;
    public OriginatorInfo sid;
    public ASN1Set digestAlgorithm;
    public AlgorithmIdentifier signatureAlgorithm;
    public AlgorithmIdentifier digestEncryptionAlgorithm;
    public ContentInfo signature;

    /**
     * The three ASN1Set fields and the two tagged algorithm fields stay null when their optional
     * element is absent, and toASN1Primitive then leaves them out.
     */
    public ASN1Set authAttributes;
    public ASN1OctetString signatureValue;
    public ASN1Set unauthAttributes;


    /**
     * Example with no optional elements: 0 version, 1 digest set, 2 signature algorithm, 3 content
     * info, 4 octet string, so the size is 5; a leading [0] shifts every later position up by one.
     */
    public SignerInfo(ASN1Sequence seq)
    {
        version = (ASN1Integer)seq.getObjectAt(0);

        ASN1Encodable obj = seq.getObjectAt(1);
        int index = 2;

        // optional [0] element
        if (obj instanceof ASN1TaggedObject)
        {
            sid = OriginatorInfo.getInstance((ASN1TaggedObject)obj, false);
            obj = seq.getObjectAt(2);
            index = 3;
        }
        // At this point index always points one past the digest set, which is 2 or 3 depending on
        // whether [0] was present.
        digestAlgorithm = ASN1Set.getInstance(obj);
        signatureAlgorithm = AlgorithmIdentifier.getInstance(seq.getObjectAt(index++));

        obj = seq.getObjectAt(index++);

        // optional [1] element
        if (obj instanceof ASN1TaggedObject)
        {
            digestEncryptionAlgorithm = AlgorithmIdentifier.getInstance((ASN1TaggedObject)obj, false);
            obj = seq.getObjectAt(index++);
        }
        signature = ContentInfo.getInstance(obj);

        obj = seq.getObjectAt(index++);

        // optional [2] element
        if (obj instanceof ASN1TaggedObject)
        {
            authAttributes = ASN1Set.getInstance((ASN1TaggedObject)obj, false);
            obj = seq.getObjectAt(index++);
        }
        signatureValue = ASN1OctetString.getInstance(obj);

        // optional trailing [3] element
        if (seq.size() > index)
        {
            unauthAttributes = ASN1Set.getInstance((ASN1TaggedObject)seq.getObjectAt(index), false);
        }
    }


    /**
     * Argument names do not match the fields: digEncryptionAlgorithm is stored as
     * signatureAlgorithm, and digestEncryptionAlgorithm goes into the optional [1] slot.
     */
    public SignerInfo(
            OriginatorInfo sid,
            ASN1Set digAlgorithm,
            AlgorithmIdentifier digEncryptionAlgorithm,
            AlgorithmIdentifier digestEncryptionAlgorithm,
            ContentInfo encDigest,
            ASN1Set authAttributes,
            ASN1OctetString encryptedDigest,
            ASN1Set unauthAttributes)
    {
        // Both values must be null or both non-null; either is emitted as a tagged element only
        // when it is non-null.
        if ((digestEncryptionAlgorithm == null && authAttributes != null)
                || (digestEncryptionAlgorithm != null && authAttributes == null))
        {
            throw new IllegalArgumentException("digestAlgorithm and authAttrs must be set together");
        }

        this.version = new ASN1Integer(getSidVersion(sid));
        this.sid = sid;
        this.signatureAlgorithm = digEncryptionAlgorithm;
        this.digestEncryptionAlgorithm = digestEncryptionAlgorithm;
        this.digestAlgorithm = digAlgorithm;
        this.signature = encDigest;
        this.authAttributes = authAttributes;
        this.signatureValue = encryptedDigest;
        this.unauthAttributes = unauthAttributes;
    }

    /**
     * Returns 0 for a null sid. A tagged certificate with tag 2 sets 1 and scanning goes on. Tag 3
     * sets 3 and stops the certificate scan. A tagged CRL with tag 1 then forces 3. Example:
     * certificates holding only a [2] entry and no CRLs give 1.
     */
    public static int getSidVersion(OriginatorInfo sid)
    {
        int version = 0;
        if (sid == null)
        {
            return version;
        }
        // A null certificate set is read as an empty enumeration, so the loop below runs zero
        // times.
        Enumeration issAndSer = sid.getCertificates() != null
                ? sid.getCertificates().getObjects() : java.util.Collections.emptyEnumeration();

        while (issAndSer.hasMoreElements())
        {
            Object obj = issAndSer.nextElement();
            if (obj instanceof ASN1TaggedObject)
            {
                ASN1TaggedObject tag = (ASN1TaggedObject)obj;
                if (tag.getTagNo() == 2)
                {
                    version = 1;
                    // continue keeps scanning, so a later tag 3 can still raise the version to 3.
                    continue;
                }
                else if (tag.getTagNo() == 3)
                {
                    version = 3;
                    break;
                }
            }
        }

        // This CRL check runs even after a version was found from the certificates, and it can
        // only move the result to 3.
        if (sid.getCRLs() != null)
        {
            issAndSer = sid.getCRLs().getObjects();
            while (issAndSer.hasMoreElements())
            {
                Object obj = issAndSer.nextElement();
                if (obj instanceof ASN1TaggedObject)
                {
                    ASN1TaggedObject tag = (ASN1TaggedObject) obj;
                    if (tag.getTagNo() == 1)
                    {
                        version = 3;
                        break;
                    }
                }
            }
        }
        return version;
    }

    /**
     * return a SignerInfo object from the given object.
     *
     * @param o the object we want converted.
     */
    public static SignerInfo getInstance(
            Object o)
    {
        if (o instanceof SignerInfo)
        {
            return (SignerInfo)o;
        }

        // Any other non-null object must be convertible by ASN1Sequence.getInstance; a null input
        // returns null instead of throwing.
        if (o != null)
        {
            return new SignerInfo(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    /**
     * return a SignerInfo object from a tagged object.
     *
     * @param o the tagged object holding the object we want.
     * @param explicit true if the object is meant to be explicitly
     *              tagged false otherwise.
     */
    public static SignerInfo getInstanceTagged(
            ASN1TaggedObject o,
            boolean explicit)
    {
        // The explicit flag decides how the sequence is taken out of the tag before it is parsed
        // as usual.
        return getInstance(ASN1Sequence.getInstance(o, explicit));
    }

    public ASN1Integer getVersion()
    {
        return version;
    }

    public AlgorithmIdentifier getDigestEncryptionAlgorithm()
    {
        return digestEncryptionAlgorithm;
    }

    public ContentInfo getSignature() {
        return signature;
    }

    public ASN1OctetString getSignatureValue() {
        return signatureValue;
    }

    public AlgorithmIdentifier getSignatureAlgorithm() {
        return signatureAlgorithm;
    }

    public OriginatorInfo getSid() {
        return sid;
    }

    public ASN1Set getDigestAlgorithm()
    {
        return digestAlgorithm;
    }

    public ASN1Set getAuthAttributes()
    {
        return authAttributes;
    }

    public ASN1Set getUnauthAttributes()
    {
        return unauthAttributes;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // The order of these adds must match the positions read by the sequence constructor;
        // changing it breaks the round trip.
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(version);
        if (sid != null)
        {
            // false makes each tag implicit, matching the getInstance(..., false) calls used when
            // parsing.
            v.add(new DERTaggedObject(false, 0, sid));
        }

        v.add(digestAlgorithm);
        v.add(signatureAlgorithm);

        if (digestEncryptionAlgorithm != null)
        {
            v.add(new DERTaggedObject(false, 1, digestEncryptionAlgorithm));
        }

        v.add(signature);
        if (authAttributes != null)
        {
            v.add(new DERTaggedObject(false, 2, authAttributes));
        }
        v.add(signatureValue);
        if (unauthAttributes != null)
        {
            v.add(new DERTaggedObject(false, 3, unauthAttributes));
        }

        return new DERSequence(v);
    }
}

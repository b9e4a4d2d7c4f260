/*
 * Models an ASN.1 SEQUENCE that holds a required certOrEncCert, an optional privateKey and an
 * optional publicationInfo. It can be built from parts or parsed from a sequence. toASN1Primitive
 * writes the two optional values with explicit tags 0 and 1, and only when they are non-null. So a
 * parsed value and a re-encoded value keep the same element count.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.cmp.CertOrEncCert;
import org.bouncycastle.asn1.crmf.EncryptedValue;
import org.bouncycastle.asn1.crmf.PKIPublicationInfo;

public class CertifiedKeyPair
    extends ASN1Object
{
    /**
     * Required first element. Only the part-based constructor rejects null here.
     */
    public CertOrEncCert                  certOrEncCert;
    public EncryptedValue privateKey;
    public PKIPublicationInfo publicationInfo;

    public CertifiedKeyPair(CertOrEncCert certOrEncCert)
    {
        // Leaves both optional values null, so the encoding is a one-element SEQUENCE.
        this(certOrEncCert, null, null);
    }
    
    public CertifiedKeyPair(CertOrEncCert certOrEncCert, EncryptedValue privateKey, PKIPublicationInfo publicationInfo)
    {
        if (certOrEncCert == null)
        {
            throw new IllegalArgumentException("'certOrEncCert' cannot be null");
        }

        this.certOrEncCert = certOrEncCert;
        this.privateKey = privateKey;
        this.publicationInfo = publicationInfo;
    }

    /**
     * Reads element 0 as the certificate. With a size of 1, both optional values stay null.
     */
    public CertifiedKeyPair(ASN1Sequence seq)
    {
        certOrEncCert = CertOrEncCert.getInstance(seq.getObjectAt(0));

        if (seq.size() >= 2)
        {
            // With exactly two elements, the tag number alone decides which optional value is
            // present.
            if (seq.size() == 2)
            {
                ASN1TaggedObject tagged = ASN1TaggedObject.getInstance(seq.getObjectAt(1));
                
                switch (tagged.getTagNo())
                {
                case 0:
                    privateKey = EncryptedValue.getInstance(tagged.getObject());
                    break;
                // Any tag other than 0 is taken as publicationInfo. For example, a sequence whose
                // second element is [1] sets publicationInfo and leaves privateKey null.
                default:
                    publicationInfo = PKIPublicationInfo.getInstance(tagged.getObject());
                    break;
                }
            }
            else
            {
                // With three or more elements, position decides and tags are not checked. Element
                // 1 becomes privateKey and element 2 becomes publicationInfo, and any further
                // elements are ignored.
                privateKey = EncryptedValue.getInstance(ASN1TaggedObject.getInstance(seq.getObjectAt(1)).getObject());
                publicationInfo = PKIPublicationInfo.getInstance(ASN1TaggedObject.getInstance(seq.getObjectAt(2)).getObject());
            }
        }
    }

    /**
     * Returns an existing instance unchanged and gives null for null. Anything else must convert
     * to an ASN1Sequence.
     */
    public static CertifiedKeyPair getInstance(Object o)
    {
        if (o instanceof CertifiedKeyPair)
        {
            return (CertifiedKeyPair)o;
        }

        if (o != null)
        {
            return new CertifiedKeyPair(ASN1Sequence.getInstance(o));
        }
        
        return null;
    }

    public CertOrEncCert getCertOrEncCert()
    {
        return certOrEncCert;
    }

    public EncryptedValue getPrivateKey()
    {
        return privateKey;
    }

    public PKIPublicationInfo getPublicationInfo()
    {
        return publicationInfo;
    }

    /**
     * <pre>
     * SEQUENCE {
     *     certOrEncCert,
     *     privateKey      [0] OPTIONAL,
     *     publicationInfo [1] OPTIONAL
     * }
     * </pre>
     * @return a basic ASN.1 object representation.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(certOrEncCert);
        if (privateKey != null)
        {
            // The tags are explicit (true), which is how the parsing constructor unwraps them
            // through getObject.
            v.add(new DERTaggedObject(true, 0, privateKey));
        }
        if (publicationInfo != null)
        {
            v.add(new DERTaggedObject(true, 1, publicationInfo));
        }
        return new DERSequence(v);
    }         

}

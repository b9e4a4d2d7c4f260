/*
 * ASN.1 structure holding a CertID followed by optional Extensions wrapped in an explicit context
 * tag 0. It is built either from a parsed sequence or from the two values. toASN1Primitive writes
 * them back as a DER sequence in the same order and leaves out the tagged element when extensions
 * is null.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ocsp.CertID;
import org.bouncycastle.asn1.x509.Extensions;

public class TaggedSequence
    extends ASN1Object
{
    public CertID    version;
    public Extensions    extensions;

    public TaggedSequence(ASN1Sequence seq)
    {
        this.version = CertID.getInstance(seq.getObjectAt(0));

        // Only a two-element sequence carries extensions; the second element must be a tagged
        // object, read as explicitly tagged.
        if (seq.size() == 2)
        {
            this.extensions = Extensions.getInstance((ASN1TaggedObject)seq.getObjectAt(1), true);
        }
    }

    public TaggedSequence(
        CertID seq,
        Extensions extensions)
    {
        this.version = seq;
        this.extensions = extensions;
    }

    public static TaggedSequence getInstance(
        ASN1TaggedObject    obj,
        boolean             explicit)
    {
        return getInstance(ASN1Sequence.getInstance(obj, explicit));
    }

    public static TaggedSequence getInstance(
        Object obj)
    {
        // Existing instances pass through unchanged, null gives null, and anything else must be
        // convertible to an ASN1Sequence.
        if (obj instanceof TaggedSequence)
        {
            return (TaggedSequence)obj;
        }
        else if (obj != null)
        {
            return new TaggedSequence(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public CertID getVersion()
    {
        return version;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(this.version);

        if (this.extensions != null)
        {
            v.add(new DERTaggedObject(true, 0, this.extensions));
        }


        return new DERSequence(v);
    }

    public Extensions getExtensions() {
        return extensions;
    }
}

/*
 * An ASN.1 CHOICE holding a TimeStampTokenEvidence under implicit context tag 0. getInstance
 * passes instances and null through and decodes tagged objects with the constructor.
 * toASN1Primitive writes the content back under the same tag and implicit flag, so a decoded value
 * encodes to the same form.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.cms.TimeStampTokenEvidence;

public class ExplicitContent extends ASN1Object implements ASN1Choice {
    /**
     * Stays null when the value was decoded from a tag other than 0.
     */
    public TimeStampTokenEvidence content;

    public static ExplicitContent getInstance(Object obj) {
        // null passes through as null; only ASN1TaggedObject is converted, and any other type throws.
        if (obj == null || (obj instanceof ExplicitContent)) {
            return (ExplicitContent) obj;
        }
        if (obj instanceof ASN1TaggedObject) {
            return new ExplicitContent(ASN1TaggedObject.getInstance(obj));
        }
        throw new IllegalArgumentException("unknown object in getInstance");
    }

    public ExplicitContent(TimeStampTokenEvidence content) {
        this.content = content;
    }

    public ExplicitContent(ASN1TaggedObject taggedObject) {
        // content is set only when getTagNo() is 0; otherwise it stays null and toASN1Primitive returns null.
        if (taggedObject.getTagNo() == 0) {
            // false selects implicit tagging: the evidence is read straight from the tagged
            // object's inner value.
            this.content = TimeStampTokenEvidence.getInstance(taggedObject, false);
        }
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        TimeStampTokenEvidence content = this.content;
        if (content != null) {
            // Tag 0 and implicit (false) mirror the decoding constructor.
            return new DERTaggedObject(false, 0, content);
        }
        return null;
    }

    public TimeStampTokenEvidence getContent() {
        return this.content;
    }
}

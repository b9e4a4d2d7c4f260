package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

/**
 * Positional view of a sequence: four required entries, then an optional fifth for extensions.
 */
public class TbsCertificateInfo extends ASN1Object {
    public bi5 version;
    public sk5 signature;
    public ed5 issuer;
    public ed5 subject;
    public tt5 extensions;

    /**
     * Returns the same instance when it already has this type and null for null; anything else
     * goes through ASN1Sequence.do__11.
     */
    public static TbsCertificateInfo getInstance(Object obj) {
        if (obj instanceof TbsCertificateInfo) {
            return (TbsCertificateInfo) obj;
        }
        if (obj != null) {
            return new TbsCertificateInfo(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    public TbsCertificateInfo(ASN1Sequence sequence) {
        this.version = bi5.do__4(sequence.getObjectAt(0));
        this.signature = sk5.do__7(sequence.getObjectAt(1));
        this.issuer = ed5.do__10(sequence.getObjectAt(2));
        this.subject = ed5.do__10(sequence.getObjectAt(3));
        // Index 4 is read only when present, and entries past it are ignored.
        if (sequence.size() > 4) {
            this.extensions = tt5.do__7(sequence.getObjectAt(4));
        }
    }

    public sk5 getSignature() {
        return this.signature;
    }

    public tt5 getExtensions() {
        return this.extensions;
    }

    public bi5 getVersion() {
        return this.version;
    }

    public ed5 getIssuer() {
        return this.issuer;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        vector.add(this.version);
        vector.add(this.signature);
        vector.add(this.issuer);
        vector.add(this.subject);
        tt5 extensions = this.extensions;
        // Extensions are written only when set, so a four-entry input encodes back to four
        // entries.
        if (extensions != null) {
            vector.add(extensions);
        }
        return new DERSequence(vector);
    }

    public ed5 getSubject() {
        return this.subject;
    }
}

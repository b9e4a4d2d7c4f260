/*
 * Maps an ASN.1 sequence, by position, to a PKIStatus, a CertId, two generalized times and
 * optional Extensions, then back again. getInstance returns instances unchanged, returns null for
 * null, and sends anything else through ASN1Sequence.getInstance before the decoding constructor.
 * toASN1Primitive writes the fields in the same order and leaves out extensions when absent, so a
 * decoded value re-encodes with the same number of elements.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.cmp.PKIStatus;
import org.bouncycastle.asn1.crmf.CertId;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.x509.Extensions;

public class TbsCertificateInfo extends ASN1Object {
    public PKIStatus version;
    public CertId signature;
    public ASN1GeneralizedTime issuer;
    public ASN1GeneralizedTime subject;
    public Extensions extensions;

    /**
     * Returns the same instance when it already has this type and null for null; anything else
     * goes through ASN1Sequence.getInstance.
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

    /**
     * The sequence needs at least four elements, or getObjectAt fails. Only index 4 is read beyond
     * that, so any further elements are ignored.
     */
    public TbsCertificateInfo(ASN1Sequence sequence) {
        this.version = PKIStatus.getInstance(sequence.getObjectAt(0));
        this.signature = CertId.getInstance(sequence.getObjectAt(1));
        this.issuer = ASN1GeneralizedTime.getInstance(sequence.getObjectAt(2));
        this.subject = ASN1GeneralizedTime.getInstance(sequence.getObjectAt(3));
        // A four-element sequence leaves extensions null, while a five-element one fills it from
        // index 4.
        if (sequence.size() > 4) {
            this.extensions = Extensions.getInstance(sequence.getObjectAt(4));
        }
    }

    public CertId getSignature() {
        return this.signature;
    }

    public Extensions getExtensions() {
        return this.extensions;
    }

    public PKIStatus getVersion() {
        return this.version;
    }

    public ASN1GeneralizedTime getIssuer() {
        return this.issuer;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        vector.add(this.version);
        vector.add(this.signature);
        vector.add(this.issuer);
        vector.add(this.subject);
        Extensions extensions = this.extensions;
        // Leaving out null extensions keeps a four-element input a four-element output.
        if (extensions != null) {
            vector.add(extensions);
        }
        return new DERSequence(vector);
    }

    public ASN1GeneralizedTime getSubject() {
        return this.subject;
    }
}

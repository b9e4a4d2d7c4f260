/*
 * Wraps one or more X.509 AccessDescription entries as an ASN.1 object shaped like the authority
 * information access extension. Instances come from a single OID and GeneralName pair, from an
 * array, or from a parsed ASN1Sequence. fromExtensions looks up the authorityInfoAccess value and
 * passes it through getInstance. toASN1Primitive re-encodes the held entries, in order, as a DER
 * SEQUENCE.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AccessDescription;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.Extension;

public class AccessDescriptionSequence extends ASN1Object {

    /**
     * Public, and getDescriptions returns it as-is, so callers share this array; only the array
     * and sequence constructors build a fresh one.
     */
    public AccessDescription[] descriptions;

    public AccessDescriptionSequence(ASN1ObjectIdentifier objectIdentifier, GeneralName generalName) {
        this(new AccessDescription(objectIdentifier, generalName));
    }

    public AccessDescriptionSequence(ASN1Sequence asn1Sequence) {
        // An empty sequence is rejected because toString reads the entry at index 0.
        if (asn1Sequence.size() < 1) {
            throw new IllegalArgumentException("sequence may not be empty");
        }

        this.descriptions = new AccessDescription[asn1Sequence.size()];

        for (int i = 0; i != asn1Sequence.size(); i++) {
            // Each element is converted with AccessDescription.getInstance, and the sequence order
            // is kept.
            descriptions[i] = AccessDescription.getInstance(asn1Sequence.getObjectAt(i));
        }
    }

    public AccessDescriptionSequence(AccessDescription description) {
        this(new AccessDescription[]{description});
    }

    public AccessDescriptionSequence(AccessDescription[] descriptions) {
        this.descriptions = new AccessDescription[descriptions.length];

        // Copying into a new array means later changes to the caller's array do not reach this
        // object; the AccessDescription elements themselves are shared.
        System.arraycopy(descriptions, 0, this.descriptions, 0, descriptions.length);
    }

    public static AccessDescriptionSequence fromExtensions(AttributeTable extensions) {
        return AccessDescriptionSequence.getInstance(extensions.getValue(Extension.authorityInfoAccess));
    }

    public static AccessDescriptionSequence getInstance(
            Object obj) {
        // An existing instance is returned unchanged, any other non-null value is parsed as an
        // ASN1Sequence, and null gives null.
        if (obj instanceof AccessDescriptionSequence) {
            return (AccessDescriptionSequence) obj;
        } else if (obj != null) {
            return new AccessDescriptionSequence(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vec = new ASN1EncodableVector();

        for (int i = 0; i != descriptions.length; i++) {
            vec.add(descriptions[i]);
        }

        return new DERSequence(vec);
    }

    @Override
    public String toString() {
        return "AuthorityInformationAccess: Oid(" + this.descriptions[0].getAccessMethod().getId() + ")";
    }

    public AccessDescription[] getDescriptions() {
        return descriptions;
    }
}

/*
 * ASN.1 object holding a version integer, an AlgorithmIdentifier and a ContentInfo, parsed from or
 * encoded as a three-element sequence in that order. getInstance returns an existing instance
 * unchanged, parses anything else through ASN1Sequence.getInstance and gives null for null.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.cms.ContentInfo;

public class VersionedSequence  extends ASN1Object {
    public ASN1Integer version;
    public AlgorithmIdentifier identifier;
    public ContentInfo payload;

    public ContentInfo getPayload() {
        return this.payload;
    }

    public static VersionedSequence getInstance(Object obj) {
        if(obj instanceof VersionedSequence) {
            return (VersionedSequence) obj;
        } else {
         if(obj != null)
             return new VersionedSequence(ASN1Sequence.getInstance(obj));
        }
        return null;

    }

    public VersionedSequence(ASN1Sequence asn1sequence) {
        // Expects elements 0 to 2 in this order. Element 0 must be an ASN1Integer or the cast
        // fails.
        version = (ASN1Integer) asn1sequence.getObjectAt(0);
        identifier = AlgorithmIdentifier.getInstance(asn1sequence.getObjectAt(1));
        payload = ContentInfo.getInstance(asn1sequence.getObjectAt(2));
    }

    public static VersionedSequence getInstance(ASN1TaggedObject asn1taggedobject, boolean flag) {
        // The flag is passed to ASN1Sequence.getInstance as the explicit-tagging choice, and the
        // resulting sequence is then parsed by the Object overload.
        return getInstance(ASN1Sequence.getInstance(asn1taggedobject, flag));
    }
    public VersionedSequence(AlgorithmIdentifier identifier, ContentInfo payload) {
        // Objects built from parts always get version 0.
        this.version = new ASN1Integer(0L);
        this.identifier = identifier;
        this.payload = payload;
    }

    public AlgorithmIdentifier getIdentifier() {
        return identifier;
    }

    public ASN1Integer getVersion() {
        return version;
    }


    @Override
    public ASN1Primitive toASN1Primitive() {

        ASN1EncodableVector vector = new ASN1EncodableVector();

        vector.add(version);
        vector.add(identifier);
        vector.add(payload);

        // Encodes with DER in the same order the parsing constructor reads, so a round trip
        // through getInstance restores all three fields.
        return new DERSequence(vector);
    }
}

package cn.zalmevex.chat.recovery;

/**
 * Three-element ASN.1 sequence of version, identifier and payload, encoded as DER in that order.
 */
public class VersionedSequence  extends ASN1Object {
    public ASN1Integer2 version;
    public Asn1Identifier identifier;
    public Asn1Structure payload;

    public Asn1Structure getPayload() {
        return this.payload;
    }

    /**
     * An existing instance is returned as is and null gives null. Anything else is parsed as a
     * sequence.
     */
    public static VersionedSequence getInstance(Object obj) {
        if(obj instanceof VersionedSequence) {
            return (VersionedSequence) obj;
        } else {
         if(obj != null)
             return new VersionedSequence(ASN1Sequence.getInstance((Object) obj));
        }
        return null;

    }

    public VersionedSequence(ASN1Sequence asn1sequence) {
        // Expects elements 0 to 2 in this order. Element 0 must be an ASN1Integer2 or the cast
        // fails.
        version = (ASN1Integer2) asn1sequence.getObjectAt(0);
        identifier = Asn1Identifier.getInstance(asn1sequence.getObjectAt(1));
        payload = Asn1Structure.getInstance(asn1sequence.getObjectAt(2));
    }

    public static VersionedSequence getInstance(ASN1TaggedObject asn1taggedobject, boolean flag) {
        return getInstance(ASN1Sequence.getInstance(asn1taggedobject, flag));
    }
    public VersionedSequence(Asn1Identifier identifier, Asn1Structure payload) {
        // Newly built sequences always carry version 0.
        this.version = new ASN1Integer2(0L);
        this.identifier = identifier;
        this.payload = payload;
    }

    public Asn1Identifier getIdentifier() {
        return identifier;
    }

    public ASN1Integer2 getVersion() {
        return version;
    }


    @Override
    public ASN1Primitive toASN1Primitive() {

        ASN1EncodableVector vector = new ASN1EncodableVector();

        vector.add(version);
        vector.add(identifier);
        vector.add(payload);

        return new DerSequence(vector);
    }
}

package cn.zalmevex.chat.recovery;

/**
 * A three-element ASN.1 sequence in the fixed order algorithm, parameters, payload.
 * toASN1Primitive writes them back in the same order.
 */
public class SequenceHolder extends ASN1Object {
    public CertificateSequence algorithm;
    public vs5 parameters;
    public se5 payload;

    public SequenceHolder(CertificateSequence algorithm, vs5 parameters, se5 payload) {
        this.algorithm = algorithm;
        this.parameters = parameters;
        this.payload = payload;
    }

    public SequenceHolder(ASN1Sequence asn1Sequence) {
        // Any size other than three is rejected before any element is parsed.
        if (asn1Sequence.size() != 3) {
            throw new IllegalArgumentException("Bad sequence size: " + asn1Sequence.size());
        }
        this.algorithm = CertificateSequence.getInstance(asn1Sequence.getObjectAt(0));
        this.parameters = vs5.do__4(asn1Sequence.getObjectAt(1));
        this.payload = se5.do__14(asn1Sequence.getObjectAt(2));
    }

    /**
     * Returns the same instance when obj is already a SequenceHolder and null for null. Otherwise
     * it parses obj as a sequence.
     */
    public static SequenceHolder getInstance(Object obj) {
        if (obj instanceof SequenceHolder) {
            return (SequenceHolder) obj;
        }
        return obj != null ? new SequenceHolder(ASN1Sequence.getInstance(obj)) : null;
    }

    public vs5 getParameters() {
        return this.parameters;
    }

    public se5 getPayload() {
        return this.payload;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector asn1EncodableVector = new ASN1EncodableVector();
        asn1EncodableVector.add(this.algorithm);
        asn1EncodableVector.add(this.parameters);
        asn1EncodableVector.add(this.payload);
        return new mf5(asn1EncodableVector);
    }

    public CertificateSequence getAlgorithm() {
        return this.algorithm;
    }
}

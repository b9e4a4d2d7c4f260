/*
 * Models a three-element ASN.1 SEQUENCE holding a CertificateSequence, an AlgorithmIdentifier and
 * a DER BIT STRING. It can be built from its parts or parsed from an existing sequence, and it
 * encodes back to DER in the same element order.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERBitString;

public class SequenceHolder extends ASN1Object {
    public CertificateSequence algorithm;
    public AlgorithmIdentifier parameters;
    public DERBitString payload;

    public SequenceHolder(CertificateSequence algorithm, AlgorithmIdentifier parameters, DERBitString payload) {
        this.algorithm = algorithm;
        this.parameters = parameters;
        this.payload = payload;
    }

    public SequenceHolder(ASN1Sequence asn1Sequence) {
        // Exactly three elements are required, and position alone fixes each role: element 0
        // becomes the CertificateSequence, element 1 the AlgorithmIdentifier and element 2 the bit
        // string.
        if (asn1Sequence.size() != 3) {
            throw new IllegalArgumentException("Bad sequence size: " + asn1Sequence.size());
        }
        this.algorithm = CertificateSequence.getInstance(asn1Sequence.getObjectAt(0));
        this.parameters = AlgorithmIdentifier.getInstance(asn1Sequence.getObjectAt(1));
        this.payload = DERBitString.getInstance(asn1Sequence.getObjectAt(2));
    }

    /**
     * Returns the argument itself when it is already a SequenceHolder and null for null; anything
     * else goes through ASN1Sequence.getInstance and the size-checking constructor.
     */
    public static SequenceHolder getInstance(Object obj) {
        if (obj instanceof SequenceHolder) {
            return (SequenceHolder) obj;
        }
        return obj != null ? new SequenceHolder(ASN1Sequence.getInstance(obj)) : null;
    }

    public AlgorithmIdentifier getParameters() {
        return this.parameters;
    }

    public DERBitString getPayload() {
        return this.payload;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // Elements are added in the order the parsing constructor reads them, so encoding and then
        // parsing restores all three fields.
        ASN1EncodableVector asn1EncodableVector = new ASN1EncodableVector();
        asn1EncodableVector.add(this.algorithm);
        asn1EncodableVector.add(this.parameters);
        asn1EncodableVector.add(this.payload);
        return new DERSequence(asn1EncodableVector);
    }

    public CertificateSequence getAlgorithm() {
        return this.algorithm;
    }
}

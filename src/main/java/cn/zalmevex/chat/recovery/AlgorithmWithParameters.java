/*
 * Holds an ASN.1 object identifier with an optional parameter sequence. It can be built from these
 * parts or from a decoded sequence, and it encodes back to a DER sequence of one or two elements.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class AlgorithmWithParameters extends ASN1Object {
    public ASN1ObjectIdentifier algorithm;
    public ASN1Sequence parameters;

    public AlgorithmWithParameters(ASN1ObjectIdentifier algorithm) {
        this.algorithm = algorithm;
    }

    public AlgorithmWithParameters(ASN1ObjectIdentifier algorithm, ASN1Sequence parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    /**
     * Element 0 must be an ASN1ObjectIdentifier or the cast throws. Element 1 is optional and further
     * elements are ignored.
     */
    public AlgorithmWithParameters(ASN1Sequence sequence) {
        this.algorithm = (ASN1ObjectIdentifier) sequence.getObjectAt(0);
        if (sequence.size() > 1) {
            // A second element that is not an ASN1Sequence makes this cast throw
            // ClassCastException.
            this.parameters = (ASN1Sequence) sequence.getObjectAt(1);
        }
    }

    public static AlgorithmWithParameters getInstance(Object obj) {
        // Null comes back as null, and an existing instance comes back unchanged. Anything else
        // must convert through ASN1Sequence.getInstance.
        if (obj instanceof AlgorithmWithParameters || obj == null) {
            return (AlgorithmWithParameters) obj;
        }
        return new AlgorithmWithParameters(ASN1Sequence.getInstance(obj));
    }

    public ASN1Sequence getParameters() {
        return this.parameters;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        vector.add(this.algorithm);
        ASN1Sequence sequence = this.parameters;
        // Null parameters are left out, so the encoding is a one-element sequence, the same shape
        // the sequence constructor accepts.
        if (sequence != null) {
            vector.add(sequence);
        }
        return new DERSequence(vector);
    }

    public ASN1ObjectIdentifier getAlgorithm() {
        return this.algorithm;
    }
}

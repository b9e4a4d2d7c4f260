/*
 * Models an ASN.1 pair of an object identifier and its parameters, built directly or parsed from a
 * sequence, and encoded back as a DER sequence with the OID first and the parameters second. The
 * tagged getInstance unwraps a sequence and hands it to the Object form.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;

public class AlgorithmIdentifier
        extends ASN1Object {
    public ASN1ObjectIdentifier algorithm;
    public ASN1Encodable parameters;

    public AlgorithmIdentifier(ASN1ObjectIdentifier algorithm, ASN1Encodable parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    /**
     * Element 0 becomes the OID and element 1 the parameters, so the sequence needs at least two
     * elements.
     */
    public AlgorithmIdentifier(ASN1Sequence seq) {
        this.algorithm = ASN1ObjectIdentifier.getInstance(seq.getObjectAt(0));
        this.parameters = seq.getObjectAt(1);
    }

    public static AlgorithmIdentifier getInstance(ASN1TaggedObject obj, boolean explicit) {
        return AlgorithmIdentifier.getInstance(ASN1Sequence.getInstance(obj, explicit));
    }

    /**
     * Returns an existing instance unchanged and null for null; other input is converted by
     * ASN1Sequence.getInstance, then parsed.
     */
    public static AlgorithmIdentifier getInstance(Object obj) {
        if (obj instanceof AlgorithmIdentifier) {
            return (AlgorithmIdentifier) obj;
        }
        if (obj != null) {
            return new AlgorithmIdentifier(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    public ASN1ObjectIdentifier getAlgorithm() {
        return this.algorithm;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(this.algorithm);
        v.add(this.parameters);
        return new DERSequence(v);
    }

    public ASN1Encodable getParameters() {
        return this.parameters;
    }
}

/*
 * Models an ASN.1 SEQUENCE of an algorithm identifier followed by an octet string of public key
 * bytes. It can be built from a parsed sequence or from raw bytes, and it is re-encoded as a DER
 * sequence in that same order.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DEROctetString;

public class AlgorithmKeyPair extends ASN1Object {
    public final AlgorithmIdentifier algorithm;
    public final ASN1OctetString publicKey;

    /**
     * Reads element 0 as the identifier and element 1 as the key. A sequence with fewer than two
     * elements fails in getObjectAt, and any extra elements are ignored.
     */
    public AlgorithmKeyPair(ASN1Sequence sequence) {
        this.algorithm = AlgorithmIdentifier.getInstance(sequence.getObjectAt(0));
        this.publicKey = ASN1OctetString.getInstance(sequence.getObjectAt(1));
    }

    /**
     * Returns an existing instance unchanged and null for null; any other object is parsed as a
     * sequence.
     */
    public static AlgorithmKeyPair getInstance(Object obj) {
        if (obj instanceof AlgorithmKeyPair) {
            return (AlgorithmKeyPair) obj;
        }
        if (obj != null) {
            return new AlgorithmKeyPair(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    public AlgorithmKeyPair(AlgorithmIdentifier identifier, byte[] keyBytes) {
        this.algorithm = identifier;
        // The input array is cloned, so later changes by the caller do not reach the stored key.
        this.publicKey = new DEROctetString(Arrays.clone(keyBytes));
    }

    public AlgorithmIdentifier getAlgorithm() {
        return this.algorithm;
    }

    public byte[] getPublicKeyBytes() {
        // Hands out a copy so callers cannot alter the stored octets.
        return Arrays.clone(this.publicKey.getOctets());
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(this.algorithm);
        v.add(this.publicKey);
        return new DERSequence(v);
    }
}

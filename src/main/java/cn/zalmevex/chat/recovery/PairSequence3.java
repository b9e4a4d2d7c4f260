/*
 * ASN.1 object holding two GeneralizedTime values, encoded as a DER SEQUENCE of exactly two
 * elements. Instances come from the value constructor or from getInstance, which parses a
 * sequence. toASN1Primitive writes first then second, the same order in which the parsing
 * constructor reads them.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1GeneralizedTime;

public class PairSequence3
        extends ASN1Object {

    public ASN1GeneralizedTime first;

    public ASN1GeneralizedTime second;

    public PairSequence3(ASN1GeneralizedTime x, ASN1GeneralizedTime y) {
        this.first = x;
        this.second = y;
    }

    public PairSequence3(ASN1Sequence seq) {
        // Any other size, including an empty sequence, throws before either field is set.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: "
                    + seq.size());
        }

        this.first = ASN1GeneralizedTime.getInstance(seq.getObjectAt(0));
        this.second = ASN1GeneralizedTime.getInstance(seq.getObjectAt(1));
    }

    /**
     * Returns an existing PairSequence3 unchanged, parses anything else through
     * ASN1Sequence.getInstance, and returns null for null.
     */
    public static PairSequence3 getInstance(Object o) {
        if (o instanceof PairSequence3) {
            return (PairSequence3) o;
        }
        if (o != null) {
            return new PairSequence3(ASN1Sequence.getInstance(o));
        }
        return null;
    }

    public ASN1GeneralizedTime getFirst() {
        return first;
    }

    public ASN1GeneralizedTime getSecond() {
        return second;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(first);
        v.add(second);
        return new DERSequence(v);
    }
}

package cn.zalmevex.chat.recovery;

public class PairSequence3
        extends ASN1Object {

    public ed5 first;

    public ed5 second;

    /**
     * Stores both parts as given, with no parsing or checks.
     */
    public PairSequence3(ed5 x, ed5 y) {
        this.first = x;
        this.second = y;
    }

    public PairSequence3(ASN1Sequence seq) {
        // Exactly two elements are required; any other size is rejected before either element is
        // read.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: "
                    + seq.size());
        }

        this.first = ed5.do__10(seq.getObjectAt(0));
        this.second = ed5.do__10(seq.getObjectAt(1));
    }

    public static PairSequence3 getInstance(Object o) {
        if (o instanceof PairSequence3) {
            return (PairSequence3) o;
        }
        // Anything that is not already a PairSequence3 is parsed as a sequence; null yields null.
        if (o != null) {
            return new PairSequence3(ASN1Sequence.getInstance(o));
        }
        return null;
    }

    public ed5 getFirst() {
        return first;
    }

    public ed5 getSecond() {
        return second;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // Encodes first and then second, the same order the sequence constructor reads them back.
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(first);
        v.add(second);
        return new DERSequence(v);
    }
}

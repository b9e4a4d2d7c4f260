package cn.zalmevex.chat.recovery;

public class EncodedSequence extends ASN1Object {
    public ASN1Sequence sequence;

    public EncodedSequence(ASN1Sequence sequence) {
        this.sequence = sequence;
    }

    /**
     * Returns obj itself if already wrapped and null for null. Anything else is parsed as an
     * ASN1Sequence.
     */
    public static EncodedSequence getInstance(Object obj) {
        if (obj instanceof EncodedSequence) {
            return (EncodedSequence) obj;
        }
        if (obj != null) {
            return new EncodedSequence(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return sequence;
    }

    /**
     * Every element is parsed again on each call; an empty sequence gives an empty array.
     */
    public Asn1Attribute[] getElements() {
        Asn1Attribute[] data = new Asn1Attribute[sequence.size()];
        for (int i = 0; i != data.length; i++) {
            data[i] = Asn1Attribute.getInstance(sequence.getObjectAt(i));
        }
        return data;
    }
}

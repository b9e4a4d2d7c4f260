/*
 * ASN.1 object for a SEQUENCE of exactly three INTEGERs, held in p, a and b in encoding order. It
 * is built from BigIntegers, or through getInstance from a sequence, a tagged object or an
 * existing instance. getFirst, getSecond and getThird read the values back, and toASN1Primitive
 * re-encodes them as a DER SEQUENCE in the same order.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Integer;

/**
 * 整数三元序列
 */
public class IntegerTripleSequence extends ASN1Object {
    public ASN1Integer p, a, b;

    public IntegerTripleSequence(ASN1Sequence seq) {

        // Any size other than three is rejected before reading. The elements are then taken in
        // order, and ASN1Integer.getInstance throws if one is not an INTEGER.
        if (seq.size() != 3) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        Enumeration e = seq.getObjects();
        this.p = ASN1Integer.getInstance(e.nextElement());
        this.a = ASN1Integer.getInstance(e.nextElement());
        this.b = ASN1Integer.getInstance(e.nextElement());
    }

    public IntegerTripleSequence(BigInteger p, BigInteger a, BigInteger b) {
        this.p = new ASN1Integer(p);
        this.a = new ASN1Integer(a);
        this.b = new ASN1Integer(b);
    }

    /**
     * 从带标签的对象中取出序列并返回<code>IntegerTripleSequence</code>实例。
     */
    public static IntegerTripleSequence getInstance(
            ASN1TaggedObject obj,
            boolean explicit) {
        // explicit says whether the tag wraps the sequence or replaces the sequence's own tag.
        return getInstance(ASN1Sequence.getInstance(obj, explicit));
    }

    /**
     * 返回<code>IntegerTripleSequence</code>实例，参数为null时返回null。
     */
    public static IntegerTripleSequence getInstance(Object obj) {
        if (obj instanceof IntegerTripleSequence) {
            return (IntegerTripleSequence) obj;
        }

        // Other inputs go through ASN1Sequence.getInstance, which throws for objects that are not
        // sequences.
        if (obj != null) {
            return new IntegerTripleSequence(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public BigInteger getFirst() {
        return p.getValue();
    }

    public BigInteger getSecond() {
        return a.getValue();
    }

    public BigInteger getThird() {
        return b.getValue();
    }

    /**
     * 生成ASN1Primitive到的对象类型。
     */
    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();

        v.add(p);
        v.add(a);
        v.add(b);

        // DER fixes the encoding, so parsing this output yields the same three values.
        return new DERSequence(v);
    }

}

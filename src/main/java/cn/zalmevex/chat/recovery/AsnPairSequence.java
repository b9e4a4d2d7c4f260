/*
 * Holds an object identifier paired with an ASN.1 set, built either from the two values or by
 * parsing a two-element sequence, and encodes back to a DER SEQUENCE of the identifier then the
 * set.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERSequence;

/**
 * 由一个对象标识符和一个值组成的两元素 ASN.1 序列。
 */
public class AsnPairSequence extends ASN1Object {
    public ASN1ObjectIdentifier firstElement;
    public ASN1Set         secondElement;

    /**
     * @param type 类型。
     * @param value 输入值。
     */
    public AsnPairSequence(
        ASN1ObjectIdentifier    type,
        ASN1Set      value
    ) {
        this.firstElement = type;
        this.secondElement = value;
    }

    /**
     * Create from an ASN.1 sequence.
     *
     * @param sequence 两个元素的序列
     */
    public AsnPairSequence(
        ASN1Sequence sequence
    ) {
        // Exactly two elements are required; a sequence of one or three elements is rejected
        // before any element is read.
        if (sequence.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: "
                    + sequence.size());
        }
        // Element 0 must convert to an identifier and element 1 to a set, in that fixed order.
        this.firstElement = ASN1ObjectIdentifier.getInstance(sequence.getObjectAt(0));
        this.secondElement = ASN1Set.getInstance(sequence.getObjectAt(1));
    }

    /**
     * Get Instance from Object.
     *
     * @param object
     *        {@link Object}
     * @return {@link AsnPairSequence} / null
     */
    public static AsnPairSequence getInstance(
        Object object
    ) {
        // An existing instance is returned as is, anything else non-null is parsed as a sequence,
        // and null yields null.
        if (object instanceof AsnPairSequence) {
            return ((AsnPairSequence) object);
        }
        else if (object != null) {
            return new AsnPairSequence(ASN1Sequence.getInstance(object));
        }
        return null;
    }
    
    /**
     * @return {@link ASN1Set}
     */
    public ASN1Set getSecond(){
        return this.secondElement;
    }

    /**
     * @return 第二个元素所含的各项
     */
    public ASN1Encodable[] getSecondArray(){
        return this.secondElement.toArray();
    }
    
    /**
     * SEQUENCE { firstElement, secondElement }
     */
    @Override
    public ASN1Primitive toASN1Primitive() {
        // Order matters: decoding through the sequence constructor expects the identifier first.
        ASN1EncodableVector vet=new ASN1EncodableVector();
        vet.add(this.firstElement);
        vet.add(this.secondElement);
        return new DERSequence(vet);
    }
    
    /**
     * @return first {@link ASN1ObjectIdentifier} 的副本
     */
    public ASN1ObjectIdentifier getFirstCopy(){
        // Rebuilt from the dotted string, so the caller receives a distinct identifier object
        // rather than the stored field.
        return new ASN1ObjectIdentifier(this.firstElement.getId());
    }
}

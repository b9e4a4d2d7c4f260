/*
 * Wraps a Bouncy Castle ASN.1 sequence so it can be read as an array of X.509 attributes; its
 * encoding is exactly the wrapped sequence.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.Attribute;

public class EncodedSequence extends ASN1Object {
    public ASN1Sequence sequence;

    public EncodedSequence(ASN1Sequence sequence) {
        this.sequence = sequence;
    }

    /**
     * Returns the argument itself when already wrapped, null for null, and otherwise parses it
     * with ASN1Sequence.getInstance.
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
     * Builds a new array on each call, converting every element in order with
     * Attribute.getInstance.
     */
    public Attribute[] getElements() {
        Attribute[] data = new Attribute[sequence.size()];
        for (int i = 0; i != data.length; i++) {
            data[i] = Attribute.getInstance(sequence.getObjectAt(i));
        }
        return data;
    }
}

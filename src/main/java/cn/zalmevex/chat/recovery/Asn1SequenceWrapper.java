/*
 * Wraps an ASN.1 sequence whose entries are read back as AccessDescription values. It can be built
 * from an existing sequence, coerced from another object, or made from a single AccessDescription,
 * and it encodes as exactly that sequence.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AccessDescription;

public class Asn1SequenceWrapper extends ASN1Object {
    public ASN1Sequence elements;

    public Asn1SequenceWrapper(ASN1Sequence elements) {
        this.elements = elements;
    }

    /**
     * Returns the argument unchanged if it is already a wrapper, and null for null; anything else
     * goes through ASN1Sequence.getInstance, which must accept it as a sequence.
     */
    public static Asn1SequenceWrapper getInstance(Object obj) {
        if (obj instanceof Asn1SequenceWrapper) {
            return (Asn1SequenceWrapper) obj;
        }
        if (obj == null) {
            return null;
        }
        return new Asn1SequenceWrapper(ASN1Sequence.getInstance(obj));
    }

    public Asn1SequenceWrapper(AccessDescription asn1Element) {
        this.elements = new DERSequence(asn1Element);
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return this.elements;
    }

    /**
     * Same length and order as the sequence, with each entry converted by AccessDescription.getInstance.
     */
    public AccessDescription[] toElementArray() {
        AccessDescription[] asn1Elements = new AccessDescription[this.elements.size()];
        for (int i = 0; i != asn1Elements.length; i++) {
            asn1Elements[i] = AccessDescription.getInstance(this.elements.getObjectAt(i));
        }
        return asn1Elements;
    }
}

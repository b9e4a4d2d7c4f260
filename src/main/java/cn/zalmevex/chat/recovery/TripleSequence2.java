/*
 * Models an ASN.1 SEQUENCE of two AlgorithmIdentifier values followed by a BIT STRING. getInstance
 * accepts an existing instance or anything ASN1Sequence.getInstance can read, the sequence
 * constructor takes the three elements by position, and toASN1Primitive writes them back in that
 * order as a DER sequence.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class TripleSequence2 extends ASN1Object{
    public AlgorithmIdentifier first = null;

    public AlgorithmIdentifier second = null;

    public ASN1BitString third = null;

    public TripleSequence2(){
    }

    public TripleSequence2(AlgorithmIdentifier first, AlgorithmIdentifier second, ASN1BitString third){
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * create from an ASN.1 sequence
     */
	public TripleSequence2(ASN1Sequence seq) {
        // Elements are read by index with no size check, so a sequence of fewer than three
        // elements throws, and a third element that isn't a bit string fails the cast.
        this.first = AlgorithmIdentifier.getInstance(seq.getObjectAt(0));
        this.second = AlgorithmIdentifier.getInstance(seq.getObjectAt(1));
        this.third = (ASN1BitString)seq.getObjectAt(2);
    }

    public static TripleSequence2 getInstance(final Object obj) {
        // An existing instance is returned as is; null input gives null.
        if (obj instanceof TripleSequence2) {
            return (TripleSequence2) obj;
        }

        if (obj != null) {
            return new TripleSequence2(ASN1Sequence.getInstance(obj));
        }

        return null;
    }
    
    public AlgorithmIdentifier getFirst(){
    	return first;
    }
    
    public AlgorithmIdentifier getSecond(){
    	return second;
    }
    
    public ASN1BitString getThird(){
    	return third;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        final ASN1EncodableVector dev = new ASN1EncodableVector();
        // Order matches the parsing constructor so that encoding and then parsing gives back the
        // same three fields.
        dev.add(first);
        dev.add(second);
        dev.add(third);
        return new DERSequence(dev);
    }
}

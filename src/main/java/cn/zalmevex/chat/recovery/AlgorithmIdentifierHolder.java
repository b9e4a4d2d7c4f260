package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

/**
 * Sequence of an object identifier and its explicitly tagged [0] parameters.
 */
public  class AlgorithmIdentifierHolder extends ASN1Object {
	  
    public ASN1ObjectIdentifier algorithm;
    public ASN1Encodable parameters;
    
    public AlgorithmIdentifierHolder(
            ASN1ObjectIdentifier algorithm,
            ASN1Encodable parameters)
        {
            this.algorithm = algorithm;
            this.parameters = parameters;
        }

    /**
     * Element 0 must be an ASN1ObjectIdentifier and element 1 a ASN1TaggedObject, or the casts throw
     * ClassCastException.
     */
    public AlgorithmIdentifierHolder(ASN1Sequence seq)
        {
            this.algorithm = (ASN1ObjectIdentifier)seq.getObjectAt(0);
            this.parameters = ((ASN1TaggedObject)seq.getObjectAt(1)).getObject();
        }

    /**
     * Returns an existing holder unchanged, null for null, and otherwise parses the input as a
     * ASN1Sequence.
     */
    public static AlgorithmIdentifierHolder getInstance(
        Object  o)
        {
            if (o instanceof AlgorithmIdentifierHolder)
            {
                return (AlgorithmIdentifierHolder)o;
            }

            if (o != null)
            {
                return new AlgorithmIdentifierHolder(ASN1Sequence.getInstance(o));
            }

            return null;
        }

        public ASN1Encodable getParameters() {
			return parameters;
		}

		@Override
		public ASN1Primitive toASN1Primitive()
        {
            // Same order the ASN1Sequence constructor reads: algorithm first, then parameters tagged 0.
            ASN1EncodableVector   v = new ASN1EncodableVector();

            v.add(algorithm);
            v.add(new DERTaggedObject(0, parameters));

            return new DERSequence(v);
        }

		public ASN1ObjectIdentifier getAlgorithm() {
			return algorithm;
		}
}

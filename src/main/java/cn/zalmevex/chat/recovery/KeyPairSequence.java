package cn.zalmevex.chat.recovery;

import java.util.Enumeration;

public class KeyPairSequence extends ASN1Object {
    public ProtocolVersion version;
    public ASN1Element first;
    public ASN1Element second;

    public KeyPairSequence(ProtocolVersion aVersion, ASN1Element aFirst, ASN1Element aSecond) {
        this.version = aVersion;
        this.first = aFirst;
        this.second = aSecond;
    }

    /**
     * Reads the version, then the elements tagged 0 and 2.
     * @param aSDxCNSequence an ASN.1 sequence
     */
    public KeyPairSequence(ASN1Sequence aSDxCNSequence) {
        // The first element must be the version. Every later element must be tagged, or the cast
        // fails. Tags other than 0 and 2 are skipped, and a repeated tag keeps its last value.
        Enumeration e = aSDxCNSequence.getObjects();
        this.version = ProtocolVersion.getInstance(e.nextElement());
        while (e.hasMoreElements()) {
            ASN1TaggedObject tagged = (ASN1TaggedObject)e.nextElement();
            if (tagged.getTagNo() == 0) {
                first = (ASN1Element) tagged.getObject();
            } else if (tagged.getTagNo() == 2) {
                second = (ASN1Element) tagged.getObject();
            }
        }
    }

    /**
     * Returns the same object for a KeyPairSequence and null for null. Anything else is parsed as
     * a sequence.
     */
    public static KeyPairSequence getInstance(Object aSDxCNSequence) {
        if (aSDxCNSequence instanceof KeyPairSequence) {
            return (KeyPairSequence)aSDxCNSequence;
        } else if (aSDxCNSequence != null) {
            return new KeyPairSequence(ASN1Sequence.getInstance(aSDxCNSequence));
        }
        return null;
    }

    public ASN1Element getFirst() {
        return this.first;
    }

    public ASN1Element getSecond() {
        return this.second;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector result = new ASN1EncodableVector();
        result.add(version);
        // Tag 0 is written only when present. Tag 2 is always written.
        if(first != null) {
            result.add(new DERTaggedObject(0, first));
        }
        result.add(new DERTaggedObject(2, second));
        return new DERSequence(result);
    }

    public ProtocolVersion getVersion() {
        return version;
    }
}

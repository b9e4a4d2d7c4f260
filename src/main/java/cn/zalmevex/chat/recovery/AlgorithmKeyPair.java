package cn.zalmevex.chat.recovery;

public class AlgorithmKeyPair extends jd5 {
    public final Asn1Identifier algorithm;
    public final ASN1Element publicKey;

    /**
     * The sequence must have at least two elements: index 0 is the algorithm and index 1 is the
     * key.
     */
    public AlgorithmKeyPair(pd5 sequence) {
        this.algorithm = Asn1Identifier.getInstance(sequence.do__12(0));
        this.publicKey = ASN1Element.getInstance(sequence.do__12(1));
    }

    /**
     * Null in gives null out. Existing instances are returned unchanged.
     */
    public static AlgorithmKeyPair getInstance(Object obj) {
        if (obj instanceof AlgorithmKeyPair) {
            return (AlgorithmKeyPair) obj;
        }
        if (obj != null) {
            return new AlgorithmKeyPair(pd5.do__11(obj));
        }
        return null;
    }

    public AlgorithmKeyPair(Asn1Identifier identifier, byte[] keyBytes) {
        this.algorithm = identifier;
        this.publicKey = new if5(ByteArrays.cloneBytes(keyBytes));
    }

    public Asn1Identifier getAlgorithm() {
        return this.algorithm;
    }

    public byte[] getPublicKeyBytes() {
        return ByteArrays.cloneBytes(this.publicKey.getOctets());
    }

    /**
     * Element order is algorithm then key, matching the indexes read by the sequence constructor.
     */
    @Override
    public od5 if__3() {
        bd5 v = new bd5();
        v.do__5(this.algorithm);
        v.do__5(this.publicKey);
        return new mf5(v);
    }
}

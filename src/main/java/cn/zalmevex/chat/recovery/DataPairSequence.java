package cn.zalmevex.chat.recovery;

public class DataPairSequence
    extends EncodableObject
{
    public final ASN1Integer2 version;
    public final Asn1Identifier algorithm;

    public DataPairSequence(EncodedSequence seq)
    {
        // Element 0 is the version and element 1 the algorithm. Later elements are ignored.
        this.version = ASN1Integer2.fromObject(seq.getElementAt(0));
        this.algorithm = Asn1Identifier.fromObject(seq.getElementAt(1));
    }

    /**
     * base constructor - version 0.
     */
    public DataPairSequence(
        Asn1Identifier               algorithm)
    {
        this.version = new ASN1Integer2(0L);
        this.algorithm = algorithm;
    }

    /**
     * Returns an existing instance as is and null for null.
     */
    public static final DataPairSequence getInstance(Object o)
    {
        if (o instanceof DataPairSequence)
            return (DataPairSequence)o;

        return (o != null) ? new DataPairSequence(EncodedSequence.fromObject(o)) : null;
    }

    public Asn1Identifier getAlgorithm()
    {
        return algorithm;
    }


    @Override
    public EncodedPrimitive toEncodedPrimitive()
    {
        EncodableVector v = new EncodableVector();

        // Order must match the element indices read by the parsing constructor.
        v.add(version);
        v.add(algorithm);

        return new DerEncodedSequence(v);
    }
}

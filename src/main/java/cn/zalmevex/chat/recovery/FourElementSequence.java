package cn.zalmevex.chat.recovery;

public class FourElementSequence
    extends ASN1Object
{
    public ASN1Integer2 version;
    public X500Name issuer;
    public Asn1Identifier subject;
    public ASN1Element extensions;

    /**
     * The version is always 4 when built from parts.
     */
    public FourElementSequence(X500Name issuer, Asn1Identifier publicKey, ASN1Element attributes)
    {
        this.version = new ASN1Integer2(4L);
        this.issuer = issuer;
        this.subject = publicKey;
        this.extensions = attributes;

    }

    /**
     * Reads exactly positions 0 to 3 in a fixed order. A wrong element type throws
     * ClassCastException, or whatever the getInstance calls throw.
     */
    public FourElementSequence(ASN1Sequence pd)
    {
        version =  (ASN1Integer2) pd.getObjectAt(0);
        issuer = X500Name.getInstance(pd.getObjectAt(1));
        subject = Asn1Identifier.getInstance(pd.getObjectAt(2));
        extensions = (ASN1Element) pd.getObjectAt(3);
    }

    /**
     * explicit selects whether the tagged object wraps the sequence explicitly or implicitly.
     */
    public static FourElementSequence getInstance(ASN1TaggedObject obj, boolean explicit)
    {
        return getInstance(ASN1Sequence.getInstance(obj, explicit));
    }

    public static FourElementSequence getInstance(Object obj)
    {
        if (obj instanceof FourElementSequence)
        {
            return (FourElementSequence)obj;
        }

        if (obj != null)
        {
            return new FourElementSequence(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public X500Name getIssuer()
    {
        return issuer;
    }

    public Asn1Identifier getSubject() {
        return subject;
    }

    public ASN1Integer2 getVersion() {
        return version;
    }

    /**
     * The order must stay version, issuer, subject, extensions to match the parsing constructor.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector bd = new ASN1EncodableVector();
        bd.add(version);
        bd.add(issuer);
        bd.add(subject);
        bd.add(extensions);
        return new DERSequence(bd);
    }

    public ASN1Element getExtensions() {
        return extensions;
    }

}

package cn.zalmevex.chat.recovery;

/**
 * Four-element SEQUENCE in fixed order: version, serialNumber, flags, digest. It is encoded as
 * DER.
 */
public class VersionedRecord extends ASN1Object {
    public ASN1Element version;
    public Asn1Identifier serialNumber;
    public ASN1Integer2 flags;
    public Asn1Identifier digest;

    public VersionedRecord(ASN1Element ver, Asn1Identifier serialNumber, ASN1Integer2 logCode, Asn1Identifier digestAlg) {
        this.version = ver;
        this.serialNumber = serialNumber;
        this.flags = logCode;
        this.digest = digestAlg;
    }

    /**
     * Reads elements 0 to 3 by position. Extra elements are ignored, and fewer than four make
     * getObjectAt fail.
     */
    public VersionedRecord(ASN1Sequence sequence) {
        this.version = ASN1Element.getInstance(sequence.getObjectAt(0));
        this.serialNumber = Asn1Identifier.getInstance(sequence.getObjectAt(1));
        this.flags = ASN1Integer2.getInstance(sequence.getObjectAt(2));
        this.digest = Asn1Identifier.getInstance(sequence.getObjectAt(3));
    }

    public VersionedRecord(byte[] version, Asn1Identifier serialNumber, int value, Asn1Identifier digest) {
        // The byte array becomes an octet string and the int becomes an ASN1Integer2.
        this(new DEROctetString(version), serialNumber, new ASN1Integer2(value), digest);
    }

    /**
     * null gives null; an existing instance is returned as is; anything else is parsed as a
     * sequence.
     */
    public static VersionedRecord getInstance(Object o) {
        if (o instanceof VersionedRecord) {
            return (VersionedRecord) o;
        }
        if (o != null) {
            return new VersionedRecord(ASN1Sequence.getInstance(o));
        }
        return null;
    }

    public Asn1Identifier getDigest() {
        return digest;
    }

    public Asn1Identifier getSerialNumber() {
        return serialNumber;
    }

    public ASN1Element getVersion() {
        return version;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();

        // Must follow the same order the sequence constructor reads.
        v.add(version);
        v.add(serialNumber);
        v.add(flags);
        v.add(digest);

        return new DERSequence(v);
    }

    public ASN1Integer2 getFlags() {
        return flags;
    }
}

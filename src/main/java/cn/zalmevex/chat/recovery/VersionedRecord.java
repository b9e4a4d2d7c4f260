/*
 * An ASN.1 object holding four values, encoded as a DER SEQUENCE in a fixed order: an octet
 * string, an AlgorithmIdentifier, an INTEGER and another AlgorithmIdentifier. The values can be
 * built from fields or raw bytes and an int, or parsed back from a sequence through getInstance.
 * toASN1Primitive writes the values in the same order the sequence constructor reads them, so
 * encoding and parsing round-trip.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DEROctetString;

public class VersionedRecord extends ASN1Object {
    public ASN1OctetString version;
    public AlgorithmIdentifier serialNumber;
    public ASN1Integer flags;
    public AlgorithmIdentifier digest;

    public VersionedRecord(ASN1OctetString ver, AlgorithmIdentifier serialNumber, ASN1Integer logCode, AlgorithmIdentifier digestAlg) {
        this.version = ver;
        this.serialNumber = serialNumber;
        this.flags = logCode;
        this.digest = digestAlg;
    }

    /**
     * Reads elements by position 0 to 3, so the sequence needs at least four elements in that
     * order. Each getInstance call checks the type of its element.
     */
    public VersionedRecord(ASN1Sequence sequence) {
        this.version = ASN1OctetString.getInstance(sequence.getObjectAt(0));
        this.serialNumber = AlgorithmIdentifier.getInstance(sequence.getObjectAt(1));
        this.flags = ASN1Integer.getInstance(sequence.getObjectAt(2));
        this.digest = AlgorithmIdentifier.getInstance(sequence.getObjectAt(3));
    }

    public VersionedRecord(byte[] version, AlgorithmIdentifier serialNumber, int value, AlgorithmIdentifier digest) {
        // The byte array becomes an octet string and the int becomes an ASN1Integer.
        this(new DEROctetString(version), serialNumber, new ASN1Integer(value), digest);
    }

    /**
     * Returns an existing instance unchanged, parses anything else as an ASN1Sequence, and returns
     * null for null.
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

    public AlgorithmIdentifier getDigest() {
        return digest;
    }

    public AlgorithmIdentifier getSerialNumber() {
        return serialNumber;
    }

    public ASN1OctetString getVersion() {
        return version;
    }

    /**
     * The element order here must stay in step with the positional reads in the sequence
     * constructor.
     */
    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();

        v.add(version);
        v.add(serialNumber);
        v.add(flags);
        v.add(digest);

        return new DERSequence(v);
    }

    public ASN1Integer getFlags() {
        return flags;
    }
}

package cn.zalmevex.chat.recovery;

/**
 * An ASN.1 OCTET STRING: the octets it carries.
 */
public abstract class ASN1Element extends Asn1Value {
    public final byte[] octets;

    public ASN1Element(byte[] octets) {
        if (octets == null) {
            throw new NullPointerException("string cannot be null");
        }
        this.octets = octets;
    }

    public byte[] getOctets() {
        return octets;
    }
}

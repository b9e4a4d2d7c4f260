/*
 * Shared OID constants: two roots and five sub-identifiers made by appending arcs with branch,
 * e.g. pkixSubOid3_10 is 1.3.6.1.5.5.7.3.10.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIdentifiers3 {
    ASN1ObjectIdentifier pkixOid = new ASN1ObjectIdentifier("1.3.6.1.5.5.7");
    ASN1ObjectIdentifier pkcs9Oid = new ASN1ObjectIdentifier("1.2.840.113549.1.9.16");

    /**
     * Interface fields are implicitly public static final, so each is built once when the
     * interface loads.
     */
    ASN1ObjectIdentifier pkixSubOid48_4 = pkixOid.branch("48.4");
    ASN1ObjectIdentifier pkixSubOid3_10 = pkixOid.branch("3.10");
    ASN1ObjectIdentifier pkcs9SubOid1_7 = pkcs9Oid.branch("1.7");
    ASN1ObjectIdentifier pkcs9SubOid1_8 = pkcs9Oid.branch("1.8");
    ASN1ObjectIdentifier pkcs9SubOid2_29 = pkcs9Oid.branch("2.29");
}

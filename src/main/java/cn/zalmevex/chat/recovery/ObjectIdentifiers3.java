package cn.zalmevex.chat.recovery;

/**
 * Interface fields are implicitly public static final, so these are shared constants.
 */
public interface ObjectIdentifiers3 {
    ObjectIdentifier pkixOid = new ObjectIdentifier("1.3.6.1.5.5.7");
    ObjectIdentifier pkcs9Oid = new ObjectIdentifier("1.2.840.113549.1.9.16");

    /**
     * Each sub-identifier extends its base with the given arcs, for example 1.3.6.1.5.5.7 plus
     * 48.4.
     */
    ObjectIdentifier pkixSubOid48_4 = pkixOid.branch("48.4");
    ObjectIdentifier pkixSubOid3_10 = pkixOid.branch("3.10");
    ObjectIdentifier pkcs9SubOid1_7 = pkcs9Oid.branch("1.7");
    ObjectIdentifier pkcs9SubOid1_8 = pkcs9Oid.branch("1.8");
    ObjectIdentifier pkcs9SubOid2_29 = pkcs9Oid.branch("2.29");
}

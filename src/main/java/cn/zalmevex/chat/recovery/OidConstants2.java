package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants2 {

    /**
     * Interface fields are static and final and run top to bottom, so each parent must be declared
     * before the constants built from it with branch.
     */
    ASN1ObjectIdentifier baseOid = new ASN1ObjectIdentifier("1.3.6.1");

    ASN1ObjectIdentifier oid1 = baseOid.branch("1");
    ASN1ObjectIdentifier oid2 = baseOid.branch("2");
    ASN1ObjectIdentifier oid3 = baseOid.branch("3");
    ASN1ObjectIdentifier oid4 = baseOid.branch("4");
    ASN1ObjectIdentifier oid5 = baseOid.branch("5");
    ASN1ObjectIdentifier oid6 = baseOid.branch("6");
    ASN1ObjectIdentifier oid7 = baseOid.branch("7");

    ASN1ObjectIdentifier oid5Branch = oid5.branch("5");
    ASN1ObjectIdentifier oid5Branch6 = oid5.branch("6");
    ASN1ObjectIdentifier oid5Branch56 = oid5Branch.branch("6");
    ASN1ObjectIdentifier oid5Branch58 = oid5Branch.branch("8");

    ASN1ObjectIdentifier oid58Branch1 = oid5Branch58.branch("1");

    ASN1ObjectIdentifier oid58Branch11 = oid58Branch1.branch("1");
    ASN1ObjectIdentifier oid58Branch12 = oid58Branch1.branch("2");
    ASN1ObjectIdentifier oid58Branch13 = oid58Branch1.branch("3");
    ASN1ObjectIdentifier oid58Branch14 = oid58Branch1.branch("4");

}

package cn.zalmevex.chat.recovery;

public interface OidConstants2 {

    /**
     * Interface fields are static and final and run top to bottom, so each parent must be declared
     * before the constants built from it with branch.
     */
    ObjectIdentifier baseOid = new ObjectIdentifier("1.3.6.1");

    ObjectIdentifier oid1 = baseOid.branch("1");
    ObjectIdentifier oid2 = baseOid.branch("2");
    ObjectIdentifier oid3 = baseOid.branch("3");
    ObjectIdentifier oid4 = baseOid.branch("4");
    ObjectIdentifier oid5 = baseOid.branch("5");
    ObjectIdentifier oid6 = baseOid.branch("6");
    ObjectIdentifier oid7 = baseOid.branch("7");

    ObjectIdentifier oid5Branch = oid5.branch("5");
    ObjectIdentifier oid5Branch6 = oid5.branch("6");
    ObjectIdentifier oid5Branch56 = oid5Branch.branch("6");
    ObjectIdentifier oid5Branch58 = oid5Branch.branch("8");

    ObjectIdentifier oid58Branch1 = oid5Branch58.branch("1");

    ObjectIdentifier oid58Branch11 = oid58Branch1.branch("1");
    ObjectIdentifier oid58Branch12 = oid58Branch1.branch("2");
    ObjectIdentifier oid58Branch13 = oid58Branch1.branch("3");
    ObjectIdentifier oid58Branch14 = oid58Branch1.branch("4");

}

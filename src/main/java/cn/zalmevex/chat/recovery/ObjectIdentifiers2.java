package cn.zalmevex.chat.recovery;

public interface ObjectIdentifiers2 {

    ObjectIdentifier firstOid = ObjectIdentifiers.md2WithRSAEncryption,
            secondOid = ObjectIdentifiers.md5WithRSAEncryption,
            thirdOid = ObjectIdentifiers.sha1WithRSAEncryption,
            fourthOid = ObjectIdentifiers.sha224WithRSAEncryption,
            fifthOid = ObjectIdentifiers.sha256WithRSAEncryption,
            sixthOid = ObjectIdentifiers.sha384WithRSAEncryption,
            seventhOid = ObjectIdentifiers.id_Gost28147_89_None_KeySign,
            eighthOid = ObjectIdentifiers.GostR3411x94_WithGostR3410x94,
            ninthOid = ObjectIdentifiers.GostR3411x94_WithGostR3410x2001,
            tenthOid = ObjectIdentifiers.id_HMACGostR3411x94;

    /**
     * ocspOid and ocspNonceOid are both derived from this base through branch, so changing it
     * moves both.
     */
    ObjectIdentifier pkixOid = new ObjectIdentifier("1.3.6.1.5.5.7.16");
    ObjectIdentifier ocspOid = pkixOid.branch("2");
    ObjectIdentifier ocspNonceOid = pkixOid.branch("4");
}

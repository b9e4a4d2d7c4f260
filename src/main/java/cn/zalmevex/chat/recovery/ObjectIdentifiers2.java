/*
 * Groups object identifier constants: ten taken from Bouncy Castle's PKCS and CryptoPro tables,
 * and three built locally; as interface fields they are implicitly public static final.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;

public interface ObjectIdentifiers2 {

    ASN1ObjectIdentifier firstOid = PKCSObjectIdentifiers.md2WithRSAEncryption,
            secondOid = PKCSObjectIdentifiers.md5WithRSAEncryption,
            thirdOid = PKCSObjectIdentifiers.sha1WithRSAEncryption,
            fourthOid = PKCSObjectIdentifiers.sha224WithRSAEncryption,
            fifthOid = PKCSObjectIdentifiers.sha256WithRSAEncryption,
            sixthOid = PKCSObjectIdentifiers.sha384WithRSAEncryption,
            seventhOid = CryptoProObjectIdentifiers.id_Gost28147_89_None_KeyWrap,
            eighthOid = CryptoProObjectIdentifiers.gostR3411_94_with_gostR3410_94,
            ninthOid = CryptoProObjectIdentifiers.gostR3411_94_with_gostR3410_2001,
            tenthOid = CryptoProObjectIdentifiers.gostR3411Hmac;

    /**
     * branch appends one arc to this identifier, so ocspOid is 1.3.6.1.5.5.7.16.2 and ocspNonceOid
     * is 1.3.6.1.5.5.7.16.4; they are created once, when the interface initialises.
     */
    ASN1ObjectIdentifier pkixOid = new ASN1ObjectIdentifier("1.3.6.1.5.5.7.16");
    ASN1ObjectIdentifier ocspOid = pkixOid.branch("2");
    ASN1ObjectIdentifier ocspNonceOid = pkixOid.branch("4");
}

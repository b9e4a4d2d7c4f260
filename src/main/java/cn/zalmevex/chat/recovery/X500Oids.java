package cn.zalmevex.chat.recovery;

public interface X500Oids {
    /**
     * Each constant is built once when the interface is initialised.
     */
    ObjectIdentifier commonName = new ObjectIdentifier("2.5.4.3").intern();
    ObjectIdentifier country = new ObjectIdentifier("2.5.4.6").intern();
    ObjectIdentifier locality = new ObjectIdentifier("2.5.4.7").intern();
    ObjectIdentifier state = new ObjectIdentifier("2.5.4.8").intern();
    ObjectIdentifier organization = new ObjectIdentifier("2.5.4.10").intern();
    ObjectIdentifier organizationalUnit = new ObjectIdentifier("2.5.4.11").intern();
    ObjectIdentifier telephoneNumber = new ObjectIdentifier("2.5.4.20").intern();
    ObjectIdentifier personName = new ObjectIdentifier("2.5.4.41").intern();

    ObjectIdentifier sha1 = new ObjectIdentifier("1.3.14.3.2.26").intern();
    ObjectIdentifier ripemd160 = new ObjectIdentifier("1.3.36.3.2.1").intern();
    ObjectIdentifier ripemd160WithRsa = new ObjectIdentifier("1.3.36.3.3.1.2").intern();

    ObjectIdentifier rsaEncryption = new ObjectIdentifier("2.5.8.1.1").intern();

    /**
     * pkix and extensions are not interned; they serve as roots for branch.
     */
    ObjectIdentifier pkix = new ObjectIdentifier("1.3.6.1.5.5.7");

    ObjectIdentifier pkixExtension = pkix.branch("1");
    ObjectIdentifier extensions = new ObjectIdentifier("2.5.29");
    ObjectIdentifier accessDescriptor = pkix.branch("48");
    ObjectIdentifier caIssuers = accessDescriptor.branch("2").intern();
    ObjectIdentifier ocsp = accessDescriptor.branch("1").intern();
    /**
     * Aliases hold the same instances as ocsp and caIssuers, so comparing by identity against
     * either name matches.
     */
    ObjectIdentifier ocspAccessMethod = ocsp;
    ObjectIdentifier caIssuersAccessMethod = caIssuers;
}

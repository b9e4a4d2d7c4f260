/*
 * Declares BouncyCastle object identifiers as interface constants, which are implicitly public
 * static final. They cover X.500 attribute types, digest and signature algorithms, and PKIX access
 * methods.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface X500Oids {
    /**
     * intern() returns the library's shared instance for this identifier, so equal OIDs that are
     * parsed and interned elsewhere resolve to the same object.
     */
    ASN1ObjectIdentifier commonName = new ASN1ObjectIdentifier("2.5.4.3").intern();
    ASN1ObjectIdentifier country = new ASN1ObjectIdentifier("2.5.4.6").intern();
    ASN1ObjectIdentifier locality = new ASN1ObjectIdentifier("2.5.4.7").intern();
    ASN1ObjectIdentifier state = new ASN1ObjectIdentifier("2.5.4.8").intern();
    ASN1ObjectIdentifier organization = new ASN1ObjectIdentifier("2.5.4.10").intern();
    ASN1ObjectIdentifier organizationalUnit = new ASN1ObjectIdentifier("2.5.4.11").intern();
    ASN1ObjectIdentifier telephoneNumber = new ASN1ObjectIdentifier("2.5.4.20").intern();
    ASN1ObjectIdentifier personName = new ASN1ObjectIdentifier("2.5.4.41").intern();

    ASN1ObjectIdentifier sha1 = new ASN1ObjectIdentifier("1.3.14.3.2.26").intern();
    ASN1ObjectIdentifier ripemd160 = new ASN1ObjectIdentifier("1.3.36.3.2.1").intern();
    ASN1ObjectIdentifier ripemd160WithRsa = new ASN1ObjectIdentifier("1.3.36.3.3.1.2").intern();

    ASN1ObjectIdentifier rsaEncryption = new ASN1ObjectIdentifier("2.5.8.1.1").intern();

    /**
     * These base arcs are not interned and serve as prefixes for the derived identifiers below.
     */
    ASN1ObjectIdentifier pkix = new ASN1ObjectIdentifier("1.3.6.1.5.5.7");

    /**
     * branch appends one arc: this is 1.3.6.1.5.5.7.1 and accessDescriptor is 1.3.6.1.5.5.7.48,
     * which caIssuers and ocsp extend with 2 and 1.
     */
    ASN1ObjectIdentifier pkixExtension = pkix.branch("1");
    ASN1ObjectIdentifier extensions = new ASN1ObjectIdentifier("2.5.29");
    ASN1ObjectIdentifier accessDescriptor = pkix.branch("48");
    ASN1ObjectIdentifier caIssuers = accessDescriptor.branch("2").intern();
    ASN1ObjectIdentifier ocsp = accessDescriptor.branch("1").intern();
    /**
     * Aliases that refer to the same objects as ocsp and caIssuers.
     */
    ASN1ObjectIdentifier ocspAccessMethod = ocsp;
    ASN1ObjectIdentifier caIssuersAccessMethod = caIssuers;
}

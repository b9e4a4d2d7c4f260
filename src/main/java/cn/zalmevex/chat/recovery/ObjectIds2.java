/*
 * Defines TeleTrusT object identifiers as interface constants, each built from a parent by branch:
 * RIPEMD digests, RSA and EC signatures with those digests, and the Brainpool curves. Interface
 * fields are static and are set up in declaration order, so each parent comes before the ones
 * branched from it.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIds2
{
    /**
     * The root arc; every constant below sits beneath it.
     */
    ASN1ObjectIdentifier teleTrusTAlgorithm = new ASN1ObjectIdentifier("1.3.36.3");
    /**
     * branch adds the given arcs to the parent, so this is 1.3.36.3.2.1.
     */
    ASN1ObjectIdentifier ripemd160 = teleTrusTAlgorithm.branch("2.1");
    ASN1ObjectIdentifier ripemd128 = teleTrusTAlgorithm.branch("2.2");
    ASN1ObjectIdentifier ripemd256 = teleTrusTAlgorithm.branch("2.3");

    /**
     * This is 1.3.36.3.3.1, so rsaSignatureWithripemd160 is 1.3.36.3.3.1.2.
     */
    ASN1ObjectIdentifier teleTrusTRSAsignatureAlgorithm = teleTrusTAlgorithm.branch("3.1");
    ASN1ObjectIdentifier rsaSignatureWithripemd160 = teleTrusTRSAsignatureAlgorithm.branch("2");
    ASN1ObjectIdentifier rsaSignatureWithripemd128 = teleTrusTRSAsignatureAlgorithm.branch("3");
    ASN1ObjectIdentifier rsaSignatureWithripemd256 = teleTrusTRSAsignatureAlgorithm.branch("4");

    /**
     * This is 1.3.36.3.3.2, and ecSignWithSha1 is 1.3.36.3.3.2.1.
     */
    ASN1ObjectIdentifier ecSign = teleTrusTAlgorithm.branch("3.2");
    ASN1ObjectIdentifier ecSignWithSha1 = ecSign.branch("1");
    ASN1ObjectIdentifier ecSignWithRipemd160 = ecSign.branch("2");

    /**
     * Built straight from teleTrusTAlgorithm with three arcs, so it is 1.3.36.3.3.2.8 rather than a child of
     * ecSign.
     */
    ASN1ObjectIdentifier ecc_brainpool = teleTrusTAlgorithm.branch("3.2.8");
    /**
     * This is 1.3.36.3.3.2.8.1. The following versionOne adds one more arc, 1.
     */
    ASN1ObjectIdentifier ellipticCurve = ecc_brainpool.branch("1");
    /**
     * The curve constants below are leaves under 1.3.36.3.3.2.8.1.1. For example,
     * brainpoolP320t1 is 1.3.36.3.3.2.8.1.1.10.
     */
    ASN1ObjectIdentifier versionOne = ellipticCurve.branch("1");
    /**
     * The last arc counts up from 1. Each size has an r1 curve then a t1 curve, so brainpoolP512t1
     * is 14.
     */
    ASN1ObjectIdentifier brainpoolP160r1 = versionOne.branch("1");
    ASN1ObjectIdentifier brainpoolP160t1 = versionOne.branch("2");
    ASN1ObjectIdentifier brainpoolP192r1 = versionOne.branch("3");
    ASN1ObjectIdentifier brainpoolP192t1 = versionOne.branch("4");
    ASN1ObjectIdentifier brainpoolP224r1 = versionOne.branch("5");
    ASN1ObjectIdentifier brainpoolP224t1 = versionOne.branch("6");
    ASN1ObjectIdentifier brainpoolP256r1 = versionOne.branch("7");
    ASN1ObjectIdentifier brainpoolP256t1 = versionOne.branch("8");
    ASN1ObjectIdentifier brainpoolP320r1 = versionOne.branch("9");
    ASN1ObjectIdentifier brainpoolP320t1 = versionOne.branch("10");
    ASN1ObjectIdentifier brainpoolP384r1 = versionOne.branch("11");
    ASN1ObjectIdentifier brainpoolP384t1 = versionOne.branch("12");
    ASN1ObjectIdentifier brainpoolP512r1 = versionOne.branch("13");
    ASN1ObjectIdentifier brainpoolP512t1 = versionOne.branch("14");
}

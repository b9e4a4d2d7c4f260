package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Interface fields are implicitly public static final. Each one extends its parent by appending
 * arcs.
 */
public interface ObjectIds2
{
    ASN1ObjectIdentifier rootOid = new ASN1ObjectIdentifier("1.3.36.3");
    ASN1ObjectIdentifier branch2One = rootOid.branch("2.1");
    ASN1ObjectIdentifier branch2Two = rootOid.branch("2.2");
    ASN1ObjectIdentifier branch2Three = rootOid.branch("2.3");

    ASN1ObjectIdentifier branch3One = rootOid.branch("3.1");
    ASN1ObjectIdentifier branch3One2 = branch3One.branch("2");
    ASN1ObjectIdentifier branch3One3 = branch3One.branch("3");
    ASN1ObjectIdentifier branch3One4 = branch3One.branch("4");

    ASN1ObjectIdentifier branch3Two = rootOid.branch("3.2");
    ASN1ObjectIdentifier branch3TwoOne = branch3Two.branch("1");
    ASN1ObjectIdentifier branch3TwoTwo = branch3Two.branch("2");

    /**
     * Built straight from rootOid with three arcs, so it is 1.3.36.3.3.2.8 rather than a child of
     * branch3Two.
     */
    ASN1ObjectIdentifier branch3Two8 = rootOid.branch("3.2.8");
    ASN1ObjectIdentifier branch3Two8One = branch3Two8.branch("1");
    /**
     * The numbered constants below are leaves under 1.3.36.3.3.2.8.1.1. For example,
     * branch3Two8One1Ten is 1.3.36.3.3.2.8.1.1.10.
     */
    ASN1ObjectIdentifier branch3Two8One1 = branch3Two8One.branch("1");
    ASN1ObjectIdentifier branch3Two8One1One = branch3Two8One1.branch("1");
    ASN1ObjectIdentifier branch3Two8One1Two = branch3Two8One1.branch("2");
    ASN1ObjectIdentifier branch3Two8One1Three = branch3Two8One1.branch("3");
    ASN1ObjectIdentifier branch3Two8One1Four = branch3Two8One1.branch("4");
    ASN1ObjectIdentifier branch3Two8One1Five = branch3Two8One1.branch("5");
    ASN1ObjectIdentifier branch3Two8One1Six = branch3Two8One1.branch("6");
    ASN1ObjectIdentifier branch3Two8One1Seven = branch3Two8One1.branch("7");
    ASN1ObjectIdentifier branch3Two8One1Eight = branch3Two8One1.branch("8");
    ASN1ObjectIdentifier branch3Two8One1Nine = branch3Two8One1.branch("9");
    ASN1ObjectIdentifier branch3Two8One1Ten = branch3Two8One1.branch("10");
    ASN1ObjectIdentifier branch3Two8One1Eleven = branch3Two8One1.branch("11");
    ASN1ObjectIdentifier branch3Two8One1Twelve = branch3Two8One1.branch("12");
    ASN1ObjectIdentifier branch3Two8One1Thirteen = branch3Two8One1.branch("13");
    ASN1ObjectIdentifier branch3Two8One1Fourteen = branch3Two8One1.branch("14");
}

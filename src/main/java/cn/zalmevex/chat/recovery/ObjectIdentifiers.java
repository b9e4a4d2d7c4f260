package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

public interface ObjectIdentifiers {
    /**
     * Must stay above every secgArc field, because those call secgRoot.branch during
     * initialisation. If this were moved below them, they would see a null root and initialisation
     * would fail. A malformed literal here or in any branch argument would also fail
     * initialisation of the whole interface.
     */
    ASN1ObjectIdentifier secgRoot = new ASN1ObjectIdentifier("1.3.132.0");
    /**
     * Each constant appends its arc to secgRoot via branch; for example, secgArc10 appends "10".
     */
    ASN1ObjectIdentifier secgArc1 = secgRoot.branch("1");
    ASN1ObjectIdentifier secgArc2 = secgRoot.branch("2");
    ASN1ObjectIdentifier secgArc3 = secgRoot.branch("3");
    ASN1ObjectIdentifier secgArc4 = secgRoot.branch("4");
    ASN1ObjectIdentifier secgArc5 = secgRoot.branch("5");
    ASN1ObjectIdentifier secgArc6 = secgRoot.branch("6");
    ASN1ObjectIdentifier secgArc7 = secgRoot.branch("7");
    ASN1ObjectIdentifier secgArc8 = secgRoot.branch("8");
    ASN1ObjectIdentifier secgArc9 = secgRoot.branch("9");
    ASN1ObjectIdentifier secgArc10 = secgRoot.branch("10");
    /**
     * The numbering jumps from 10 to 15 and from 17 to 22. Only the arcs listed here are defined,
     * so no constant exists for 11 to 14 or 18 to 21.
     */
    ASN1ObjectIdentifier secgArc15 = secgRoot.branch("15");
    ASN1ObjectIdentifier secgArc16 = secgRoot.branch("16");
    ASN1ObjectIdentifier secgArc17 = secgRoot.branch("17");
    ASN1ObjectIdentifier secgArc22 = secgRoot.branch("22");
    ASN1ObjectIdentifier secgArc23 = secgRoot.branch("23");
    ASN1ObjectIdentifier secgArc24 = secgRoot.branch("24");
    ASN1ObjectIdentifier secgArc25 = secgRoot.branch("25");
    ASN1ObjectIdentifier secgArc26 = secgRoot.branch("26");
    ASN1ObjectIdentifier secgArc27 = secgRoot.branch("27");
    ASN1ObjectIdentifier secgArc28 = secgRoot.branch("28");
    ASN1ObjectIdentifier secgArc29 = secgRoot.branch("29");
    ASN1ObjectIdentifier secgArc30 = secgRoot.branch("30");
    ASN1ObjectIdentifier secgArc31 = secgRoot.branch("31");
    ASN1ObjectIdentifier secgArc32 = secgRoot.branch("32");
    ASN1ObjectIdentifier secgArc33 = secgRoot.branch("33");
    ASN1ObjectIdentifier secgArc34 = secgRoot.branch("34");
    ASN1ObjectIdentifier secgArc35 = secgRoot.branch("35");
    ASN1ObjectIdentifier secgArc36 = secgRoot.branch("36");
    ASN1ObjectIdentifier secgArc37 = secgRoot.branch("37");
    ASN1ObjectIdentifier secgArc38 = secgRoot.branch("38");
    ASN1ObjectIdentifier secgArc39 = secgRoot.branch("39");
    /**
     * These two come from X9ObjectIdentifiers, not from secgRoot.
     */
    ASN1ObjectIdentifier sharedIdentifierFirst = X9ObjectIdentifiers.prime192v1;
    ASN1ObjectIdentifier sharedIdentifierSecond = X9ObjectIdentifiers.prime256v1;
    /**
     * ecRoot shares the 1.3.132 prefix with secgRoot but ends in 1 instead of 0. The constants
     * below branch from it, not from secgRoot.
     */
    ASN1ObjectIdentifier ecRoot = new ASN1ObjectIdentifier("1.3.132.1");
    /**
     * A dotted argument to branch appends two arcs at once, so this constant is 1.3.132.1.11.0.
     */
    ASN1ObjectIdentifier ecArc11Point0 = ecRoot.branch("11.0");
    ASN1ObjectIdentifier ecArc11Point1 = ecRoot.branch("11.1");
    ASN1ObjectIdentifier ecArc11Point2 = ecRoot.branch("11.2");
    ASN1ObjectIdentifier ecArc11Point3 = ecRoot.branch("11.3");
    /**
     * Groups exist for 11, 14, 15 and 16, each with sub-arcs 0 to 3. There are no 12 or 13 groups.
     */
    ASN1ObjectIdentifier ecArc14Point0 = ecRoot.branch("14.0");
    ASN1ObjectIdentifier ecArc14Point1 = ecRoot.branch("14.1");
    ASN1ObjectIdentifier ecArc14Point2 = ecRoot.branch("14.2");
    ASN1ObjectIdentifier ecArc14Point3 = ecRoot.branch("14.3");
    ASN1ObjectIdentifier ecArc15Point0 = ecRoot.branch("15.0");
    ASN1ObjectIdentifier ecArc15Point1 = ecRoot.branch("15.1");
    ASN1ObjectIdentifier ecArc15Point2 = ecRoot.branch("15.2");
    ASN1ObjectIdentifier ecArc15Point3 = ecRoot.branch("15.3");
    ASN1ObjectIdentifier ecArc16Point0 = ecRoot.branch("16.0");
    ASN1ObjectIdentifier ecArc16Point1 = ecRoot.branch("16.1");
    ASN1ObjectIdentifier ecArc16Point2 = ecRoot.branch("16.2");
    ASN1ObjectIdentifier ecArc16Point3 = ecRoot.branch("16.3");
}

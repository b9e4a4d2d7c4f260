package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Object identifiers under the arc 1.3.6.1.4.1.11591. Each child repeats its parent's dotted
 * prefix, so a changed arc must be changed in every child.
 */
public interface OidConstants {
    /**
     * Interface fields are implicitly static and final, and each is built once when the interface
     * is initialised.
     */
    public static final ASN1ObjectIdentifier arcRoot = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.1");
    public static final ASN1ObjectIdentifier arcSecurity = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2");
    public static final ASN1ObjectIdentifier arcSecurityPolicy = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2.1");
    public static final ASN1ObjectIdentifier arcSecurityPolicyV1 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2.1.1");
    public static final ASN1ObjectIdentifier arcSecurityAux = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.3");
    public static final ASN1ObjectIdentifier arcExtensions = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.12");
    public static final ASN1ObjectIdentifier arcExtensionsSub = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.12.2");
    public static final ASN1ObjectIdentifier arcExtensionsRoot = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13");
    public static final ASN1ObjectIdentifier arcExtensionsRootSub = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2");
    public static final ASN1ObjectIdentifier arcExtensionsRootSubA = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.1");
    public static final ASN1ObjectIdentifier arcExtensionsRootSubB = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.2");
    public static final ASN1ObjectIdentifier arcExtensionsRootSubC = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.3");
    public static final ASN1ObjectIdentifier arcExtensionsRootSubD = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.4");
    /**
     * The last components jump from 4 to 21 and from 24 to 41. They are fixed identifiers, not
     * counters, so they must not be renumbered.
     */
    public static final ASN1ObjectIdentifier arcExtensionsRootSubE = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.21");
    public static final ASN1ObjectIdentifier arcExtensionsRootSubF = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.22");
    public static final ASN1ObjectIdentifier arcExtensionsRootSubG = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.23");
    public static final ASN1ObjectIdentifier arcExtensionsRootSubH = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.24");
    public static final ASN1ObjectIdentifier arcExtensionsRootSubI = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.41");
    public static final ASN1ObjectIdentifier arcExtensionsRootSubJ = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.42");
    public static final ASN1ObjectIdentifier arcExtensionsRootSubK = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.43");
    public static final ASN1ObjectIdentifier arcExtensionsRootSubL = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.44");
    public static final ASN1ObjectIdentifier arcExtensionsSuper = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.14");
    public static final ASN1ObjectIdentifier arcExtensionsSuperThrow = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.14.1");
}

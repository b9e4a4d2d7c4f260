package cn.zalmevex.chat.recovery;

/**
 * Object identifiers under the arc 1.3.6.1.4.1.11591. Each child repeats its parent's dotted
 * prefix, so a changed arc must be changed in every child.
 */
public interface OidConstants {
    /**
     * Interface fields are implicitly static and final, and each is built once when the interface
     * is initialised.
     */
    public static final ObjectIdentifier arcRoot = new ObjectIdentifier("1.3.6.1.4.1.11591.1");
    public static final ObjectIdentifier arcSecurity = new ObjectIdentifier("1.3.6.1.4.1.11591.2");
    public static final ObjectIdentifier arcSecurityPolicy = new ObjectIdentifier("1.3.6.1.4.1.11591.2.1");
    public static final ObjectIdentifier arcSecurityPolicyV1 = new ObjectIdentifier("1.3.6.1.4.1.11591.2.1.1");
    public static final ObjectIdentifier arcSecurityAux = new ObjectIdentifier("1.3.6.1.4.1.11591.3");
    public static final ObjectIdentifier arcExtensions = new ObjectIdentifier("1.3.6.1.4.1.11591.12");
    public static final ObjectIdentifier arcExtensionsSub = new ObjectIdentifier("1.3.6.1.4.1.11591.12.2");
    public static final ObjectIdentifier arcExtensionsRoot = new ObjectIdentifier("1.3.6.1.4.1.11591.13");
    public static final ObjectIdentifier arcExtensionsRootSub = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2");
    public static final ObjectIdentifier arcExtensionsRootSubA = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.1");
    public static final ObjectIdentifier arcExtensionsRootSubB = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.2");
    public static final ObjectIdentifier arcExtensionsRootSubC = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.3");
    public static final ObjectIdentifier arcExtensionsRootSubD = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.4");
    /**
     * The last components jump from 4 to 21 and from 24 to 41. They are fixed identifiers, not
     * counters, so they must not be renumbered.
     */
    public static final ObjectIdentifier arcExtensionsRootSubE = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.21");
    public static final ObjectIdentifier arcExtensionsRootSubF = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.22");
    public static final ObjectIdentifier arcExtensionsRootSubG = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.23");
    public static final ObjectIdentifier arcExtensionsRootSubH = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.24");
    public static final ObjectIdentifier arcExtensionsRootSubI = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.41");
    public static final ObjectIdentifier arcExtensionsRootSubJ = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.42");
    public static final ObjectIdentifier arcExtensionsRootSubK = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.43");
    public static final ObjectIdentifier arcExtensionsRootSubL = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.44");
    public static final ObjectIdentifier arcExtensionsSuper = new ObjectIdentifier("1.3.6.1.4.1.11591.14");
    public static final ObjectIdentifier arcExtensionsSuperThrow = new ObjectIdentifier("1.3.6.1.4.1.11591.14.1");
}

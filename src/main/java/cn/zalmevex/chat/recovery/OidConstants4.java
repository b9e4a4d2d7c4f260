package cn.zalmevex.chat.recovery;

public interface OidConstants4 {
    public static final ObjectIdentifier oidSeries1 = new ObjectIdentifier("0.4.0.1862.1.1");
    public static final ObjectIdentifier oidSeries2 = new ObjectIdentifier("0.4.0.1862.1.2");
    public static final ObjectIdentifier oidSeries3 = new ObjectIdentifier("0.4.0.1862.1.3");
    public static final ObjectIdentifier oidSeries4 = new ObjectIdentifier("0.4.0.1862.1.4");
    public static final ObjectIdentifier oidSeries5 = new ObjectIdentifier("0.4.0.1862.1.5");
    public static final ObjectIdentifier oidSeries6 = new ObjectIdentifier("0.4.0.1862.1.6");
    /**
     * These are derived from oidSeries6, so they must stay after its declaration, since interface
     * fields initialize in textual order.
     */
    public static final ObjectIdentifier oidSeries6Sub1 = oidSeries6.branch("1");
    public static final ObjectIdentifier oidSeries6Sub2 = oidSeries6.branch("2");
    public static final ObjectIdentifier oidSeries6Sub3 = oidSeries6.branch("3");
}

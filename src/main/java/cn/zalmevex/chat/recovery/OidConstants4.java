package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants4 {
    public static final ASN1ObjectIdentifier oidSeries1 = new ASN1ObjectIdentifier("0.4.0.1862.1.1");
    public static final ASN1ObjectIdentifier oidSeries2 = new ASN1ObjectIdentifier("0.4.0.1862.1.2");
    public static final ASN1ObjectIdentifier oidSeries3 = new ASN1ObjectIdentifier("0.4.0.1862.1.3");
    public static final ASN1ObjectIdentifier oidSeries4 = new ASN1ObjectIdentifier("0.4.0.1862.1.4");
    public static final ASN1ObjectIdentifier oidSeries5 = new ASN1ObjectIdentifier("0.4.0.1862.1.5");
    public static final ASN1ObjectIdentifier oidSeries6 = new ASN1ObjectIdentifier("0.4.0.1862.1.6");
    /**
     * These are derived from oidSeries6, so they must stay after its declaration, since interface
     * fields initialize in textual order.
     */
    public static final ASN1ObjectIdentifier oidSeries6Sub1 = oidSeries6.branch("1");
    public static final ASN1ObjectIdentifier oidSeries6Sub2 = oidSeries6.branch("2");
    public static final ASN1ObjectIdentifier oidSeries6Sub3 = oidSeries6.branch("3");
}

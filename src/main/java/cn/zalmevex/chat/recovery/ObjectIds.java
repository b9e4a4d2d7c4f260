package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIds
{
  public static final ASN1ObjectIdentifier UaOid = new ASN1ObjectIdentifier("1.2.804.2.1.1.1");
  /**
   * Both OIDs hang under UaOid, and dstu4145be's suffix extends dstu4145le's by two arcs.
   */
  public static final ASN1ObjectIdentifier dstu4145le = UaOid.branch("1.3.1.1");
  public static final ASN1ObjectIdentifier dstu4145be = UaOid.branch("1.3.1.1.1.1");
}

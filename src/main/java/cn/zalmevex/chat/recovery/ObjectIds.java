package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIds
{
  public static final ASN1ObjectIdentifier ROOT_OID = new ASN1ObjectIdentifier("1.2.804.2.1.1.1");
  /**
   * Both OIDs hang under ROOT_OID, and LEAF_OID's suffix extends CHILD_OID's by two arcs.
   */
  public static final ASN1ObjectIdentifier CHILD_OID = ROOT_OID.branch("1.3.1.1");
  public static final ASN1ObjectIdentifier LEAF_OID = ROOT_OID.branch("1.3.1.1.1.1");
}

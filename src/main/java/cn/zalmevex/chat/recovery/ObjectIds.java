package cn.zalmevex.chat.recovery;

public interface ObjectIds
{
  public static final ObjectIdentifier ROOT_OID = new ObjectIdentifier("1.2.804.2.1.1.1");
  /**
   * Both OIDs hang under ROOT_OID, and LEAF_OID's suffix extends CHILD_OID's by two arcs.
   */
  public static final ObjectIdentifier CHILD_OID = ROOT_OID.branch("1.3.1.1");
  public static final ObjectIdentifier LEAF_OID = ROOT_OID.branch("1.3.1.1.1.1");
}

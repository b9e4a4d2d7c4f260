package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Interface fields are static final and initialised top to bottom, so each child OID must follow
 * its parent.
 */
public interface OidConstants3 {
	/**
	 * Each branch appends one arc, e.g. categoryOid is 2.23.136.1.1 and subItemOid is
	 * 2.23.136.1.1.6.1.
	 */
	ASN1ObjectIdentifier baseOid =new ASN1ObjectIdentifier("2.23.136");


	/**
	 * baseOid + 1
	 */
	ASN1ObjectIdentifier branchOid = baseOid.branch("1");

	/**
	 * {@link cn.zalmevex.chat.recovery.OidConstants3#branchOid} + 1
	 */
	ASN1ObjectIdentifier categoryOid = branchOid.branch("1");
	/**
	 * {@link cn.zalmevex.chat.recovery.OidConstants3#categoryOid} + 1
	 */
	ASN1ObjectIdentifier itemOneOid = categoryOid.branch("1");
	/**
	 * {@link cn.zalmevex.chat.recovery.OidConstants3#categoryOid} + 2
	 */
	ASN1ObjectIdentifier itemTwoOid = categoryOid.branch("2");
	/**
	 * {@link cn.zalmevex.chat.recovery.OidConstants3#categoryOid} + 3
	 */
	ASN1ObjectIdentifier itemThreeOid = categoryOid.branch("3");
	/**
	 * {@link cn.zalmevex.chat.recovery.OidConstants3#categoryOid} + 4
	 */
	ASN1ObjectIdentifier itemFourOid = categoryOid.branch("4");

	/**
	 * {@link cn.zalmevex.chat.recovery.OidConstants3#categoryOid} + 5
	 */
	ASN1ObjectIdentifier itemFiveOid = categoryOid.branch("5");
	/**
	 * {@link cn.zalmevex.chat.recovery.OidConstants3#categoryOid} + 6
	 */
	ASN1ObjectIdentifier itemSixOid = categoryOid.branch("6");
	/**
	 * {@link cn.zalmevex.chat.recovery.OidConstants3#itemSixOid} + 1
	 */
	ASN1ObjectIdentifier subItemOid = itemSixOid.branch("1");
}

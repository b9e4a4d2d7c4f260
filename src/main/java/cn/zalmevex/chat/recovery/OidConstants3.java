/*
 * Declares a tree of ASN.1 object identifiers as interface constants, each built from its parent
 * with branch, which appends one arc to the parent's value. Interface fields initialize in textual
 * order, so each parent is declared before any child that branches from it.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants3 {
	/**
	 * Each branch appends one arc, e.g. id_icao_mrtd_security is 2.23.136.1.1 and id_icao_extensions_namechangekeyrollover is
	 * 2.23.136.1.1.6.1.
	 */
	ASN1ObjectIdentifier id_icao =new ASN1ObjectIdentifier("2.23.136");


	/**
	 * id_icao + 1
	 */
	ASN1ObjectIdentifier id_icao_mrtd = id_icao.branch("1");

	/**
	 * {@link cn.zalmevex.chat.recovery.OidConstants3#id_icao_mrtd} + 1
	 */
	ASN1ObjectIdentifier id_icao_mrtd_security = id_icao_mrtd.branch("1");
	/**
	 * {@link cn.zalmevex.chat.recovery.OidConstants3#id_icao_mrtd_security} + 1
	 */
	ASN1ObjectIdentifier id_icao_ldsSecurityObject = id_icao_mrtd_security.branch("1");
	/**
	 * {@link cn.zalmevex.chat.recovery.OidConstants3#id_icao_mrtd_security} + 2
	 */
	ASN1ObjectIdentifier id_icao_cscaMasterList = id_icao_mrtd_security.branch("2");
	/**
	 * {@link cn.zalmevex.chat.recovery.OidConstants3#id_icao_mrtd_security} + 3
	 */
	ASN1ObjectIdentifier id_icao_cscaMasterListSigningKey = id_icao_mrtd_security.branch("3");
	/**
	 * {@link cn.zalmevex.chat.recovery.OidConstants3#id_icao_mrtd_security} + 4
	 */
	ASN1ObjectIdentifier id_icao_documentTypeList = id_icao_mrtd_security.branch("4");

	/**
	 * {@link cn.zalmevex.chat.recovery.OidConstants3#id_icao_mrtd_security} + 5
	 */
	ASN1ObjectIdentifier id_icao_aaProtocolObject = id_icao_mrtd_security.branch("5");
	/**
	 * {@link cn.zalmevex.chat.recovery.OidConstants3#id_icao_mrtd_security} + 6
	 */
	ASN1ObjectIdentifier id_icao_extensions = id_icao_mrtd_security.branch("6");
	/**
	 * {@link cn.zalmevex.chat.recovery.OidConstants3#id_icao_extensions} + 1
	 */
	ASN1ObjectIdentifier id_icao_extensions_namechangekeyrollover = id_icao_extensions.branch("1");
}

package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Single-method interface returning a ASN1Primitive on each call.
 */
public interface ConfigProvider {
    ASN1Primitive getConfig();
}

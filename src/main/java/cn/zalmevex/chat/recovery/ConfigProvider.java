package cn.zalmevex.chat.recovery;

/**
 * Single-method interface returning a Asn1Value on each call.
 */
public interface ConfigProvider {
    Asn1Value getConfig();
}

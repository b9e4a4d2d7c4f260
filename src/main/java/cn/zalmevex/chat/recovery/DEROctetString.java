/*
 * Keeps raw octets and writes them as an ASN.1 OCTET STRING with tag 4, either from bytes or from
 * a config's DER encoding.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;

/**
 * DER编码的八位字节串。
 */
public class DEROctetString extends ASN1Element
{
    /**
     * 构造函数
     */
    public DEROctetString(ConfigProvider configProvider) throws IOException {
        // The octets are the DER encoding of the provider's config, not a string.
        super(configProvider.getConfig().getEncoded("DER"));
    }

    /**
     * 字符串的ASN1字节表示形式
     */
    public DEROctetString(byte[] string)
    {
        super(string);
    }

    // 4 为 OCTET STRING 的标签
    public static void encode(ObjectWriter s, byte[] bytes) throws IOException
    {
        s.writeLengthDelimited(4, bytes);
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }

    @Override
    public void encode(ProtoWriter out)
            throws IOException
    {
        out.writeLengthDelimited(4, octets);
    }

    @Override
    public int encodedLength()
    {
        // The length is one tag byte, plus the bytes of the length field, plus the content itself.
        return 1 + LengthEncoding.lengthOf(octets.length) + octets.length;
    }
}

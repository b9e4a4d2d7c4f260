/*
 * Builds a StreamParser from a TLS context, a signature scheme ID and a certificate request
 * context offset, and may fail with an IOException.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import org.bouncycastle.crypto.tls.TlsContext;

public interface StreamParserFactory
{
    StreamParser createParser(TlsContext context, int signatureSchemeID, int certRequestContextOffset) throws IOException;
}

/*
 * Exposes a LimitedInputStream as a Bouncy Castle ASN1OctetStringParser. getOctetStream hands back
 * the stream itself. The loaded object is built by collecting the stream's bytes with toByteArray
 * and wrapping them in a DEROctetString.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1OctetStringParser;
import org.bouncycastle.asn1.ASN1ParsingException;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;

public class StreamParserAdapter implements ASN1OctetStringParser {
    public StreamParserAdapter(LimitedInputStream stream) {

        this.stream = stream;
    }

    public LimitedInputStream stream;

    @Override
    public ASN1Primitive getLoadedObject() throws IOException {
        // Each call builds a new DEROctetString from whatever toByteArray returns at that moment.
        return new DEROctetString(stream.toByteArray());
    }

    @Override
    public InputStream getOctetStream() {
        return stream;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        try {
            // toASN1Primitive cannot declare IOException, so a read failure is rethrown as Bouncy
            // Castle's unchecked ASN1ParsingException with the cause attached.
            return getLoadedObject();
        } catch (IOException e) {
            throw new ASN1ParsingException("IOException converting stream to byte array: " + e.getMessage(), e);
        }
    }
}

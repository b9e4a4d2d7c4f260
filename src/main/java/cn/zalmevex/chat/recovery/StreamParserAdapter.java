package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1ParsingException;

public class StreamParserAdapter implements StreamParser {
    public StreamParserAdapter(LimitedInputStream stream) {

        this.stream = stream;
    }

    public LimitedInputStream stream;

    @Override
    public Asn1Value readAsn1Object() throws IOException {
        // All bytes from the stream are wrapped as one octet string, and no ASN.1 structure is
        // parsed.
        return new OctetString(stream.toByteArray());
    }

    @Override
    public InputStream getInputStream() {
        return stream;
    }

    @Override
    public Asn1Value readAsn1ObjectOrThrow() {
        try {
            return readAsn1Object();
        } catch (IOException e) {
            // This rethrows as the unchecked ASN1ParsingException and keeps the cause, so callers
            // need no throws clause.
            throw new ASN1ParsingException("IOException converting stream to byte array: " + e.getMessage(), e);
        }
    }
}

package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.InputStream;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.util.encoders.Base64;

/**
 * Reads one PEM block of the given type ("-----BEGIN type-----" ... "-----END type-----") and
 * parses its Base64 body as a DER sequence.
 */
public class PemSequenceReader {
    public final String header;
    public final String footer;

    public PemSequenceReader(String type) {
        this.header = "-----BEGIN " + type + "-----";
        this.footer = "-----END " + type + "-----";
    }

    private String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return c < 0 && line.length() == 0 ? null : line.toString();
    }

    /**
     * Returns null when the stream holds no block of this type.
     */
    public ASN1Sequence readSequence(InputStream in) throws IOException {
        String line;
        while ((line = readLine(in)) != null && !line.startsWith(header)) {
            // skip text before the block
        }
        StringBuilder body = new StringBuilder();
        while ((line = readLine(in)) != null && !line.startsWith(footer)) {
            body.append(line.trim());
        }
        if (body.length() == 0) {
            return null;
        }
        try {
            return ASN1Sequence.getInstance(new ASN1InputStream(Base64.decode(body.toString())).readObject());
        } catch (Exception e) {
            throw new IOException("malformed PEM data encountered");
        }
    }
}

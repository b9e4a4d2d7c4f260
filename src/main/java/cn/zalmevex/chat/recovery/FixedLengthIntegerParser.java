/*
 * Reads a fixed-length unsigned big-endian integer, as many bytes as the prime p needs, and wraps
 * it with the stored Diffie-Hellman parameters.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import org.bouncycastle.crypto.params.DHParameters;

public class FixedLengthIntegerParser implements KeyParser {
    public DHParameters parameters;
    public FixedLengthIntegerParser(DHParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public BooleanFlag parse(InputStream data) throws IOException {
        // Rounds the bit length up to whole bytes; e.g. a 2047-bit p gives (2047+7)/8 = 256 bytes.
        int encodedLength = (parameters.getP().bitLength() + 7) / 8;
        byte[] encoded = new byte[encodedLength];
        StreamUtils.readFully(data, encoded, 0, encoded.length);
        return new ECPublicKey2(new BigInteger(1, encoded), parameters);
    }
}

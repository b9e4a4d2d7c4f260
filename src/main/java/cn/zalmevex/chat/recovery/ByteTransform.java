/*
 * Declares one byte-array conversion that may fail with an IOException, on top of the
 * key-parameter access it inherits.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;

public interface ByteTransform extends KeyParametersProvider {
    byte[] transform(byte[] bArr) throws IOException;
}

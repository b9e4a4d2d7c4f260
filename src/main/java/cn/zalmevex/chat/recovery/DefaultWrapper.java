package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.generators.BaseKDFBytesGenerator;
import org.bouncycastle.crypto.Digest;

public class DefaultWrapper extends BaseKDFBytesGenerator {
    /**
     * Passes a fixed first argument of 0 to BaseKDFBytesGenerator along with the digest.
     */
    public DefaultWrapper(Digest digest) {
        super(0, digest);
    }
}

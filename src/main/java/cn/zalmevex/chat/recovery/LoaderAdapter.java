package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.generators.BaseKDFBytesGenerator;
import org.bouncycastle.crypto.Digest;

public class LoaderAdapter extends BaseKDFBytesGenerator {
    /**
     * Always passes 1 as the first BaseKDFBytesGenerator argument; only the digest varies between instances.
     */
    public LoaderAdapter(Digest digest) {
        super(1, digest);
    }
}

package cn.zalmevex.chat.recovery;

public class DefaultWrapper extends BaseWrapper {
    /**
     * Passes a fixed first argument of 0 to BaseWrapper along with the digest.
     */
    public DefaultWrapper(Digest digest) {
        super(0, digest);
    }
}

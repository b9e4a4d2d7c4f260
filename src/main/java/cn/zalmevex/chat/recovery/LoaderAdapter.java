package cn.zalmevex.chat.recovery;

public class LoaderAdapter extends BaseWrapper {
    /**
     * Always passes 1 as the first BaseWrapper argument; only the digest varies between instances.
     */
    public LoaderAdapter(Digest digest) {
        super(1, digest);
    }
}

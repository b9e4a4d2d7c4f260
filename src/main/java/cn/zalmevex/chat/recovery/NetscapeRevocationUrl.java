package cn.zalmevex.chat.recovery;

public class NetscapeRevocationUrl extends StringValue {
    /**
     * Keeps only the string of url, so url must not be null.
     */
    public NetscapeRevocationUrl(StringValue url) {
        super(url.getString());
    }

    @Override
    public String toString() {
        return "NetscapeRevocationURL: " + getString();
    }

}

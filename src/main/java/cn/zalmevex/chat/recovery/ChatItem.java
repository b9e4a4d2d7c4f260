package cn.zalmevex.chat.recovery;

public interface ChatItem {

    /**
     * Fixed at 71 when the interface is first initialized.
     */
    static final int LIMIT = initLimit();

    static final ResultCallback factory = new DefaultResultCallback();

    int getKind();

    String getLabel();

    @Override
    String toString();

    static int initLimit() {
        return 71;
    }
}

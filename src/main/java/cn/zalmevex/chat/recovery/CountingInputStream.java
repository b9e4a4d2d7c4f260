package cn.zalmevex.chat.recovery;

import java.io.InputStream;

public abstract class CountingInputStream extends InputStream {

    public final InputStream wrapped;
    /**
     * Starts at the given value. Nothing in this class changes it later.
     */
    public int count;

    public CountingInputStream(InputStream wrapped, int start) {
        this.wrapped = wrapped;
        this.count   = start;
    }

    /**
     * Retrieve the current count.
     *
     * @return The current count.
     */
    public int getCount() {
        return count;
    }

    /**
     * Passes the flag on to the wrapped stream. Has no effect unless the wrapped stream is a
     * {@link CountingInputStream}.
     *
     * @param enabled The flag to pass on.
     */
    public void setEnabled(boolean enabled) {
        // Any other wrapped stream ignores the flag.
        if (wrapped instanceof CountingInputStream) {
            ((CountingInputStream) wrapped).setEnabled(enabled);
        }
    }
}

package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.Writer;

/**
 * A decorator of {@link Writer} that doesn't forward the {@link #close()} to the decorated instance. However,
 * {@link #flush()} will be forwarded!
 */
public class NonClosingWriter extends Writer {
    public final TemplateOutput.Owner owner;
    public final Writer delegate;

    /**
     * Passing lock to Writer makes this writer synchronize on that object instead of on itself.
     */
    public NonClosingWriter(TemplateOutput.Owner owner, Object lock, Writer delegate) {
        super(lock);
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    /**
     * The delegate stays open, and writes made after this call still reach it.
     */
    @Override
    public void close() {
        // ignore
    }

    /**
     * Writer's other write overloads route through this method, so all output reaches the
     * delegate.
     */
    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        delegate.write(cbuf, off, len);
    }
}

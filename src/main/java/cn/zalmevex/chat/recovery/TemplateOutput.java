package cn.zalmevex.chat.recovery;

/**
 * Output of a template being processed.
 */
public final class TemplateOutput {
    /**
     * Whoever owns an output writer.
     */
    public interface Owner {
    }
}

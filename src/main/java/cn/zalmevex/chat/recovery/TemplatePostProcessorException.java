package cn.zalmevex.chat.recovery;

/**
 * Thrown when a TemplatePostProcessor fails on a parsed template.
 */
public class TemplatePostProcessorException extends Exception {
    public TemplatePostProcessorException(String message, Throwable cause) {
        super(message, cause);
    }
}

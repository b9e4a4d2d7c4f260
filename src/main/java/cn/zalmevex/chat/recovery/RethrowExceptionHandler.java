/*
 * Rethrows each TemplateException it receives unchanged and writes nothing to the output, so the
 * error propagates out of template processing.
 */
package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateExceptionHandler;
import freemarker.core.Environment;
import freemarker.template.TemplateException;

import java.io.Writer;

/**
 * {@link TemplateExceptionHandler} that rethrows the exception.
 */
public final class RethrowExceptionHandler implements TemplateExceptionHandler {

    @Override
    public void handleTemplateException(TemplateException te, Environment env, Writer out) throws TemplateException {
        throw te;
    }
}

package cn.zalmevex.chat.recovery;

import freemarker.core.Environment;
import freemarker.core.Expression;
import freemarker.core.UnexpectedTypeException;
import freemarker.template.TemplateModel;

/**
 * Thrown when an expression that should give a namespace gives something else (FreeMarker's own
 * NonNamespaceException is package-private).
 */
public class NonNamespaceException extends UnexpectedTypeException {
    public NonNamespaceException(Expression blamed, TemplateModel model, Environment environment) {
        super(environment, "Expected a namespace, but " + blamed.getCanonicalForm() + " has evaluated to "
                + (model == null ? "null" : model.getClass().getName()) + ".");
    }
}

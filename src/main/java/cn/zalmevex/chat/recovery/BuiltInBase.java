package cn.zalmevex.chat.recovery;

import freemarker.core.Environment;
import freemarker.core.Expression;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;

/**
 * Base of the built-in copies (FreeMarker's BuiltIn is package-private): a built-in applied to the
 * value of its target expression.
 */
public abstract class BuiltInBase {
    public Expression target;

    public abstract TemplateModel evaluate(Environment env) throws TemplateException;
}

package cn.zalmevex.chat.recovery;

import freemarker.core.Environment;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateTransformModel;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Base of the template element copies (FreeMarker's TemplateElement, whose abstract members are
 * package-private): an element that renders itself into the Environment's output, with an
 * optional nested block.
 */
public abstract class FormatterBase {
    private FormatterBase nestedBlock;

    public abstract void accept(Environment environment) throws TemplateException, IOException;

    public abstract String format(boolean canonical);

    public abstract String getNodeTypeSymbol();

    public abstract int getParameterCount();

    public abstract Object getParameterValue(int idx);

    public abstract ParameterRole getParameterRole(int idx);

    public abstract boolean isBlock();

    public boolean isInterpolation() {
        return false;
    }

    public boolean isOutput() {
        return false;
    }

    public final String getCanonicalForm() {
        return format(true);
    }

    public final FormatterBase getNestedBlock() {
        return nestedBlock;
    }

    public final void setNestedBlock(FormatterBase nestedBlock) {
        this.nestedBlock = nestedBlock;
    }

    /**
     * Renders this element with the Environment's output replaced by the transform's writer, which
     * is closed afterwards.
     */
    public final void visitAndTransform(Environment environment, TemplateTransformModel transform, Map args)
            throws TemplateException, IOException {
        Writer prevOut = environment.getOut();
        Writer out = transform.getWriter(prevOut, args);
        environment.setOut(out);
        try {
            accept(environment);
        } finally {
            environment.setOut(prevOut);
            out.close();
        }
    }
}

/*
 * Resolves EL variable names for JSP by looking them up across the page context's scopes.
 */
package cn.zalmevex.chat.recovery;

import javax.servlet.jsp.el.ExpressionEvaluator;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.el.ELException;
import javax.servlet.jsp.el.VariableResolver;

public class PageContextVariableResolver implements VariableResolver {
    public final ExpressionEvaluator evaluator;
    public final PageContext pagectx;

    public PageContextVariableResolver(ExpressionEvaluator evaluator, PageContext pageContext) {
        this.evaluator = evaluator;
        this.pagectx = pageContext;
    }

    @Override
    public Object resolveVariable(String pName) throws ELException {
        return this.pagectx.findAttribute(pName);
    }
}

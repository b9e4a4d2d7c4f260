/*
 * Resolves EL variable names by looking them up through the page context's attribute scopes; the
 * evaluator passed in is only stored and plays no part in resolution.
 */
package cn.zalmevex.chat.recovery;

import javax.servlet.jsp.el.ExpressionEvaluator;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.el.ELException;
import javax.servlet.jsp.el.VariableResolver;

public class PageContextResolver implements VariableResolver {
	public final ExpressionEvaluator scope;
	public final PageContext pageContext;

	public PageContextResolver(ExpressionEvaluator scope, PageContext pageContext) {
		this.scope = scope;
		this.pageContext = pageContext;
	}

	public Object resolveVariable(String name) throws ELException {
		return pageContext.findAttribute(name);
	}
}

package cn.zalmevex.chat.recovery;

import freemarker.ext.beans.BeansWrapper;
import freemarker.template.TemplateHashModel;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import javax.servlet.jsp.PageContext;

/**
 * The attributes of one page context scope as a template hash; scope -1 searches all scopes.
 */
public class ScopeHash implements TemplateHashModel {
    public final PageContext pageContext;
    public final int scope;

    public ScopeHash(PageContext pageContext, int scope) {
        this.pageContext = pageContext;
        this.scope = scope;
    }

    @Override
    public TemplateModel get(String key) throws TemplateModelException {
        Object value = scope == -1 ? pageContext.findAttribute(key) : pageContext.getAttribute(key, scope);
        return BeansWrapper.getDefaultInstance().wrap(value);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}

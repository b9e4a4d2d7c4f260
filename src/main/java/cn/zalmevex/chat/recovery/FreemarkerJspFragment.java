/*
 * JSP fragment backed by a FreeMarker directive body, so a JSP tag called from a template can
 * render the template's nested content. invoke renders the body, and a TemplateException is
 * rethrown as JspTagModel.WrappedTemplateException so it fits the JSP exception signature.
 * getJspContext returns the page context given to the constructor.
 */
package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateDirectiveBody;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspFragment;

public class FreemarkerJspFragment extends JspFragment {

    public final JspTagModel wrapper;

    public final PageContext pageContext;

    public final TemplateDirectiveBody directive;

    public FreemarkerJspFragment(JspTagModel wrapper, PageContext pageContext,  TemplateDirectiveBody directive) {
        this.wrapper = wrapper;
        this.pageContext = pageContext;
        this.directive = directive;
    }

    @Override
    public JspContext getJspContext() {
        return pageContext;
    }

    @Override
    public void invoke(Writer out) throws JspException, IOException {
        try {
            // A null writer means the page's current out, as the JspFragment contract specifies.
            directive.render(out != null ? out : pageContext.getOut());
        } catch (TemplateException e) {
            throw new JspTagModel.WrappedTemplateException(e);
        }
    }

}

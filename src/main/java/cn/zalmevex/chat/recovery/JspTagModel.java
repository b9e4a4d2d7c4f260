package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateException;

import javax.servlet.jsp.JspException;

/**
 * The JSP simple-tag directive whose body FreemarkerJspFragment renders (FreeMarker's
 * SimpleTagDirectiveModel is package-private).
 */
public class JspTagModel {

    /**
     * Carries a TemplateException out of JspFragment.invoke, which may only throw JspException.
     */
    public static class WrappedTemplateException extends JspException {
        public WrappedTemplateException(TemplateException cause) {
            super(cause.getMessage(), cause);
        }
    }
}

/*
 * JSP body tag that treats its buffered body as FreeMarker template source and renders it to the
 * page output. doStartTag asks for the body to be buffered, and doAfterBody stops after one pass.
 * doEndTag builds the template from the body and a model that exposes the page, request, session
 * and application scopes, plus an "any" entry, through ScopeHash. setPageContext discards the
 * model, and the parsed template is reused across calls unless cache is false.
 */
package cn.zalmevex.chat.recovery;

import freemarker.template.SimpleHash;
import freemarker.template.Template;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

public class TemplateTag implements BodyTag {

    public BodyContent bodyContent;

    public Tag parent;

    public PageContext pageContext;

    public Template template;

    public SimpleHash model;

    public boolean cache = true;

    public String templateName = "";

    public void release() {
        // Clears the template, model and name but keeps the cache flag.
        model = null;
        template = null;
        templateName = "";
    }

    public void setCache(boolean flag) {
        cache = flag;
    }

    public int doEndTag() throws JspException {
        // With no buffered body, nothing is rendered and the page continues.
        if (bodyContent == null) {
            return Tag.EVAL_PAGE;
        }

        try {
            if (template == null) {
                // The body is parsed only when no template is held, so a cached template ignores
                // any later change to the body.
                template = new Template(templateName, bodyContent.getReader());
            }

            if (model == null) {
                model = new SimpleHash();
                model.put("page", new ScopeHash(pageContext, PageContext.PAGE_SCOPE));
                model.put("request", new ScopeHash(pageContext, PageContext.REQUEST_SCOPE));
                model.put("session", new ScopeHash(pageContext, PageContext.SESSION_SCOPE));
                model.put("application", new ScopeHash(pageContext, PageContext.APPLICATION_SCOPE));
                // The "any" entry passes -1 as its scope.
                model.put("any", new ScopeHash(pageContext, -1));
            }

            template.process(model, pageContext.getOut());
        } catch (Exception e) {
            try {
                pageContext.handlePageException(e);
            } catch (ServletException e1) {
                throw new JspException(e1.getMessage());
            } catch (IOException e1) {
                throw new JspException(e1.getMessage());
            }
        } finally {
            // Runs after success or failure, so with caching off the next doEndTag always reparses
            // the body.
            if (!cache) {
                template = null;
            }
        }

        return Tag.EVAL_PAGE;
    }

    public boolean isCache() {
        return cache;
    }

    public Tag getParent() {
        return parent;
    }

    public void setTemplateName(String name) {
        // Null is stored as "", so templateName is never null.
        templateName = (name == null) ? "" : name;
    }

    public void setParent(Tag parent) {
        this.parent = parent;
    }

    public int doAfterBody() {
        return Tag.SKIP_BODY;
    }

    public int doStartTag() {
        return BodyTag.EVAL_BODY_BUFFERED;
    }

    public void setBodyContent(BodyContent bodyContent) {
        this.bodyContent = bodyContent;
    }

    public void doInitBody() {
    }

    public void setPageContext(PageContext pageContext) {
        this.pageContext = pageContext;
        // The model holds scope views bound to the previous context, so it is dropped and rebuilt
        // on the next doEndTag.
        model = null;
    }
}

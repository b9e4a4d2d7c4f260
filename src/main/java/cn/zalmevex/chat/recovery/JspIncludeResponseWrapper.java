/*
 * Response wrapper for content included into a JSP page. All character output goes to the
 * PrintWriter given at construction instead of the wrapped response's own writer, and any request
 * for a byte stream fails. The page context is only stored here.
 */
package cn.zalmevex.chat.recovery;

import javax.servlet.jsp.PageContext;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

public class JspIncludeResponseWrapper extends HttpServletResponseWrapper {

    public final PrintWriter writer;

    public final PageContext pageContext;

    public JspIncludeResponseWrapper(PageContext jspPageContext, HttpServletResponse response, PrintWriter writer) {
        super(response);
        this.pageContext = jspPageContext;
        this.writer = writer;
    }

    public ServletOutputStream getOutputStream2() {
        // Byte output is refused so that included content cannot go around the supplied writer.
        throw new UnsupportedOperationException("JSP-included resource must use getWriter()");
    }

    @Override
    public ServletOutputStream getOutputStream() {
        return getOutputStream2();
    }

    public PrintWriter getWriter2() {
        // Returns the same writer on every call, and the wrapped response's writer is never
        // requested.
        return this.writer;
    }

    @Override
    public PrintWriter getWriter() {
        return getWriter2();
    }
}

package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateModelException;

import java.io.StringWriter;
import java.util.List;

import org.jaxen.NamespaceContext;

/**
 * Base of the XML-library navigators for templates (FreeMarker's freemarker.ext.xml.Navigator is
 * package-private): the node operations each XML library answers for its own node objects.
 */
public abstract class TemplateNodeBase {

    /**
     * A compiled XPath expression.
     */
    public interface XPathSource {
        List selectNodes(Object ctx, NamespaceContext nsc) throws TemplateModelException;
    }

    public abstract XPathSource compileXPath(String xpath) throws TemplateModelException;

    public abstract String getNodeTypeName(Object o);

    public abstract Object getParentNode(Object o);

    public abstract void writeXml(Object o, StringWriter sw);

    public abstract String getPrefix(Object o);

    public abstract Object getOwnerDocument(Object o);

    public abstract String getNamespaceUri(Object o);

    public abstract Object getDocType2(Object o);

    public abstract void collectDescendants(Object o, List result);

    public abstract String getNodeName(Object o);

    public abstract String getText2(Object o);

    public abstract void collectAttributes(Object o, String aUri, String aLocalName, List result);

    public abstract void collectContent(Object o, List result);

    public abstract void collectChildElements(Object o, String aUri, String aLocalName, List result);

    /**
     * Null-safe string equality.
     */
    public boolean matches(String s1, String s2) {
        return s1 == null ? s2 == null : s1.equals(s2);
    }
}

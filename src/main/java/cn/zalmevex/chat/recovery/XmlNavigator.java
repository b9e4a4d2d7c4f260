/*
 * Adapts dom4j trees to the node operations TemplateNodeBase expects, so templates can query XML
 * through Jaxen XPath and inspect nodes. compileXPath wraps an expression in XPathQuery, whose
 * selectNodes installs the caller's namespace context before evaluating against a node. The
 * remaining methods cast their argument to dom4j types to report names, types, text, namespaces,
 * parents and serialized XML, and the collect methods append matching nodes to a list the caller
 * supplies rather than returning a new one. Objects that are not dom4j nodes make the Node casts
 * throw ClassCastException.
 */
package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateModelException;

import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Branch;
import org.dom4j.Document;
import org.dom4j.DocumentType;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.ProcessingInstruction;
import org.dom4j.QName;
import org.dom4j.tree.DefaultAttribute;
import org.jaxen.Context;
import org.jaxen.NamespaceContext;
import org.jaxen.dom4j.Dom4jXPath;

public class XmlNavigator extends TemplateNodeBase {
    @Override
    public TemplateNodeBase.XPathSource compileXPath(String xpath) throws TemplateModelException {
        // Any failure while parsing the expression, including a syntax error, is rethrown as
        // TemplateModelException.
        try {
            return new XPathQuery(xpath);
        } catch(Exception e) {
            throw new TemplateModelException(e);
        }
    }

    public static final class XPathQuery extends Dom4jXPath implements TemplateNodeBase.XPathSource {
        public XPathQuery(String xpath) throws Exception {
            super(xpath);
        }

        @Override
        public List selectNodes(Object ctx, NamespaceContext nsc) throws TemplateModelException {
            Context jaxenContext = getContext(ctx);
            // Prefixes in the expression resolve through nsc, which is set on the context before
            // evaluation; evaluation errors become TemplateModelException.
            jaxenContext.getContextSupport().setNamespaceContext(nsc);
            try {
                return selectNodesForContext(jaxenContext);
            } catch(Exception e) {
                throw new TemplateModelException(e);
            }
        }
    }

    @Override
    public String getNodeTypeName(Object o) {
        // dom4j node type codes map to fixed names; any code not listed gives "unknown".
        switch(((Node)o).getNodeType()) {
            case Node.ATTRIBUTE_NODE: {
                return "attribute";
            }
            case Node.CDATA_SECTION_NODE: {
                return "cdata";
            }
            case Node.COMMENT_NODE: {
                return "comment";
            }
            case Node.NAMESPACE_NODE: {
                return "namespace";
            }
            case Node.DOCUMENT_NODE: {
                return "document";
            }
            case Node.DOCUMENT_TYPE_NODE: {
                return "documentType";
            }
            case Node.ELEMENT_NODE: {
                return "element";
            }
            case Node.ENTITY_REFERENCE_NODE: {
                return "entityReference";
            }
            case Node.PROCESSING_INSTRUCTION_NODE: {
                return "processingInstruction";
            }
            case Node.TEXT_NODE: {
                return "text";
            }
            default: {
                return "unknown";
            }
        }
    }

    @Override
    public Object getParentNode(Object o) {
        // dom4j returns the parent element, so a root element gives null rather than its Document;
        // getOwnerDocument reaches the document.
        return ((Node)o).getParent();
    }

    @Override
    public void writeXml(Object o, StringWriter sw) {
        // The node's XML text is appended straight to the writer's buffer.
        sw.getBuffer().append(((Node)o).asXML());
    }

    @Override
    public String getPrefix(Object o) {
        if(o instanceof Element) {
            return ((Element)o).getNamespacePrefix();
        }
        if(o instanceof Attribute) {
            return ((Attribute)o).getNamespacePrefix();
        }
        // Only elements and attributes carry a namespace; other nodes give null here and in
        // getNamespaceUri.
        return null;
    }

    @Override
    public Object getOwnerDocument(Object o) {
        return ((Node)o).getDocument();
    }

    @Override
    public String getNamespaceUri(Object o) {
        if(o instanceof Element) {
            return ((Element)o).getNamespaceURI();
        }
        if(o instanceof Attribute) {
            return ((Attribute)o).getNamespaceURI();
        }
        return null;
    }

    @Override
    public Object getDocType2(Object o) {
        // Gives null for non-documents and for documents without a DOCTYPE.
        return (o instanceof Document) ? ((Document)o).getDocType() : null;
    }

    @Override
    public void collectDescendants(Object o, List result) {
        if(o instanceof Branch) {
            collectElements((Branch)o, result);
        }
    }

    /**
     * Together with collectDescendants this walks depth first, adding each element before its own
     * descendants and skipping text and other non-element content; from <a><b><c/></b><d/></a>
     * starting at a, the list gets b, c, d, without a itself.
     */
    private void collectElements(Branch n, List result) {
        for(Iterator i = n.content().iterator(); i.hasNext();) {
            Node c = (Node)i.next();
            if(c instanceof Element) {
                result.add(c);
                collectDescendants(c, result);
            }
        }
    }

    @Override
    public String getNodeName(Object o) {
        return ((Node)o).getName();
    }

    @Override
    public String getText2(Object o) {
        return ((Node)o).getText();
    }

    @Override
    public void collectAttributes(Object o, String aUri, String aLocalName, List result) {
        if(o instanceof Element) {
            Element e = (Element)o;
            // A null aUri means all attributes, ignoring aLocalName; otherwise the lookup uses a
            // QName with an empty prefix, so only namespace URI and local name must match.
            if(aUri == null) {
                result.addAll(e.attributes());
            } else {
                Attribute a = e.attribute(e.getQName().getDocumentFactory().createQName(aUri, "", aLocalName));
                if(a != null) {
                    result.add(a);
                }
            }
        } else if(o instanceof ProcessingInstruction) {
            ProcessingInstruction pi = (ProcessingInstruction)o;
            // For processing instructions the attribute name comes from aUri: "target", "data", or
            // any other key looked up with getValue.
            if("target".equals(aUri)) {
                result.add(new DefaultAttribute("target", pi.getTarget()));
            } else if("data".equals(aUri)) {
                result.add(new DefaultAttribute("data", pi.getText()));
            } else {
                result.add(new DefaultAttribute(aUri, pi.getValue(aUri)));
            }
        } else if(o instanceof DocumentType) {
            DocumentType dt = (DocumentType)o;
            // A DOCTYPE exposes only publicId, systemId and elementName; other names add nothing.
            if("publicId".equals(aUri)) {
                result.add(new DefaultAttribute("publicId", dt.getPublicID()));
            } else if("systemId".equals(aUri)) {
                result.add(new DefaultAttribute("systemId", dt.getSystemID()));
            } else if("elementName".equals(aUri)) {
                result.add(new DefaultAttribute("elementName", dt.getElementName()));
            }
        }
    }

    @Override
    public void collectContent(Object o, List result) {
        if(o instanceof Branch) {
            // Adds every content node, text and comments included, in document order, unlike
            // collectChildElements.
            result.addAll(((Branch)o).content());
        }
    }

    @Override
    public void collectChildElements(Object o, String aUri, String aLocalName, List result) {
        if(o instanceof Element) {
            Element e = (Element)o;
            // A null aUri returns all child elements; otherwise they are filtered by namespace URI
            // and local name.
            if(aUri == null) {
                result.addAll(e.elements());
            } else {
                QName qname = e.getQName();
                result.addAll(e.elements(qname.getDocumentFactory().createQName(aUri, "", aLocalName)));
            }
        } else if(o instanceof Document) {
            Document d = (Document)o;
            Element root = d.getRootElement();
            // && binds tighter than ||, so a null aUri always adds the root; otherwise both
            // matches checks must pass.
            if(aUri == null || matches(root.getName(), aUri) && matches(root.getNamespaceURI(), aLocalName)) {
                result.add(root);
            }
        }
    }
}

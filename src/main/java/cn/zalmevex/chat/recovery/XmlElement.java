package cn.zalmevex.chat.recovery;

import com.hp.hpl.sparta.DOMException;
import com.hp.hpl.sparta.ParseException;
import com.hp.hpl.sparta.Sparta;
import com.hp.hpl.sparta.xpath.XPathException;

import java.io.IOException;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class XmlElement extends XmlNode {

    public static final boolean CHECKED = false;
    public XmlNode firstChild = null;
    public XmlNode lastChild = null;
    public Hashtable attributes = null;
    /**
     * Attribute names in the order each was first set; serialize and copyNode follow this order.
     * attributes and attributeNames are created together, so they are both null or both set.
     */
    public Vector attributeNames = null;
    public String tagName = null;
    /**
     * create (but don't insert) a XmlElement.
     */
    public XmlElement(String tagName) {
        super();
        // Tag names always pass through Sparta.intern, here and in setTagName.
        this.tagName = Sparta.intern(tagName);
    }

    /**
     * set this XMLElement's tagname.
     *
     * @param tagName
     *            tagname to set for this XMLElement.
     */
    public void setTagName(String tagName) {
        this.tagName = Sparta.intern(tagName);
        notifyChanged();
    }

    /**
     * insert an element(creating it where needed) at the location in this
     * XMLElement specifed by "xPath".
     *
     * @param xPath
     *            insert location specified as xPath relative to this
     *            XMLElement. 没有找到就全部插入
     */
    public boolean insertXPath(String xPath) throws ParseException {
        try {
            // Returns false and changes nothing when the path already selects an element.
            // Otherwise it creates any missing ancestors first, then appends one element built
            // from the last step.
            XmlElement target = selectElement(xPath);

            if (target != null)
                return false;

            // Extract the relevant xpath components...
            XPathExpression path = XPathExpression.parse(xPath);
            // Steps are only available as an Enumeration, so they are counted first to size the
            // array of all but the last step. A path with no steps gives a size of -1 and throws
            // NegativeArraySizeException.
            int pathLength = 0;
            for (Enumeration e = path.getSteps(); e.hasMoreElements(); ++pathLength) {
                e.nextElement();
            }
            XPathStep[] firstPart = new XPathStep[pathLength - 1];
            Enumeration xPathElements = path.getSteps();
            for (int xx = 0; xx < firstPart.length; ++xx) {
                firstPart[xx] = (XPathStep) xPathElements.nextElement();
            }
            XPathStep lastPart = (XPathStep) xPathElements.nextElement();
            XmlElement parent = this;
            // A single-step path puts the new element directly under this one. For "a/b/c", "a/b"
            // is inserted first (a no-op if it exists) and then selected again as the parent of
            // "c".
            if (0 < firstPart.length) {
                String parentXPath = XPathExpression.create(path.isAbsolute(), firstPart).toString();
                insertXPath(parentXPath.toString());
                parent = selectElement(parentXPath);
            }
            // insertChild does not call notifyChanged, so this insertion sends no change notice of
            // its own.
            parent.insertChild(makeMatching(parent, lastPart, xPath));

            return true;
        } catch (XPathException e) {
            // XPath errors are rethrown as ParseException carrying the path text.
            throw new ParseException(xPath, e);
        }
    }

    @Override
    public Object clone() {
        return copyNode(true);
    }

    /**
     * With dolly true, children are copied recursively through clone; with false, only the tag
     * name and attributes are copied. Attributes are re-added in attributeNames order, so the copy
     * keeps that order.
     */
    public XmlElement copyNode(boolean dolly) {
        XmlElement retVal = new XmlElement(this.tagName);
        if (this.attributeNames != null)
            for (Enumeration attributeNames_ = attributeNames.elements(); attributeNames_.hasMoreElements();) {
                String name = (String) attributeNames_.nextElement();
                retVal.setAttribute(name, (String) attributes.get(name));
            }
        if (dolly) {
            for (XmlNode child = firstChild; child != null; child = child.getNextSibling())
                retVal.appendChild((XmlNode) child.clone());
        }
        return retVal;
    }

    public XmlElement shallowCopy() {
        return copyNode(false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof XmlElement))
            return false;
        // equiv tagName, equiv attrs, & all children equiv
        XmlElement other = (XmlElement) o;
        // Attribute order is ignored: sizes are compared, then each value is looked up by key.
        // Children must match pairwise in order.
        if (!tagName.equals(other.tagName))
            return false;
        if (((attributes == null) ? 0 : attributes.size()) != ((other.attributes == null) ? 0 : other.attributes
                .size()))
            return false;
        if (attributes != null)
            for (Enumeration c = attributes.keys(); c.hasMoreElements();) {
                String key = (String) c.nextElement();
                if (!((String) attributes.get(key)).equals(other.attributes.get(key)))
                    return false;
            }
        XmlNode otherChild = other.firstChild;
        for (XmlNode child = firstChild; child != null; child = child.getNextSibling(), otherChild = otherChild
                .getNextSibling())
            if (!child.equals(otherChild))
                return false;
        // True only when both child lists end together, so extra trailing children in other make
        // the elements unequal.
        return otherChild == null;
    }

    /**
     * append a child to the end of this node. If the node can not be appended
     * as it is, a copy of it is appended instead.
     *
     * @param vh
     *            Element to append to this node.
     */
    public void appendChild(XmlNode vh) {
        // canAppend is false when vh is this element or one of its ancestors. Linking it in would
        // form a cycle, so a clone is appended instead.
        if (!canAppend(vh))
            vh = (XmlElement) vh.clone();
        insertChild(vh);
        notifyChanged();
    }

    /**
     * Return an Enumeration that enumerates the attributeNames for this node.
     *
     * @return Enumeration that enumerates the attributeNames for this node.
     */
    public Enumeration getAttributeNames() {
        if (attributeNames == null) {
            return Enumerations.EMPTY;
        } else {
            return attributeNames.elements();
        }
    }

    /**
     * set a value in the attribute collection for this node.
     *
     * @param name
     *            name under which the value will be available.
     * @param value
     *            value to set.
     */
    public void setAttribute(String name, String value) {
        if (attributes == null) {
            attributes = new Hashtable();
            attributeNames = new Vector();
        }
        // A name is recorded only the first time it gets a value, so setting it again keeps its
        // original position.
        if (attributes.get(name) == null)
            attributeNames.addElement(name);
        attributes.put(name, value);
        notifyChanged();
    }

    /**
     * snatch the Child away from it's current parent and put it into this
     * XMLElement
     *
     * @param vh
     */
    public void insertChild(XmlNode vh) {
        // vh is detached from any previous parent first, so a node never sits in two child lists.
        // Unlike appendChild, there is no cycle check and no notifyChanged here.
        XmlElement origParent = vh.getParentNode();
        if (origParent != null)
            origParent.removeChildNode(vh);
        vh.linkAfter(lastChild);
        // firstChild changes only when the list was empty; lastChild always becomes vh.
        if (firstChild == null)
            firstChild = vh;
        vh.setParentNode(this);
        lastChild = vh;
        // The owner document is taken from this element, so a moved subtree follows its new
        // parent.
        vh.setOwnerDocument(getOwnerDocument());
    }

    /**
     * Return the first child in the list of children contained by this node. If
     * this node has no children, return null.
     *
     * @return the first child or null if there are none
     */
    public XmlNode getFirstChild() {
        return firstChild;
    }

    /**
     * get a value from the attribute collection for this node.
     *
     * @param name
     *            name under which the value will be available.
     * @return existing value for the specifed name, null if there is none.
     */
    public String getAttribute(String name) {
        return (attributes == null) ? null : (String) attributes.get(name);
    }

    /**
     * Return the last child in the list of children contained by this node. If
     * this node has no children, return null.
     *
     * @return the last child or null if there are none
     */
    public XmlNode getLastChild() {
        return lastChild;
    }

    /**
     * remove an attribute from the attribute collection for this node.
     *
     * @param name
     *            the attribute to remove.
     */
    public void removeAttribute(String name) {
        if (attributes == null)
            return;
        attributes.remove(name);
        attributeNames.removeElement(name);
        notifyChanged();
    }

    /**
     * return the tag name for this node.
     *
     * @return java.lang.String
     */
    public String getTagName() {
        return tagName;
    }

    /**
     * test that is used to determine if it is possible to append to
     * this node. We know it is possible, unless the node is part of the subtree
     * of n.
     *
     * @param n
     *            the candidate for appendance to this node.
     * @return true if n may be appended to this node.
     */
    public boolean canAppend(XmlNode n) {
        // Walks up to the root. n may be appended unless it is this element or any of its
        // ancestors.
        if (n == this)
            return false;
        XmlElement parent = getParentNode();
        if (parent == null)
            return true;
        else
            return parent.canAppend(n);
    }

    /**
     * remove node from children.
     */
    private boolean removeChildNode(XmlNode n) {
        // Children are matched with equals, not identity, so the first child equal to n is the one
        // removed.
        for (XmlNode check = firstChild; check != null; check = check.getNextSibling())
            if (check.equals(n)) {
                // The end pointers are moved while check's sibling links are still intact, before
                // it is unlinked.
                if (firstChild == check)
                    firstChild = check.getNextSibling();
                if (lastChild == check)
                    lastChild = check.getPreviousSibling();
                check.unlinkFromSiblings();
                check.setParentNode(null);
                check.setOwnerDocument(null);
                return true;
            }
        return false;
    }

    @Override
    public String selectString(String xPath) throws ParseException {
        try {
            return evaluateXPath(xPath, true).getFirstResultString();
        } catch (XPathException e) {
            throw new ParseException("XPath problem", e);
        }
    }

    /**
     * remove a child node from the child collection. If the child specified is not
     * part of this collection, then a DOMException with code
     * NOT_CHILD_ERR is thrown.
     *
     * @param oldNode
     *            child node to remove.
     */
    public void removeChild(XmlNode oldNode) throws DOMException {
        if (removeChildNode(oldNode))
            notifyChanged();
        else
            throw new DOMException((short) 8, "Cannot find " + oldNode + " in " + this);
    }

    /**
     * serialize this element
     *
     * @param out
     *            Writer to write output on.
     */
    @Override
    public void serialize(Writer out) throws IOException {
        // Attributes are written in first-set order with escaped values. An element without
        // children is written as a self-closing tag, e.g. <a x="1"/>.
        out.write("<" + tagName);
        if (attributeNames != null)
            for (Enumeration attributeNames_ = attributeNames.elements(); attributeNames_.hasMoreElements();) {
                String key = (String) attributeNames_.nextElement();
                String value = (String) attributes.get(key);
                out.write(" " + key + "=\"");
                writeEscaped(out, value);
                out.write("\"");
            }
        if (firstChild == null)
            out.write("/>");
        else {
            out.write(">");
            for (XmlNode child = firstChild; child != null; child = child.getNextSibling())
                child.serialize(out);
            out.write("</" + tagName + ">");
        }
        return;
    }

    /**
     * return an enumeration of the string values which the
     * specified XPath selects.
     *
     * @param xPath
     *            the XPath which should select string values.
     * @return enumeration of the values which xPath selects.
     * @throws ParseException
     *             if the specified path is invalid or doesn't select string values.
     */
    @Override
    public Enumeration selectElements(String xPath) throws ParseException {
        try {
            return evaluateXPath(xPath, true).getResultEnumeration();
        } catch (XPathException e) {
            throw new ParseException("XPath problem", e);
        }
    }

    public XmlElement() {

    }

    /**
     * <p>
     * 使用指定的新子节点替换旧的子节点。oldChild 的所有兄弟节点都保持不变。
     * </p>
     *
     * @param newChild
     *            新子节点(需要放入到被替换的旧子节点中)(新子节点放入到被替换的旧子节点中)
     * @param oldChild
     *            旧子节点(需要被替换的子节点)(需要被替换的子节点)
     * @throws DOMException
     *             if the node to be replaced is not a child of this node
     */
    public void replaceChild(XmlElement newChild, XmlNode oldChild) throws DOMException {
        replaceChildImpl(newChild, oldChild);
        notifyChanged();
    }

    /**
     * <p>
     * replaceChildWithText
     * </p>
     *
     * @param newChild
     * @param oldChild
     * @throws DOMException
     */
    public void replaceChildWithText(XmlText newChild, XmlNode oldChild) throws DOMException {
        replaceChildImpl(newChild, oldChild);
        notifyChanged();
    }

    /**
     * <p>
     * replaceChildImpl
     * </p>
     *
     * @param newChild
     * @param oldChild
     */
    private void replaceChildImpl(XmlNode newChild, XmlNode oldChild) throws DOMException {
        // oldChild is found by identity. Only the end pointers and parent links are updated here,
        // and oldChild keeps its owner document.
        for (XmlNode check = firstChild; check != null; check = check.getNextSibling())
            if (check == oldChild) {
                if (firstChild == oldChild)
                    firstChild = newChild;
                if (lastChild == oldChild)
                    lastChild = newChild;
                oldChild.replaceWith(newChild);
                newChild.setParentNode(this);
                oldChild.setParentNode(null);
                return;
            }
        throw new DOMException((short) 8, "Cannot find " + oldChild + " in " + this);
    }

    @Override
    public void writeChildren(Writer out) throws IOException {
        for (XmlNode child = firstChild; child != null; child = child.getNextSibling())
            child.writeChildren(out);
    }

    /**
     * Return the nodes selected by the specified xpath.
     */
    @Override
    public Enumeration selectNodes(String xPath) throws ParseException {
        try {
            return evaluateXPath(xPath, false).getResultEnumeration();
        } catch (XPathException e) {
            throw new ParseException("XPath problem", e);
        }
    }

    /**
     * return nodes selected by "xpath".
     **/
    private XPathVisitor evaluateXPath(String xPath, boolean canSelectAttrs) throws XPathException {
        XPathExpression path = XPathExpression.parse(xPath);
        // canSelectAttrs true requires a path whose value is a string; false requires one that
        // selects nodes. A mismatch throws XPathException, which callers turn into ParseException.
        if (path.isStringValue() != canSelectAttrs) {
            String errSuffix = (canSelectAttrs) ? "evaluates to element not string" : "evaluates to string not element";
            throw new XPathException(path, "\"" + path + "\" evaluates to " + errSuffix);
        }
        return new XPathVisitor(this, path);
    }

    /**
     * get the first element selected by the specified xpath.
     *
     * @param xPath
     *            the XPath which should select an element.
     * @return the first selected element, or null if there is none
     */
    @Override
    public XmlElement selectElement(String xPath) throws ParseException {
        try {
            return evaluateXPath(xPath, false).getFirstResultElement();
        } catch (XPathException e) {
            throw new ParseException("XPath problem", e);
        }
    }

    @Override
    public int contentHash() {
        // Combines the tag, each attribute key and value, then each child's hashCode, using a
        // multiplier of 31. With no attributes and one child c, the result is
        // 31*tag.hashCode()+c.hashCode().
        int retVal = tagName.hashCode();
        if (attributes != null)
            for (Enumeration keys = attributes.keys(); keys.hasMoreElements();) {
                String key = (String) keys.nextElement();
                retVal = 31 * retVal + key.hashCode();
                retVal = 31 * retVal + ((String) attributes.get(key)).hashCode();
            }
        for (XmlNode child = firstChild; child != null; child = child.getNextSibling())
            retVal = 31 * retVal + child.hashCode();
        return retVal;
    }

    private void doNothing() {
    }

}

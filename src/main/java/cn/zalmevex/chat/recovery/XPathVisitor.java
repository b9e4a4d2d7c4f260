package cn.zalmevex.chat.recovery;

import com.hp.hpl.sparta.xpath.XPathException;

/**
 * Visits the predicate expressions of an XPath.
 */
public interface XPathVisitor {
    void visit(XPathTextExpression expression) throws XPathException;
}

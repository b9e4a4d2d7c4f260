package cn.zalmevex.chat.recovery;

import com.hp.hpl.sparta.xpath.XPathException;

/**
 * Visits the steps and patterns of an XPath.
 */
public interface Visitor {
    void visitText(TextNode node) throws XPathException;

    void visitWildcard(Wildcard wildcard);
}

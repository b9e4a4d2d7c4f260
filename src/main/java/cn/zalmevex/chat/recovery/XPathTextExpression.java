/*
 * An XPath step that holds a name and dispatches itself to a visitor.
 */
package cn.zalmevex.chat.recovery;

import com.hp.hpl.sparta.xpath.XPathException;

public class XPathTextExpression extends NamedBase {
    public XPathTextExpression(String name) {
        super(name);
    }
    @Override
    public void accept(XPathVisitor visitor) throws XPathException {
        // Double dispatch: the visitor's overload for this exact type handles it.
        visitor.visit(this);
    }
    @Override
    public String toString() {
        // Puts NamedBase's string form in square brackets.
        return '[' + super.toString() + ']';
    }
}

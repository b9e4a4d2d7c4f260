package cn.zalmevex.chat.recovery;

import com.hp.hpl.sparta.xpath.XPathException;

/**
 * An XPath predicate on the attribute of the given name.
 */
public abstract class NamedBase {
    public final String name;

    public NamedBase(String name) {
        this.name = name;
    }

    public abstract void accept(XPathVisitor visitor) throws XPathException;

    @Override
    public String toString() {
        return "@" + name;
    }
}

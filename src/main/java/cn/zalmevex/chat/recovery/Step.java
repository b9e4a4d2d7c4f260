package cn.zalmevex.chat.recovery;

import com.hp.hpl.sparta.xpath.XPathException;

/**
 * One step of an XPath, dispatched to a Visitor.
 */
public abstract class Step {
    public abstract void accept(Visitor v) throws XPathException;
}

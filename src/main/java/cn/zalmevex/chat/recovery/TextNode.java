package cn.zalmevex.chat.recovery;

import com.hp.hpl.sparta.xpath.XPathException;

/**
 * A Step subclass that denotes a request for text nodes.
 * 
 */
public class TextNode extends Step
{
    /**
     * Shared instance; the class holds no state, so one object serves every use.
     */
    public static final TextNode INSTANCE = new TextNode();    
    
    /**
     * @param v A visitor object
     */
    @Override
    public void accept(Visitor v)
        throws XPathException
    {
        // Visitor dispatch: the visitor decides what a text step means.
        v.visitText(this);
    }
    
    /**
     * Returns a human-friendly String representing this object.
     * 
     * @return a human-friendly String representing this object.
    */
    @Override
    public String toString()
    {
        return "[text()]";        
    }
    
}

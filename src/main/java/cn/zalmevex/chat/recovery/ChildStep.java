/*
 * Defines an XPath attribute step that compares with ">". It takes its name and number through
 * AttrGreaterExpr, dispatches itself to a BooleanExprVisitor and prints with the ">" operator.
 */
package cn.zalmevex.chat.recovery;

import com.hp.hpl.sparta.xpath.AttrGreaterExpr;
import com.hp.hpl.sparta.xpath.BooleanExprVisitor;
import com.hp.hpl.sparta.xpath.XPathException;

public class ChildStep extends AttrGreaterExpr {

    public ChildStep(String n, int l) {
        super(n,l);
    }
    
    @Override
    public void accept(BooleanExprVisitor v) throws XPathException{
        v.visit(this);
    }
    
    /**
     * Passes ">" to toString(String) to build this step's text form.
     */
    @Override
    public String toString() {
        return toString(">");
    }
}

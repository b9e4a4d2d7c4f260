package cn.zalmevex.chat.recovery;

import com.hp.hpl.sparta.xpath.XPathException;

public class ChildStep extends ni2 {

    public ChildStep(String n, int l) {
        super(n,l);
    }
    
    @Override
    public void do__4(qi2 v) throws XPathException{
        v.do__15(this);
    }
    
    /**
     * Passes ">" to do__5 to build this step's text form.
     */
    @Override
    public String toString() {
        return do__5(">");
    }
}

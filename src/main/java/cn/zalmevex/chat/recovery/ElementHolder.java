/*
 * Mutable holder for elliptic-curve points: one root point plus two point arrays. All three start
 * null and are set and returned through plain accessors that store the given references.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.math.ec.ECPoint;

public class ElementHolder implements  CommonMarker {
    public ECPoint[] elements = null;
    public  ECPoint[] attributes=null;
    public ECPoint root = null;
    public void setRoot(ECPoint root) {
        this.root = root;
    }
    public void setElements(ECPoint[] elements){this.elements=elements;}
    public ECPoint[] getElements() {
        return elements;
    }
    public ECPoint getRoot() {
        return root;
    }
    public void setAttributes(ECPoint[]attributes){this.attributes=attributes;}
    public ECPoint[] getAttributes(){return attributes;}
}

package cn.zalmevex.chat.recovery;

/**
 * All three fields start as null until set.
 */
public class ElementHolder implements  CommonMarker {
    public EcPoint[] elements = null;
    public  EcPoint[] attributes=null;
    public EcPoint root = null;
    public void setRoot(EcPoint root) {
        this.root = root;
    }
    /**
     * Stores the caller's array itself, with no copy, so later changes by the caller show through
     * the getters.
     */
    public void setElements(EcPoint[] elements){this.elements=elements;}
    public EcPoint[] getElements() {
        return elements;
    }
    public EcPoint getRoot() {
        return root;
    }
    public void setAttributes(EcPoint[]attributes){this.attributes=attributes;}
    public EcPoint[] getAttributes(){return attributes;}
}

package cn.zalmevex.chat.recovery;

import java.util.Enumeration;
import java.util.Vector;

/**
 * An ASN.1 SEQUENCE: its elements in order. The DER and DL forms are an Asn1Sequence over the same
 * elements.
 */
public abstract class BaseAsn1Sequence extends Asn1Value {
    public Vector elements = new Vector();

    public BaseAsn1Sequence() {
    }

    public BaseAsn1Sequence(ConfigProvider element) {
        elements.addElement(element);
    }

    public BaseAsn1Sequence(ElementVector vector) {
        for (int i = 0; i != vector.size(); i++) {
            elements.addElement(vector.get(i));
        }
    }

    public BaseAsn1Sequence(ConfigProvider[] array) {
        for (int i = 0; i != array.length; i++) {
            elements.addElement(array[i]);
        }
    }

    public Enumeration getObjects() {
        return elements.elements();
    }

    public ConfigProvider getObjectAt(int index) {
        return (ConfigProvider) elements.elementAt(index);
    }

    public int size() {
        return elements.size();
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public Asn1Value toDerObject() {
        Asn1Sequence derSequence = new Asn1Sequence();
        derSequence.elements = this.elements;
        return derSequence;
    }

    @Override
    public Asn1Value toDlObject() {
        return toDerObject();
    }
}

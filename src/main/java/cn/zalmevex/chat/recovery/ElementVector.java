package cn.zalmevex.chat.recovery;

import java.util.Vector;

/**
 * The elements a sequence is built from, in order.
 */
public class ElementVector {
    public final Vector<ConfigProvider> elements = new Vector<>();

    public void add(ConfigProvider element) {
        elements.addElement(element);
    }

    public ConfigProvider get(int index) {
        return elements.elementAt(index);
    }

    public int size() {
        return elements.size();
    }
}

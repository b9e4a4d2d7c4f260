/*
 * Presents the values of a freemarker IdentityHashMap as a collection view: size, iteration,
 * membership and clear all go straight to the map, so clear empties it and the view reflects later
 * map changes.
 */
package cn.zalmevex.chat.recovery;

import freemarker.ext.util.IdentityHashMap;

import java.util.AbstractCollection;
import java.util.Iterator;

public class IdentityMapValues extends AbstractCollection {
    public final IdentityHashMap  map;

    public IdentityMapValues(IdentityHashMap map) {
        this.map = map;
    }

    public Iterator iterator() {
        return this.map.values().iterator();
    }

    public int size() {
        return this.map.size();
    }

    public boolean contains(Object value) {
        return this.map.containsValue(value);
    }

    public void clear() {
        this.map.clear();
    }
}

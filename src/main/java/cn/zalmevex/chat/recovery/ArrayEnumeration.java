/*
 * Walks an object array from index 0 as an Enumeration, stopping at a given length rather than at
 * the array's end.
 */
package cn.zalmevex.chat.recovery;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public class ArrayEnumeration implements Enumeration {
    public final Object[] array;
    public int index;
    /**
     * Bounds the walk, so an array of five with length 3 yields items 0, 1 and 2, and then
     * nextElement throws NoSuchElementException.
     */
    public final int length;

    public ArrayEnumeration(Object[] array, int length) {
        this.array = array;
        this.length = length;
        this.index = 0;
    }

    @Override // java.util.Enumeration
    public boolean hasMoreElements() {
        return this.index < this.length;
    }

    @Override // java.util.Enumeration
    public Object nextElement() {
        int i = this.index;
        if (i >= this.length) {
            throw new NoSuchElementException();
        }
        Object[] items = this.array;
        this.index = i + 1;
        return items[i];
    }
}

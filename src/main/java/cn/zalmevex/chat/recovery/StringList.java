/*
 * List of String that adds conversion to String arrays, with and without two int arguments.
 */
package cn.zalmevex.chat.recovery;

import java.util.List;

public interface StringList extends List<String> {
    boolean add(String str);

    String get(int i);

    int size();

    String[] toStringArray();

    String[] toStringArray(int i, int i2);
}

package cn.zalmevex.chat.recovery;

public interface StringList extends TypedList<String> {
    boolean add(String str);

    String get(int i);

    int size();

    String[] toStringArray();

    /**
     * Range form of toStringArray. The meaning of its two int bounds is left to implementations.
     */
    String[] toStringArray(int i, int i2);
}

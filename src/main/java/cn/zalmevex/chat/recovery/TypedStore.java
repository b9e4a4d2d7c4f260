/*
 * Declares an index-addressed store of typed objects that supports lookup, insertion, removal and
 * clearing.
 */
package cn.zalmevex.chat.recovery;

public interface TypedStore {
    int MAX_SIZE = 65536;

    <T> T get(int index, Class<T> cls);
    void clear();
    void remove(int index);
    @Deprecated
    <T> void putTyped(T obj, Class<T> cls);
    <T> T fetch(int index, Class<T> cls);
    <T> void put(T obj);
}

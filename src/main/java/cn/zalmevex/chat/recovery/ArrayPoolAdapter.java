package cn.zalmevex.chat.recovery;

/**
 * Describes one kind of primitive array kept in an array pool.
 */
public interface ArrayPoolAdapter<T> {
    String getTag();

    int getArrayLength(T array);

    T newArray(int length);

    int getElementSizeInBytes();
}

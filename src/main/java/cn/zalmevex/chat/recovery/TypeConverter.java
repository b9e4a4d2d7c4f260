package cn.zalmevex.chat.recovery;

/**
 * transform converts a single object. isSupported answers for a class, so callers can check it
 * before converting values of that class.
 */
public interface TypeConverter {
    Object transform(Object object);

    boolean isSupported(Class<?> cl);
}

package cn.zalmevex.chat.recovery;

/**
 * Class names for messages.
 */
public final class ClassNameUtils {
    public static String nameOf(Class type) {
        return type.getName();
    }

    public static String nameOrDefault(Class type) {
        return type != null ? type.getName() : "null";
    }
}

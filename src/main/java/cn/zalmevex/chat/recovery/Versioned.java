package cn.zalmevex.chat.recovery;

/**
 * Records the version a class was written for.
 */
public @interface Versioned {
    String version();
}

package cn.zalmevex.chat.recovery;

/**
 * Marks a member kept public only for the code around it, not for outside callers.
 */
public @interface Internal {
}

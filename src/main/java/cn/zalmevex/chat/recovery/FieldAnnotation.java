package cn.zalmevex.chat.recovery;

/**
 * Marks a field of a parser state table.
 */
public @interface FieldAnnotation {
}

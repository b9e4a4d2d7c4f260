package cn.zalmevex.chat.recovery;

/**
 * Base of the stored records.
 */
public abstract class AbstractRecord {
}

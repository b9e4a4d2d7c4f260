package cn.zalmevex.chat.recovery;

/**
 * Holds the views a DataAdapter binds for an item.
 */
public abstract class ItemHolder2 {
}

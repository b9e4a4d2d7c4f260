package cn.zalmevex.chat.recovery;

/**
 * A view a DataAdapter creates for one position.
 */
public interface ItemView {
}

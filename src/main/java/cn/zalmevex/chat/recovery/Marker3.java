package cn.zalmevex.chat.recovery;

/**
 * Declares no members; implementing it adds no methods.
 */
public interface Marker3 {
}

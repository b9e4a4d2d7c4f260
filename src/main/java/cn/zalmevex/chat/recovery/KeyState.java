package cn.zalmevex.chat.recovery;

/**
 * Key state kept in a ConfigState.
 */
public class KeyState {
}

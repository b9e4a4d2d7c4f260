package cn.zalmevex.chat.recovery;

/**
 * Record state kept in a ConfigState.
 */
public class RecordState {
}

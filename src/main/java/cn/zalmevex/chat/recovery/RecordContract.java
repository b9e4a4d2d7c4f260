package cn.zalmevex.chat.recovery;

/**
 * What every stored record offers.
 */
public interface RecordContract {
}

/*
 * Callback contract receiving one settings key together with its value.
 */
package cn.zalmevex.chat.recovery;

public interface ActionDispatcher {
    void dispatch(DefaultSettings.Key key, DefaultSettings.Value value);
}

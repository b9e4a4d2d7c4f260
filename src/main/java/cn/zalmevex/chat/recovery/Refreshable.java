/*
 * Single-method interface; each implementer decides what refresh() does.
 */
package cn.zalmevex.chat.recovery;

public interface Refreshable {
    void refresh();
}

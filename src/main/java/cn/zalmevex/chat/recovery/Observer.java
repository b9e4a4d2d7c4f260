/*
 * Declares one callback, onUpdate, whose argument is itself typed as Observer.
 */
package cn.zalmevex.chat.recovery;

public interface Observer {
    void onUpdate(Observer subject);
}

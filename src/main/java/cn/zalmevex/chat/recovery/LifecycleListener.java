/*
 * Listener contract with three callbacks: reset state, refresh state and destruction.
 */
package cn.zalmevex.chat.recovery;

public interface LifecycleListener {

    void resetState();

    void refreshState();

    void onDestroy();
}

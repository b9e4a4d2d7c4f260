/*
 * Deprecated callback contract with one start and one stop notification.
 */
package cn.zalmevex.chat.recovery;

@Deprecated
public interface LifecycleCallback {
    void onStart();
    void onStop();
}

package cn.zalmevex.chat.recovery;

/**
 * Told when a {@link ListenerDialog} starts and stops.
 */
public interface DialogLifecycleListener {
    void onDialogStart(ListenerDialog dialog);

    void onDialogStop(ListenerDialog dialog);
}

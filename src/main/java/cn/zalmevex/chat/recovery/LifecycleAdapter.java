/*
 * No-op onStart, onPause, onStop and onDestroy, so subclasses override only the callbacks they
 * need.
 */
package cn.zalmevex.chat.recovery;

public abstract class LifecycleAdapter implements LifecycleListener {
    @Override
    public void onDestroy() { }

    @Override
    public void onPause() { }

    @Override
    public void onStart() { }

    @Override
    public void onStop() { }
}

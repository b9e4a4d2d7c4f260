/*
 * Gives empty bodies to onCreate, onResume, onPause, onStop and onDestroy of
 * ResultListener.LifecycleCallback, so a subclass overrides only the events it needs.
 */
package cn.zalmevex.chat.recovery;

public abstract class EmptyCallbackAdapter implements ResultListener.LifecycleCallback {


    @Override
    public void onCreate(ResultListener normalResultManager) {

    }


    @Override
    public void onResume(ResultListener normalResultManager) {

    }


    @Override
    public void onPause(ResultListener normalResultManager) {

    }

    @Override
    public void onStop(ResultListener normalResultManager) {

    }

    @Override
    public void onDestroy(ResultListener normalResultManager) {

    }


}

/*
 * A plain View that turns key presses into callbacks. Menu, home and back go to the optional
 * onKeyDownListener. Back is always consumed, while every other key, volume included, continues to
 * View's default handling. The listener can be replaced at any time through setListener, and it
 * hears keys only when key events reach this view, for example when it has focus.
 */
package cn.misatix.data.chatrecoverlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class MonitorView extends View {
    public interface onKeyDownListener{
        void onMenuClick();
        void onHomeClick();
        void onBackClick();
    }

    public static final String LOG_TAG = "打印";
    /**
     * May be null; each key case checks for null before calling it.
     */
    public onKeyDownListener listener;
    public MonitorView(Context context) {
        super(context);
    }

    public MonitorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MonitorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                break;
            // Menu and home notify the listener and then still fall through to the superclass.
            case KeyEvent.KEYCODE_MENU:
                if(listener!=null){
                    listener.onMenuClick();
                }
                break;
            case KeyEvent.KEYCODE_HOME:
                if(listener!=null){
                    listener.onHomeClick();
                }
                break;
            case KeyEvent.KEYCODE_BACK:
                String msg = "KeyEvent.KEYCODE_BACK"+listener+this;
                if(listener!=null){
                    listener.onBackClick();
                }
                // Returning true consumes back even when there is no listener, so View's default
                // handling never sees it.
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setListener(onKeyDownListener listener) {
        toString();
        this.listener = listener;
    }

}

package cn.zalmevex.chat.recovery;

import android.view.View;

/**
 * A click listener that ignores a second click within 500 ms, so a double tap acts once.
 */
public abstract class SingleClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 500;

    public long lastClickTime;

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onSingleClick(view);
        }
    }

    public abstract void onSingleClick(View view);
}

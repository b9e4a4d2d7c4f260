package cn.zalmevex.chat.recovery;

import android.widget.Toast;

/**
 * A short toast on the application context, so it can be shown from presenters and dialogs too.
 */
public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(AppHolder.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}

package cn.zalmevex.chat.recovery;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog whose content view is built by the subclass in onCreate and handed to bindViews.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void bindViews(View view) {
        setContentView(view);
    }
}

package cn.zalmevex.chat.recovery;

import android.app.Dialog;
import android.content.Context;

/**
 * Asks the user to rate the app in the app store, for the trial VIP.
 */
public class GoAppStoreDialog extends Dialog {

    public GoAppStoreDialogListener listener;

    public GoAppStoreDialog(Context context) {
        super(context, R.style.FlatDialog);
        setContentView(R.layout.dialog_go_app_store);
        findViewById(R.id.tv_go_app_store).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onGoAppStore();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    public void setOnDialogClickListener(GoAppStoreDialogListener listener) {
        this.listener = listener;
    }

    public interface GoAppStoreDialogListener {
        void onGoAppStore();

        void cancel();
    }
}

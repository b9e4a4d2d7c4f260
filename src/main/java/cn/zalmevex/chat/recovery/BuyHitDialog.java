package cn.zalmevex.chat.recovery;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * A hint with a title and a description from the config. Without a listener the button just
 * closes it; with one, the listener decides. Back cancels the dialog and tells the listener.
 */
public class BuyHitDialog extends Dialog {

    public TextView titleView;
    public TextView messageView;
    public HintDialogClickListener listener;

    public BuyHitDialog(Context context) {
        super(context, R.style.FlatDialog);
        setContentView(R.layout.dialog_buy_hit);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_content);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            } else {
                dismiss();
            }
        });
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setmOnDialogClickListener(HintDialogClickListener listener) {
        this.listener = listener;
    }

    public interface HintDialogClickListener {
        void onConfirm();

        void onCancel();
    }
}

package cn.zalmevex.chat.recovery;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * A question with a cancel and a confirm button. Null button texts keep "取消" and "确定". The
 * buttons only call the listener; the caller closes the dialog.
 */
public class ConfirmDialog2 extends Dialog {

    public TextView contentView;
    public TextView cancelView;
    public TextView confirmView;
    public ConfirmDialogListener listener;

    public ConfirmDialog2(Context context, String message, String cancelText, String confirmText) {
        super(context, R.style.FlatDialog);
        setContentView(R.layout.dialog_confirm2);
        contentView = findViewById(R.id.tv_dialog_content);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        contentView.setText(message);
        if (cancelText != null) {
            cancelView.setText(cancelText);
        }
        if (confirmText != null) {
            confirmView.setText(confirmText);
        }
        cancelView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        confirmView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setMessage(String message) {
        contentView.setText(message);
    }

    /**
     * 1 shows the confirm button as a warning (red), 2 as the main action (blue).
     */
    public void setConfirmStyle(int style) {
        if (style == 1) {
            confirmView.setTextColor(getContext().getResources().getColor(R.color.flatui_warn));
        } else if (style == 2) {
            confirmView.setTextColor(getContext().getResources().getColor(R.color.flatui_accent));
        }
    }

    public void setOnDialogClickListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }
}

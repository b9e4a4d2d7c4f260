package cn.zalmevex.chat.recovery;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * A notice with one confirm button, or, with an OnDialogClickListener, the question whether a
 * payment went through: paid, pay again or cancel.
 */
public class ConfirmDialog extends Dialog {

    public TextView titleView;
    public TextView contentView;
    public TextView confirmView;
    public TextView retryView;
    public TextView cancelView;
    public OnConfirmListener confirmListener;
    public OnDialogClickListener listener;

    public ConfirmDialog(Context context) {
        super(context, R.style.FlatDialog);
        setContentView(R.layout.dialog_confirm);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_confirm);
        retryView = findViewById(R.id.tv_retry);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirmClick();
            } else if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        retryView.setOnClickListener(v -> listener.onRetryClick());
        cancelView.setOnClickListener(v -> {
            dismiss();
            listener.onCancelClick();
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        contentView.setText(message);
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Switches to the payment question with its three buttons.
     */
    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
        contentView.setText(R.string.flatui_pay_confirm_content);
        confirmView.setText(R.string.flatui_pay_confirm_paid);
        retryView.setVisibility(View.VISIBLE);
        cancelView.setVisibility(View.VISIBLE);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnDialogClickListener {
        void onConfirmClick();

        void onRetryClick();

        void onCancelClick();
    }
}

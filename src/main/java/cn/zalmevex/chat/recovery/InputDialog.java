package cn.zalmevex.chat.recovery;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Asks for one line of text, e.g. a file name. The listener reads the text from getEditText()
 * and closes the dialog. Null button texts keep "取消" and "确定".
 */
public class InputDialog extends Dialog {

    public EditText editText;
    public InputDialogListener listener;

    public InputDialog(Context context, String title, String cancelText, String confirmText) {
        this(context, title, null, cancelText, confirmText);
    }

    public InputDialog(Context context, String title, String label, String cancelText, String confirmText) {
        super(context, R.style.FlatDialog);
        setContentView(R.layout.dialog_input);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        TextView labelView = findViewById(R.id.tv_label);
        if (label == null) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setText(label);
        }
        editText = findViewById(R.id.et_input);
        TextView cancelView = findViewById(R.id.tv_cancel);
        TextView confirmView = findViewById(R.id.tv_confirm);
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

    public EditText getEditText() {
        return editText;
    }

    public void setMaxLength(int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setOnDialogClickListener(InputDialogListener listener) {
        this.listener = listener;
    }

    public interface InputDialogListener {
        void onConfirm();

        void onCancel();
    }
}

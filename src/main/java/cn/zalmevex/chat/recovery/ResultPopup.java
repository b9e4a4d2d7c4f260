package cn.zalmevex.chat.recovery;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the result of a scan or an export: a title, an optional message and an OK button. The
 * listener hears when the popup has closed.
 */
public class ResultPopup extends Dialog {

    public TextView titleView;
    public TextView messageView;
    public View closeView;
    public ResultPopupListener listener;

    public ResultPopup(Context context) {
        super(context, R.style.FlatDialog);
        setContentView(R.layout.dialog_result_popup);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_content);
        closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
        setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.onClose();
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * An empty message hides the message line.
     */
    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void setShowCancel(boolean show) {
        closeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setListener(ResultPopupListener listener) {
        this.listener = listener;
    }

    public interface ResultPopupListener {
        void onClose();
    }
}

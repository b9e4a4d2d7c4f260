package cn.zalmevex.chat.recovery;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Feedback form: the content and a second line (a title, or a way to contact the user). Submit
 * hands both texts to the listener, which checks them and closes the dialog.
 */
public class FeedBackDialog extends Dialog {

    public TextView titleView;
    public EditText contentInput;
    public EditText titleInput;
    public OnDialogClickListener listener;

    public FeedBackDialog(Context context) {
        super(context, R.style.FlatDialog);
        setContentView(R.layout.dialog_feedback);
        titleView = findViewById(R.id.tv_title);
        contentInput = findViewById(R.id.et_content);
        titleInput = findViewById(R.id.et_title);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSubmit(contentInput.getText().toString(), titleInput.getText().toString());
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public EditText getInputContent() {
        return contentInput;
    }

    public EditText getInputTitle() {
        return titleInput;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void onSubmit(String content, String title);
    }
}

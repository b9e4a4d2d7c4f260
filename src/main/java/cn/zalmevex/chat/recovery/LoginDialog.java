package cn.zalmevex.chat.recovery;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.EditText;

/**
 * Login with user name and password. The agreement and privacy links and the login button go to
 * the listener, which also hears when the dialog is shown.
 */
public class LoginDialog extends Dialog {

    public EditText userNameInput;
    public EditText passwordInput;
    public Listener listener;

    public LoginDialog(Context context) {
        super(context, R.style.FlatDialog);
        setContentView(R.layout.dialog_login);
        userNameInput = findViewById(R.id.et_user_name);
        passwordInput = findViewById(R.id.et_password);
        findViewById(R.id.tv_login).setOnClickListener(v -> {
            if (listener != null) {
                listener.onLogin(userNameInput.getText().toString().trim(), passwordInput.getText().toString().trim());
            }
        });
        findViewById(R.id.tv_agreement).setOnClickListener(v -> {
            if (listener != null) {
                listener.onAgreementClick();
            }
        });
        findViewById(R.id.tv_privacy).setOnClickListener(v -> {
            if (listener != null) {
                listener.onPrivacyClick();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        setOnShowListener(dialog -> {
            if (listener != null) {
                listener.onShow();
            }
        });
    }

    /**
     * The window width in pixels.
     */
    public void setWidth(int width) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        getWindow().setAttributes(params);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onLogin(String userName, String password);

        void onShow();

        void onAgreementClick();

        void onPrivacyClick();
    }
}

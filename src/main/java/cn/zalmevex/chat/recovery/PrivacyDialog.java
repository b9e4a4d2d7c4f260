package cn.zalmevex.chat.recovery;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * The consent the app asks for on first start. The user agreement and the privacy policy in the
 * text open their pages; agree and disagree go to the listener.
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialogListener listener;

    public PrivacyDialog(Activity activity) {
        super(activity, R.style.FlatDialog);
        setContentView(R.layout.dialog_privacy);
        TextView contentView = findViewById(R.id.tv_content);
        SpannableStringBuilder text = new SpannableStringBuilder(activity.getString(R.string.flatui_privacy_content_start));
        appendLink(text, activity.getString(R.string.flatui_user_agreement), () -> FooterViewFactory.openUserAgreement(activity));
        text.append("和");
        appendLink(text, activity.getString(R.string.flatui_privacy_policy), () -> FooterViewFactory.openPrivacyPolicy(activity));
        text.append(activity.getString(R.string.flatui_privacy_content_end));
        contentView.setText(text);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            if (listener != null) {
                listener.onAgree();
            }
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDisagree();
            }
        });
    }

    private static void appendLink(SpannableStringBuilder text, String link, Runnable onClick) {
        int start = text.length();
        text.append(link);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setmOnDialogClickListener(PrivacyDialogListener listener) {
        this.listener = listener;
    }

    public interface PrivacyDialogListener {
        void onAgree();

        void onDisagree();
    }
}

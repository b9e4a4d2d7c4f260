package cn.zalmevex.chat.recovery;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.Collections;

/**
 * Offers the VIP packages for a paid function. The event tag names the place the offer comes
 * from; each showing is counted under it.
 */
public class ComboDialog extends Dialog {

    public TextView titleView;
    public TextView messageView;
    public String eventTag;
    public ComboDialogListener listener;

    public ComboDialog(Context context, String eventTag) {
        super(context, R.style.FlatDialog);
        this.eventTag = eventTag;
        setContentView(R.layout.dialog_combo);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_content);
        findViewById(R.id.tv_open_vip).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onOpenVipPage();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setOnDialogClickListener(ComboDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        MobclickAgent.onEvent(getContext(), "Um_Event_VipComboDialog", Collections.singletonMap("position", eventTag));
    }

    public interface ComboDialogListener {
        void onOpenVipPage();

        void cancel();
    }
}

package cn.zalmevex.chat.recovery;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.Collections;

/**
 * Tells a free user that the free number of files is used up: open VIP or watch a rewarded ad
 * for more. The source names the function; each showing is counted under it.
 */
public class MaxNumHitDialog extends Dialog {

    public TextView messageView;
    public MaxNumHitDialogListener listener;
    public String source;

    public MaxNumHitDialog(Context context) {
        super(context, R.style.FlatDialog);
        setContentView(R.layout.dialog_max_num_hit);
        messageView = findViewById(R.id.tv_content);
        findViewById(R.id.tv_open_vip).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onOpenVipPage();
            }
        });
        findViewById(R.id.tv_watch_ad).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onWatchAd();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setListener(MaxNumHitDialogListener listener, String source) {
        this.listener = listener;
        this.source = source;
    }

    @Override
    public void show() {
        super.show();
        MobclickAgent.onEvent(getContext(), "Um_Event_MaxNumDialog", Collections.singletonMap("source", source));
    }

    public interface MaxNumHitDialogListener {
        void onOpenVipPage();

        void onWatchAd();

        void cancel();
    }
}

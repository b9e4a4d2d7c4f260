package cn.zalmevex.chat.recovery;

import android.app.Dialog;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Shown when a free user reaches a paid function: open VIP, get a trial VIP (rating the app) or
 * watch a rewarded ad. The type and source name the function; each showing is counted under them.
 */
public class VipGuideDialog extends Dialog {

    public AdRewardListener listener;
    public int type;
    public String source;

    public VipGuideDialog(Context context) {
        super(context, R.style.FlatDialog);
        setContentView(R.layout.dialog_vip_guide_ad);
        findViewById(R.id.tv_open_vip).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onOpenVipPage();
            }
        });
        findViewById(R.id.tv_experience_vip).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onExperienceVip();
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
        setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    public void setListener(AdRewardListener listener, int type, String source) {
        this.listener = listener;
        this.type = type;
        this.source = source;
    }

    public void show(AdRewardListener listener, int type, String source) {
        setListener(listener, type, source);
        show();
    }

    @Override
    public void show() {
        super.show();
        Map<String, String> map = new HashMap<>();
        map.put("source", source);
        map.put("type", String.valueOf(type));
        MobclickAgent.onEvent(getContext(), "Um_Event_VipGuideDialog", map);
    }

    public interface AdRewardListener {
        void onOpenVipPage();

        void cancel();

        default void onExperienceVip() {
        }

        default void onWatchAd() {
        }

        default void onDismiss() {
        }
    }
}

/*
 * Shows a contact-service dialog anchored to the bottom of the screen at full screen width. The
 * service row logs an analytics event and calls the listener, but only when a listener is set. The
 * dismiss text just closes the dialog.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.misatix.data.chatrecoverlib.R;

import com.umeng.analytics.MobclickAgent;

/**
 * Bottom-aligned, full-width dialog built on the platform AlertDialog rather than AlertDialog.
 */
public class ServiceDialog {

    public android.app.AlertDialog dialog;


    public Context mContext;

    public Listener listener;

    public ServiceDialog(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_recover, null);
        builder.setView(view);
        view.findViewById(R.id.ll_service).setOnClickListener(v -> {
            // Both the analytics event and the callback are skipped when no listener is set, so a
            // tap on the row then does nothing.
            if (listener != null) {
                MobclickAgent.onEvent(mContext, "home_wx_export_service");
                listener.clickContactService();
            }
        });
        view.findViewById(R.id.tv_dismiss).setOnClickListener(v -> {
            dialog.dismiss();

        });

        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);


    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        // Gravity and width are applied to the window before dialog.show(). The width equals the
        // full pixel width of the display, e.g. 1080 on a 1080-pixel screen, and touching outside
        // the dialog cancels it.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = screenWidth;
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }


    public interface Listener {
        void clickContactService();
    }

}

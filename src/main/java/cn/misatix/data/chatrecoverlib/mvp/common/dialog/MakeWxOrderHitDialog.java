/*
 * Shows a custom-layout AlertDialog with a message text and close, cancel and confirm buttons.
 * Each button dismisses the dialog, and only confirm then passes its click on to a caller-set
 * listener. Callers construct it, optionally call setContent and setListener, then call show.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.SingleClickListener;
import cn.misatix.data.chatrecoverlib.R;
import android.app.AlertDialog;

/**
 * Function:服务弹框提示
 */
public class MakeWxOrderHitDialog {
    public Context context;
    public AlertDialog dialog;
    public TextView tv_content;
    public View.OnClickListener listener;

    public MakeWxOrderHitDialog(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_wx_order_hit, null, false);
        builder.setView(mView);
        dialog = builder.create();
        tv_content = mView.findViewById(R.id.tv_content);
        // Close and cancel only dismiss. The listener is not told, so the caller can't tell them
        // apart from tapping outside.
        mView.findViewById(R.id.iv_close).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        mView.findViewById(R.id.tv_cancel).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        mView.findViewById(R.id.tv_sure).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog is closed before the listener runs. With no listener set, confirm
                // just closes it.
                dialog.dismiss();
                if (listener != null){
                    listener.onClick(v);
                }
            }
        });
        // A transparent window background lets only the inflated layout's own drawing show,
        // without the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    public void setContent(String con){
        // tv_content is bound in init, so this can be called before or after show.
        tv_content.setText(con);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Any exception from showing or resizing is swallowed and the call returns quietly.
        try {
            dialog.show();
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // The width is set after show() to 85% of screen width; for example, a 1080 px wide
            // screen gives 918 px.
            params.width = (int) (screenWidth * 0.85);
            dialog.setCanceledOnTouchOutside(true);//在外面点击取消
            dialog.getWindow().setAttributes(params);
        }catch (Exception e){
        }

    }

}

/*
 * Shows a result dialog with a text body and three actions: close, not-recover and try-order. The
 * close and not-recover buttons only dismiss. The try-order button dismisses and then passes its
 * view to the optional View.OnClickListener. show() displays the dialog at 85% of the screen width
 * and allows outside-touch cancel.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.SingleClickListener;
import cn.misatix.data.chatrecoverlib.R;
import android.app.AlertDialog;

public class CheckResultDialog {
    public AlertDialog dialog;
    public Context context;
    public TextView tv_content;
    public View.OnClickListener listener;
    public View view;

    public CheckResultDialog(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_check_result, null); //在这里配置layout
        builder.setView(view);

        tv_content = view.findViewById(R.id.tv_content);
        View iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        View tv_not_recover = view.findViewById(R.id.tv_not_recover);
        tv_not_recover.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });

        View tv_try_order = view.findViewById(R.id.tv_try_order);
        // Dismisses first, then forwards the click; with no listener set it only closes.
        tv_try_order.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });

        // The dialog is created after setView(), so the inflated view is its content.
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setContent(String text) {
        tv_content.setText(text);
    }

    /**
     * Window attributes are set after dialog.show(); for example a 720 px wide screen gives 612
     * px. Exceptions are swallowed silently.
     */
    public void show() {
        try {
            dialog.show();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) (screenWidth * 0.85);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {

        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

/*
 * Shows a notice dialog whose text comes from setContent and which the back button, an outside
 * touch and cancel cannot close. Its only exit is the tv_back_home button, which dismisses the
 * dialog and then calls the ClickListener, if one is set. When shown, the dialog is sized to 85%
 * of the screen width.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import android.app.AlertDialog;

public class UrgentHitDialog {

    public AlertDialog dialog;
    public BaseActivity context;

    public TextView tv_content;

    public ClickListener listener;

    public UrgentHitDialog(BaseActivity context) {
        this.context = context;
        init();
    }

    private void init() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_urgent_hit, null);
        builder.setView(view);

        tv_content = view.findViewById(R.id.tv_content);

        view.findViewById(R.id.tv_back_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the listener runs with the
                // dialog already closed. With no listener set, the button only closes the dialog.
                dismiss();
                if (null != listener) {
                    listener.onClick();
                }
            }
        });


        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());

        // Both flags are set so that only the button above can close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * tv_content exists from construction on, so the text can be set before or after show().
     */
    public void setContent(String content) {
        tv_content.setText(content);
    }


    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        try {
            dialog.show();
            int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) (width * 0.85);
            lp.alpha = 1;
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {

        }
    }

    public interface ClickListener {
        void onClick();
    }
}

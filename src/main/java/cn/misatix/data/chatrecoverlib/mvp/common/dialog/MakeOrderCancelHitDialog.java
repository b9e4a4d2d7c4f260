/*
 * Asks the user to confirm in a dialog that cannot be canceled by the back key or an outside
 * touch, so one of its two buttons must be pressed. The sure button dismisses and then calls the
 * optional ClickListener, and the cancel button only dismisses. show() displays the dialog at 85%
 * of the screen width with full opacity. setContent() turns literal backslash-n sequences in the
 * text into real line breaks.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.dialog;

import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.SingleClickListener;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import android.app.AlertDialog;

public class MakeOrderCancelHitDialog {
    public TextView tv_content;
    public AlertDialog dialog;
    public BaseActivity context;
    public ClickListener listener;

    public interface ClickListener {
        void onClick();
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public MakeOrderCancelHitDialog(BaseActivity context) {
        this.context = context;
        init();
    }

    private void init() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_make_order_cancel_hit, null); //在这里配置layout
        builder.setView(view);
        tv_content = view.findViewById(R.id.tv_content);
        View tv_sure = view.findViewById(R.id.tv_sure);
        // Dismisses before notifying, so the callback runs with the dialog already gone; a null
        // listener makes this a plain close.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        View tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });


        dialog = builder.create();
        // A ColorDrawable with no color given is fully transparent, so only the layout draws.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        // Both flags are false, which blocks the back key and outside touch; the buttons are the
        // only ways out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Sizing is applied after dialog.show(), for example 720 px × 0.85 gives 612 px, and alpha 1
     * keeps the window opaque. Exceptions are swallowed.
     */
    public void show() {
        try {
            dialog.show();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) (screenWidth * 0.85);
            lp.alpha = 1f;
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {

        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Replaces the two-character sequence backslash plus n with a real newline, so text such as
     * "a\nb" that comes in unescaped is shown on two lines.
     */
    public void setContent(String text) {
        text = text.replace("\\n", "\n");
        tv_content.setText(text);
    }

}

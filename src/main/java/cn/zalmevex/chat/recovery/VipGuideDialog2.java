/*
 * Wraps an AlertDialog built from the dialog_vip_guide layout. It fills the dialog's two texts
 * from string resources and forwards clicks on the action button and the cancel icon to an
 * optional listener. The dialog is built once in the constructor. setOnDialogClickListener can be
 * called later, because each click reads the listener field when it happens. Clicks do not close
 * the dialog themselves, so a listener that wants it closed calls dismissDialog.
 */
package cn.zalmevex.chat.recovery;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VipGuideDialog2 {
    public AlertDialog dialog;
    public Context context;
    public OnDialogClickListener listener;

    public VipGuideDialog2(Context context) {
        this.context = context;
        buildDialog();
    }

    private void buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme_NoBackground);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_vip_guide, null);
        ImageView vCancel = view.findViewById(R.id.iv_dialog_cansel);
        LinearLayout llBtnGoValuation = view.findViewById(R.id.ll_btn_go_comment);
        TextView tv_dialog_hit = view.findViewById(R.id.tv_dialog_hit);
        TextView tv_send_vip_content = view.findViewById(R.id.tv_send_vip_content);
        tv_send_vip_content.setText(context.getString(R.string.dialog_fivestart_content));
        tv_dialog_hit.setText(context.getString(R.string.dialog_fivestart_hit));

        // With no listener set, both clicks are ignored and the dialog stays open.
        llBtnGoValuation.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCommentClick();
            }
        });
        vCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancelClick();
            }
        });
        builder.setView(view);
        dialog = builder.create();
        // Looks up the platform title divider by resource name and, when the theme has one, makes it
        // transparent so no line shows above the custom layout.
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }

    }

    // 设置点击监听器
    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    // 关闭dialog方法
    public void dismissDialog() {
        // dismissDialog and showDialog act on the single dialog built in the constructor, so it
        // can be shown again after being dismissed.
        dialog.dismiss();
    }

    // 展示dialog方法
    public void showDialog() {
        dialog.show();
    }

    // 点击监听器接口
    public interface OnDialogClickListener {
        void onCommentClick();

        void onCancelClick();
    }

}

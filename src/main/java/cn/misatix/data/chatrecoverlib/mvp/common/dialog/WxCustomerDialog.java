/*
 * Shows a waiting dialog with a message and a loading image that spins without end. It has no
 * buttons and cannot be cancelled, so it stays until the caller calls dismiss(). The rotation is
 * built once during construction and restarted on the image each time show() runs.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.misatix.data.chatrecoverlib.R;
import android.app.AlertDialog;

public class WxCustomerDialog {

    public AlertDialog dialog;
    public Context context;

    public ImageView iv_loading;
    public AnimationSet animationSet;

    public TextView tv_content;


    public WxCustomerDialog(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_wx_custom, null);
        tv_content = view.findViewById(R.id.tv_content);
        iv_loading = view.findViewById(R.id.iv_loading);
        builder.setView(view);


        dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        // With cancel and outside-touch dismissal both off and no buttons in this code, dismiss()
        // is the only way this code closes the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        loadIng();
    }


    /**
     * Builds the AnimationSet but does not start it; show() starts it after the dialog is visible.
     */
    private void loadIng() {
        // Passing true makes every child animation use the set's interpolator, so the linear
        // interpolator set below gives the rotation a constant speed over each 1000 ms turn.
        animationSet = new AnimationSet(true);
        // Rotates 0 to 359 degrees around the view's centre, once every 1000 ms, forever.
        RotateAnimation rotate = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setStartOffset(0);
        rotate.setDuration(1000);
        LinearInterpolator lin = new LinearInterpolator();
        animationSet.setInterpolator(lin);
        animationSet.addAnimation(rotate);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * tv_content is found during init, so the message can be changed while the dialog is already
     * showing.
     */
    public void setContent(String content) {
        tv_content.setText(content);
    }

    public void show() {
        try {
            dialog.show();
            // 设置宽度
            int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) (width * 0.85);
            lp.alpha = 1;
            dialog.getWindow().setAttributes(lp);
            // The animation is started only after the window is shown and sized; an exception
            // earlier in this block skips it.
            iv_loading.startAnimation(animationSet);
        } catch (Exception e) {

        }

    }
}

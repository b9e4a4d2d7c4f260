/*
 * Builds an AlertDialog from a custom layout at construction and shows it on request at 80% of the
 * screen width. The content text has its folder hint phrase coloured. The right and left buttons
 * each dismiss the dialog before reporting onConfirm or onCancel to the optional Callback.
 * dismiss2 closes the dialog without calling the callback.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.app.AlertDialog;

public class PermissionDialog {
    public Callback listener;
    public Context context;

    public AlertDialog dialog;
    public TextView contentView;
    public TextView rightButton;
    public TextView leftButton;


    public PermissionDialog(Context context, Callback listener) {
        this.context = context;
        this.listener = listener;
        // The dialog is fully built here, so show() can be called straight after construction.
        initView();
    }

    private void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view =
                LayoutInflater.from(context).inflate(R.layout
                        .layout_android_r_permission, null);
        contentView = view.findViewById(R.id.tv_dialog_content);
        leftButton = view.findViewById(R.id.tv_dialog_left_btn);
        rightButton = view.findViewById(R.id.tv_dialog_right_btn);

        highlightFolderHint(contentView);

        // The listener is null-checked, so a dialog made without a callback still closes on either
        // button.
        rightButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        leftButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        builder.setView(view);

        dialog = builder.create();
        //去掉背景边框
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * 高亮“使用此文件夹”的提示话术
     *
     * @param view
     */
    private void highlightFolderHint(TextView view) {
        // 这里的文本
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String viewText = view.getText().toString();
        builder.append(viewText);
        // 获取需要设置样式的起始位置
        int start = viewText.indexOf("使用此文件夹");

        // 使用 setSpan 方法设置样式
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#1E90FF")), start, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置文本变化方式
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(builder);
    }

    public void show() {
        dialog.show();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        WindowManager.LayoutParams lp;
        lp = dialog.getWindow().getAttributes();
        // Only the width is changed, to 80% of the screen; for example, 1080 px gives 864. The
        // attributes are read after show() and then written back to the window.
        lp.width = (int) (screenWidth * 0.8);

        // A tap outside closes the dialog without calling either callback, because only the
        // buttons report to the listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setAttributes(lp);
    }

    public void dismiss2() {
        dialog.dismiss();
    }

    /**
     * Exactly one of these runs per button tap, after the dialog has been dismissed.
     */
    public interface Callback {
        void onConfirm();

        void onCancel();
    }
}

/*
 * Shows a message dialog with a settable title, HTML-formatted content, a start button and a close
 * button. The constructor builds the AlertDialog once. setTitle() and setContent() fill the views,
 * and show() displays the dialog at 85% of the screen width. The start button dismisses first and
 * then calls the listener, which is typed as RecoverGuideDialog.ClickStartListener.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.misatix.data.chatrecoverlib.R;
import android.app.AlertDialog;

public class BackUpHitDialog {
    public TextView tv_content;
    public TextView tv_title;
    public AlertDialog dialog;
    public RecoverGuideDialog.ClickStartListener listener;
    public Context context;

    public interface ClickStartListener {
        void onClickStart(View view);
    }

    public void setListener(RecoverGuideDialog.ClickStartListener listener) {
        this.listener = listener;
    }

    public BackUpHitDialog(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_backup_hit, null); //在这里配置layout
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        TextView tv_start = view.findViewById(R.id.tv_start);
        // Dismisses before calling the listener, so the callback can open another dialog without
        // this one on top.
        tv_start.setOnClickListener(view1 -> {
            dialog.dismiss();
            if (listener != null) listener.onClickStart(view1);
        });
        View btn = view.findViewById(R.id.tv_close);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        builder.setView(view);
        dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        // Transparent background so that only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * The width is applied after dialog.show(), for example 1080 px × 0.85 gives 918 px. Any
     * exception is swallowed, in which case the dialog may not appear.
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

    /**
     * Controls both the back key and outside touch. show() sets outside-touch cancel to true on
     * every call, so the outside-touch part only holds when this is called after show().
     */
    public void setOutSideCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * Tags are interpreted, for example "<b>x</b>" is shown bold. Plain newline characters count
     * as whitespace in HTML, so line breaks need "<br>".
     */
    public void setContent(String text) {
        // 使用 Html.fromHtml 将字符串转换为 Spanned 对象
        Spanned parsedHtml = Html.fromHtml(text);
        tv_content.setText(parsedHtml);
    }

}

/*
 * Offers HTML, Word and TXT export choices in a dialog. Each choice row dismisses the dialog and
 * then calls the matching method of the optional onFormatSelectedListener, and the dismiss row
 * only closes it. show() shows the dialog if it is not already showing and applies 75% of the
 * screen width on every call.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.misatix.data.chatrecoverlib.R;
import android.app.AlertDialog;

/**
 * 导出格式选择弹窗
 */
public class ExportFormatDialog {
    public AlertDialog dialog;
    public Context mContext;
    public int type;
    public View view;
    public onFormatSelectedListener listener;

    /**
     * One callback per format row; the dismiss row has no callback.
     */
    public interface onFormatSelectedListener {
        void onClickHtml();

        void onClickWord();

        void onClickTxt();

    }

    public void setListener(onFormatSelectedListener listener) {
        this.listener = listener;
    }

    public ExportFormatDialog(Context context) {
        this.mContext = context;
        init();
    }

    private void init() {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_export_format, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        view.findViewById(R.id.tv_dismiss).setOnClickListener(view1 -> dialog.dismiss());
        // Each format row dismisses before calling back; without a listener, a tap simply closes
        // the dialog.
        view.findViewById(R.id.ll_format_html).setOnClickListener(view1 -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClickHtml();
            }
        });
        view.findViewById(R.id.ll_format_word).setOnClickListener(view1 -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClickWord();
            }
        });
        view.findViewById(R.id.ll_format_txt).setOnClickListener(view1 -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClickTxt();
            }
        });

        builder.setView(view);
        dialog = builder.create();
    }

    /**
     * The isShowing() check stops a second show() call from re-showing the dialog, but the width
     * is still re-applied, for example 1080 px × 0.75 gives 810 px.
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (screenWidth * 0.75);
        dialog.getWindow().setAttributes(lp);
    }

    public void dismiss() {
        dialog.dismiss();
    }

}

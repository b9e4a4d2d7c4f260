/*
 * Shows a guide dialog with a start button and a close icon. The start button closes the dialog
 * and then calls the listener set through setListener, if there is one. show() sizes the window to
 * 85% of the screen width.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.misatix.data.chatrecoverlib.R;
import android.app.AlertDialog;

public class RecoverGuideDialog {

    public Context context;

    public AlertDialog dialog;

    public ClickStartListener listener;

    public RecoverGuideDialog(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_recover_guide, null);
        // The dialog is dismissed before the listener runs; with no listener set, a tap only
        // closes the dialog.
        view.findViewById(R.id.tv_start).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClickStart(v);
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        builder.setView(view);
        dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void dismiss() {
        dialog.dismiss();

    }

    public void setListener(ClickStartListener listener) {
        this.listener = listener;
    }

    /**
     * Controls both back-key and touch-outside cancelling. show() sets touch-outside cancelling
     * back to true, so a false passed here before show() keeps only the back key blocked.
     */
    public void setOutSideCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }

    }

    public void show() {
        // Any Exception thrown while showing or sizing the dialog is caught and dropped.
        try {
            dialog.show();
            int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Example: a 1080-pixel-wide screen gives 918 pixels, and the cast drops any fraction.
            lp.width = (int) (width * 0.85);

            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {

        }
    }


    public interface ClickStartListener {
        void onClickStart(View view);
    }


}

/*
 * Shows a result dialog whose message and hint text callers set through setContent and setHit.
 * Both methods write into views created in the constructor, so they can be called before or after
 * show(). Its cancel button posts ShowAdEvent(2) on the RxBus and closes the dialog.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.RxBus;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.http.core.event.adevent.ShowAdEvent;
import android.app.AlertDialog;

public class RecoverResultDialog {

    public Context context;

    public AlertDialog dialog;

    public TextView tvHit;
    public TextView tvContent;
    public TextView tvCancel;

    public RecoverResultDialog(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_recover_success, null);
        tvContent = view.findViewById(R.id.tv_content);
        tvHit = view.findViewById(R.id.tv_hit);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> {
            // The event is posted before dismissing, on each tap of cancel. A dismissal by the
            // back key or by touching outside posts nothing.
            RxBus.getDefault().post(new ShowAdEvent(2));
            dialog.dismiss();
        });
        builder.setView(view);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void dismiss() {
        dialog.dismiss();

    }

    public void setContent(String content) {
        tvContent.setText(content);
    }


    public void setHit(String hit) {
        tvHit.setText(hit);
    }

    public void setOutSideCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }

    }

    public void show() {
        try {
            // Any Exception from show() is caught and dropped. Unlike the other dialogs here, no
            // window size is set.
            dialog.show();
        } catch (Exception e) {

        }
    }


}

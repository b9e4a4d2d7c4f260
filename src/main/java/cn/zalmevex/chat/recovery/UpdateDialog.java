/*
 * Builds an update prompt as an AlertDialog from the dialog_update layout, with a message and
 * update and cancel buttons. The constructor inflates and wires the views, so show, dismiss and
 * the setters work on the dialog right after construction. updateStatus switches between a
 * dismissable mode and a forced mode by hiding the cancel button and turning off both ways of
 * cancelling. Button clicks only notify the listener, and neither click handler dismisses the
 * dialog.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.app.AlertDialog;

/**
 * Update prompt built on AlertDialog. The update and cancel buttons call the listener; if no
 * listener is set, the clicks do nothing.
 */
public class UpdateDialog {

    public Context context;

    public AlertDialog dialog;

    public TextView contentView;

    public TextView updateView;

    public TextView cancelView;

    public String content;

    public ConfirmDialog2.ConfirmDialogListener listener;

    public boolean cancelable = true;

    public UpdateDialog(Context context, String content) {
        this.context = context;
        this.content = content;
        initView();
    }

    private void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The local contentView is the inflated root view; this.contentView is the message
        // TextView inside it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        this.contentView = contentView.findViewById(R.id.tv_dialog_content);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        updateView = contentView.findViewById(R.id.tv_update);
        this.contentView.setText(content);

        updateView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        cancelView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        builder.setView(contentView);
        dialog = builder.create();
        // The window is reached after create; its transparent background leaves only the layout's
        // own drawing visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setContent(String content) {
        // Null or empty text leaves the current message unchanged.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
    }

    // Status 3 lets the user dismiss the dialog; 4 and 5 force it to stay open.
    public void updateStatus(int status) {
        // Any other status value changes nothing.
        switch (status) {
            case 3:
                cancelView.setVisibility(View.VISIBLE);
                setCancelable(true);
                setCanceledOnTouchOutside(true);
                break;
            case 4:
            case 5:
                cancelView.setVisibility(View.GONE);
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                break;
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    public void setCancelable(boolean cancelable) {
        // Passes straight to the dialog and does not update the cancelable field.
        dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancelable) {
        // The field records only the touch-outside setting.
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(this.cancelable);
        }
    }

    public interface OnDialogClickListener {
        void onUpdateClick();

        void onCancelClick();
    }

    public void setOnDialogClickListener(ConfirmDialog2.ConfirmDialogListener listener) {
        this.listener = listener;
    }

}

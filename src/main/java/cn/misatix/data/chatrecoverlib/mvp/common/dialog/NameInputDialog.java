/*
 * Asks the user for a name and passes it to a ReNameListener when submitted. An empty entry is
 * refused with a toast shown through the owning BaseActivity, and the dialog stays open. The input
 * field is cleared on each show, so one instance can be reused.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.hw.hw.utils.HwTextUtils;
import android.app.AlertDialog;

/**
 * Function:重命名
 */
public class NameInputDialog {
    public BaseActivity context;
    public AlertDialog dialog;
    public EditText et_name;
    public ReNameListener listener;

    public NameInputDialog(BaseActivity context) {
        this.context = context;
        init();
    }

    private void init() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_name_input, null, false);
        builder.setView(mView);
        et_name = mView.findViewById(R.id.et_name);
        // Close dismisses without calling the listener, so the caller gets no name.
        mView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mView.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_name.getText().toString();
                // On empty input, the dialog stays open and the toast asks for the nickname of the
                // friend who sent the voice message.
                if (HwTextUtils.isEmpty(name)){
                    context.showToast("请输入发送该语音的好友昵称");
                    return;
                }
                if (listener != null){
                    listener.onReName(name);
                }
                // The dialog is dismissed only after the listener has received the name.
                dismiss();
            }
        });
        // The dialog is created after the click handlers are attached. The handlers read the
        // dialog field only when clicked, by which time it is set.
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public void setListener(ReNameListener listener) {
        this.listener = listener;
    }

    /**
     * Callback receiving the non-empty name typed by the user.
     */
    public interface ReNameListener{
        void onReName(String name);
    }

    public void show() {
        try {
            dialog.show();
            // Clears text from the last use so a reused instance opens with an empty field.
            et_name.setText("");
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Same sizing as the other dialogs: 85% of screen width, so 1080 px gives 918 px.
            params.width = (int) (screenWidth * 0.85);
            dialog.setCanceledOnTouchOutside(true);//在外面点击取消
            dialog.getWindow().setAttributes(params);
        }catch (Exception e){
        }

    }

}

/*
 * Builds a custom AlertDialog that reports the result of a data recovery check and offers engineer
 * service. The constructor inflates the layout, finds its views, wires the click handlers and
 * fills the content for the given type before creating the dialog, so every view field is set once
 * construction ends. The stored type picks the header image, the button and message text, and
 * which views are visible. It also decides whether the first button dismisses the dialog or calls
 * the listener. show() then displays the dialog and narrows it to part of the screen width.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.misatix.data.http.core.utils.SimplifyUtil;
import android.app.AlertDialog;

public class RecoveryHintDialog {

    public AlertDialog dialog;
    public Context context;
    /**
     * Only 1, 2 and 3 change the content; any other value leaves the views as they were.
     */
    public int type; // 1,2,3

    public TextView contentText;
    public Button artificialButtonOne;
    public Button artificialButtonTwo;
    public TextView closeText;
    public ImageView closeIcon;
    public ImageView headerImage;
    public TextView hitText;

    /**
     * When this is unset, the two action buttons do nothing, and that includes the dismiss the
     * first button performs for type 2.
     */
    public OnDialogClickListener listener;

    public interface OnDialogClickListener {
        void onEngineerRequest();
        void onConfirm();
    }

    public RecoveryHintDialog(Context context, int type) {
        this.context = context;
        this.type = type;
        initViews();
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    private void initViews() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // 创建自定义布局
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_checkout_hit, null);

        // 获取布局中的控件
        contentText = layout.findViewById(R.id.tv_dialog_content);
        artificialButtonOne = layout.findViewById(R.id.btn_artificial_1);
        artificialButtonTwo = layout.findViewById(R.id.btn_artificial_2);
        closeText = layout.findViewById(R.id.tv_close);
        closeIcon = layout.findViewById(R.id.iv_close);
        headerImage = layout.findViewById(R.id.iv_header);
        hitText = layout.findViewById(R.id.tv_hit);

        // 设置关闭按钮的点击事件
        closeText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // dialog is assigned only after these listeners are attached, but clicks arrive
                // after show(), and by then it is set.
                dialog.dismiss();
            }
        });

        closeIcon.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });

        // 设置按钮点击事件
        artificialButtonOne.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    String str = "type:"+type;
                    // Type 2 means recovery is not offered, so its single button just closes the
                    // dialog; types 1 and 3 ask the listener for an engineer.
                    if (type == 2){
                        dialog.dismiss();
                    } else {
                        listener.onEngineerRequest();
                    }
                }
            }
        });

        artificialButtonTwo.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        // 设置内容和按钮显示
        updateContentForType(type);

        // 完成对话框的设置
        builder.setView(layout);
        dialog = builder.create();
        // The window exists once create() returns, and the transparent background leaves only the
        // inflated layout's own background visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void dismiss3(){
        dialog.dismiss();
    }

    public void show() {
        // The width is changed after show(), on the live window attributes; for example, a screen
        // 1080 pixels wide gives a dialog 864 pixels wide.
        dialog.show();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (screenWidth * 0.8); // 宽度设置为屏幕宽度的80%
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * 根据类型更新内容和按钮文本
     * @param type 1,2,3
     */
    public void updateContentForType(int type) {
        // Storing the type also changes how later clicks on the first button behave.
        this.type = type;
        String engineer = "预约";
        // When the service status is "1", the button text and the type 1 message say contact an
        // engineer rather than book one.
        if (SimplifyUtil.getEngineerServiceStatus().equals("1")){
            engineer = "联系";
        }
        switch (type) {
            case 1:
                headerImage.setImageResource(R.drawable.ic_dialog_gcs_2); // 使用适当的图像
                closeIcon.setVisibility(View.VISIBLE);
                artificialButtonOne.setText("去"+engineer+"工程师");
                contentText.setText("经过初步检测，您的数据有恢复的可能性，您可点击下方按钮"+engineer+"工程师1对1服务。");
                hitText.setVisibility(View.VISIBLE);
                break;
            case 2:
                headerImage.setImageResource(R.drawable.ic_dialog_gcs_1); // 使用适当的图像
                artificialButtonOne.setText("我知道了");
                closeIcon.setVisibility(View.INVISIBLE);
                contentText.setText("经过初步检测，您的数据恢复的可能性极低，我们工程师无法为您恢复。 感谢您的信任");
                hitText.setVisibility(View.GONE);
                break;
            case 3:
                headerImage.setImageResource(R.drawable.ic_dialog_gcs_3); // 使用适当的图像
                closeIcon.setVisibility(View.VISIBLE);
                artificialButtonOne.setText("去"+engineer+"工程师");
                contentText.setText("我们通过技术实现了数据尽可能恢复， 但数据依然存在彻底丢失无法找回的情况，能否恢复一切以工程师检测结果为准。");
                hitText.setVisibility(View.GONE);
                break;
            default:

                break;
        }
    }
}

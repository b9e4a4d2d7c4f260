/*
 * Shows a two-question feedback form with three choices per question and a free-text box. Tapping
 * a choice row stores that row's label TextView as the answer for its question and swaps the check
 * icons. Submit requires both answers, then dismisses and passes the listener a summary string
 * plus the typed feedback. setEngineer_sn supplies the engineer number, which is used both in the
 * second question's label and in the summary.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.SingleClickListener;
import cn.zalmevex.chat.recovery.ToastUtil;
import cn.misatix.data.chatrecoverlib.R;
import android.app.AlertDialog;

/**
 * Function:订单评价
 */
public class OrderEvaluateDialog {
    public Context context;
    public AlertDialog dialog;
    public EditText et_content;
    public SubmitListener listener;
    public TextView tv_q2;

    public OrderEvaluateDialog(Context context) {
        this.context = context;
        this.engineer_sn = engineer_sn;
        init();
    }

    /**
     * Stays null until setEngineer_sn is called. The summary string concatenates whatever value is
     * held at submit time.
     */
    public String engineer_sn;
    /**
     * Answer labels whose displayed text becomes the chosen answer in the summary.
     */
    public TextView tv_q1_a1, tv_q1_a2, tv_q1_a3, tv_q2_a1, tv_q2_a2, tv_q2_a3;
    public ImageView iv_q1_a1, iv_q1_a2, iv_q1_a3, iv_q2_a1, iv_q2_a2, iv_q2_a3;
    /**
     * tva1 and tva2 hold the selected label for questions 1 and 2, and are null until a row is
     * tapped. They are never reset, so an earlier choice survives dismiss and show.
     */
    public TextView tva1;
    public TextView tva2;
    public View view;

    private void init() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_wx_order_feedback, null, false);
        builder.setView(view);
        et_content = view.findViewById(R.id.et_content);
        view.findViewById(R.id.iv_close).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        tv_q2 = view.findViewById(R.id.tv_q2);
        tv_q1_a1 = view.findViewById(R.id.tv_q1_a1);
        tv_q1_a2 = view.findViewById(R.id.tv_q1_a2);
        tv_q1_a3 = view.findViewById(R.id.tv_q1_a3);
        tv_q2_a1 = view.findViewById(R.id.tv_q2_a1);
        tv_q2_a2 = view.findViewById(R.id.tv_q2_a2);
        tv_q2_a3 = view.findViewById(R.id.tv_q2_a3);
        iv_q1_a1 = view.findViewById(R.id.iv_q1_a1);
        iv_q1_a2 = view.findViewById(R.id.iv_q1_a2);
        iv_q1_a3 = view.findViewById(R.id.iv_q1_a3);
        iv_q2_a1 = view.findViewById(R.id.iv_q2_a1);
        iv_q2_a2 = view.findViewById(R.id.iv_q2_a2);
        iv_q2_a3 = view.findViewById(R.id.iv_q2_a3);
        // Each row handler records its label and checks its own icon while unchecking the other
        // two. This makes the three rows of one question behave like a single-choice group.
        view.findViewById(R.id.ll_q1_a1).setOnClickListener(v -> {
            tva1 = tv_q1_a1;
            iv_q1_a1.setImageResource(R.mipmap.ic_audio_list_check);
            iv_q1_a2.setImageResource(R.mipmap.ic_audio_list_uncheck);
            iv_q1_a3.setImageResource(R.mipmap.ic_audio_list_uncheck);
        });
        view.findViewById(R.id.ll_q1_a2).setOnClickListener(v -> {
            tva1 = tv_q1_a2;
            iv_q1_a2.setImageResource(R.mipmap.ic_audio_list_check);
            iv_q1_a1.setImageResource(R.mipmap.ic_audio_list_uncheck);
            iv_q1_a3.setImageResource(R.mipmap.ic_audio_list_uncheck);
        });
        view.findViewById(R.id.ll_q1_a3).setOnClickListener(v -> {
            tva1 = tv_q1_a3;
            iv_q1_a3.setImageResource(R.mipmap.ic_audio_list_check);
            iv_q1_a2.setImageResource(R.mipmap.ic_audio_list_uncheck);
            iv_q1_a1.setImageResource(R.mipmap.ic_audio_list_uncheck);
        });
        view.findViewById(R.id.ll_q2_a1).setOnClickListener(v -> {
            tva2 = tv_q2_a1;
            iv_q2_a1.setImageResource(R.mipmap.ic_audio_list_check);
            iv_q2_a2.setImageResource(R.mipmap.ic_audio_list_uncheck);
            iv_q2_a3.setImageResource(R.mipmap.ic_audio_list_uncheck);
        });
        view.findViewById(R.id.ll_q2_a2).setOnClickListener(v -> {
            tva2 = tv_q2_a2;
            iv_q2_a2.setImageResource(R.mipmap.ic_audio_list_check);
            iv_q2_a1.setImageResource(R.mipmap.ic_audio_list_uncheck);
            iv_q2_a3.setImageResource(R.mipmap.ic_audio_list_uncheck);
        });
        view.findViewById(R.id.ll_q2_a3).setOnClickListener(v -> {
            tva2 = tv_q2_a3;
            iv_q2_a3.setImageResource(R.mipmap.ic_audio_list_check);
            iv_q2_a2.setImageResource(R.mipmap.ic_audio_list_uncheck);
            iv_q2_a1.setImageResource(R.mipmap.ic_audio_list_uncheck);
        });

        view.findViewById(R.id.tv_submit).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Both questions must be answered. If either is missing, a toast is shown and the
                // dialog stays open.
                if (tva1 == null || tva2 == null) {
                    ToastUtil.show("请回答所有问题");
                    return;
                }
                // Closing before the callback means the listener runs with the dialog already
                // dismissed.
                dismiss();
                if (listener != null) {
                    listener.onSubmit(getCheckResult(), et_content.getText().toString());
                }
            }
        });
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * This is only called after both answers are checked as non-null. For example, answers "A" and
     * "B" with engineer_sn "7" give "1.您是否得到了您想要的数据？【A】;2.7号工程师服务如何？【B】".
     */
    private String getCheckResult() {
        return "1.您是否得到了您想要的数据？【" + tva1.getText().toString() +
                "】;" +
                "2." + engineer_sn + "号工程师服务如何？【" +
                tva2.getText().toString() + "】";
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Sets both the stored number and the visible question text, so the label and the summary stay
     * consistent.
     */
    public void setEngineer_sn(String engineer_sn) {
        this.engineer_sn = engineer_sn;
        tv_q2.setText(engineer_sn + "号工程师服务如何？");
    }

    public void setSubmitListener(SubmitListener listener) {
        this.listener = listener;
    }

    public interface SubmitListener {
        void onSubmit(String check, String feedback);
    }

    public void show() {
        try {
            dialog.show();
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // The width is 85% of screen width, applied after show(); for example, 1080 px gives
            // 918 px.
            params.width = (int) (screenWidth * 0.85);
            dialog.setCanceledOnTouchOutside(true);//在外面点击取消
            dialog.getWindow().setAttributes(params);
        } catch (Exception e) {
        }
    }

}

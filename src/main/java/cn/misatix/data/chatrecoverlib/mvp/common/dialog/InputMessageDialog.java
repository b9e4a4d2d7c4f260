/*
 * Shows a bottom popup for entering a phone number, the etWx and etQq fields and a message, using
 * razerdp's BasePopupWindow with fade-in and fade-out animations. On submit the user must be
 * logged in, and the phone must be non-empty and pass PhoneUtil.isMobileNumber(). Only then are
 * the four texts handed to SubmitListener. A second button runs the same phone checks and copies
 * the phone text into etWx.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.PhoneUtil;
import cn.zalmevex.chat.recovery.ToastUtil;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.http.core.utils.SimplifyUtil;

import razerdp.basepopup.BasePopupWindow;
import android.app.AlertDialog;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.AlphaConfig;

/**
 * 输入联系方式与留言的弹窗
 */
public class InputMessageDialog extends BasePopupWindow {
    public View view;
    public BaseActivity mContext;
    public EditText etPhone, etWx, etQq, edContent;
    public TextView tv_btn_submit;
    public int type;

    public SubmitListener listener;

    /**
     * Gravity and input-method adjustment are set before init(), so the popup sits at the bottom
     * and moves with the soft keyboard.
     */
    public InputMessageDialog(BaseActivity context) {
        super(context);
        this.mContext = context;
        setPopupGravity(Gravity.BOTTOM);
        setAdjustInputMethod(true);
        init();
    }

    /**
     * Valid only after construction, since init() assigns tv_btn_submit.
     */
    public void setSubmitContent(String submitContent) {
        this.tv_btn_submit.setText(submitContent);
    }

    public void setListener(SubmitListener listener) {
        this.listener = listener;
    }

    private void init() {
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_input_msg, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        view.findViewById(R.id.ic_close).setOnClickListener(v -> dismiss());
        etPhone = view.findViewById(R.id.et_phone);
        etWx = view.findViewById(R.id.et_wx);
        etQq = view.findViewById(R.id.et_qq);
        edContent = view.findViewById(R.id.ed_content);
        tv_btn_submit = view.findViewById(R.id.tv_btn_submit);

        // The checks run in order: login, empty phone, phone format. The first failure routes to
        // the login page or shows a toast and stops.
        view.findViewById(R.id.ll_container_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SimplifyUtil.checkLogin()) {
                    PackageSchemeRouter.openLoginPage(mContext);
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show("请输入手机号");
                    int[] location = new int[2];
                    etPhone.getLocationOnScreen(location);
                    return;
                }
                if (!PhoneUtil.isMobileNumber(etPhone.getText())) {
                    ToastUtil.show("请输入正确的手机号码");
                    return;
                }
                // With no listener set, a valid submit leaves the popup open. Otherwise the popup
                // dismisses and the arguments follow the interface order phone, qq, wx, des, not
                // the field order.
                if (listener != null) {
                    dismiss();
                    listener.onClickSubmit(etPhone.getText().toString(), etQq.getText().toString(), etWx.getText().toString(), edContent.getText().toString());
                }
            }
        });
        // Repeats the empty and format phone checks, then copies the phone text into etWx; nothing
        // is submitted.
        view.findViewById(R.id.tv_copy_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show("请输入手机号");
                    int[] location = new int[2];
                    etPhone.getLocationOnScreen(location);
                    return;
                }
                if (!PhoneUtil.isMobileNumber(etPhone.getText())) {
                    ToastUtil.show("请输入正确的手机号码");
                    return;
                }
                etWx.setText(etPhone.getText().toString());
            }
        });

        // Hands the inflated layout to BasePopupWindow as its content.
        setContentView(view);
    }

    /**
     * Fades in using alpha only.
     */
    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withAlpha(AlphaConfig.IN)
                .toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withAlpha(AlphaConfig.OUT)
                .toDismiss();
    }

    /**
     * Called with the raw field texts; any of qq, wx and des may be empty.
     */
    public interface SubmitListener {
        void onClickSubmit(String phone, String qq, String wx, String des);

    }

}

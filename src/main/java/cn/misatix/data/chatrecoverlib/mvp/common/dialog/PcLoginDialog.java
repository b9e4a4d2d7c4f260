/*
 * Logs a user in with an order number and phone number. It chains a login request and a
 * user-detail request, shows a loading tip during the calls, and on success stores the session and
 * user data. The login button validates the order number, then the phone, then the agreement
 * checkbox before calling login. On success it toasts, posts a LoginEvent on RxBus, records an
 * analytics event and dismisses. On failure it toasts the error and stays open.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.zalmevex.chat.recovery.RxManager;
import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.ToastUtil;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.event.auth.LoginEvent;
import cn.misatix.data.http.core.http.DataManager;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;

import com.blankj.utilcode.util.KeyboardUtils;
import android.app.AlertDialog;
import com.blankj.utilcode.util.ScreenUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * PC登录的弹框
 */
public class PcLoginDialog {
    /**
     * -1 and -2 equal Android's MATCH_PARENT and WRAP_CONTENT layout constants. setWidth
     * overwrites DEFAULT_WIDTH.
     */
    public int DEFAULT_WIDTH = -1;
    public int DEFAULT_HEIGHT = -2;
    public AlertDialog dialog;
    /**
     * Defaults to false and is reapplied on every show, so a value set through
     * setCanceledOnTouchOutside persists.
     */
    public boolean isCanceledOnTouchOutside = false;
    public Context context;

    public PcLoginDialog(Context context) {
        this.context = context;
        init();
    }
    /**
     * Mirrors the agreement checkbox. Login is refused while it is false.
     */
    public boolean isAgreeOfCheckMode = false;
    public EditText mOrderSn;
    public EditText mPhone;
    public CheckBox cbAgrreement;


    /**
     * Created lazily by showLoading and reused. dismissLoading relies on showLoading having run
     * first, which login guarantees.
     */
    public QMUITipDialog loadindDialog;
    private void dismissLoading() {
        loadindDialog.dismiss();
    }

    /**
     * 初始化
     */
    private void init() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_login_pc, null);
        mOrderSn = view.findViewById(R.id.ed_order_sn);
        mPhone = view.findViewById(R.id.ed_phone);
        // Moves the cursor to the end of any prefilled order number.
        mOrderSn.setSelection(mOrderSn.getText().toString().length());
        mPhone.setOnClickListener(v -> {
            mPhone.setSelection(mPhone.getText().toString().length());
            mPhone.setFocusable(true);
        });
        cbAgrreement = view.findViewById(R.id.cb_agrreement);
        cbAgrreement.setOnCheckedChangeListener((buttonView, isChecked) -> isAgreeOfCheckMode = buttonView.isChecked());
        // 关闭按钮
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_login).setOnClickListener(v -> {
            // Hides the keyboard before validation, so any toast is not hidden behind it.
            KeyboardUtils.hideSoftInput(v);
            String orderSn = mOrderSn.getText().toString();
            String phone = mPhone.getText().toString();
            // Only the first failed check is reported; for example, if both fields are blank, only
            // the order-number toast appears.
            if (TextUtils.isEmpty(orderSn)) {
                ToastUtil.show("请输入订单号");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show("请输入手机号");
                return;
            }
            if (!isAgreeOfCheckMode) {
                ToastUtil.show("请先阅读并同意用户协议");
                return;
            }
            login(orderSn,phone);
        });
        builder.setView(view);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void login(String orderSn, String phone) {
        showLoading();
        // A new RxManager is created for each login attempt to hold that request's subscription.
        RxManager helper = new RxManager();
        helper.add(DataManager
                .getInstance()
                .pcLogin(phone, orderSn)
                .compose(RxUtils.handleResult())
                .flatMap(loginBean -> {
                    // The token and user id from the first response are saved before the detail
                    // request is issued.
                    SPUserUitl.set("token", loginBean.getToken());
                    SPUserUitl.set("user_id", loginBean.getUser_id());
                    return DataManager.getInstance().pcUserDetail();
                })
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<UserDetailBean>(null) {
            @Override
            public void onNext(UserDetailBean loginBean) {
                // On success, the loading tip is closed first, then the user detail is saved, the
                // LoginEvent is broadcast and the event is logged. The dialog is dismissed last.
                PcLoginDialog.this.dismissLoading();
                SPUserUitl.setData(loginBean);
                ToastUtil.show("登录成功");
                RxBus.getDefault().post(new LoginEvent());
                ZldMobclickAgent.onEvent(PcLoginDialog.this.context,"Um_Event_LoginSucceeded","Um_Key_LoginMode","订单号登录","Um_Key_UserID",SimplifyUtil.getUserId());
                PcLoginDialog.this.dismiss();
            }
            @Override
            public void onError(Throwable e) {
                // On failure, the form stays open for another attempt; only the loading tip is
                // closed and the error message toasted.
                super.onError(e);
                e.printStackTrace();
                PcLoginDialog.this.dismissLoading();
                ToastUtil.show(e.getMessage());
            }
        }));
    }

    private void showLoading() {
        // The tip is built once per dialog and shown again on later attempts.
        if (loadindDialog == null){
            loadindDialog = new QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载").create();
        }
        loadindDialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }


    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }
    /**
     * 设置控制点击空白处是否消失开关
     */
    public void setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        this.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
        // The flag is always stored, but is pushed to the dialog only when it exists. show()
        // reapplies it either way.
        if(dialog != null){
            dialog.setCanceledOnTouchOutside(this.isCanceledOnTouchOutside);
        }
    }

    /**
     * 设置宽度
     *
     * @param width px
     */
    public void setWidth(int width) {
        DEFAULT_WIDTH = width;
    }

    public void show() {
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is screen width minus 120 px; for example, a 1080 px screen gives 960 px.
        params.width = ScreenUtils.getScreenWidth() - 120;
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        dialog.getWindow().setAttributes(params);
    }
}

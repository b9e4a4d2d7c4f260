/*
 * Registers an account. It validates the form, delegates to RegistPresenter, and on success
 * returns the entered username and password to the caller as a RESULT_OK result. One onClick
 * handles the back button, the submit button and the two agreement links. A checkbox toggles a
 * hint that asks the user to accept the agreement.
 */
package cn.misatix.app.general.module.mvp.regist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.RegistContract;
import cn.zalmevex.chat.recovery.RegistPresenter;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.ToastUtil;
import cn.zalmevex.chat.recovery.ViewShaker;
import cn.misatix.data.business.base.base.BaseActivity;

import com.xw.repo.XEditText;

public class RegistActivity extends BaseActivity<RegistPresenter> implements RegistContract.RegistView, View.OnClickListener {

	public XEditText usernameEdit, passwordEdit, confirmPasswordEdit;
	public Button submitButton;
	public CheckBox agreeCheckBox;
	public LinearLayout agreementLayout;
	public ImageView backButton;

	@Override
	public void onRegisterSuccess(String message) {
		// The presenter's message is ignored. The launching intent is reused as the result and
		// carries the extras "username" and "psd", taken from the fields at that moment.
		ToastUtil.show("注册成功");
		Intent intent = getIntent();
		Bundle bd = new Bundle();
		bd.putString("username", usernameEdit.getText().toString());
		bd.putString("psd", passwordEdit.getText().toString());
		intent.putExtras(bd);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onEmpty() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_regist;
	}

	@Override
	public void initEventAndData() {
		// 初始化视图
		backButton = findViewById(R.id.iv_navigation_bar_left);
		usernameEdit = findViewById(R.id.ed_userName);
		passwordEdit = findViewById(R.id.ed_key);
		confirmPasswordEdit = findViewById(R.id.ed_key1);
		submitButton = findViewById(R.id.btn_submit);
		agreeCheckBox = findViewById(R.id.ck_agree);
		agreementLayout = findViewById(R.id.ll_hit_agree_protocol);

		// 设置点击监听器
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		findViewById(R.id.tv_agreement).setOnClickListener(this);
		findViewById(R.id.tv_privacy_policy).setOnClickListener(this);

		// INVISIBLE keeps the hint's space in the layout, so checking the box hides it without
		// shifting the views around it.
		agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (isChecked) {
				agreementLayout.setVisibility(View.INVISIBLE);
			} else {
				agreementLayout.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void initToolbar() {
		StatusBarUtil.setTransparentStatusBar(mActivity);
		changStatusDark(true);
	}

	@Override
	public void inject() {
		if (mPresenter == null) {
			mPresenter = new RegistPresenter();
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.iv_navigation_bar_left) {
			finish();
		} else if (id == R.id.btn_submit) {
			// 提交当前注册信息 - 先验证是否同意协议
			if (!agreeCheckBox.isChecked()) {
				// 提示阅读
				ViewShaker.shakeView(agreementLayout);
				return;
			}
			// The checks run in order and stop at the first failure: agreement first (shaking the
			// hint), then username, password, confirmation and finally a match.
			if (TextUtils.isEmpty(usernameEdit.getText().toString())) {
				showToast("请先输入用户名");
				return;
			}
			// Accepted lengths are 6 to 20 inclusive: 5 characters is rejected, and 6 or 20
			// characters pass.
			if (usernameEdit.getText().toString().length() < 6 || usernameEdit.getText().toString().length() > 20) {
				showToast("账号必须大于6位且小于20位");
				return;
			}
			if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
				showToast("请先输入密码");
				return;
			}
			if (passwordEdit.getText().toString().length() < 6 || passwordEdit.getText().toString().length() > 20) {
				showToast("密码必须大于6位且小于20位");
				return;
			}
			if (TextUtils.isEmpty(confirmPasswordEdit.getText().toString())) {
				showToast("请先确认密码");
				return;
			}
			// The equals check runs only after both passwords are known to be non-empty and the
			// first is within length.
			if (!passwordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
				showToast("两次密码不一致,请确认后提交");
				return;
			}
			// 执行注册方法
			mPresenter.regist(usernameEdit.getText().toString(), passwordEdit.getText().toString());
		} else if (id == R.id.tv_agreement) {
			FooterViewFactory.openUserAgreement(mActivity);

		} else if (id == R.id.tv_privacy_policy) {
			FooterViewFactory.openPrivacyPolicy(mActivity);
		}
	}

}

/*
 * Shows a four-question survey before manual data recovery and routes the user on to the engineer
 * list. Filters and a from value arrive in the intent extras and are passed unchanged to
 * CoderListActivity, while the first filter also picks the wording of question 3. The check button
 * requires questions 1 to 3 to be answered, then opens a RecoveryHintDialog of type 2 or type 1
 * depending on the answers. The dialog buttons lead to CoderListActivity or to a service web page,
 * depending on SimplifyUtil settings.
 */
package cn.misatix.data.ordercoder.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.RecoveryHintDialog;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.utils.SimplifyUtil;

import com.misatix.inlandlib.ui.CommonWebviewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import cn.zalmevex.chat.recovery.StatusBarUtil;

/**
 * 人工数据恢复前的检测问卷
 */

public class ArtificialDataCheckoutActivity extends BaseActivity<BasePresenter> implements View.OnClickListener {
    /**
     * Extras keys read by getBundleData and written by createBundle and setParams; they hold the
     * same strings as CoderListActivity's keys, so one bundle serves both screens.
     */
    public static final String FILTER_KEY = "key_filter";
    public static final String FROM_KEY = "key_from";
    /**
     * Origin code from the caller, 0 when absent; it is only forwarded to CoderListActivity.
     */
    public int from;

    public RecoveryHintDialog dialog;
    public RadioGroup group1;
    public RadioButton radioNo1;
    public RadioButton radioYes1;
    public RadioGroup group2;
    public RadioButton radioNo2;
    public RadioButton radioYes2;
    public RadioGroup group3;
    public RadioButton radio31;
    public RadioButton radio32;
    public RadioButton radio33;
    public RadioGroup group4;
    public RadioButton radio41;
    public RadioButton radio42;
    public RadioButton radio43;
    public TextView titleText3;
    /**
     * Starts empty so the size check in initEventAndData passes when no extras arrive;
     * getBundleData replaces it with the bundle's list.
     */
    public List<String> filters = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_artificial_data_check;
    }


    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(mActivity);
    }

    private void initView() {
        group1 = findViewById(R.id.rg_1);
        radioYes1 = findViewById(R.id.rb_1_yes);
        radioNo1 = findViewById(R.id.rb_1_no);
        group2 = findViewById(R.id.rg_2);
        radioYes2 = findViewById(R.id.rb_2_yes);
        radioNo2 = findViewById(R.id.rb_2_no);
        group3 = findViewById(R.id.rg_3);
        radio31 = findViewById(R.id.rb_3_1);
        radio32 = findViewById(R.id.rb_3_2);
        radio33 = findViewById(R.id.rb_3_3);
        group4 = findViewById(R.id.rg_4);
        radio41 = findViewById(R.id.rb_4_1);
        radio42 = findViewById(R.id.rb_4_2);
        radio43 = findViewById(R.id.rb_4_3);
        titleText3 = findViewById(R.id.tv_title_3);

        findViewById(R.id.btn_checkout).setOnClickListener(this);
        findViewById(R.id.btn_artificial).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }


    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new BasePresenter();
        }
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            filters = (List<String>) bundle.getSerializable(FILTER_KEY);
            // A bundle built by setParams has no FROM_KEY, so from stays 0.
            from = bundle.getInt(FROM_KEY, 0);
        }
    }

    @Override
    public void initEventAndData() {
        // Extras are read before the title is chosen because the title depends on filters, and
        // initView runs first because it assigns titleText3.
        getBundleData();
        initView();
        // Only the first filter is examined; a filter containing QQ wins over one containing 微信,
        // and any other filter keeps the layout's own text.
        if (filters.size()>0){
            if (filters.get(0).contains("QQ")){
                titleText3.setText("3、您最近是否有卸载过QQ？");
            } else if (filters.get(0).contains("微信")){
                titleText3.setText("3、您最近是否有卸载过微信？");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Drops clicks that isFastRepeatClick reports as too close together.
        if (isFastRepeatClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_checkout) {
            // 开始检测
            if (!radioNo1.isChecked() && !radioYes1.isChecked()) {
                showToast("请填写完问题1再开始检测");
                return;
            }
            if (!radioNo2.isChecked() && !radioYes2.isChecked()) {
                showToast("请填写完问题2再开始检测");
                return;
            }
            // Question 3 counts as answered when radio31, radio32 or radio33 is checked.
            if (!radio31.isChecked() && !radio32.isChecked() && !radio33.isChecked()) {
                showToast("请填写完问题3再开始检测");
                return;
            }

            // Example: no, no and the second option of question 3 give type 1; a yes on question 1
            // gives type 2.
            if (radioYes1.isChecked() || radioYes2.isChecked()||radio31.isChecked()) {
                showHintDialog(2);
            } else {
                showHintDialog(1);
            }
        } else if (id == R.id.btn_artificial) {
            // 人工恢复
            startActivity(CoderListActivity.class, CoderListActivity.createBundle(filters, from));
            // Finishing here means back from the list does not return to the survey.
            finish();
        } else if (id == R.id.iv_back) {
            finish();
        }

    }

    /**
     * The dialog is built once and reused, so the constructor's type applies only the first time
     * and updateContentForType refreshes the text on every call. The listener is replaced each
     * time with one using the current filters and from.
     */
    private void showHintDialog(int type) {
        if (dialog == null) {
            dialog = new RecoveryHintDialog(mActivity, type);
        }
        dialog.updateContentForType(type);
        dialog.setOnDialogClickListener(new RecoveryHintDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // Confirm opens the list but keeps this screen open, unlike the engineer button.
                dialog.dismiss3();
                startActivity(CoderListActivity.class, CoderListActivity.createBundle(filters, from));
            }

            @Override
            public void onEngineerRequest() {
                dialog.dismiss3();
                // When checkMode is true the list opens. Otherwise status 1 opens the service web
                // page, status 4 opens nothing, and any other status opens the list; in each of
                // these cases the activity finishes.
                if (SimplifyUtil.checkMode()) {
                    startActivity(CoderListActivity.class, CoderListActivity.createBundle(filters, from));
                    finish();
                    return;
                } else if (SimplifyUtil.getEngineerServiceStatus().equals("1")){
                    startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(FooterViewFactory.getServiceUrl(), "工程师"));
                }else if (SimplifyUtil.getEngineerServiceStatus().equals("4")){
                }else {
                    startActivity(CoderListActivity.class, CoderListActivity.createBundle(filters, from));
                }
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Carries filters and from, while setParams below carries filters only.
     */
    public static Bundle createBundle(List<String> filters, int from) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(FILTER_KEY, (Serializable) filters);
        bundle.putInt(FROM_KEY, from);
        return bundle;
    }

    public static Bundle setParams(List<String> filters) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(FILTER_KEY, (Serializable) filters);
        return bundle;
    }
}

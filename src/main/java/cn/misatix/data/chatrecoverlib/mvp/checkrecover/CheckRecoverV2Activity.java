/*
 * Drives the recovery check screen. It reads recover_type from the launching intent, sets up a
 * scrolling list of scanned paths with a progress bar and a questionnaire list, and asks the
 * presenter for the business config and the text config. When the business config arrives, a
 * question form is chosen by recover_type, and an empty form sends the user straight to
 * PayWxOrderV3Activity. Submitting compares the questionnaire score with enable_recover_score and
 * either moves on or shows a dialog built from the ck20 text. The scan callbacks feed the path
 * list and the progress bar, and showScanEnd hands the score and hint text to CheckResultActivity.
 */
package cn.misatix.data.chatrecoverlib.mvp.checkrecover;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.config.ChatConstants;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.CheckResultDialog;
import cn.misatix.data.chatrecoverlib.mvp.makeorder.PayWxOrderV3Activity;
import cn.misatix.data.http.core.bean.other.RecoverPageCheckConfigBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;
import cn.misatix.data.http.core.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 检测
 **/
public class CheckRecoverV2Activity extends BaseActivity<CheckRecoverPresenter> implements CheckRecoverContract.View, View.OnClickListener {
    /**
     * Extra key written by setParams and read by getBundleData.
     */
    public static final String KEY_FOR_RECOVER_TYPE = "key_for_recover_type";
    public CheckAnimAdapter adapter;
    public RelativeLayout rlCheckAnim;
    public RecyclerView rvCheck;
    public ProgressBar progress;
    public TextView tv_progress;
    public LinearLayout llCover;
    public RecyclerView rvQuestion;
    public LinearLayout llTitle;
    public TextView tvSubmit;
    public TextView tv_skip;
    public CheckQuestionV2Adapter questionAdapter;
    public List<String> listHint = new ArrayList<>();
    /**
     * While true, the toolbar back button and the system back key do nothing.
     */
    public boolean isShowAnim = false;
    public CheckResultDialog checkResultDialog;
    /**
     * Stays 0 when the intent has no extras. It selects the question form and is forwarded to
     * PayWxOrderV3Activity.
     */
    public int recover_type;

    /**
     * Grows by 100 for each scanned path; showScanPath divides it by 70 to get a percentage.
     */
    public int pro = 0;
    /**
     * Null until the business config arrives, and submit is ignored until then.
     */
    public RecoverPageCheckConfigBean checkConfigBean;
    public RecoverPageCheckConfigBean.HintTextBean hint_text;
    /**
     * Text for the low-score dialog, taken from the ck20 key of the text config.
     */
    public String no_recovery_explain;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_recover_v2;
    }

    @Override
    public void inject() {
        // Creates the presenter only if one hasn't been set already.
        if (mPresenter == null) {
            mPresenter = new CheckRecoverPresenter();
        }
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(false);
        getBundleData();

    }

    private void getBundleData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            recover_type = extras.getInt(KEY_FOR_RECOVER_TYPE);
        }
    }

    @Override
    public void initEventAndData() {
        initView();

        mPresenter.getBussinessConfig1();
        // All keys go in one comma-separated request; only ck20 is read back in showTextConfig.
        mPresenter.getTextConfig("ck10,ck11,ck12,ck13,ck20,ck25");
    }

    private void initView() {
        rlCheckAnim = findViewById(R.id.rl_check_anim);
        rvCheck = findViewById(R.id.rv_check);
        progress = findViewById(R.id.progress);
        tv_progress = findViewById(R.id.tv_progress);
        llCover = findViewById(R.id.ll_cover);

        adapter = new CheckAnimAdapter();
        rvCheck.setLayoutManager(new LinearLayoutManager(this));
        rvCheck.setAdapter(adapter);
        // showScanPath sets percentages directly, so the maximum is 100.
        progress.setMax(100);

        rvQuestion = findViewById(R.id.rv_question);
        llTitle = findViewById(R.id.ll_title);
        tvSubmit = findViewById(R.id.tv_submit);
        tv_skip = findViewById(R.id.tv_skip);
        questionAdapter = new CheckQuestionV2Adapter();
        rvQuestion.setLayoutManager(new LinearLayoutManager(this));
        rvQuestion.setAdapter(questionAdapter);
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        findViewById(R.id.tv_skip).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_navigation_bar_left) {
            if (!isShowAnim) {
                finish();
            }
        } else if (id == R.id.tv_submit) {
            // Every form item must be answered. The first unanswered one shows a toast and aborts
            // the submit.
            for (RecoverPageCheckConfigBean.FormBean datum : questionAdapter.getData()) {
                if (!datum.isAnswerd()) {
                    showToast("请勾选所有问题");
                    return;
                }
            }
            if (checkConfigBean == null) {
                return;
            }
            // The comparison is strict: with enable_recover_score at 60, a score of 61 moves on
            // while a score of 60 gets the dialog.
            if (questionAdapter.getScore() > checkConfigBean.getEnable_recover_score()) {
                nextStep(questionAdapter.getResult());
            } else {
                showCheckResultDialog(questionAdapter.getResult());
            }
        } else if (id == R.id.tv_skip) {
            // Skip bypasses the questionnaire and opens the order screen with the same
            // recover_type.
            startActivity(PayWxOrderV3Activity.class, PayWxOrderV3Activity.setParams(recover_type));
        }
    }

    @Override
    public void onBackPressed() {
        if (!isShowAnim) {
            finish();
        }
    }

    /**
     * Builds the extras a caller passes when starting this activity.
     */
    public static Bundle setParams(int recover_type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FOR_RECOVER_TYPE, recover_type);
        return bundle;
    }

    @Override
    public void showScanPath(String path) {
        // Posted to the UI thread so that the presenter can call this from the scanning thread.
        runOnUiThread(() -> {
            adapter.addData(path);
            int pos = this.adapter.getData().size();
            // Once there are more than two rows, scrolls so that the second-to-last row is in
            // view.
            if (pos > 2) {
                rvCheck.smoothScrollToPosition(pos - 2);
            }

            // The rate uses pro before it is increased, so the nth path shows 100 * (n - 1) / 70
            // with integer division. The first path shows 0%, the eighth 10% and the seventieth
            // 98%.
            int rate = pro / 70;
            progress.setProgress(rate);
            tv_progress.setText(rate + "%");
            pro += 100;
        });

    }

    @Override
    public void showScanEnd() {
        if (adapter.getData().size() > 0) {
            rvCheck.smoothScrollToPosition(adapter.getData().size() - 1);
        }
        // When no questions are loaded, a fixed score of 20 is passed instead of the adapter's
        // score.
        if (ListUtils.isNullOrEmpty(questionAdapter.getData())) {
            startActivity(CheckResultActivity.class, CheckResultActivity.setParams(20, hint_text));
        } else {
            startActivity(CheckResultActivity.class, CheckResultActivity.setParams(questionAdapter.getScore(), hint_text));
        }
        isShowAnim = false;
        finish();

    }

    @Override
    public void showGetBussinessConfigSuccess(RecoverPageCheckConfigBean CheckConfigBean) {
        this.checkConfigBean = CheckConfigBean;
        String str = "configBean.getForm().size():" + CheckConfigBean.getForm().size();
        List<RecoverPageCheckConfigBean.FormBean> form = CheckConfigBean.getForm();
        // Only the three listed recover types have their own form; any other value keeps
        // getForm().
        switch (recover_type) {
            case ChatConstants.RECOVER_TYPE_WX_FRIEND:
                form = CheckConfigBean.getForm_2();
                break;
            case ChatConstants.RECOVER_TYPE_WX_MSG:
                form = CheckConfigBean.getForm_3();
                break;
            case ChatConstants.RECOVER_TYPE_QQ_MSG:
                form = CheckConfigBean.getForm_14();
                break;

        }

        // A null or empty form counts as no questions.
        if (!ListUtils.isNullOrEmpty(form)) {
            llCover.setVisibility(View.GONE);
            questionAdapter.setNewInstance(form);
            llTitle.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.VISIBLE);
        } else {
            // finish() doesn't stop this method, so hint_text and the skip button are still set
            // below.
            nextStep("");
            finish();
        }
        this.hint_text = CheckConfigBean.getHint_text();
        this.tv_skip.setVisibility(checkConfigBean.isSkip_btn_show() ? View.VISIBLE : View.GONE);

    }

    @Override
    public void showTextConfig(TextConfigBean data) {

        this.no_recovery_explain = data.getCk20();

    }

    private void showCheckResultDialog(String result) {
        // The dialog is not shown until the ck20 text has arrived, so before then a low score
        // leads nowhere.
        if (no_recovery_explain == null) {
            return;
        }
        // The dialog is reused, and its listener is replaced on each call so that the confirm
        // action uses the latest result.
        if (checkResultDialog == null) {
            checkResultDialog = new CheckResultDialog(this);
        }
        checkResultDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep(result);
            }
        });
        checkResultDialog.setContent(no_recovery_explain);
        checkResultDialog.show();
    }

    private void nextStep(String result) {
        startActivity(PayWxOrderV3Activity.class, PayWxOrderV3Activity.setParams(recover_type));
    }
}

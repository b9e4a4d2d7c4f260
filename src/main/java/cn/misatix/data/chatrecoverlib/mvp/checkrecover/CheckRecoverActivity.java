/*
 * Runs the storage-scan screen. It loads a questionnaire config and shows the questions if there
 * are any; after submit, or right away when there are none, it shows a scan panel while the
 * presenter reports paths. Each reported path is appended to a scrolling list and advances a
 * progress value. When the scan ends, it opens the result screen with the questionnaire score (or
 * 20 with no questionnaire) and closes itself, while isShowAnim records whether the scan is
 * running.
 */
package cn.misatix.data.chatrecoverlib.mvp.checkrecover;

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
import cn.misatix.data.http.core.bean.other.RecoverPageCheckConfigBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;
import cn.misatix.data.http.core.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckRecoverActivity extends BaseActivity<CheckRecoverPresenter> implements CheckRecoverContract.View, View.OnClickListener {
    public RelativeLayout rlCheckAnim;
    public RecyclerView rvCheck;
    public ProgressBar progress;
    public TextView tv_progress, tvSubmit;

    public List<String> listHint = new ArrayList<>();

    public CheckAnimAdapter adapter;
    public CheckQuestionAdapter questionAdapter;
    public RecyclerView rvQuestion;
    public LinearLayout llTitle;
    public RecoverPageCheckConfigBean.HintTextBean hint_text;

    private void initView() {
        rlCheckAnim = findViewById(R.id.rl_check_anim);
        rvCheck = findViewById(R.id.rv_check);
        progress = findViewById(R.id.progress);
        tv_progress = findViewById(R.id.tv_progress);

        adapter = new CheckAnimAdapter();
        rvCheck.setLayoutManager(new LinearLayoutManager(this));
        rvCheck.setAdapter(adapter);
        progress.setMax(100);

        rvQuestion = findViewById(R.id.rv_question);
        llTitle = findViewById(R.id.ll_title);
        tvSubmit = findViewById(R.id.tv_submit);
        questionAdapter = new CheckQuestionAdapter();
        rvQuestion.setLayoutManager(new LinearLayoutManager(this));
        rvQuestion.setAdapter(questionAdapter);
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        // The back button is wired but hidden, and onBackPressed is empty, so the user cannot
        // leave this screen by hand.
        findViewById(R.id.iv_navigation_bar_left).setVisibility(View.INVISIBLE);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_recover;
    }

    @Override
    public void initEventAndData() {
        initView();
        // initView must run first, because the config callback fills questionAdapter and toggles
        // views that initView looks up.
        mPresenter.getBussinessConfig1();
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(true);
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new CheckRecoverPresenter();
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_navigation_bar_left) {
            // Closing is refused while the scan panel is showing.
            if (!isShowAnim) {
                finish();
            }
        } else if (id == R.id.tv_submit) {
            // Submission is blocked until every question has been answered through its answer
            // grid.
            for (RecoverPageCheckConfigBean.FormBean form : questionAdapter.getData()) {
                if (!form.isAnswerd()) {
                    showToast("请勾选所有问题");
                    return;
                }
            }
            // The panel is shown before the scan starts, so paths reported to showScanPath land in
            // a visible list.
            rlCheckAnim.setVisibility(View.VISIBLE);
            mPresenter.scanWxPath();
            isShowAnim = true;
        }
    }

    @Override
    public void showTextConfig(TextConfigBean textConfigBean) {

    }

    @Override
    public void showGetBussinessConfigSuccess(RecoverPageCheckConfigBean configBean) {
        String formSizeLog = "configBean.getForm().size():" + (configBean.getForm() == null ? 0 : configBean.getForm().size());
        if (!ListUtils.isNullOrEmpty(configBean.getForm())) {
            questionAdapter.setNewInstance(configBean.getForm());
            llTitle.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.VISIBLE);
        } else {
            // With no questions, the scan starts immediately and the title and submit button are
            // hidden.
            rlCheckAnim.setVisibility(View.VISIBLE);
            mPresenter.scanWxPath();
            isShowAnim = true;
            llTitle.setVisibility(View.INVISIBLE);
            tvSubmit.setVisibility(View.INVISIBLE);
        }
        // Kept for the result screen opened in showScanEnd.
        hint_text = configBean.getHint_text();
    }


    /**
     * 控制进度值
     */
    public int pro = 0;

    @Override
    public void showScanPath(String path) {
        // runOnUiThread makes the view updates run on the main thread, whichever thread reports
        // the path.
        runOnUiThread(() -> {
            adapter.addData(path);
            // Keeps the second-to-last row in view once the list has more than two rows.
            if (adapter.getData().size() > 2) {
                rvCheck.smoothScrollToPosition(adapter.getData().size() - 2);
            }
            // Integer division by 70 turns the counter into a percentage. The first path shows 0%,
            // the eighth shows 10% (700/70), and the 71st reaches 100% (7000/70).
            int progress = pro / 70;
            this.progress.setProgress(progress);
            tv_progress.setText(progress + "%");
            pro += 100;
        });
    }

    public boolean isShowAnim = false;

    @Override
    public void showScanEnd() {
        if (adapter.getData().size() > 0) {
            rvCheck.smoothScrollToPosition(adapter.getData().size() - 1);
        }
        // With no questionnaire, a fixed score of 20 is passed; otherwise the sum of the selected
        // answers' scores is used.
        if (ListUtils.isNullOrEmpty(questionAdapter.getData())) {//没有问卷
            startActivity(CheckResultActivity.class, CheckResultActivity.setParams(20, hint_text));
        } else {
            startActivity(CheckResultActivity.class, CheckResultActivity.setParams(questionAdapter.getScore(), hint_text));
        }
        isShowAnim = false;
        // The screen finishes after starting the result screen, so going back does not return to
        // the scan.
        finish();
    }
}

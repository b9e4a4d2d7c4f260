/*
 * Shows the check result. A score and a hint bean arrive in the intent extras; the score picks a
 * description and which of two button groups is visible, and the hint content lines fill a text
 * view. The home buttons open main tab 0. The recover buttons, the toolbar back button and the
 * system back key bring BackUpNewActivity to the front instead, and every one of these actions
 * then finishes this screen.
 */
package cn.misatix.data.chatrecoverlib.mvp.checkrecover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.mvp.backup.BackUpNewActivity;
import cn.misatix.data.http.core.bean.other.RecoverPageCheckConfigBean;

public class CheckResultActivity extends BaseActivity implements View.OnClickListener {
    public static final String KEY_SCORE = "key_score";
    public static final String KEY_HIT = "key_hit";
    public LinearLayout llRecover;
    public LinearLayout llRecover1;
    public TextView tvDes;
    public TextView tvScore;
    public TextView tvHint;
    public TextView tvHintTitle;
    /**
     * 0 when the extra is missing or the intent has no extras.
     */
    public int score;
    /**
     * Null when the intent has no extras.
     */
    public RecoverPageCheckConfigBean.HintTextBean data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_result;
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            // There is no screen-specific presenter, so a plain BasePresenter fills the slot.
            mPresenter = new BasePresenter<>();
        }
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(true);
        getBundleData();

    }

    private void getBundleData() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        score = extras.getInt(KEY_SCORE, 0);
        // Read back as Serializable, matching how setParams stores it.
        data = (RecoverPageCheckConfigBean.HintTextBean) extras.getSerializable(KEY_HIT);
    }

    @Override
    public void initEventAndData() {
        initView();
        tvScore.setText(score + "%");
        // The bands are 70 and above, below 10, 10 to 29, 30 to 49 and 50 to 69. For example, the
        // fixed score 20 sent when there are no questions lands in the 10 to 29 band and shows
        // llRecover.
        if (score >= 70) {
            tvDes.setText("恢复成功率较高，点击去恢复");
            llRecover.setVisibility(View.VISIBLE);
            llRecover1.setVisibility(View.GONE);
        } else if (score < 10) {
            tvDes.setText("恢复成功率低，不建议恢复");
            llRecover.setVisibility(View.GONE);
            llRecover1.setVisibility(View.VISIBLE);
        } else if (score >= 10 && score < 30) {
            tvDes.setText("恢复成功率较低，可尝试去恢复");
            llRecover.setVisibility(View.VISIBLE);
            llRecover1.setVisibility(View.GONE);
        } else if (score >= 30 && score < 50) {
            tvDes.setText("恢复成功率较低，可尝试去恢复");
            llRecover.setVisibility(View.VISIBLE);
            llRecover1.setVisibility(View.GONE);
        } else if (score >= 50 && score < 70) {
            tvDes.setText("恢复成功率较高，可去恢复");
            llRecover.setVisibility(View.VISIBLE);
            llRecover1.setVisibility(View.GONE);
        } else {
            tvDes.setText("恢复成功率低，可尝试恢复");
            llRecover.setVisibility(View.VISIBLE);
            llRecover1.setVisibility(View.GONE);
        }
        String str = "";
        // Each line is followed by a newline, so lines a and b give "a\nb\n", trailing newline
        // included.
        for (String s : data.getContent_list()) {
            str += s + "\n";
        }
        tvHint.setText(str);
        tvHintTitle.setText(data.getTitle());

    }

    private void initView() {
        tvScore = findViewById(R.id.tv_score);
        tvDes = findViewById(R.id.tv_des);
        tvHint = findViewById(R.id.tv_hint);
        tvHintTitle = findViewById(R.id.tv_hint_title);
        llRecover = findViewById(R.id.ll_recover);
        llRecover1 = findViewById(R.id.ll_recover1);
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.tv_go_home).setOnClickListener(this);
        findViewById(R.id.tv_go_home1).setOnClickListener(this);
        findViewById(R.id.tv_recover).setOnClickListener(this);
        findViewById(R.id.tv_recover1).setOnClickListener(this);
    }

    /**
     * Builds the extras that getBundleData reads; the hint bean is stored as Serializable.
     */
    public static Bundle setParams(int score, RecoverPageCheckConfigBean.HintTextBean hintTextBean) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SCORE, score);
        bundle.putSerializable(KEY_HIT, hintTextBean);

        return bundle;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_navigation_bar_left) {
            backBackUp();
            finish();
        } else if (id == R.id.tv_go_home || id == R.id.tv_go_home1) {
            // Goes to main tab 0 instead of the backup screen.
            PackageSchemeRouter.openMainTab(this, 0);
            finish();
        } else if (id == R.id.tv_recover1 || id == R.id.tv_recover) {
            backBackUp();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        backBackUp();
        finish();
    }

    /**
     * Starting an activity from the application context rather than from this activity requires
     * FLAG_ACTIVITY_NEW_TASK. REORDER_TO_FRONT brings an existing BackUpNewActivity in the task
     * forward instead of stacking a new one.
     */
    private void backBackUp() {
        Intent intent = new Intent(getApplicationContext(), BackUpNewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        getApplication().startActivity(intent);
    }
}

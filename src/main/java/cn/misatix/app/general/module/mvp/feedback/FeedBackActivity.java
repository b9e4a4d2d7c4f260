/*
 * Lists the signed-in user's feedback and lets them add a new entry through a dialog.
 * initEventAndData binds the views and listeners, then setupList asks the presenter for page 1
 * only when the user is logged in, and the presenter's answer arrives in onFeedbackListLoaded,
 * which swaps the adapter's rows. Submitting the dialog hands title and content to the presenter.
 * showFeedBackAdd is the view callback that reloads from page 1, or closes the screen if the user
 * is no longer logged in.
 */
package cn.misatix.app.general.module.mvp.feedback;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.FeedBackDialog;
import cn.zalmevex.chat.recovery.FeedBackContract;
import cn.zalmevex.chat.recovery.FeedBackPresenter;
import cn.zalmevex.chat.recovery.SingleClickListener;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.AppHolder;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.my.UserFeedbackListBean;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.FeedBackView {

    /**
     * Page number sent to the presenter; showFeedBackAdd resets it to 1 before each reload.
     */
    public int pageIndex = 1;
    public FeedBackListAdapter adapter;
    public ImageView ivBack;
    public LinearLayout llAdd, llEmpty;
    public RecyclerView recyclerView;
    public FeedBackDialog dialog;
    public TextView tvHint;
    public boolean isFirstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_feedback;
    }

    @Override
    public void initEventAndData() {
        ivBack = findViewById(R.id.iv_navigation_bar_left);
        llAdd = findViewById(R.id.ll_container_add);
        recyclerView = findViewById(R.id.recycler_view);
        llEmpty = findViewById(R.id.ll_container_empty);
        tvHint = findViewById(R.id.tv_hit);
        tvHint.setText("暂无反馈消息");

        ivBack.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        llAdd.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openFeedbackDialog(FeedBackActivity.this);
            }
        });

        setupList();
    }

    private void setupList() {
        // The adapter starts with no data; rows only appear once onFeedbackListLoaded replaces
        // them.
        adapter = new FeedBackListAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Logged-out users get the empty placeholder and no request is made, so
        // onFeedbackListLoaded is never reached for them from here.
        if (SimplifyUtil.checkLogin()) {
            llEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mPresenter.loadFeedbackList(pageIndex);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initToolbar() {
        // The status bar colour depends on the app's package name: the light grey is used for that
        // one package, the app colour for every other.
        if (AppHolder.getApp().getPackageName().equals("cn.zalmevex.picture.recovery")) {
            StatusBarUtil.setStatusBarColor(FeedBackActivity.this, getWindow(), R.color.bg_f5f5f5, R.color.bg_f5f5f5);
        } else {
            StatusBarUtil.setStatusBarColor(FeedBackActivity.this, getWindow(), R.color.bg_app, R.color.bg_app);
        }
    }


    @Override
    public void inject() {
        if (mPresenter == null)
            mPresenter = new FeedBackPresenter();
    }

    @Override
    public void showFeedBackAdd() {
        // If the session has ended, the screen closes instead of requesting a list it could not
        // load.
        if (!SimplifyUtil.checkLogin()) {
            finish();
            return;
        }
        // Going back to page 1 makes the reload start from the beginning of the list.
        pageIndex = 1;
        isFirstLoad = true;
        mPresenter.loadFeedbackList(pageIndex);
    }

    private void showFeedbackDialog() {
        // The dialog is created once and reused, so both inputs are cleared on every show so that
        // text typed earlier does not reappear.
        if (dialog == null) {
            dialog = new FeedBackDialog(mActivity);
        }
        dialog.getInputContent().setText("");
        dialog.getInputTitle().setText("");
        // The listener is set again on each show. Empty content shows a toast and leaves the
        // dialog open; the title may be empty and is passed through as given.
        dialog.setOnDialogClickListener((content, title) -> {
            if (TextUtils.isEmpty(content)) {
                showToast("反馈内容不能为空");
            } else {
                dialog.dismiss();
                mPresenter.feedBackAdd(title, content);
            }
        });
        dialog.show();
    }

    /**
     * Static entry used by the add button's listener; it only forwards to the instance method.
     */
    public static void openFeedbackDialog(FeedBackActivity activity) {
        activity.showFeedbackDialog();
    }

    @Override
    public void onFeedbackListLoaded(List<UserFeedbackListBean> records) {
        // For a null or empty result the placeholder is shown and the adapter gets a new empty
        // list, so rows from an earlier load are removed rather than left on screen.
        if (ListUtils.isNullOrEmpty(records)) {
            llEmpty.setVisibility(View.VISIBLE);
            adapter.replaceData(new ArrayList<>());
        } else {
            llEmpty.setVisibility(View.GONE);
            adapter.replaceData(records);
        }
    }
}

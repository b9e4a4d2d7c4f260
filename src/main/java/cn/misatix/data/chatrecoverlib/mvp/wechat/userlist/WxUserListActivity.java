/*
 * Lists the user accounts that were passed in through the intent bundle. It hands them to the
 * presenter for parsing, then shows either the list or an empty state. Tapping a row asks the
 * presenter to open that user's database, and on success ChatGroupActivity starts. The list field
 * is only filled by getBundleData, which runs from initToolbar, so initEventAndData sends the
 * bundled list only if initToolbar has already run. One WxCustomerDialog is created lazily and
 * reused for every loading message.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.userlist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.WxCustomerDialog;
import cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist.ChatGroupActivity;
import cn.misatix.data.chatrecoverlib.util.DBUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WxUserListActivity extends BaseActivity<WxUserListPresenter> implements WxUserListContract.View, View.OnClickListener {

    /**
     * This is the single extra key shared by setParams, which writes it, and getBundleData, which
     * reads it.
     */
    public static final String KEY_DATA = "key_for_data";
    public TextView tvNavigationBarCenter;
    public TextView tvHit;
    public RecyclerView rvWxUser;
    public LinearLayout ll_container_empty;
    public WxUserAdapter adapter;
    public List<WxUserBean> list = new ArrayList<>();
    public WxCustomerDialog wxCustomerDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_user_list;
    }

    @Override
    public void initEventAndData() {
        // If this runs before initToolbar has read the bundle, the presenter receives the empty
        // ArrayList created at field initialisation.
        mPresenter.setWxUserMsg(list);
    }

    @Override
    public void initToolbar() {
        getBundleData();
        initView();
        tvNavigationBarCenter.setText("微信账号");
        changStatusDark(true);
    }

    private void getBundleData() {
        // If the intent has no extras, getExtras() returns null and this throws. Callers are
        // expected to build the extras with setParams.
        list = (List<WxUserBean>) getIntent().getExtras().getSerializable(KEY_DATA);
    }

    private void initView() {
        tvNavigationBarCenter = findViewById(R.id.tv_navigation_bar_center);
        tvHit = findViewById(R.id.tv_hit);
        rvWxUser = findViewById(R.id.rv_wx_user);
        ll_container_empty = findViewById(R.id.ll_container_empty);
        rvWxUser.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WxUserAdapter();
        rvWxUser.setAdapter(adapter);
        // The database helper is initialised here with the application context, before any row tap
        // can call openDb.
        DBUtils.init(getApplicationContext());
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The row is looked up in the adapter's current data, which is the list last given to
            // showGetWxUserSuccess.
            WxUserBean wxUserBean = (WxUserBean) adapter.getData().get(position);
            mPresenter.openDb(wxUserBean);
        });
    }

    public static Bundle setParams(List<WxUserBean> wxUserBeans) {
        Bundle bundle = new Bundle();
        // The cast to Serializable fails at runtime if the given list implementation is not
        // serializable.
        bundle.putSerializable(KEY_DATA, (Serializable) wxUserBeans);
        return bundle;
    }

    @Override
    public void showGetWxUserSuccess(List<WxUserBean> list) {
        // The hint and the list are shown together, and both are swapped for the empty container
        // when there are no users. A null list would throw here.
        if (list.size() > 0) {
            tvHit.setVisibility(View.VISIBLE);
            ll_container_empty.setVisibility(View.GONE);
            rvWxUser.setVisibility(View.VISIBLE);
        } else {
            tvHit.setVisibility(View.GONE);
            ll_container_empty.setVisibility(View.VISIBLE);
            rvWxUser.setVisibility(View.GONE);
        }
        // The adapter receives the list even when it is empty, so earlier rows are cleared.
        adapter.setNewInstance(list);
    }

    @Override
    public void showOpenDb(WxUserBean wxUserBean) {
        startActivity(ChatGroupActivity.class, ChatGroupActivity.setParams(wxUserBean));
    }

    @Override
    public void showWxLoadingCustomDialog(String message) {
        showWxDialog(message);
    }

    @Override
    public void dismissWxCustomDialog() {
        // The null check lets dismissal run safely before any dialog has been shown.
        if (wxCustomerDialog != null) {
            wxCustomerDialog.dismiss();
        }
    }

    private void showWxDialog(String message) {
        if (wxCustomerDialog == null) {
            wxCustomerDialog = new WxCustomerDialog(this);
        }
        wxCustomerDialog.setContent(message);
        wxCustomerDialog.show();
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new WxUserListPresenter();
        }
    }

    @Override
    public void onClick(View view) {
        // Repeated taps inside the base class's fast-click window are ignored, so a back tap
        // cannot call finish twice.
        if (isFastRepeatClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_navigation_bar_left) {
            finish();
        }
    }
}

/*
 * Lists engineers and opens the detail screen for the tapped one. Extras supply the recover type,
 * the check result and the page config. initEventAndData asks the presenter for the list, which
 * arrives in showEngineerList. Each tap forwards those three extras plus the tapped EngineerBean
 * through WxCoderDetailActivity.setParams, and the other two view callbacks do nothing here.
 */
package cn.misatix.data.chatrecoverlib.mvp.makeorder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.http.core.bean.order.EngineerBean;
import cn.misatix.data.http.core.bean.other.RecoverPageCheckConfigBean;
import cn.misatix.data.http.core.bean.other.RecoverPageConfigBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * 工程师列表
 */
public class WxCoderListActivity extends BaseActivity<WxCoderListPresenter> implements WxCorderListContract.View2, View.OnClickListener {

    /**
     * Read by getBundleData and written by setParams here; the detail screen gets its extras
     * through its own setParams instead.
     */
    public static final String KEY_FOR_RECOVER_TYPE = "key_for_recover_type";
    public static final String KEY_FOR_CHECK_RESULT = "key_for_check_result";
    public static final String KEY_FOR_CONFIG_DATA = "key_for_config_data";
    public int recover_type;
    public String check_result;
    public RecoverPageConfigBean configBean;


    /**
     * 读取传过来的数据
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            recover_type = bundle.getInt(KEY_FOR_RECOVER_TYPE);
            check_result = bundle.getString(KEY_FOR_CHECK_RESULT);
            configBean = (RecoverPageConfigBean) bundle.getSerializable(KEY_FOR_CONFIG_DATA);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_coder_list;
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(true);
        getBundleData();
        initView();
        // The title is set only after initView has looked up tvNavigationBarCenter, which is null
        // before that.
        tvNavigationBarCenter.setText("工程师列表");
    }

    @Override
    public void initEventAndData() {
        // Uses the unfiltered list request; the level-and-category overload is not called here.
        mPresenter.getCoderList();
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new WxCoderListPresenter();
        }
    }


    /////////////////////////////界面初始化///////////////////////////////////////////////
    public TextView tvNavigationBarCenter;
    public RecyclerView rvCoder;
    public EngineerAdapter adapter;

    private void initView() {
        tvNavigationBarCenter = findViewById(R.id.tv_navigation_bar_center);
        rvCoder = findViewById(R.id.rv_coder);
        rvCoder.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EngineerAdapter();
        rvCoder.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // getItem returns the bean at the tapped position, which goes to the detail screen
                // together with this screen's extras.
                EngineerBean item = (EngineerBean) adapter.getItem(position);
                startActivity(WxCoderDetailActivity.class, WxCoderDetailActivity.setParams(recover_type, check_result, item, configBean));
            }
        });

        // Shown by the adapter while its data is empty, such as after the server returns an empty
        // list.
        adapter.setEmptyView(R.layout.layout_wx_no_data);

        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Only the back icon registers this listener, so any click here closes the screen.
        finish();
    }


    ///////////////////////跳转/////////////////////////

    /**
     * 构造跳转参数
     */
    public static Bundle setParams(String check_result, int recover_type, RecoverPageConfigBean configBean) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FOR_RECOVER_TYPE, recover_type);
        bundle.putString(KEY_FOR_CHECK_RESULT, check_result);
        bundle.putSerializable(KEY_FOR_CONFIG_DATA, configBean);
        return bundle;
    }


    @Override
    public void showEngineerList(List<EngineerBean> list) {
        // Replaces the adapter's whole list; an empty list brings up the empty view.
        adapter.setNewInstance(list);
    }

    /**
     * Results from getBussinessConfig1 are dropped on this screen.
     */
    @Override
    public void showGetBussinessConfigSuccess2(RecoverPageCheckConfigBean checkConfigBean) {

    }

    /**
     * Results from getTextConfig are dropped on this screen.
     */
    @Override
    public void showTextConfig(TextConfigBean bean) {

    }


}

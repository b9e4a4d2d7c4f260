/*
 * Lists engineers whose description covers every filter the user chose. initToolbar reads filters
 * and from from the extras, then initEventAndData loads a JSON list from an asset file, keeps
 * matching entries and shows them or an empty view. Tapping an engineer opens CoderDetailActivity
 * with the filters joined by commas and the from value. The screen also implements
 * ActyContract.View2, so the presenter can close it by name.
 */
package cn.misatix.data.ordercoder.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.R;
import com.blankj.utilcode.util.ResourceUtils;
import cn.zalmevex.chat.recovery.ActyContract;
import cn.zalmevex.chat.recovery.ActyFinishPresenter;
import cn.zalmevex.chat.recovery.ChannelReader;
import cn.zalmevex.chat.recovery.AppVariant;
import com.blankj.utilcode.util.AppUtils;
import cn.zalmevex.chat.recovery.LogUtils;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.ordercoder.adapter.CoderAdapter;
import cn.misatix.data.ordercoder.bean.CoderBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 工程师列表
 */

public class CoderListActivity extends BaseActivity<ActyFinishPresenter> implements ActyContract.View2, View.OnClickListener {

    public TextView titleText;
    public RecyclerView recyclerView;
    public LinearLayout emptyContainer;
    public static final String FILTER_KEY = "key_filter";
    public static final String FROM_KEY = "key_from";

    public CoderAdapter adapter;
    public List<CoderBean> coders = new ArrayList<>();
    public int from = 0;
    public List<String> filters = new ArrayList<>();
    public RelativeLayout navigationBar;
    public TextView titleCenter;

    @Override
    public int getLayoutId() {
        // Variant 1 and 2 get their own layouts and anything else the default; each layout must
        // contain the ids initView looks up.
        int type = AppVariant.detectAppVariant();
        switch (type) {
            case 1:
                return R.layout.activity_coder_list1;
            case 2:
                return R.layout.activity_coder_list2;
            case 0:
            default:
                return R.layout.activity_coder_list;
        }
    }

    @Override
    public void initToolbar() {
        // Extras are read first so filters are set before loadCoders runs, and initView runs
        // before the titles are set.
        getBundleData();
        changStatusDark(true);
        initView();
        titleCenter.setText("工程师列表");
        titleText.setText("以下给你匹配符合条件的工程师");
    }

    @Override
    public void initEventAndData() {
        // coders must be filled before initRecycleView binds it and chooses between list and empty
        // view.
        loadCoders();
        initRecycleView();
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new ActyFinishPresenter();
        }
    }

    private void loadCoders() {
        String json = "";
        try {
            // coderlist1.txt is read only when the channel equals one fixed name and checkMode is
            // true; every other case reads coderlist.txt.
            if (ChannelReader.getChannel(this).equals("huawei") && SimplifyUtil.checkMode()){
                json = ResourceUtils.readAssets2String("coderlist1.txt");
            }else {
                json = ResourceUtils.readAssets2String("coderlist.txt");

            }
            LogUtils.logMessage(json);
            Gson gson = new Gson();
            List<CoderBean> list = gson.fromJson(json, new TypeToken<ArrayList<CoderBean>>() {
            }.getType());
            // Example: description A、B、C splits to [A, B, C]; filters [A, C] match and [A, D] do
            // not, while an empty filter list matches every coder.
            for (CoderBean coderBean : list) {
                String[] split = coderBean.getDescripe().split("、");
                String s = "split.length:" + split.length;
                if (Arrays.asList(split).containsAll(filters)) {
                    coders.add(coderBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        filters = (List<String>) bundle.getSerializable(FILTER_KEY);
        from = bundle.getInt(FROM_KEY, 0);
    }

    private void initRecycleView() {
        // Uses a two-column grid only for one fixed package name and a single column otherwise.
        if (AppUtils.getAppPackageName().equals("com.gteam.datarec.recover")){
            recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        }else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        adapter = new CoderAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CoderBean bean = (CoderBean) adapter.getData().get(position);
            String filter = "";
            // Joins filters with commas, for example [A, B] becomes "A,B" and an empty list gives
            // "".
            for (String s : filters) {
                if (TextUtils.isEmpty(filter)) {
                    filter = s;
                } else {
                    filter += "," + s;
                }
            }

            startActivity(CoderDetailActivity.class, CoderDetailActivity.buildArgumentsWithFrom(bean, filter, from));

        });
        adapter.setNewData(coders);
        // A null or empty result hides the list and shows the empty container.
        if (ListUtils.isNullOrEmpty(coders)){
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityFinish(String activityName) {
        if (activityName.equals("CoderListActivity")) {
            finish();
        }
    }

    public static Bundle createBundle(List<String> filters, int from) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(FILTER_KEY, (Serializable) filters);
        bundle.putInt(FROM_KEY, from);
        return bundle;
    }

    private void initView() {
        titleCenter = findViewById(R.id.tv_navigation_bar_center);
        navigationBar = findViewById(R.id.rl_navigation_bar);
        titleText = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.rv_coder);
        emptyContainer = findViewById(R.id.ll_container_empty);
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
    }

    public static Bundle setParams(List<String> filters) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(FILTER_KEY, (Serializable) filters);
        return bundle;
    }

    /**
     * Only the back button registers this listener, so every accepted click finishes the screen.
     */
    @Override
    public void onClick(View v) {
        if (isFastRepeatClick()) {
            return;
        }
        // 点击导航栏返回按钮
        finish();
    }
}

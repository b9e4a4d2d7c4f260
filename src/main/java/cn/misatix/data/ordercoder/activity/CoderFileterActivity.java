/*
 * Lets the user pick one or more recovery goals from a fixed two-column grid and passes the chosen
 * labels to CoderListActivity as filters. initToolbar builds the views and hands the adapter the
 * items list, and initEventAndData fills that same list object with unselected entries. Selection
 * state is kept in each CoderFilterBean and read back through adapter.getSelectList() when the
 * next button is pressed.
 */
package cn.misatix.data.ordercoder.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.CoderFilterBean;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.ordercoder.adapter.CoderFilterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择过滤条件界面
 */

public class CoderFileterActivity extends BaseActivity implements View.OnClickListener {
    public TextView titleCenter;
    public RecyclerView recyclerView;
    public CoderFilterAdapter adapter;
    /**
     * The list instance given to the adapter; initFilterItems adds to this same object.
     */
    public List<CoderFilterBean> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_coder_filter;
    }

    @Override
    public void initEventAndData() {
        initFilterItems();
    }

    @Override
    public void initToolbar() {
        initView();
        titleCenter.setText("人工数据恢复");

    }

    @Override
    public void inject() {

    }

    private void initView() {
        titleCenter = findViewById(R.id.tv_navigation_bar_center);
        recyclerView = findViewById(R.id.rv_filter);
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new CoderFilterAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(items);
        // Tapping a tile flips its selected flag and redraws only that position.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CoderFilterBean bean = (CoderFilterBean) adapter.getData().get(position);
            bean.setSelected(!bean.isSelected());
            adapter.notifyItemChanged(position);
        });
    }

    /**
     * These labels become the filters that CoderListActivity matches against coder descriptions
     * split on 、, so editing a label changes which coders match.
     */
    private void initFilterItems() {
        items.add(new CoderFilterBean("找回微信好友", false));
        items.add(new CoderFilterBean("找回微信聊天记录", false));
        items.add(new CoderFilterBean("找回图片/视频", false));
        items.add(new CoderFilterBean("找回微信转账记录", false));
        items.add(new CoderFilterBean("找回音频", false));
        items.add(new CoderFilterBean("找回附件", false));
        items.add(new CoderFilterBean("找回短信", false));
        items.add(new CoderFilterBean("找回通讯录", false));
        items.add(new CoderFilterBean("找回备忘录", false));
    }


    @Override
    public void onClick(View v) {
        if (isFastRepeatClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_navigation_bar_left) {
            finish();
        } else if (id == R.id.tv_next) {
            List<String> selectList = adapter.getSelectList();
            // A null or empty selection shows a toast and starts nothing; otherwise this screen
            // stays open beneath the list.
            if (ListUtils.isNullOrEmpty(selectList)) {
                Toast.makeText(mActivity, "请选择匹配条件", Toast.LENGTH_SHORT).show();
                return;
            }
            // setParams sends no from value, so the list reads from as 0.
            startActivity(CoderListActivity.class, CoderListActivity.setParams(selectList));
        }
    }
}

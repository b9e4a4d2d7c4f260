/*
 * Lists engineers for one recovery type and sends the user to the chosen engineer's detail screen,
 * sometimes after a questionnaire. The recovery type comes from the launching Bundle. It is read
 * in initToolbar together with view and filter setup. initEventAndData then asks the presenter for
 * three things, and its callbacks fill the adapter, checkConfigBean and no_recovery_explain. A tap
 * on an engineer stores currentEngineer and reads the other two results to decide between going
 * straight on, showing CheckRecoverPop, or showing CheckResultDialog before going on.
 */
package cn.misatix.data.chatrecoverlib.mvp.makeorder;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.config.ChatConstants;
import cn.misatix.data.chatrecoverlib.core.bean.FilterSelectBean;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.CheckResultDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.popwindow.CheckRecoverPop;
import cn.misatix.data.chatrecoverlib.mvp.common.popwindow.FilteOnlyOneSelectDatepicker;
import cn.misatix.data.http.core.bean.order.EngineerBean;
import cn.misatix.data.http.core.bean.other.RecoverPageCheckConfigBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;
import cn.misatix.data.http.core.utils.ListUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class WxCoderListV2Activity extends BaseActivity<WxCoderListPresenter> implements WxCorderListContract.View2, View.OnClickListener {

    public static final String KEY_FOR_CHECK_RESULT = "key_for_check_result";
    public static final String KEY_FOR_RECOVER_TYPE = "key_for_recover_type";
    public static final String KEY_FOR_CONFIG_DATA = "key_for_config_data";
    public TextView tvNavigationBarCenter, tv_scene_filter, tv_level_filter;
    public LinearLayout llFilter;
    public RecyclerView rvCoder;
    public EngineerAdapter adapter;
    public CheckRecoverPop checkRecoverDialog;
    public CheckResultDialog checkResultDialog;
    public String check_result, no_recovery_explain;
    /**
     * Set only from the launching Bundle, and 0 when that Bundle or key is absent. It is sent with
     * every list request and passed on to the detail screen.
     */
    public int recover_type;
    public FilteOnlyOneSelectDatepicker levelDatepicker;
    /**
     * Only index 0 is read, as the label of the "all" entry in listLevels.
     */
    public String[] levels = {"全部", "低级", "中级", "高级"};
    public List<FilterSelectBean> listLevels = new ArrayList<>();
    /**
     * Filter id of the chosen level, sent with each list request. 0 is the "all" entry, and the
     * other entries built in initFilter use 4, 3 and 2.
     */
    public int levelId = 0;
    //详细问题
    public RecoverPageCheckConfigBean checkConfigBean;
    //选择的工程师
    public EngineerBean currentEngineer;


    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_coder_list_v2;
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new WxCoderListPresenter();
        }
    }

    @Override
    public void initEventAndData() {
        // The list request uses recover_type and levelId as they stand now. If getBundleData has
        // not run yet, type 0 is sent.
        getListData();
        mPresenter.getBussinessConfig1();
        // The text this asks for arrives in showTextConfig. Until then showCheckResultDialog does
        // nothing.
        mPresenter.getTextConfig("ck20");
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(true);
        getBundleData();
        initView();
        initFilter();
        tvNavigationBarCenter.setText("工程师列表");
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            recover_type = bundle.getInt(KEY_FOR_RECOVER_TYPE);
        }
    }

    private void getListData() {
        // recover_type is sent as a decimal string, so type 3 goes out as "3".
        String s = "recover_type:" + recover_type;
        mPresenter.getCoderList(levelId, recover_type + "");
    }

    /**
     * 初始化筛选面板
     */
    private void initFilter() {
        // Entries are shown in this order, and the last field is the id copied into levelId on
        // selection. For example, choosing the second entry sends level 4.
        listLevels.add(new FilterSelectBean(levels[0], "", true, 0));
        listLevels.add(new FilterSelectBean("高级工程师", "（经验丰富，高级技术专家）", false, 4));
        listLevels.add(new FilterSelectBean("中级工程师", "（深耕多年，恢复成功率高）", false, 3));
        listLevels.add(new FilterSelectBean("普通工程师", "（专业恢复，经济实惠）", false, 2));

    }

    private void initView() {
        tvNavigationBarCenter = findViewById(R.id.tv_navigation_bar_center);
        rvCoder = findViewById(R.id.rv_coder);
        tv_scene_filter = findViewById(R.id.tv_scene_filter);
        tv_level_filter = findViewById(R.id.tv_level_filter);
        llFilter = findViewById(R.id.ll_filter);

        rvCoder.setLayoutManager(new LinearLayoutManager(WxCoderListV2Activity.this));
        adapter = new EngineerAdapter();
        rvCoder.setAdapter(adapter);
//        条目跳转
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                currentEngineer = (EngineerBean) adapter.getItem(position);
                // Types not handled in the switch leave this false and go straight to
                // nextStep(""). For those types checkConfigBean is never dereferenced, so a null
                // config does not stop them.
                boolean needCheckQuestion =false;
                // Types 2, 3 and 14 wait for the business config, which says whether they get the
                // questionnaire; until it arrives the tap does nothing.
                if (checkConfigBean == null && (recover_type == ChatConstants.RECOVER_TYPE_WX_FRIEND || recover_type == ChatConstants.RECOVER_TYPE_WX_MSG || recover_type == ChatConstants.RECOVER_TYPE_QQ_MSG)) {
                    return;
                }
                // Each supported type checks its own form list in the business config. The
                // questionnaire is shown only if that list is non-empty.
                switch (recover_type){
                    case ChatConstants.RECOVER_TYPE_WX_FRIEND:
                        needCheckQuestion = !ListUtils.isNullOrEmpty(checkConfigBean.getForm_2());
                        break;
                    case ChatConstants.RECOVER_TYPE_WX_MSG:
                        needCheckQuestion = !ListUtils.isNullOrEmpty(checkConfigBean.getForm_3());
                        break;
                    case ChatConstants.RECOVER_TYPE_QQ_MSG:
                        needCheckQuestion = !ListUtils.isNullOrEmpty(checkConfigBean.getForm_14());
                        break;
                }
                if (needCheckQuestion){
                    showQuestionDialog();
                }else {
                    nextStep("");
                }
            }
        });
        View view = LayoutInflater.from(WxCoderListV2Activity.this).inflate(R.layout.layout_wx_no_data, null, false);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText("暂无数据!");
        // The adapter shows this view whenever its data list is empty, including after a level
        // filter returns nothing.
        adapter.setEmptyView(view);
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.ll_filter_level).setOnClickListener(this);
        findViewById(R.id.ll_filter_scene).setOnClickListener(this);
    }

    private void nextStep(String result) {
        // Relies on currentEngineer having been set by the item tap that led here.
        startActivity(WxCoderDetailV2Activity.class, WxCoderDetailV2Activity.setParams(recover_type, result,currentEngineer));
    }

    /**
     * Builds the extras that getBundleData reads back, so callers launching this screen should
     * pass the type through here.
     */
    public static Bundle setParams(int recover_type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FOR_RECOVER_TYPE, recover_type);
        return bundle;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_navigation_bar_left) {
            finish();
        } else if (id == R.id.ll_filter_level) {
            showLevelPicker();
        }
    }

    /**
     * 设置filter 选中颜色
     */
    private void setSelectColor(TextView tv, boolean isSelected) {
        if (isSelected) {
            tv.setTextColor(getResources().getColor(R.color.text_piceker_select));
        } else {
            tv.setTextColor(getResources().getColor(R.color.text_piceker_unselect));
        }
    }

    /**
     * 显示级别筛选框
     */
    private void showLevelPicker() {
        // The popup is built once and reuses the same listLevels objects, so flags changed in
        // refresh persist across openings.
        if (levelDatepicker == null) {
            levelDatepicker = new FilteOnlyOneSelectDatepicker(this,
                    listLevels, new FilteOnlyOneSelectDatepicker.SelectOnlyCallBack() {

                @Override
                public void dismiss() {
                }

                @Override
                public void refresh(FilterSelectBean filterSelectBean, int size) {
                    setSelectColor(tv_level_filter, true);
                    filterSelectBean.setSelected(true);
                    // Changing the level runs a new list request at once, and its reply replaces
                    // the adapter contents.
                    levelId = filterSelectBean.getFilterId();
                    tv_level_filter.setText(filterSelectBean.getText());
                    getListData();
                }
            });
        }
        levelDatepicker.setPopupGravity(Gravity.BOTTOM);
        // The filter row toggles the popup: a second tap while it is open closes it.
        if (levelDatepicker.isShowing()) {
            levelDatepicker.dismiss();
        } else {
            levelDatepicker.setAlignBackground(true);
            levelDatepicker.setOutSideTouchable(true);
            levelDatepicker.showPopupWindow(llFilter);
        }
    }

    /**
     * 设置工程师列表
     */
    @Override
    public void showEngineerList(List<EngineerBean> engineerBeanList) {
        // Replaces the whole list instead of appending to it.
        adapter.setNewInstance(engineerBeanList);
    }

    /**
     * 询问是否有数据可恢复
     */
    private void showQuestionDialog() {
        if (checkRecoverDialog == null) {
            checkRecoverDialog = new CheckRecoverPop(this);
        }
        // Refreshed on every open, so the popup reflects the latest config and type even though
        // the instance is reused.
        checkRecoverDialog.setData(checkConfigBean, recover_type);
        checkRecoverDialog.setListener((score, result,isNeedStep) -> {
            if (isNeedStep){
                nextStep(result);
                return;
            }
            // The comparison is strict. With an enable score of 60, a score of 60 leads to the
            // no-recovery dialog and 61 goes straight on. isNeedStep skips the comparison
            // entirely.
            if (score > checkConfigBean.getEnable_recover_score()) {
                nextStep(result);
            } else {
                showCheckResultDialog(result);
            }
        });
        checkRecoverDialog.showPopupWindow();
    }

    /**
     * 无恢复机率弹窗
     */
    private void showCheckResultDialog(String result) {
        // If the explanation text has not arrived, a low score ends with no dialog and no
        // navigation.
        if (no_recovery_explain == null) {
            return;
        }
        if (checkResultDialog == null) {
            checkResultDialog = new CheckResultDialog(this);
        }
        // The listener is replaced on every call so the reused dialog forwards this call's result,
        // not an earlier one.
        checkResultDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextStep(result);
            }
        });
        checkResultDialog.setContent(no_recovery_explain);
        checkResultDialog.show();
    }

    @Override
    public void showTextConfig(TextConfigBean textConfigBean) {
        no_recovery_explain = textConfigBean.getCk20();
    }

    @Override
    public void showGetBussinessConfigSuccess2(RecoverPageCheckConfigBean pageCheckConfigBean) {
        // Arrival of this config is what lets taps for the three questionnaire-capable types
        // proceed.
        this.checkConfigBean = pageCheckConfigBean;
    }
}

/*
 * Shows a list of audio items loaded by the presenter and lets the user preview, rename, select
 * and export them. A side drawer of checkbox groups sets a sort type, a time window and a size
 * window. Each change sends the full loaded list and these bounds back to the presenter, which
 * answers through showFilterList. Export first passes a chain of pay, login and free-count checks
 * in checkAndSubmit. A successful export clears the selection and then shows a result dialog or
 * opens a URI built from the count. A star rating dialog routes low ratings to a feedback dialog
 * and high ratings to an app-store dialog.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.audiolist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.FeedBackDialog;
import cn.zalmevex.chat.recovery.VipGuideDialog;
import androidx.annotation.NonNull;
import com.blankj.utilcode.util.ScreenUtils;
import cn.zalmevex.chat.recovery.PickerBuilder;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.GoAppStoreDialog;
import cn.zalmevex.chat.recovery.LogUtils;
import cn.zalmevex.chat.recovery.ComboDialog;
import cn.zalmevex.chat.recovery.MaxNumHitDialog;
import cn.zalmevex.chat.recovery.PraiseDialog;
import cn.zalmevex.chat.recovery.ToastUtil;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.AudioBean;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.RecoverResultDialog;
import cn.misatix.data.http.core.utils.DateUtil;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifyAccountNumUtil;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:语音
 */
public class AudioListActivity extends BaseActivity<AudioListPresenter> implements AudioListContract.View2, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Key under which setParams stores the title and getBundleData reads it back.
     */
    public static final String KEY_FOR_TITLE = "key_for_title";
    public String title = "微信语音导出";
    /**
     * Full unfiltered list from the presenter. filterList always passes this list, so each filter
     * starts from the complete set, while the adapter holds only the filtered result.
     */
    public List<AudioBean> data = new ArrayList<>();
    public AudioAdapter adapter;
    public ImageView ivNavigationBarLeft;
    public TextView tvNavigationBarLeftClose;
    public TextView tvNavigationBarCenter;
    public TextView tvNavigationBarRight;
    public TextView tvNavigationBarRight1;
    public RelativeLayout rlNavigationBar;
    public RecyclerView rvAudio;
    public EditText etName;
    public TextView tvChangName;
    public LinearLayout llInputName;
    public LinearLayout llContainerEmpty;
    public TextView tvRecover;
    /**
     * Set by an item child click and read by changName, so a rename needs an item child tap first
     * or this is still null.
     */
    public AudioBean currentSelectBean;
    public DrawerLayout drawerlayout;
    public CheckBox ckSort;
    public CheckBox ckL2s;
    public CheckBox ckS2l;
    public CheckBox ckTimeL2S;
    public CheckBox ckTimeS2l;
    public CheckBox ckTimeAll;
    public CheckBox ckTime7;
    public CheckBox ckTime30;
    public CheckBox ckTimeOver30;
    public CheckBox ckTimeDiy;
    public TextView tvStarttime;
    public TextView tvEndtime;
    public CheckBox ckSizeAll;
    public CheckBox ckSize3m;
    public CheckBox ckSize10m;
    public CheckBox ckSizeOver10m;
    public LinearLayout llTime;
    public LinearLayout llSetting;
    public List<CheckBox> listCkSort = new ArrayList<>();
    public List<CheckBox> listCkTime = new ArrayList<>();
    public List<CheckBox> listCkSize = new ArrayList<>();
    public ComboDialog comboDialog;
    public VipGuideDialog vipGuideDialog;
    public MaxNumHitDialog maxNumHitDialog;
    /**
     * Time filter bounds in epoch milliseconds. timemax is fixed when the activity is built, so it
     * is refreshed when the drawer opens with the "all" box checked.
     */
    public long timemin = 0L;
    public long timemax = System.currentTimeMillis();
    /**
     * Size filter bounds in bytes. sizemax is -1 for both the "all" choice and the over-10-MB
     * choice, paired with lower bounds 0 and 10485760.
     */
    public long sizemin = 0L;
    public long sizemax = -1L;
    public PraiseDialog praiseDialog;
    public FeedBackDialog feedBackDialog;
    public GoAppStoreDialog goAppStoreDialogo;
    public RecoverResultDialog resultDialog;
    /**
     * Always passed to the presenter's filter as true; nothing in this class changes it.
     */
    public boolean isAddTitle = true;
    /**
     * Sort choice: -1 for ckSort, then 0 to 3 for ckL2s, ckS2l, ckTimeL2S and ckTimeS2l, as set in
     * onCheckedChanged.
     */
    public int sorttype = -1;
    /**
     * State of the select-all toggle in the right navigation button; reset to false after a
     * successful export.
     */
    public boolean isAllSelect = false;


    /**
     * @param title 微信语音导出
     * @return Bundle
     */
    public static Bundle setParams(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FOR_TITLE, title);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_list;
    }

    @Override
    public void inject() {
        // Creates the presenter only once, so a repeated call keeps the existing one.
        if (mPresenter == null) {
            mPresenter = new AudioListPresenter();
        }
    }

    @Override
    public void initToolbar() {
        changStatusDark(true);
        getBundleData();
        initView();
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A bundle without this key yields null, which replaces the default title.
            title = bundle.getString(KEY_FOR_TITLE);
        }
    }

    /**
     * Binds views and click targets, wires the three checkbox groups and builds the rating,
     * feedback and store dialogs. initEventAndData later relies on tvNavigationBarCenter being
     * bound here.
     */
    private void initView() {
        ivNavigationBarLeft = (ImageView) findViewById(R.id.iv_navigation_bar_left);
        tvNavigationBarLeftClose = (TextView) findViewById(R.id.tv_navigation_bar_left_close);
        tvNavigationBarCenter = (TextView) findViewById(R.id.tv_navigation_bar_center);
        tvNavigationBarRight = (TextView) findViewById(R.id.tv_navigation_bar_right);
        tvNavigationBarRight1 = (TextView) findViewById(R.id.tv_navigation_bar_right1);
        tvNavigationBarRight.setVisibility(View.VISIBLE);
        tvNavigationBarRight.setText("筛选");
        rlNavigationBar = (RelativeLayout) findViewById(R.id.rl_navigation_bar);
        etName = (EditText) findViewById(R.id.et_name);
        tvChangName = (TextView) findViewById(R.id.tv_chang_name);
        llInputName = (LinearLayout) findViewById(R.id.ll_input_name);
        llContainerEmpty = (LinearLayout) findViewById(R.id.ll_container_empty);
        rvAudio = (RecyclerView) findViewById(R.id.rv_audio);
        tvRecover = (TextView) findViewById(R.id.tv_recover);

        rvAudio.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AudioAdapter();
        rvAudio.setAdapter(adapter);

        ivNavigationBarLeft.setOnClickListener(this);
        tvNavigationBarRight.setOnClickListener(this);
        tvNavigationBarRight1.setOnClickListener(this);
        tvRecover.setOnClickListener(this);
        tvChangName.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_time_sure).setOnClickListener(this);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                AudioBean item = (AudioBean) adapter.getItem(position);
                // Tapping a row opens the preview screen with the absolute path of that item's
                // file.
                startActivity(AudioPreviewActivity.class, AudioPreviewActivity.setParams(item.getFile().getAbsolutePath()));
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Remembers the tapped item as the rename target. Only the tv_chang_name child
                // reveals the input row; the rename itself runs when the activity's own
                // tv_chang_name is clicked in onClick.
                currentSelectBean = (AudioBean) adapter.getItem(position);
                int i = view.getId();
                if (i == R.id.tv_chang_name) {
                    llInputName.setVisibility(View.VISIBLE);
                }
            }
        });

        drawerlayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        ckSort = (CheckBox) findViewById(R.id.ck_sort);
        ckL2s = (CheckBox) findViewById(R.id.ck_l2s);
        ckS2l = (CheckBox) findViewById(R.id.ck_s2l);
        ckTimeL2S = (CheckBox) findViewById(R.id.ck_time_l2s);
        ckTimeS2l = (CheckBox) findViewById(R.id.ck_time_s2l);
        ckTimeAll = (CheckBox) findViewById(R.id.ck_time_all);
        ckTime7 = (CheckBox) findViewById(R.id.ck_time_7);
        ckTime30 = (CheckBox) findViewById(R.id.ck_time_30);
        ckTimeOver30 = (CheckBox) findViewById(R.id.ck_time_over_30);
        ckTimeDiy = (CheckBox) findViewById(R.id.ck_time_diy);
        tvStarttime = (TextView) findViewById(R.id.tv_starttime);
        tvEndtime = (TextView) findViewById(R.id.tv_endtime);
        ckSizeAll = (CheckBox) findViewById(R.id.ck_size_all);
        ckSize3m = (CheckBox) findViewById(R.id.ck_size_3m);
        ckSize10m = (CheckBox) findViewById(R.id.ck_size_10m);
        ckSizeOver10m = (CheckBox) findViewById(R.id.ck_size_over_10m);
        llTime = (LinearLayout) findViewById(R.id.ll_time);
        llSetting = (LinearLayout) findViewById(R.id.ll_setting);

        // Grouping the boxes lets simpleSelected make each group behave as a single choice: sort,
        // time and size.
        listCkSort.add(ckSort);
        listCkSort.add(ckL2s);
        listCkSort.add(ckS2l);
        listCkSort.add(ckTimeL2S);
        listCkSort.add(ckTimeS2l);

        listCkTime.add(ckTimeAll);
        listCkTime.add(ckTime7);
        listCkTime.add(ckTime30);
        listCkTime.add(ckTimeOver30);
        listCkTime.add(ckTimeDiy);

        listCkSize.add(ckSizeAll);
        listCkSize.add(ckSize3m);
        listCkSize.add(ckSize10m);
        listCkSize.add(ckSizeOver10m);

        // All fourteen boxes share onCheckedChanged, which dispatches by view id.
        ckSort.setOnCheckedChangeListener(this);
        ckL2s.setOnCheckedChangeListener(this);
        ckS2l.setOnCheckedChangeListener(this);
        ckTimeL2S.setOnCheckedChangeListener(this);
        ckTimeS2l.setOnCheckedChangeListener(this);
        ckTimeAll.setOnCheckedChangeListener(this);
        ckTime7.setOnCheckedChangeListener(this);
        ckTime30.setOnCheckedChangeListener(this);
        ckTimeOver30.setOnCheckedChangeListener(this);
        ckTimeDiy.setOnCheckedChangeListener(this);
        ckSizeAll.setOnCheckedChangeListener(this);
        ckSize3m.setOnCheckedChangeListener(this);
        ckSize10m.setOnCheckedChangeListener(this);
        ckSizeOver10m.setOnCheckedChangeListener(this);
        tvStarttime.setOnClickListener(this);
        tvEndtime.setOnClickListener(this);

        // The filter drawer takes four fifths of the screen width, for example 864 px on a 1080 px
        // screen.
        int screenWidth = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = llSetting.getLayoutParams();
        // Integer math multiplies before dividing, so the width keeps full precision until the
        // last step.
        layoutParams.width = screenWidth * 4 / 5;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        llSetting.setLayoutParams(layoutParams);
        llSetting.setOnClickListener(this);

        praiseDialog = new PraiseDialog(this);
        praiseDialog.setOnDialogClickListener(new PraiseDialog.PraiseDialogListener() {
            @Override
            public void onRatingSelected(float rating) {
                // Rating 0 keeps the dialog open with a toast. A rating of 3 or 4 closes it and
                // opens feedback. A rating such as 4.5 or 5 opens the app-store dialog.
                if (rating == 0) {
                    showToast("您的鼓励是对我们最大的支持");
                } else if (rating <= 4 && rating > 0) {
                    praiseDialog.dismiss();
                    feedBackDialog.show();
                } else {
                    praiseDialog.dismiss();
                    goAppStoreDialogo.show();
                }
            }

            @Override
            public void cancel() {

            }
        });
        feedBackDialog = new FeedBackDialog(this);
        feedBackDialog.setTitle("意见反馈");
        feedBackDialog.setOnDialogClickListener((content, connection) -> {
            // Empty content returns early and leaves the dialog open. Otherwise the dialog closes
            // and the contact and content go to the presenter.
            if (TextUtils.isEmpty(content)) {
                showToast("反馈内容不能为空");
                return;
            }
            feedBackDialog.dismiss();
            mPresenter.feedBackAdd(connection, content);
        });
        goAppStoreDialogo = new GoAppStoreDialog(this);
        goAppStoreDialogo.setOnDialogClickListener(new GoAppStoreDialog.GoAppStoreDialogListener() {
            @Override
            public void onGoAppStore() {
                FooterViewFactory.goToAppStore(mActivity);
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void initEventAndData() {
        tvNavigationBarCenter.setText(title);
        // Starts loading; the presenter answers through showGetAudioList.
        mPresenter.getAmrList();
    }

    @Override
    public void showGetAudioList(List<AudioBean> data) {
        // Stored even when empty, so the filter button later sees no data and refuses to open the
        // drawer.
        this.data = data;
        if (ListUtils.isNullOrEmpty(data)) {
            rvAudio.setVisibility(View.GONE);
            llContainerEmpty.setVisibility(View.VISIBLE);

        } else {
            rvAudio.setVisibility(View.VISIBLE);
            llContainerEmpty.setVisibility(View.GONE);
            adapter.setNewInstance(this.data);
        }
    }

    @Override
    public void showRecoverFilesSuccess(Integer data) {
        String s = "成功导出" + data + "个语音";
        // Returns the toggle to its unselected label so the next press selects all again.
        if (tvNavigationBarRight1.getText().toString().equals("全不选")) {
            tvNavigationBarRight1.setText("全选");
        }
        isAllSelect = false;
        // Only rows that were selected are cleared and refreshed, each by its index.
        for (int i = 0; i < adapter.getData().size(); i++) {
            AudioBean bean = adapter.getData().get(i);
            if (bean != null) {
                if (bean.isSelected()) {
                    bean.setSelected(false);
                    adapter.notifyItemChanged(i);
                }
            }
        }
        // 仅在检测模式下记录回收次数
        if (SimplifyUtil.checkMode()) {
            SimplifyAccountNumUtil.recordRecoverFreeNumOfCheckMode();
        }
        // In either of these modes a local dialog shows the result. Otherwise a URI carrying the
        // message, hint, tag and count is opened, and an empty URI means nothing is launched.
        if (SimplifyUtil.checkIsGoh() || SimplifyUtil.checkMode()) {
            showRecoverSuccessDialog(s, "音频文件导出成功,您也可在文件管理器【手机存储/Music/数据恢复中心/语音导出】目录中查看。");
        } else {
            String uri = PackageSchemeRouter.buildSuccessUrl(s, "音频文件导出成功,您也可在文件管理器【手机存储/Music/数据恢复中心/语音导出】目录中查看。", "recover_success_recover", data);
            if (TextUtils.isEmpty(uri)) return;
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
            startActivity(intent);
        }
    }

    @Override
    public void showFeedBackAdd() {

    }

    @Override
    public void showFilterList(List<AudioBean> data) {
        // Both branches replace the adapter data; they differ only in which of the list and the
        // empty view is visible.
        if (ListUtils.isNullOrEmpty(data)) {
            rvAudio.setVisibility(View.GONE);
            llContainerEmpty.setVisibility(View.VISIBLE);
            adapter.setNewData(data);
            adapter.notifyDataSetChanged();
        } else {
            rvAudio.setVisibility(View.VISIBLE);
            llContainerEmpty.setVisibility(View.GONE);
            adapter.setNewData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The time is read once so both bounds of one choice share the same "now".
        long currentTimeMillis = System.currentTimeMillis();
        // Unchecked events are ignored, including those fired when simpleSelected unchecks sibling
        // boxes, so only the newly checked box runs a branch.
        if (isChecked) {
            int i = buttonView.getId();
            if (i == R.id.ck_sort) {
                simpleSelected(ckSort, listCkSort);
                sorttype = -1;

            } else if (i == R.id.ck_l2s) {
                simpleSelected(ckL2s, listCkSort);
                sorttype = 0;

            } else if (i == R.id.ck_s2l) {
                simpleSelected(ckS2l, listCkSort);
                sorttype = 1;

            } else if (i == R.id.ck_time_l2s) {
                simpleSelected(ckTimeL2S, listCkSort);
                sorttype = 2;

            } else if (i == R.id.ck_time_s2l) {
                simpleSelected(ckTimeS2l, listCkSort);
                sorttype = 3;

            } else if (i == R.id.ck_time_all) {
                simpleSelected(ckTimeAll, listCkTime);
                llTime.setVisibility(View.GONE);
                timemin = 0;
                timemax = currentTimeMillis;

            } else if (i == R.id.ck_time_7) {
                simpleSelected(ckTime7, listCkTime);
                llTime.setVisibility(View.GONE);
                // Seven days is 7 × 24 × 3600 × 1000 = 604,800,000 ms.
                timemin = currentTimeMillis - 7L * 24 * 3600 * 1000;
                timemax = currentTimeMillis;

            } else if (i == R.id.ck_time_30) {
                simpleSelected(ckTime30, listCkTime);
                llTime.setVisibility(View.GONE);
                // This choice covers the span from 30 days ago to 7 days ago. The 30L keeps the
                // product in long: 2,592,000,000 ms exceeds the int maximum.
                timemin = currentTimeMillis - 30L * 24 * 3600 * 1000;
                timemax = currentTimeMillis - 7L * 24 * 3600 * 1000;

            } else if (i == R.id.ck_time_over_30) {
                llTime.setVisibility(View.GONE);
                simpleSelected(ckTimeOver30, listCkTime);
                timemin = 0;
                // Everything older than 30 days: from 0 up to now minus 2,592,000,000 ms.
                timemax = currentTimeMillis - 30L * 24 * 3600 * 1000;

            } else if (i == R.id.ck_time_diy) {
                simpleSelected(ckTimeDiy, listCkTime);
                // The custom choice shows the date row, clears both labels and resets the bounds
                // to 0..now. It returns without filtering; the filter runs when tv_time_sure is
                // pressed.
                llTime.setVisibility(View.VISIBLE);
                tvStarttime.setText("");
                tvEndtime.setText("");
                timemin = 0;
                timemax = System.currentTimeMillis();
                return;
            } else if (i == R.id.ck_size_all) {
                simpleSelected(ckSizeAll, listCkSize);
                sizemin = 0;
                sizemax = -1;

            } else if (i == R.id.ck_size_3m) {
                simpleSelected(ckSize3m, listCkSize);
                sizemin = 0;
                // 3145728 bytes is 3 × 1024 × 1024.
                sizemax = 3145728L;

            } else if (i == R.id.ck_size_10m) {
                simpleSelected(ckSize10m, listCkSize);
                sizemin = 3145728L;
                // Range from 3 × 1024 × 1024 up to 10 × 1024 × 1024 = 10485760 bytes.
                sizemax = 10485760L;

            } else if (i == R.id.ck_size_over_10m) {
                simpleSelected(ckSizeOver10m, listCkSize);
                sizemin = 10485760L;
                sizemax = -1;

            }
            // Every checked choice except the custom time choice reapplies all three criteria at
            // once.
            filterList();
        }
    }

    /**
     * Gives a group radio-button behaviour. The chosen box becomes unclickable, so tapping it
     * again cannot leave the group empty. Every other box is unchecked and made clickable again.
     */
    public void simpleSelected(CheckBox ck, List<CheckBox> list) {
        for (CheckBox temp : list) {
            if (temp == ck) {
                ck.setClickable(false);
            } else {
                temp.setChecked(false);
                temp.setClickable(true);
            }
        }

    }

    private void filterList() {
        // The drawer closes and the loading dialog shows before the presenter is asked. The result
        // comes back through showFilterList.
        drawerlayout.closeDrawers();
        showLoadingDialog();
        String s = "sizemin:" + sizemin;
        String s1 = "sizemax:" + sizemax;
        mPresenter.filterList(data, sorttype, timemin, timemax, sizemin, sizemax, isAddTitle);
    }

    private void showMaxNumHint(String hint) {
        // The dialog and its listener are built once; later calls only change the message.
        if (maxNumHitDialog == null) {
            maxNumHitDialog = new MaxNumHitDialog(this);
            maxNumHitDialog.setListener(new MaxNumHitDialog.MaxNumHitDialogListener() {
                @Override
                public void onOpenVipPage() {
                    String uri = PackageSchemeRouter.buildVipComboUrl("引导弹窗_聊天记录_语音导出");
                    if (TextUtils.isEmpty(uri)) return;
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                    startActivity(intent);
                }

                @Override
                public void onWatchAd() {
                    // Reads the stored ad type. Only the two video values show a loading dialog,
                    // which a Handler dismisses 5000 ms later.
                    String reorecoverAdType = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                    if ("video_full".equals(reorecoverAdType) || "video_incentive".equals(reorecoverAdType)) {
                        showLoadingDialog();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                            }
                        }, 5000);
                    }
                }

                @Override
                public void cancel() {

                }
            }, "RECOVER_zip");
        }
        maxNumHitDialog.setMessage(hint);
        maxNumHitDialog.show();
    }


    private void changName(String name) {
        // Each adapter item whose id matches the selected item's id takes the new name as its id
        // and has its row refreshed. The input row is then hidden.
        String id = currentSelectBean.getId();
        for (AudioBean bean : adapter.getData()) {
            if (bean.getId() == id) {
                bean.setId(name);
                adapter.notifyItemChanged(adapter.getData().indexOf(bean));
            }
        }
        llInputName.setVisibility(View.GONE);
    }

    private void checkAndSubmit() {
        // Checks run in a fixed order. With pay disabled, export goes straight through. Without
        // login, the login URI opens. Items passing checkIsGoh export directly. Only after these
        // does the free-count logic apply.
        List<AudioBean> lists = adapter.getSelectedList();
        if (!PackageSchemeRouter.isPayEnabled()) {
            recoverAmr();
            return;
        }
        boolean login = SimplifyUtil.checkLogin();
        if (!login) {
            String uri = PackageSchemeRouter.getLoginUrl();
            if (TextUtils.isEmpty(uri)) return;
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
            startActivity(intent);
            return;
        }
        if (SimplifyUtil.checkIsGoh()) {
            recoverAmr();
            return;
        }
        boolean isCheckMode = SimplifyUtil.checkMode();
        int freeNum = SimplifyAccountNumUtil.getRecoverFreeNum();
        if (isCheckMode) {
            // In check mode only the remaining free count matters, not how many items are
            // selected.
            if (freeNum > 0) {
                recoverAmr();
            } else {
                showComboDialog();
            }
        } else {
            int nums = SimplifyUtil.getOneWatchAdFreeExportNum();
            // With nums 3, two selected items export, while five selected items show the
            // max-number hint if ad-free export is offered and nums > 0, else the combo dialog. An
            // empty selection passes here and is stopped by recoverAmr's toast.
            if (lists.size() <= nums) {
                recoverAmr();
            } else {
                if (SimplifyUtil.isShowAdFreeReorecover()) {
                    if (nums > 0) {
                        showMaxNumVipGuide(nums);
                    } else {
                        showComboDialog();
                    }
                } else {
                    showComboDialog();
                }
            }
        }
    }

    /**
     * 导出音频
     */
    private void recoverAmr() {
        List<AudioBean> selectedList = adapter.getSelectedList();
        // Guards every path into export, including those that skip the count checks.
        if (ListUtils.isNullOrEmpty(selectedList)) {
            ToastUtil.show("请选择要导出的微信聊天语音");
            return;
        }
        mPresenter.recoverAmr(this, selectedList);
    }

    /**
     * 支付和登录弹窗
     */
    private void showComboDialog() {
        // Both dialogs are created lazily, but their listeners are set again on every call,
        // replacing the previous ones.
        if (comboDialog == null) {
            comboDialog = new ComboDialog(mActivity, "引导弹窗_聊天记录_语音导出");
        }
        if (vipGuideDialog == null) {
            vipGuideDialog = new VipGuideDialog(mActivity);
        }
        vipGuideDialog.setListener(new VipGuideDialog.AdRewardListener() {
            @Override
            public void onOpenVipPage() {
                String uri = PackageSchemeRouter.buildVipComboUrl("引导弹窗_聊天记录_语音导出");
                if (TextUtils.isEmpty(uri)) return;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                startActivity(intent);
            }

            @Override
            public void onWatchAd() {
                String reorecoverAdType = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                if ("video_full".equals(reorecoverAdType) || "video_incentive".equals(reorecoverAdType)) {
                    showLoadingDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                        }
                    }, 5000);
                }
            }

            @Override
            public void onExperienceVip() {
                // Without login, a toast shows and the login URI opens. With login, the experience
                // click and its time are recorded before going to the app store.
                if (!SimplifyUtil.checkLogin()) {
                    showToast(getString(R.string.toast_login_give_vip));
                    String uri = PackageSchemeRouter.getLoginUrl();
                    if (TextUtils.isEmpty(uri)) return;
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                    startActivity(intent);
                } else {
                    setClickExperienceVip(true);
                    setClickExperienceVipTime(System.currentTimeMillis());
                    FooterViewFactory.goToAppStore(mActivity);
                }
            }

            @Override
            public void cancel() {

            }
        }, 5, "recover_audio");
        comboDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void onOpenVipPage() {
                String uri = PackageSchemeRouter.buildVipComboUrl("引导弹窗_聊天记录_语音导出");
                if (TextUtils.isEmpty(uri)) return;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                startActivity(intent);
            }

            @Override
            public void cancel() {
                // This method shows only comboDialog; cancelling it also dismisses vipGuideDialog.
                vipGuideDialog.dismiss();
            }
        });
        comboDialog.show();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_navigation_bar_left) {
            finish();

        } else if (i == R.id.tv_chang_name) {
            // Empty input only logs and returns, leaving the input row visible without a toast.
            if (TextUtils.isEmpty(etName.getText().toString())) {
                LogUtils.logMessage("请输入名字");
                return;
            }
            changName(etName.getText().toString().trim());

        } else if (i == R.id.tv_recover) {
            // Needs items in the adapter; whether any are selected is checked later in recoverAmr.
            if (ListUtils.isNullOrEmpty(adapter.getData())) {
                showToast("暂无数据");
                return;
            }
            checkAndSubmit();

        } else if (i == R.id.tv_navigation_bar_right) {
            if (ListUtils.isNullOrEmpty(data)) {
                showToast("暂无数据");
                return;
            }
            // Moves the upper bound to now so items newer than the activity's creation fall inside
            // the "all" window.
            if (ckTimeAll.isChecked()) {
                timemax = System.currentTimeMillis();
            }
            drawerlayout.openDrawer(Gravity.END);

        } else if (i == R.id.tv_starttime) {
            new PickerBuilder(this, (date, v1) -> {
                tvStarttime.setText(DateUtil.switchFomatTime3(date.getTime()));
                // The start bound is taken from the start of the picked day, while the label shows
                // the picked time formatted.
                timemin = FooterViewFactory.startOfDayMillis(date);
            }).build().show();

        } else if (i == R.id.tv_endtime) {
            new PickerBuilder(this, (date, v1) -> {
                // An end date before the start bound shows a toast and keeps the previous end
                // label and bound.
                if (date.getTime() < timemin) {
                    showToast("请选择正确的最晚时间");
                    return;
                }
                tvEndtime.setText(DateUtil.switchFomatTime3(date.getTime()));
                timemax = FooterViewFactory.endOfDayMillis(date);
            }).build().show();

        } else if (i == R.id.iv_close) {
            drawerlayout.closeDrawers();

        } else if (i == R.id.tv_time_sure) {
            // Confirms the custom date range by running the filter with the current bounds.
            filterList();

        } else if (i == R.id.tv_navigation_bar_right1) {
            if (ListUtils.isNullOrEmpty(adapter.getData())) {
                showToast("暂无数据");
                return;
            }
            // Each press flips the state and updates the label to the action the next press will
            // take.
            isAllSelect = !isAllSelect;

            if (isAllSelect) {
                tvNavigationBarRight1.setText("全不选");
                allSelect(isAllSelect);
            } else {
                tvNavigationBarRight1.setText("全选");
                allSelect(isAllSelect);
            }
        }
    }

    private void allSelect(boolean isAll) {
        // Sets every row to the same state and refreshes it by its index in the adapter data.
        for (AudioBean bean : adapter.getData()) {
            bean.setSelected(isAll);
            adapter.notifyItemChanged(adapter.getData().indexOf(bean));
        }
    }

    public void showMaxNumVipGuide(int maxNums) {
        // The hint includes the free export limit, for example 3 gives a message naming 3 files.
        String content = "您当前最多可免费导出" + maxNums + "个文件";
        showMaxNumHint(content);
    }

    private void showRecoverSuccessDialog(String percent, String hit) {
        // One result dialog is reused; each call only replaces its content with the count message
        // and shows it.
        if (resultDialog == null) {
            resultDialog = new RecoverResultDialog(this);
        }
        resultDialog.setContent(percent);
        resultDialog.setHit("音频文件导出成功,您也可在文件管理器【手机存储/Music/数据恢复中心/语音导出】目录中查看。");
        resultDialog.show();
    }
}

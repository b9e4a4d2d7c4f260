/*
 * Lists scanned WeChat voice messages in groups and lets the user play, rename, share, time-filter
 * and export them. Loading starts in initEventAndData: the presenter reads stored records and
 * returns them to showGetAudioList. That method keeps them in data, starts a scan and asks for a
 * sort, and the grouped result comes back through showAudioGroupData (or showFilterAudioGroupData
 * for a time filter), which replaces the adapter contents. The fields sortType and isAllSelect are
 * state shared by every sortData and filterData call. Export and share both pass a login and
 * payment gate before the presenter does the work.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.audiolist;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.ComboDialog;
import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.FileUtil;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.MaxNumHitDialog;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.ToastUtil;
import cn.zalmevex.chat.recovery.VipGuideDialog;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.AudioGroupBean;
import cn.misatix.data.chatrecoverlib.db.bean.AudioV2Bean;
import cn.misatix.data.chatrecoverlib.db.util.AudioDbUtils;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.AuditionDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.NameInputDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.TimeFilterDialog;
import cn.misatix.data.http.core.event.ShareFileEvent;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 微信语音导出列表->时间 筛选->预览
 */
public class AudioListV2Activity extends BaseActivity<AudioListV2Presenter> implements AudioListV2Contract.View2, View.OnClickListener {

    /**
     * Bundle key written by setParams and read back by getBundleData.
     */
    public static final String KEY_FOR_TITLE = "key_for_title";
    /**
     * Default heading; getBundleData overwrites it with whatever the extra holds when the intent
     * carries any extras.
     */
    public String title = "微信语音导出";
    public RelativeLayout rlNavigationBar;
    public ImageView ivNavigationBarLeft, ivTimeFilter;
    public TextView tvNavigationBarLeftClose, tvNavigationBarCenter, tvNavigationBarCenter1, tvNavigationBarRight;
    public LinearLayout llTypeTime, llTypeUser;
    public TextView tvTypeTime, tvTypeName;
    public ImageView ivTypeTime, ivTypeName;
    public RecyclerView rvAudio;
    public TextView tvExport;
    public AudioGroupAdapter adapter;

    /**
     * Last grouped results delivered by the presenter, one list per sort mode; showAudioGroupData
     * picks the target by sortType.
     */
    public List<AudioGroupBean> dataTime, dataName;
    public NameInputDialog nameInputDialog;
    public TimeFilterDialog timeFilterDialog;

    public List<String> userList = new ArrayList<>();
    /**
     * Flat list of all records; it is the source for sorting, time filtering and renaming, and is
     * replaced by showGetAudioList or by a database reload after a scan.
     */
    public List<AudioV2Bean> data = new ArrayList<>();

    /**
     * 0 groups by time and 1 groups by user name, set by the two header tabs before each sortData
     * call.
     */
    public int sortType = 0;
    /**
     * Created on first playback and reused afterwards.
     */
    public AuditionDialog playdialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_list_v2;
    }

    @Override
    public void initToolbar() {
        // Reads the title extra before binding the views; the title is only put on screen in
        // initEventAndData.
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(true);
        getBundleData();
        initView();
    }

    @Override
    public void initEventAndData() {
        tvNavigationBarCenter1.setText(title);
        // Starts the load chain; the presenter answers through showGetAudioList.
        mPresenter.getAmrListFromDb();
    }

    /**
     * Callers use this bundle when starting the activity so the key matches what getBundleData
     * reads.
     */
    public static Bundle setParams(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FOR_TITLE, title);
        return bundle;
    }

    private void getBundleData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString(KEY_FOR_TITLE);
        }
    }

    private void initView() {
        rlNavigationBar = (RelativeLayout) findViewById(R.id.rl_navigation_bar);
        ivNavigationBarLeft = (ImageView) findViewById(R.id.iv_navigation_bar_left);
        tvNavigationBarLeftClose = (TextView) findViewById(R.id.tv_navigation_bar_left_close);
        tvNavigationBarCenter = (TextView) findViewById(R.id.tv_navigation_bar_center);
        tvNavigationBarCenter1 = (TextView) findViewById(R.id.tv_navigation_bar_center1);
        tvNavigationBarRight = (TextView) findViewById(R.id.tv_navigation_bar_right);

        llTypeTime = (LinearLayout) findViewById(R.id.ll_type_time);
        tvTypeTime = (TextView) findViewById(R.id.tv_type_time);
        ivTypeTime = (ImageView) findViewById(R.id.iv_type_time);

        llTypeUser = (LinearLayout) findViewById(R.id.ll_type_user);
        tvTypeName = (TextView) findViewById(R.id.tv_type_name);
        ivTypeName = (ImageView) findViewById(R.id.iv_type_name);

        ivTimeFilter = (ImageView) findViewById(R.id.iv_time_filter);
        rvAudio = (RecyclerView) findViewById(R.id.rv_audio);
        tvExport = (TextView) findViewById(R.id.tv_export);

        ivNavigationBarLeft.setOnClickListener(this);
        tvNavigationBarRight.setOnClickListener(this);
        tvNavigationBarCenter.setOnClickListener(this);
        llTypeTime.setOnClickListener(this);
        llTypeUser.setOnClickListener(this);
        ivTimeFilter.setOnClickListener(this);
        tvExport.setOnClickListener(this);

        rvAudio.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AudioGroupAdapter();
        rvAudio.setAdapter(adapter);
        // Shown while the adapter holds no groups, for example before the first sort result
        // arrives.
        adapter.setEmptyView(R.layout.layout_audio_empty);
        adapter.setListener(new AudioItemClickListener() {
            @Override
            public void onItemPlayAudio(AudioV2Bean audioBean) {
                // A converted mp3 that already exists is played directly; otherwise the presenter
                // handles the amr file and calls back showPlayAmrFile with a playable path.
                if (FileUtil.isFileExists(audioBean.getMp3Path())) {
                    showPlayAudioDialog(new File(audioBean.getMp3Path()));
                } else {
                    mPresenter.playAmrFile(audioBean);
                }
            }

            @Override
            public void onItemSelected(AudioV2Bean audioBean, boolean isAllSelect) {
                // Selection changes only restyle the export button; the selected items are read
                // from the adapter when exporting.
                changSubmitStatus();
            }

            @Override
            public void onClickShare(AudioV2Bean audioBean) {
                checkAndSubmitShare(audioBean);
            }

            @Override
            public void onClickChangName(AudioV2Bean audioBean) {
                showNameInputDialog(audioBean);
            }

            @Override
            public void onClickOnlyWatch(AudioV2Bean audioBean) {
                // The first argument is the display name, falling back to the raw name when
                // showName is empty, and the second is always the raw name. For example, showName
                // "" and name "abc" pass "abc" twice.
                startActivity(PersonalAudioListActivity.class, PersonalAudioListActivity.setParams(TextUtils.isEmpty(audioBean.getShowName()) ? audioBean.getName() : audioBean.getShowName(), audioBean.getName()));
            }
        });
    }

    /**
     * 分享语音到第三方app
     */
    private void checkAndSubmitShare(AudioV2Bean audioBean) {
        // Gate order: payment switched off, then login, then the item's free flag, then
        // checkIsGoh. Only a logged-in user with a paid item and checkIsGoh false reaches the
        // combo dialog.
        if (!PackageSchemeRouter.isPayEnabled()) {//应用不允许付费进行正常导出
            shareAmr(audioBean);
            return;
        }
        if (!SimplifyUtil.checkLogin()) {
            String loginUrl = PackageSchemeRouter.getLoginUrl();
            if (TextUtils.isEmpty(loginUrl)) {
                return;
            }
            // The login page is opened through a URL view intent, and sharing is not resumed after
            // it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl));
            startActivity(intent);
            return;
        }
        if (audioBean.isFree()) {
            shareAmr(audioBean);
            return;
        }
        boolean isGoh = SimplifyUtil.checkIsGoh();
        if (isGoh) {
            shareAmr(audioBean);
            return;
        }
        showComboDialog();
    }

    private void shareAmr(AudioV2Bean audioBean) {
        // An existing mp3 is shared at once through an RxBus event; otherwise the presenter
        // prepares the file first.
        if (FileUtil.isFileExists(audioBean.getMp3Path())) {
            RxBus.getDefault().post(new ShareFileEvent(this, audioBean.getMp3Path()));
        } else {
            mPresenter.shareAmrFile(audioBean);
        }
    }

    private void checkAndSubmit() {
        // The same gate as sharing, extended with a free-export count for batches that hold paid
        // items.
        List<AudioV2Bean> amrFiles = adapter.getSelectList();
        //应用不允许付费进行正常导出
        if (!PackageSchemeRouter.isPayEnabled()) {
            recoverAmr();
            return;
        }
        if (!SimplifyUtil.checkLogin()) {
            String loginUrl = PackageSchemeRouter.getLoginUrl();
            if (TextUtils.isEmpty(loginUrl)) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl));
            startActivity(intent);
            return;
        }
        // The batch counts as free unless at least one non-null entry is paid. Null entries are
        // skipped, and an empty list stays free.
        boolean is_free = true;
        for (int j = 0; j < amrFiles.size(); j++) {
            if (amrFiles.get(j) != null) {
                if (!amrFiles.get(j).isFree()) {//只要有一条是付费数据，那就是付费数据
                    is_free = false;
                    break;
                }
            }
        }
        if (is_free) {
            recoverAmr();
            return;
        }
        boolean isGoh = SimplifyUtil.checkIsGoh();
        if (isGoh) {
            recoverAmr();
            return;
        }

        // Batches no larger than this count export without payment. For example, with a count of
        // 3, selecting 2 paid items exports, while selecting 5 moves on to the dialogs below.
        int oneWatchAdFreeExportNum = SimplifyUtil.getOneWatchAdFreeExportNum();
        if (amrFiles.size() <= oneWatchAdFreeExportNum) {
            recoverAmr();
            return;
        }
        if (SimplifyUtil.isShowAdFreeReorecover()) {
            // A hint naming the limit appears only when that feature is on and the limit is
            // positive; a limit of 0 falls back to the combo dialog.
            if (oneWatchAdFreeExportNum > 0) {
                showMaxNumVipGuide(oneWatchAdFreeExportNum);
            } else {
                showComboDialog();
            }
        } else {
            showComboDialog();
        }
    }

    private void recoverAmr() {
        // Reads the selection again so every gate path exports the current state; the presenter
        // answers with a task id through showExportAmrList.
        List<AudioV2Bean> selectFiles = adapter.getSelectList();
        if (ListUtils.isNullOrEmpty(selectFiles)) {
            ToastUtil.show("请选择要导出的微信聊天语音");
            return;
        }
        mPresenter.exportAmrList(selectFiles);
    }

    @Override
    public void inject() {
        // Creates the presenter only if none has been set yet.
        if (mPresenter == null) {
            mPresenter = new AudioListV2Presenter();
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any branch runs.
        if (isFastRepeatClick()) return;
        int id = v.getId();
        if (id == R.id.iv_navigation_bar_left) {
            finish();
        } else if (id == R.id.tv_navigation_bar_right) {
            // Flips the shared select-all flag and its label, then selectAll applies it to every
            // group and item.
            isAllSelect = !isAllSelect;
            if (isAllSelect) {
                tvNavigationBarRight.setText("全不选");
            } else {
                tvNavigationBarRight.setText("全选");
            }
            selectAll();
        } else if (id == R.id.ll_type_time) {
            // sortType must be set before sortData so that showAudioGroupData stores the result in
            // dataTime.
            sortType = 0;
            mPresenter.sortData(data, sortType, isAllSelect);
            // The active tab gets the accent colour, 17dp text and a visible indicator, while the
            // other tab drops to 15dp and an invisible indicator.
            tvTypeTime.setTextColor(Color.parseColor("#30BF72"));
            tvTypeTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            ivTypeTime.setVisibility(View.VISIBLE);
            tvTypeName.setTextColor(Color.parseColor("#808080"));
            tvTypeName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            ivTypeName.setVisibility(View.INVISIBLE);
        } else if (id == R.id.ll_type_user) {
            // Sets name mode first so the regrouped result lands in dataName.
            sortType = 1;
            mPresenter.sortData(data, sortType, isAllSelect);
            tvTypeName.setTextColor(Color.parseColor("#30BF72"));
            tvTypeName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            ivTypeName.setVisibility(View.VISIBLE);
            tvTypeTime.setTextColor(Color.parseColor("#808080"));
            tvTypeTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            ivTypeTime.setVisibility(View.INVISIBLE);
        } else if (id == R.id.iv_time_filter) {//筛选时间
            showTimeFilterDialog();
        } else if (id == R.id.tv_export) {//申请导出
            // An empty selection stops here, before the gate and before the analytics event.
            if (ListUtils.isNullOrEmpty(adapter.getSelectList())) {
                showToast("请选择要合并导出的语音");
                return;
            }
            checkAndSubmit();
            // Recorded once the selection is non-empty, whichever way the gate decides.
            MobclickAgent.onEvent(this, "Um_Event_Btn_wxAudio");
        }
    }

    @Override
    public void showExportAmrList(String amrTaskId) {
        // Opens the preview screen for the export task id that the presenter created.
        startActivity(AudioPreviewActivity.class, AudioPreviewActivity.setParams(amrTaskId));
    }

    @Override
    public void showFeedBackAdd() {

    }

    @Override
    public void showGetAudioListByName(List<AudioV2Bean> data) {

    }

    @Override
    public void showGetAudioList(List<AudioV2Bean> data) {
        this.data = data;
        String log = "list.size():" + data.size();
        // With no stored records, a rescan is requested with true. Otherwise a scan still runs
        // with false, and the stored records are sorted at once so the list shows without waiting
        // for it.
        if (ListUtils.isNullOrEmpty(this.data)) {//重新扫描
            mPresenter.getAmrList(true);
        } else {
            mPresenter.getAmrList(false);
            mPresenter.sortData(this.data, sortType, isAllSelect);
        }
    }

    @Override
    public void showFilterAudioData(List<AudioV2Bean> data) {

    }

    @Override
    public void showGetAudioListFromScan(List<AudioV2Bean> data) {
        // Scan results are not used directly; only when the list is still empty is it reloaded
        // from the database. Sorting happens only if no name-grouped result exists yet.
        if (ListUtils.isNullOrEmpty(this.data)) {//列表为空 从数据库中重新查询
            this.data = AudioDbUtils.getAudioListFromDb();
            if (ListUtils.isNullOrEmpty(dataName)) {
                mPresenter.sortData(this.data, sortType, isAllSelect);
            }
        }
    }

    @Override
    public void showAudioGroupData(List<AudioGroupBean> dataGroup) {
        // The result goes to whichever mode is current when it arrives, so a tab switch in between
        // files it under the new mode.
        if (sortType == 0) {
            dataTime = dataGroup;
            adapter.setNewInstance(dataTime);
        } else {
            dataName = dataGroup;
            adapter.setNewInstance(dataName);
        }
    }

    @Override
    public void showRecoverFilesSuccess(Integer amrSize) {
    }

    @Override
    public void showFilterList(List<AudioV2Bean> newData) {

    }

    @Override
    public void showFilterAudioGroupData(List<AudioGroupBean> newData) {
        // Filtered groups replace only what the adapter shows, leaving dataTime and dataName
        // untouched, and the list returns to the top.
        adapter.setNewInstance(newData);
        rvAudio.scrollToPosition(0);
    }

    @Override
    public void showUpdateUserInfo() {
        if (SimplifyUtil.checkIsGoh() && !ListUtils.isNullOrEmpty(adapter.getData())) {
            // Acts only when there is at least one group (every group holds at least one item);
            // only that first item and row are updated.
            adapter.getData().get(0).getData().get(0).setFree(false);
            adapter.notifyItemChanged(0);
        }
    }

    /**
     * Passed to every sortData and filterData call so the presenter knows the current select-all
     * state.
     */
    public boolean isAllSelect = false;

    /**
     * 全选
     */
    private void selectAll() {
        for (AudioGroupBean groupBean : adapter.getData()) {
            // Group and item flags are both set so group headers and rows agree. A full refresh
            // follows, then the button is restyled.
            groupBean.setSelected(isAllSelect);
            for (AudioV2Bean audioBean : groupBean.getData()) {
                audioBean.setSelected(isAllSelect);
            }
        }
        adapter.notifyDataSetChanged();
        changSubmitStatus();
    }

    /**
     * 显示底部按钮状态
     */
    private void changSubmitStatus() {
        // The button looks active when at least one item is selected and dimmed otherwise; clicks
        // still reach onClick either way.
        if (adapter.getSelectList().size() > 0) {
            tvExport.setBackgroundResource(R.drawable.shape_btn_backup_r25);
            tvExport.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvExport.setBackgroundResource(R.drawable.shape_bg_auio_list_top);
            tvExport.setTextColor(Color.parseColor("#808080"));
        }
    }

    /**
     * 设置用户名称
     */
    private void showNameInputDialog(final AudioV2Bean bean) {
        // The dialog is reused, but its listener is replaced on each call so the rename applies to
        // the bean just tapped.
        if (nameInputDialog == null) {
            nameInputDialog = new NameInputDialog(this);
        }
        nameInputDialog.setListener(new NameInputDialog.ReNameListener() {
            @Override
            public void onReName(String name) {
                mPresenter.changName(data, bean, name, sortType);
                // In name mode a rename changes the grouping key, so the data is regrouped; in
                // time mode the groups are unchanged and a redraw is enough.
                if (sortType == 1) {
                    mPresenter.sortData(data, sortType, isAllSelect);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        nameInputDialog.show();
    }

    /**
     * 播放 amr 语音文件
     */
    @Override
    public void showPlayAmrFile(String mp3Path) {
        showPlayAudioDialog(new File(mp3Path));
    }

    /**
     * 展示播放 amr 语音文件的弹框
     */
    public void showPlayAudioDialog(File audio) {
        // The player dialog is reused, playing the file by its name and absolute path.
        if (playdialog == null) {
            playdialog = new AuditionDialog(this);
        }
        playdialog.play(audio.getName(), audio.getAbsolutePath(), "");
    }


    public ComboDialog comboDialog;
    public VipGuideDialog vipGuideDialog;

    /**
     * 创建vip套餐弹窗
     */
    private void showComboDialog() {
        // Both dialogs are created once, and their listeners are attached again on every call.
        // Cancelling the combo dialog opens the VIP guide dialog.
        if (comboDialog == null) {
            comboDialog = new ComboDialog(mActivity, "引导弹窗_聊天记录_语音导出");
        }
        if (vipGuideDialog == null) {
            vipGuideDialog = new VipGuideDialog(mActivity);
        }
        vipGuideDialog.setListener(new VipGuideDialog.AdRewardListener() {
            @Override
            public void onOpenVipPage() {
                // An empty URL from the router leaves the tap without effect.
                String vipComboUrl = PackageSchemeRouter.buildVipComboUrl("引导弹窗_聊天记录_语音导出");
                if (TextUtils.isEmpty(vipComboUrl)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(vipComboUrl));
                startActivity(intent);
            }

            @Override
            public void onWatchAd() {
                String ad_free_reorecover_type = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                // A loading spinner is shown only for these two stored ad types and is dismissed
                // after 5000 ms, whether or not anything else closes it first.
                if ("video_full".equals(ad_free_reorecover_type) || "video_incentive".equals(ad_free_reorecover_type)) {
                    showLoadingDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //超过5秒停止转圈
                            dismissLoadingDialog();
                        }
                    }, 5000);
                }
            }

            @Override
            public void onExperienceVip() {
                // A user who is not logged in gets a toast and the login page. A logged-in user
                // has the click flag and time recorded before going to the app store.
                if (!SimplifyUtil.checkLogin()) {
                    showToast(getString(R.string.toast_login_give_vip));
                    String loginUrl = PackageSchemeRouter.getLoginUrl();
                    if (TextUtils.isEmpty(loginUrl)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl));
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
                String vipComboUrl = PackageSchemeRouter.buildVipComboUrl("引导弹窗_聊天记录_语音导出");
                if (TextUtils.isEmpty(vipComboUrl)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(vipComboUrl));
                startActivity(intent);
            }

            @Override
            public void cancel() {
                vipGuideDialog.show();
            }
        });
        comboDialog.show();
    }

    public MaxNumHitDialog maxNumHitDialog;

    /**
     * Turns the free-export limit into the hint text shown by showMaxNumHint.
     */
    public void showMaxNumVipGuide(final int size) {
        showMaxNumHint("您当前最多可免费导出" + size + "个文件");
    }

    private void showMaxNumHint(String maxNumHint) {
        // Reuses one dialog; its listener and message are set again on each call, so the latest
        // limit is shown.
        if (maxNumHitDialog == null) {
            maxNumHitDialog = new MaxNumHitDialog(this);
        }
        //设置广告回调
        maxNumHitDialog.setListener(new MaxNumHitDialog.MaxNumHitDialogListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void onOpenVipPage() {
                String vipComboUrl = PackageSchemeRouter.buildVipComboUrl("引导弹窗_聊天记录_语音导出");
                if (TextUtils.isEmpty(vipComboUrl)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(vipComboUrl));
                startActivity(intent);
            }

            @Override
            public void onWatchAd() {
                String ad_free_reorecover_type = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                // Same spinner handling as the VIP guide dialog: only the two video ad types show
                // it, and it closes after 5000 ms.
                if ("video_full".equals(ad_free_reorecover_type) || "video_incentive".equals(ad_free_reorecover_type)) {
                    showLoadingDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //超过5秒停止转圈
                            dismissLoadingDialog();
                        }
                    }, 5000);
                }
            }
        }, "RECOVER_zip");
        maxNumHitDialog.setMessage(maxNumHint);
        maxNumHitDialog.show();

    }

    private void showTimeFilterDialog() {
        // The chosen range is sent to the presenter together with the full data, the current sort
        // mode and the select-all flag, so the filter applies to every record in the current
        // grouping.
        if (timeFilterDialog == null) {
            timeFilterDialog = new TimeFilterDialog(this);
        }
        timeFilterDialog.setListener(new TimeFilterDialog.TimeSelectListener() {
            @Override
            public void onTimeSelected(long startTime, long endTime) {
                //数据筛选逻辑处理
                mPresenter.filterData(data, startTime, endTime, sortType, isAllSelect);
            }
        });
        timeFilterDialog.show();
    }
}

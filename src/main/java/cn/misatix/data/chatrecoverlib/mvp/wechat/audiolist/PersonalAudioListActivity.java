/*
 * Shows the voice messages loaded for one contact name and lets the user select, play, rename,
 * share and merge-export them. The activity is the view half of an MVP pair. It sends requests to
 * AudioListV2Presenter, and the presenter answers through View2 callbacks such as
 * showGetAudioListByName, showFilterAudioData, showPlayAmrFile and showExportAmrList. Selection is
 * stored on each AudioV2Bean and read back through the adapter's selected list, which also sets
 * how the export button looks. Sharing and export pass a gate: with payment disabled they run at
 * once; otherwise login is required, then checkIsGoh, item freeness or a free-count limit decides
 * between running and showing an upsell dialog.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.audiolist;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import cn.misatix.data.chatrecoverlib.core.event.UpdateShowNameEvent;
import cn.misatix.data.chatrecoverlib.db.bean.AudioV2Bean;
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

public class PersonalAudioListActivity extends BaseActivity<AudioListV2Presenter> implements AudioListV2Contract.View2, View.OnClickListener {

    /**
     * Extras keys written by setParams and read back by getBundleData; the name picks which
     * records are loaded and the title fills the navigation bar centre.
     */
    public static final String KEY_FOR_NAME = "key_for_name";
    public static final String KEY_FOR_TITLE = "key_for_title";
    public RelativeLayout rlNavigationBar;
    public ImageView ivNavigationBarLeft;
    public TextView tvNavigationBarLeftClose;
    public TextView tvNavigationBarCenter;
    public ImageView ivTimeFilter;
    public TextView tvNavigationBarRight;
    public RecyclerView rvAudio;
    public TextView tvExport;

    public AudioV2Adapter adapter;
    /**
     * The full list for this contact, replaced only by showGetAudioListByName. Time filtering and
     * renaming always work on this list, while the adapter may hold a filtered subset, so each new
     * filter starts from the unfiltered records.
     */
    public List<AudioV2Bean> data = new ArrayList<>();
    public boolean isRename = false;
    /**
     * Toggled by the right navigation button; selectAll copies this value onto every displayed
     * item.
     */
    public boolean isAllSelect = false;
    public TimeFilterDialog timeFilterDialog;
    public String name;
    public String title;
    public NameInputDialog nameInputDialog;
    public AuditionDialog playdialog;
    public ComboDialog comboDialog;
    public MaxNumHitDialog maxNumHitDialog;
    public VipGuideDialog vipGuideDialog;

    /**
     * Builds the launch extras for this screen under the two keys above.
     */
    public static Bundle setParams(String title, String name) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FOR_TITLE, title);
        bundle.putString(KEY_FOR_NAME, name);
        return bundle;
    }

    /**
     * Without extras, name and title stay null, and initEventAndData then passes a null name to
     * the presenter.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            name = bundle.getString(KEY_FOR_NAME);
            title = bundle.getString(KEY_FOR_TITLE);
        }
    }

    @Override
    public void initToolbar() {
        // 初始化沉浸式
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(true);
        getBundleData();
        initView();
    }

    private void initView() {
        rlNavigationBar = (RelativeLayout) findViewById(R.id.rl_navigation_bar);
        ivNavigationBarLeft = (ImageView) findViewById(R.id.iv_navigation_bar_left);
        tvNavigationBarLeftClose = (TextView) findViewById(R.id.tv_navigation_bar_left_close);
        tvNavigationBarCenter = (TextView) findViewById(R.id.tv_navigation_bar_center);
        ivTimeFilter = (ImageView) findViewById(R.id.iv_time_filter);
        tvNavigationBarRight = (TextView) findViewById(R.id.tv_navigation_bar_right);
        rvAudio = (RecyclerView) findViewById(R.id.rv_audio);
        tvExport = (TextView) findViewById(R.id.tv_export);

        ivNavigationBarLeft.setOnClickListener(this);
        tvNavigationBarRight.setOnClickListener(this);
        tvNavigationBarCenter.setOnClickListener(this);
        ivTimeFilter.setOnClickListener(this);
        tvExport.setOnClickListener(this);

        rvAudio.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AudioV2Adapter();
        rvAudio.setAdapter(adapter);
        // This layout is shown instead of rows whenever the adapter's list is empty.
        adapter.setEmptyView(R.layout.layout_audio_empty);
        adapter.setShowEdit(false);
        adapter.setListener(new AudioItemClickListener() {
            @Override
            public void onItemSelected(AudioV2Bean data, boolean selected) {
                // Each selection toggle recomputes the export button style from the whole selected
                // list, not from the single item.
                changSubmitStatus();
            }

            @Override
            public void onItemPlayAudio(AudioV2Bean audioBean) {
                // An existing MP3 at getMp3Path plays directly; otherwise the presenter is asked
                // to prepare the AMR file and answers through showPlayAmrFile.
                if (FileUtil.isFileExists(audioBean.getMp3Path())) {
                    showPlayAudioDialog(new File(audioBean.getMp3Path()));
                } else {
                    mPresenter.playAmrFile(audioBean);
                }
            }

            @Override
            public void onClickChangName(AudioV2Bean audioBean) {
                showNameInputDialog(audioBean);
            }

            @Override
            public void onClickShare(AudioV2Bean audioBean) {
                checkAndSubmitShare(audioBean);
            }

            @Override
            public void onClickOnlyWatch(AudioV2Bean audioBean) {

            }
        });
    }

    /**
     * Gate for sharing one item. With payment disabled it shares at once. Otherwise a logged-out
     * user is sent to the login URL and the share is not retried. A logged-in user shares if the
     * item is free or checkIsGoh passes; if neither holds, the combo dialog opens.
     */
    private void checkAndSubmitShare(AudioV2Bean audioV2Bean) {
        if (!PackageSchemeRouter.isPayEnabled()) {
            shareAmr(audioV2Bean);
        } else {
            if (!SimplifyUtil.checkLogin()) {
                String url = PackageSchemeRouter.getLoginUrl();
                // An empty login URL means the tap does nothing.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else {
                // 已经登陆过的
                if (audioV2Bean.isFree()) {
                    shareAmr(audioV2Bean);
                } else {
                    if (SimplifyUtil.checkIsGoh()) {
                        shareAmr(audioV2Bean);
                    } else {
                        showComboDialog();
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pensonal_audio_list;
    }

    @Override
    public void initEventAndData() {
        // The loaded list comes back in showGetAudioListByName, which fills both data and the
        // adapter.
        mPresenter.getAmrListFromDb(name);
        tvNavigationBarCenter.setText(title);
    }

    @Override
    public void inject() {
        // Keeps a presenter that is already set and creates one only when none exists.
        if (mPresenter == null) {
            mPresenter = new AudioListV2Presenter();
        }
    }


    @Override
    public void showGetAudioList(List<AudioV2Bean> data) {

    }

    @Override
    public void showExportAmrList(String amrPath) {
        // The presenter reports the path of the exported file, and that path is handed to the
        // preview screen.
        startActivity(AudioPreviewActivity.class, AudioPreviewActivity.setParams(amrPath));
    }

    @Override
    public void showFilterAudioData(List<AudioV2Bean> datas) {
        // Filter results replace only the adapter contents; data keeps the full set, and the view
        // returns to the top so the new first match is visible.
        adapter.setNewInstance(datas);
        rvAudio.scrollToPosition(0);
    }

    @Override
    public void showPlayAmrFile(String amrPath) {
        showPlayAudioDialog(new File(amrPath));
    }

    @Override
    public void showGetAudioListFromScan(List<AudioV2Bean> audioList) {

    }

    @Override
    public void showFilterList(List<AudioV2Bean> filterList) {

    }

    @Override
    public void showFeedBackAdd() {

    }

    @Override
    public void showGetAudioListByName(List<AudioV2Bean> data) {
        // Stores this list as the unfiltered base used by later filters and renames.
        this.data = data;
        adapter.setNewInstance(data);
    }

    @Override
    public void showAudioGroupData(List<AudioGroupBean> data) {

    }

    @Override
    public void showFilterAudioGroupData(List<AudioGroupBean> data) {

    }

    @Override
    public void showUpdateUserInfo() {

    }

    @Override
    public void showRecoverFilesSuccess(Integer recoverNum) {

    }

    @Override
    public void onClick(View v) {
        //不能快速点击
        if (isFastRepeatClick()) {
            return;
        }
        if (v.getId() == R.id.iv_navigation_bar_left) {
            finish();
        } else if (v.getId() == R.id.tv_navigation_bar_right) {
            // The label names the next action: after selecting all it offers to deselect all, and
            // the reverse.
            isAllSelect = !isAllSelect;
            if (isAllSelect) {
                tvNavigationBarRight.setText("全不选");
            } else {
                tvNavigationBarRight.setText("全选");
            }
            selectAll();
        } else if (v.getId() == R.id.tv_navigation_bar_center) {
            // A title tap renames the contact, using the first record as the target; with an empty
            // list nothing happens.
            if (data.size() > 0) {
                showNameInputDialog(data.get(0));
            }
        } else if (v.getId() == R.id.iv_time_filter) {
            showTimeFilterDialog();
        } else if (v.getId() == R.id.tv_export) {
            // Export needs at least one selected item; otherwise only a toast appears.
            if (ListUtils.isNullOrEmpty(adapter.getSelectedList())) {
                showToast("请选择要合并导出的语音");
                return;
            }
            checkAndSubmit();
            // The analytics event is logged for every non-empty export tap, whatever
            // checkAndSubmit then decides.
            MobclickAgent.onEvent(this, "Um_Event_Btn_wxAudio");
        }
    }


    /**
     * 处理导出逻辑
     */
    private void checkAndSubmit() {
        // Decides whether the selected items are exported or an upsell is shown. Example with
        // payment enabled and the user logged in but failing checkIsGoh: a free limit of 3 with 5
        // selected and ad-free recovery shown opens the limit dialog for 3. A limit of 0 in the
        // same case opens the combo dialog. Two selected items stay within 3, so they export
        // directly.
        List<AudioV2Bean> selectedList = adapter.getSelectedList();
        if (!PackageSchemeRouter.isPayEnabled()) {
            recoverAmr();
        } else {
            if (!SimplifyUtil.checkLogin()) {
                String url = PackageSchemeRouter.getLoginUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // The export is not resumed after login; the user has to tap export again.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else {
                // 已经登陆过的
                if (SimplifyUtil.checkIsGoh()) {
                    recoverAmr();
                } else {
                    int freeNum = SimplifyUtil.getOneWatchAdFreeExportNum();
                    if (selectedList.size() > freeNum) {
                        if (SimplifyUtil.isShowAdFreeReorecover()) {
                            if (freeNum > 0) {
                                showMaxNumVipGuide(freeNum);
                            } else {
                                showComboDialog();
                            }
                        } else {
                            showComboDialog();
                        }
                    } else {
                        recoverAmr();
                    }
                }
            }
        }
    }

    private void changSubmitStatus() {
        // The active style is used when at least one item is selected, and the grey style when
        // none is.
        if (adapter.getSelectedList().size() > 0) {
            tvExport.setBackgroundResource(R.drawable.shape_btn_backup_r25);
            tvExport.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvExport.setBackgroundResource(R.drawable.shape_bg_auio_list_top);
            tvExport.setTextColor(Color.parseColor("#808080"));
        }
    }

    private void selectAll() {
        // Applies to adapter.getData(), the items currently shown, so under a time filter only the
        // filtered items change state.
        for (AudioV2Bean audioBean : adapter.getData()) {
            audioBean.setSelected(isAllSelect);
        }
        // Refreshes every row so the checkboxes show the new state, then updates the export button
        // to match.
        adapter.notifyDataSetChanged();
        changSubmitStatus();
    }

    private void recoverAmr() {
        // Checks the selection again because this method can also be reached from paths that skip
        // the caller's check; the presenter answers through showExportAmrList.
        List<AudioV2Bean> list = adapter.getSelectedList();
        if (ListUtils.isNullOrEmpty(list)) {
            ToastUtil.show("请选择要导出的微信聊天语音");
            return;
        }
        mPresenter.exportAmrList(list);
    }

    private void shareAmr(AudioV2Bean audioBean) {
        // An existing MP3 is shared by posting a ShareFileEvent on the bus; otherwise the
        // presenter prepares the file from the AMR record.
        if (FileUtil.isFileExists(audioBean.getMp3Path())) {
            RxBus.getDefault().post(new ShareFileEvent(this, audioBean.getMp3Path()));
        } else {
            mPresenter.shareAmrFile(audioBean);
        }
    }

    private void showTimeFilterDialog() {
        // The dialog is created once and reused, but its listener is set again on every open.
        if (timeFilterDialog == null) {
            timeFilterDialog = new TimeFilterDialog(this);
        }
        timeFilterDialog.setListener(new TimeFilterDialog.TimeSelectListener() {
            @Override
            public void onTimeSelected(long startTime, long endTime) {
                // Filters the full data list, never the currently shown subset, so narrowing a
                // range and then widening it gives back the hidden items.
                mPresenter.filterData1(data, startTime, endTime);
            }
        });
        timeFilterDialog.show();
    }

    private void showNameInputDialog(AudioV2Bean audioBean) {
        if (nameInputDialog == null) {
            nameInputDialog = new NameInputDialog(this);
        }
        nameInputDialog.setListener(new NameInputDialog.ReNameListener() {
            @Override
            public void onReName(String newName) {
                // The presenter updates the name across data for this record (mode 1). The rows
                // are then redrawn, the title takes the new name, and an UpdateShowNameEvent tells
                // bus subscribers that the displayed name changed.
                mPresenter.changName(data, audioBean, newName, 1);
                adapter.notifyDataSetChanged();
                tvNavigationBarCenter.setText(newName);
                RxBus.getDefault().post(new UpdateShowNameEvent());
            }
        });
        nameInputDialog.show();
    }


    public void showPlayAudioDialog(File file) {
        // A single player dialog is created once and reused for every playback.
        if (playdialog == null) {
            playdialog = new AuditionDialog(this);
        }
        playdialog.play(file.getName(), file.getAbsolutePath(), "");
    }

    /**
     * 打开组合会员弹窗
     */
    private void showComboDialog() {
        // Both upsell dialogs are created once and kept. Their listeners are attached again on
        // each call, and cancelling the combo dialog hands over to the VIP guide dialog.
        if (comboDialog == null) {
            comboDialog = new ComboDialog(mActivity, "引导弹窗_聊天记录_语音导出");
        }
        if (vipGuideDialog == null) {
            vipGuideDialog = new VipGuideDialog(mActivity);
        }
        vipGuideDialog.setListener(new VipGuideDialog.AdRewardListener() {
            @Override
            public void onExperienceVip() {
                // A logged-out user is told to log in and sent to the login URL. A logged-in user
                // has the experience flag and current time recorded, then the app store page
                // opens.
                if (!SimplifyUtil.checkLogin()) {
                    showToast(getString(R.string.toast_login_give_vip));
                    String url = PackageSchemeRouter.getLoginUrl();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    setClickExperienceVip(true);
                    setClickExperienceVipTime(System.currentTimeMillis());
                    FooterViewFactory.goToAppStore(mActivity);
                }
            }

            @Override
            public void onOpenVipPage() {
                String url = PackageSchemeRouter.buildVipComboUrl("引导弹窗_聊天记录_语音导出");
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }

            @Override
            public void onWatchAd() {
                // Only the two video ad types stored under this key show a loading dialog, which
                // closes after 5000 ms; any other stored value, or the empty default, does
                // nothing.
                String reorecoverType = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                if ("video_full".equals(reorecoverType) || "video_incentive".equals(reorecoverType)) {
                    showLoadingDialog();
                    new Handler().postDelayed(new Runnable() {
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
        }, 5, "recover_audio");
        comboDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void onOpenVipPage() {
                String url = PackageSchemeRouter.buildVipComboUrl("引导弹窗_聊天记录_语音导出");
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }

            @Override
            public void cancel() {
                // Closing the combo dialog opens the VIP guide offer as a second chance.
                vipGuideDialog.show();
            }
        });
        comboDialog.show();
    }

    /**
     * 设置会超过最大导出数量
     */
    public void showMaxNumVipGuide(int maxNum) {
        // The message is rebuilt on every call, so a limit of 3 shows that at most 3 files can be
        // exported free.
        String hintStr = "您当前最多可免费导出" + maxNum + "个文件";
        // The dialog, its listener and the entrance value are set only on first creation; later
        // calls reuse them and change only the message.
        if (maxNumHitDialog == null) {
            String entrance = "RECOVER_zip";
            maxNumHitDialog = new MaxNumHitDialog(PersonalAudioListActivity.this);
            maxNumHitDialog.setListener(new MaxNumHitDialog.MaxNumHitDialogListener() {
                @Override
                public void onOpenVipPage() {
                    String url = PackageSchemeRouter.buildVipComboUrl("引导弹窗_聊天记录_语音导出");
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }

                @Override
                public void onWatchAd() {
                    // Same rule as the combo flow: a 5000 ms loading dialog appears only for the
                    // two video ad types.
                    String reorecoverType = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                    if ("video_full".equals(reorecoverType) || "video_incentive".equals(reorecoverType)) {
                        showLoadingDialog();
                        new Handler().postDelayed(new Runnable() {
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
            }, entrance);
        }
        maxNumHitDialog.setMessage(hintStr);
        maxNumHitDialog.show();
    }
}

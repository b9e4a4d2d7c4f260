/*
 * Scans storage folders for videos, lists them in a four-column grid, and lets the user filter the
 * list, select items, and export, delete or share them. Launch extras supply the scan roots, the
 * title, the action type and a count of leading items that are free; getBundleData reads them into
 * fields that the dialogs and buttons use. init attaches scanListener to the ImageScanViewModel2
 * results with observeForever, and each scan state it receives updates the grid, the counters, the
 * progress bar and the animations. The filter drawer's checkbox groups write the sort, time, size
 * and format fields, and filterList passes them with the full scan result to the presenter;
 * showFilterList takes the filtered list back. The bottom buttons pass the adapter data to the
 * presenter's handleSelected and then act in onSelectionConfirm, which opens a confirm or VIP
 * dialog before the presenter exports or deletes.
 */
package cn.misatix.data.recover.core.mvp.reccover.video;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.ApkDeletePresenter;
import cn.zalmevex.chat.recovery.AppHolder;
import com.blankj.utilcode.util.AppUtils;
import java.util.Arrays;
import cn.zalmevex.chat.recovery.CleanView;
import cn.zalmevex.chat.recovery.ColorBlendUtil;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.DateFormatter;
import cn.zalmevex.chat.recovery.FeedBackDialog;
import cn.zalmevex.chat.recovery.FileTypes;
import cn.zalmevex.chat.recovery.FileUtil;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.MaxNumHitDialog;
import cn.zalmevex.chat.recovery.GoAppStoreDialog;
import com.app.hubert.guide.model.GuidePage;
import cn.zalmevex.chat.recovery.ImageScanViewModel2;
import com.app.hubert.guide.NewbieGuide;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.PickerBuilder;
import cn.zalmevex.chat.recovery.PraiseDialog;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoverContract;
import cn.zalmevex.chat.recovery.ResultPopup;
import cn.zalmevex.chat.recovery.SaveResultNotifier;
import com.blankj.utilcode.util.ScreenUtils;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.VipGuideDialog;
import cn.zalmevex.chat.recovery.VipPageLauncher;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.other.FileSelectBean;
import cn.misatix.data.http.core.event.ShareFileEvent;
import cn.misatix.data.http.core.event.adevent.InitScanResultAdEvent;
import cn.misatix.data.http.core.event.adevent.PreLoadAdEvent;
import cn.misatix.data.http.core.event.adevent.ShowAdEvent;
import cn.misatix.data.http.core.event.adevent.ShowScanResultAdEvent;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifyAccountNumUtil;
import cn.misatix.data.http.core.utils.SimplifySetConfigUtil;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.recover.core.mvp.reccover.search.SearchFileActivity;
import cn.misatix.data.recover.core.mvp.reccover.videopreview.VideoPreviewNewActivity;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.entity.ImageScan;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import cn.zalmevex.chat.recovery.FileUtils3;
import cn.zalmevex.chat.recovery.ComboDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.annotation.NonNull;
import cn.zalmevex.chat.recovery.RxBus;

/**
 * Serves as the presenter's view and also as the single listener for the filter checkboxes and for
 * clicks. Much of the state in the public fields is shared between the click handler, the
 * presenter callbacks and ImageScanListener, so changing one field's meaning affects several
 * paths. Several interface callbacks at the end of the class are left empty.
 */
public class VideoRecoverListOldActivity extends BaseActivity<ApkDeletePresenter> implements RecoverContract.RecoverViewListener, CleanView, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    public TextView selectNumText2;
    public CheckBox formatFlvCheck;
    public ConfirmDialog2 rescanDialog;
    public ProgressBar progressBar;
    public CheckBox formatWmvCheck;
    public ImageView scrollbarIcon;
    public CheckBox formatMovCheck;
    public DrawerLayout drawerLayout;
    public TextView startTimeText;
    public TextView endTimeText;
    /**
     * Taken from key_source_type with 2 as the default. On a confirmed exit it chooses the
     * ShowAdEvent code: 1 gives 6, 3 gives 8, and any other value gives 7.
     */
    public int sourceType;
    public LottieAnimationView scanAnimView;
    /**
     * The raw screen Y of the last touch on the scrollbar thumb that was acted on. Each move event
     * measures its distance from this value.
     */
    public float touchY;
    public LottieAnimationView finishAnimView;
    public long lastDragTime;
    public ImageView galleryIcon;
    /**
     * The last count passed to setSelectedCount. showDeleteConfirm puts this number into its
     * question.
     */
    public int selectedCount;
    public TextView filterText;
    public LinearLayout settingLayout;
    public LinearLayout timeLayout;
    public AppBarLayout appBarLayout;
    public ImageView searchIcon;
    public ImageScanViewModel2 scanViewModel;
    public TextView scanStatusText;
    public ImageView bottomShareIcon;
    public ViewModelProvider viewModelProvider;
    public TextView progressText;
    public ImageView bottomDeleteIcon;
    public VideoAdapter adapter;
    public RelativeLayout toolbarLayout;
    public CheckBox sortCheckBox;
    public LinearLayout topBottomLayout;
    public CheckBox sortLargeToSmallCheckBox;
    /**
     * Defaults to "clear_all" when the extra is missing and is passed to setScanFilter as the
     * second argument.
     */
    public String childType;
    public RecyclerView recyclerView;
    public CheckBox sortSmallToLargeCheckBox;
    public LinearLayout hitLayout;
    public ImageView navBackIcon;
    public CheckBox timeLargeToSmallCheckBox;
    public TextView freeNumHitText;
    public TextView titleText;
    public CheckBox timeSmallToLargeCheckBox;
    public TextView goVipText;
    public TextView rightText;
    public CheckBox timeAllCheckBox;
    /**
     * The number of leading grid positions that count as free. It goes to adapter.setFreeLimit and
     * to the preview's free flag. applyFreeNumHint and resetFreeNum change it after filtering.
     */
    public int freeNum;
    public TextView percentText;
    public CheckBox time7CheckBox;
    public PraiseDialog praiseDialog;
    public TextView picNum1Text;
    public CheckBox time30CheckBox;
    public GoAppStoreDialog confirmDialog;
    public LinearLayout recoverLayout;
    public CheckBox timeOver30CheckBox;
    public FeedBackDialog feedbackDialog;
    public TextView recoverText;
    public CheckBox timeDiyCheckBox;
    public Dialog filterDialog;
    public TextView selectNumText;
    public CheckBox sizeAllCheckBox;
    public ConfirmDialog2 selectDialog;
    public TextView rescanText;
    public CheckBox size5mCheckBox;
    public ComboDialog vipDialog;
    public TextView progressText2;
    public TextView shareText;
    public TextView deleteText;
    public CheckBox size20mCheckBox;
    public VipGuideDialog noviceDialog;
    public TextView picNumText;
    public CheckBox sizeOver20mCheckBox;
    public ConfirmDialog2 exitDialog;
    public LinearLayout recoverLayout2;
    public CheckBox formatAllCheckBox;
    public ResultPopup guideDialog;
    public LinearLayout emptyLayout;
    public CheckBox formatMp4CheckBox;
    public ConfirmDialog2 deleteDialog;
    public TextView recoverText2;
    public CheckBox formatAviCheckBox;
    public MaxNumHitDialog maxNumDialog;
    /**
     * Starts at 1, but getBundleData replaces it with key_type, whose default is 0, whenever
     * extras exist. A value of 0 switches actionLabel to 恢复. The value is also passed to
     * exportFiles, to the preview and to the search screen.
     */
    public int type = 1;
    /**
     * The action verb used in the two main buttons, the toasts, the export confirmation and the
     * limit hint. It is 导出 unless type is 0.
     */
    public String actionLabel = "导出";
    public boolean darkMode = false;
    /**
     * The root folders to scan. If the bundle gives none, onScanRequested replaces them with the
     * external storage root before scanning.
     */
    public List<String> filePaths = new ArrayList<>();
    /**
     * Each of these four lists works as a radio group through simpleSelected. The sort list also
     * contains the two time-order boxes, so those two cannot be checked together with a size
     * order.
     */
    public List<CheckBox> sortCheckBoxes = new ArrayList<>();
    public List<CheckBox> timeCheckBoxes = new ArrayList<>();
    public List<CheckBox> sizeCheckBoxes = new ArrayList<>();
    public List<CheckBox> formatCheckBoxes = new ArrayList<>();
    /**
     * The time filter window in epoch milliseconds. The time checkboxes and the date pickers set
     * it, and filterList sends it to the presenter.
     */
    public long startTime = 0L;
    public long endTime = System.currentTimeMillis();
    /**
     * The size filter in bytes. maxSize is -1 for the "all" and "over 20 MB" choices, and
     * showFilterList treats minSize 0 with maxSize -1 as no size filter.
     */
    public long minSize = 0L;
    public long maxSize = -1L;
    /**
     * Only its initial value is ever assigned here, so filterFiles always receives true.
     */
    public boolean sortDescending = true;
    /**
     * -1 is the default order. 0 and 1 come from the two size-order boxes, and 2 and 3 from the
     * two time-order boxes.
     */
    public int sortMode = -1;
    /**
     * Either 全部 or a lowercase extension. showFilterList compares it with 全部 to decide whether the
     * list is unfiltered.
     */
    public String formatFilter = "全部";
    public String title = null;
    /**
     * Records whether topBottomLayout is currently shown for a collapsed app bar, so that
     * visibility changes only when the state flips.
     */
    public boolean collapsed = false;
    /**
     * Set by setScanTotal and used as the divisor for scan progress. While it is 0, no percentage
     * is shown.
     */
    public int totalCount = 0;
    /**
     * False while a scan runs. Then the first tv_right click stops the scan instead of selecting.
     * END_SCAN and that click set it to true, and resetScanUi sets it back to false.
     */
    public boolean editMode = false;
    /**
     * Toggled by tv_right once editMode is true. onExportSuccess and showFilterList reset it to
     * false.
     */
    public boolean allSelected = false;
    public String scanDoneHint = "扫描完成，共扫描到";
    public String scanHint = "如果您的视频较多，可点击右上角【筛选】按钮查找.";
    /**
     * Registered with observeForever in init. It is removed in unregisterScanListener on a
     * confirmed exit and again in onDestroy.
     */
    public Observer<ImageScan> scanListener = new ImageScanListener();
    /**
     * Holds the latest list from the view model after each CHANGE state. Its initial empty list is
     * the adapter's first data.
     */
    public List<FileSelectBean> fileList = new ArrayList<>();
    /**
     * The event tag passed to the VIP page, the VIP dialogs and the buy links. Each bottom button
     * sets it before calling the presenter, so the dialogs report which action opened them.
     */
    public String guideTagText = "引导弹框_视频查找列表_导出";
    /**
     * True only when the "all time" box is chosen. showFilterList uses it to tell an unfiltered
     * list from a filtered one.
     */
    public boolean allTimeRange = true;
    public boolean[] optionFlags = {true, true, true, true, true, false};

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_video_list_old;
    }

    @Override
    public void initEventAndData() {
        // initView must come first, because init ends in mPresenter.start, which leads to
        // onScanRequested and its use of the views and the adapter. initView also reads title,
        // freeNum and actionLabel, so the bundle has to be read before it runs.
        initView();
        init();
        // The ad preload is posted only when checkIsGoh returns false.
        if (!SimplifyUtil.checkIsGoh()) {
            RxBus.getDefault().post(new PreLoadAdEvent(this));
        }
    }

    @Override
    public void initToolbar() {
        // The scan result ad is set up only when both checks fail and isShowAdRecoverComplete is
        // on. The same conditions control whether END_SCAN or STOP later post
        // ShowScanResultAdEvent with code 15.
        if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode()) {
            if (SimplifyUtil.isShowAdRecoverComplete()) {
                RxBus.getDefault().post(new InitScanResultAdEvent(15, this));
            }

        }
        StatusBarUtil.setTransparentStatusBar(this);
        // The bundle is read before changStatusDark because darkMode comes from key_for_dark.
        getBundleData();
        changStatusDark(darkMode);
    }

    /**
     * Reads the launch extras into fields. Missing keys fall back to the defaults given here. With
     * no extras at all, every field keeps its declared value, including type 1. key_for_paths is
     * cast to List<String> without a check and is null when absent, which onScanRequested handles.
     * onNewIntent calls this method again.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            filePaths = (List<String>) bundle.getSerializable("key_for_paths");
            title = bundle.getString("key_title");
            type = bundle.getInt("key_type", 0);
            darkMode = bundle.getBoolean("key_for_dark", false);
            sourceType = bundle.getInt("key_source_type", 2);
            childType = bundle.getString("key_child_type", "clear_all");
            freeNum = bundle.getInt("key_free_num", 0);
            // Only type 0 changes the label. Any other value leaves actionLabel at its current
            // value.
            if (type == 0) {
                actionLabel = "恢复";
            }
        }
    }

    @Override
    public void inject() {
        // A presenter that is already set is kept. Only a null one is created here.
        if (mPresenter == null) {
            mPresenter = new ApkDeletePresenter();
        }
    }

    /**
     * Only a box becoming checked is handled. simpleSelected unchecks the other boxes in a group,
     * which calls back here with isChecked false, and those calls do nothing, so the change does
     * not loop back. Every choice except the custom time range ends in filterList right away.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // All the relative time windows below are measured from this single reading of the clock.
        long currentTime = System.currentTimeMillis();
        if (isChecked) {
            // The first sort box restores the default order (-1). The other sort boxes set
            // sortMode from 0 to 3 in the order they are listed.
            if (buttonView.getId() == R.id.ck_sort) {
                simpleSelected(sortCheckBox, sortCheckBoxes);
                sortMode = -1;
            } else if (buttonView.getId() == R.id.ck_l2s) {
                simpleSelected(sortLargeToSmallCheckBox, sortCheckBoxes);
                sortMode = 0;
            } else if (buttonView.getId() == R.id.ck_s2l) {
                simpleSelected(sortSmallToLargeCheckBox, sortCheckBoxes);
                sortMode = 1;
            } else if (buttonView.getId() == R.id.ck_time_l2s) {
                simpleSelected(timeLargeToSmallCheckBox, sortCheckBoxes);
                sortMode = 2;
            } else if (buttonView.getId() == R.id.ck_time_s2l) {
                simpleSelected(timeSmallToLargeCheckBox, sortCheckBoxes);
                sortMode = 3;
            } else if (buttonView.getId() == R.id.ck_time_all) {
                simpleSelected(timeAllCheckBox, timeCheckBoxes);
                timeLayout.setVisibility(View.GONE);
                startTime = 0;
                endTime = currentTime;
                allTimeRange = true;
            } else if (buttonView.getId() == R.id.ck_time_7) {
                simpleSelected(time7CheckBox, timeCheckBoxes);
                timeLayout.setVisibility(View.GONE);
                // 7 * 24 * 3600 is 604,800 in int, and multiplying by 1000L gives 604,800,000 ms
                // as a long. For the 30-day value, 2,592,000 * 1000L is 2,592,000,000, which is
                // larger than Integer.MAX_VALUE, so the long factor is needed there.
                startTime = currentTime - 7 * 24 * 3600 * 1000L;
                endTime = currentTime;
                allTimeRange = false;
            } else if (buttonView.getId() == R.id.ck_time_30) {
                simpleSelected(time30CheckBox, timeCheckBoxes);
                timeLayout.setVisibility(View.GONE);
                // This window runs from 30 days ago up to 7 days ago, so it does not overlap the
                // 7-day choice.
                startTime = currentTime - 30 * 24 * 3600 * 1000L;
                endTime = currentTime - 7 * 24 * 3600 * 1000L;
                allTimeRange = false;

            } else if (buttonView.getId() == R.id.ck_time_over_30) {
                timeLayout.setVisibility(View.GONE);
                simpleSelected(timeOver30CheckBox, timeCheckBoxes);
                startTime = 0;
                // From the epoch up to 30 days ago, which is everything older than the 30-day
                // window.
                endTime = currentTime - 30 * 24 * 3600 * 1000L;
                allTimeRange = false;
            } else if (buttonView.getId() == R.id.ck_time_diy) {
                // The custom range shows the date row, clears both date texts and resets the
                // window to the epoch through now. It returns before filterList, so filtering
                // waits for the pickers and tv_time_sure.
                simpleSelected(timeDiyCheckBox, timeCheckBoxes);
                timeLayout.setVisibility(View.VISIBLE);
                startTimeText.setText("");
                endTimeText.setText("");
                startTime = 0;
                endTime = System.currentTimeMillis();
                allTimeRange = false;
                return;
            } else if (buttonView.getId() == R.id.ck_size_all) {
                simpleSelected(sizeAllCheckBox, sizeCheckBoxes);
                minSize = 0;
                maxSize = -1;
            } else if (buttonView.getId() == R.id.ck_size_5m) {
                // 5 * 1024 * 1024 is 5,242,880 bytes and 20 * 1024 * 1024 is 20,971,520 bytes.
                // Both fit in int before they are widened to long.
                simpleSelected(size5mCheckBox, sizeCheckBoxes);
                minSize = 0;
                maxSize = 5 * 1024 * 1024;
            } else if (buttonView.getId() == R.id.ck_size_20m) {
                simpleSelected(size20mCheckBox, sizeCheckBoxes);
                minSize = 5 * 1024 * 1024;
                maxSize = 20 * 1024 * 1024;
            } else if (buttonView.getId() == R.id.ck_size_over_20m) {
                simpleSelected(sizeOver20mCheckBox, sizeCheckBoxes);
                minSize = 20 * 1024 * 1024;
                maxSize = -1;
            } else if (buttonView.getId() == R.id.ck_format_all) {
                simpleSelected(formatAllCheckBox, formatCheckBoxes);
                formatFilter = "全部";
            } else if (buttonView.getId() == R.id.ck_format_mp4) {
                simpleSelected(formatMp4CheckBox, formatCheckBoxes);
                formatFilter = "mp4";
            } else if (buttonView.getId() == R.id.ck_format_avi) {
                simpleSelected(formatAviCheckBox, formatCheckBoxes);
                formatFilter = "avi";
            } else if (buttonView.getId() == R.id.ck_format_flv) {
                simpleSelected(formatFlvCheck, formatCheckBoxes);
                formatFilter = "flv";
            } else if (buttonView.getId() == R.id.ck_format_wmv) {
                simpleSelected(formatWmvCheck, formatCheckBoxes);
                formatFilter = "wmv";
            } else if (buttonView.getId() == R.id.ck_format_mov) {
                simpleSelected(formatMovCheck, formatCheckBoxes);
                formatFilter = "mov";
            }
            filterList();
        }
    }

    @Override
    public void onClick(View v) {
        if (isFastRepeatClick()) {
            return;
        }
        if (v.getId() == R.id.ll_setting) {
            //设置
        } else if (v.getId() == R.id.tv_starttime) {
            // A start day is rejected if its start of day lies after the current endTime.
            // Otherwise the start of that day is stored.
            new PickerBuilder(this, (date, v1) -> {
                if (FooterViewFactory.startOfDayMillis(date) > endTime) {
                    showToast("请选择正确的最晚时间");
                    return;
                }
                startTimeText.setText(DateFormatter.formatDate(date.getTime()));
                startTime = FooterViewFactory.startOfDayMillis(date);
            }).build().show();
        } else if (v.getId() == R.id.tv_endtime) {
            new PickerBuilder(this, (date, v1) -> {
                // Adds one day minus 1 ms (86,400,000 - 1) to the picked time, so an end on the
                // same day as the start still passes. The stored end is the day end from
                // endOfDayMillis.
                if (date.getTime() + 3600 * 24 * 1000L - 1 < startTime) {
                    showToast("请选择正确的最晚时间");
                    return;
                }
                endTimeText.setText(DateFormatter.formatDate(date.getTime()));
                endTime = FooterViewFactory.endOfDayMillis(date);
            }).build().show();

        } else if (v.getId() == R.id.iv_close) {
            drawerLayout.closeDrawers();
        } else if (v.getId() == R.id.tv_clear) {//重置
            // setChecked(true) calls onCheckedChanged only for boxes that were not already
            // checked. Resetting can therefore run filterList once for each group that changes, up
            // to four times, or not at all if every group was already at its default.
            resetFilterChecks();
        } else if (v.getId() == R.id.tv_sure) {//确定
            filterList();
        } else if (v.getId() == R.id.tv_time_sure) {
            filterList();
        } else if (v.getId() == R.id.iv_navback || v.getId() == R.id.tv_title) {
            showExitConfirm();
        } else if (v.getId() == R.id.tv_right) {
            // tv_right has two roles. While a scan runs, the first click stops it, shows the
            // filter and rescan controls and switches to edit mode. After that, each click toggles
            // select all.
            if (!editMode) {
                stopScanAnim();
                filterText.setVisibility(View.VISIBLE);
                scanStatusText.setText("扫描已停止");
                scanViewModel.resetScan();
                rightText.setText("全选");
                rescanText.setVisibility(View.VISIBLE);
                editMode = true;
                return;
            }
            if (ListUtils.isNullOrEmpty(adapter.getData())) {
                showToast("暂无数据");
                return;
            }
            // After the toggle, onImageChecked asks the presenter to recount the adapter data,
            // which updates the selection counter through setSelectedCount.
            allSelected = !allSelected;
            if (allSelected) {
                rightText.setText("全不选");
                scanViewModel.refreshScan();
                onImageChecked(null, 0);
            } else {
                rightText.setText("全选");
                scanViewModel.startScan();
                onImageChecked(null, 0);
            }
        } else if (v.getId() == R.id.tv_rescan) {
            showRescanConfirm();
        } else if (v.getId() == R.id.ll_recover || v.getId() == R.id.ll_recover2) {
            //恢复
            guideTagText = "引导弹框_视频查找列表_导出";
            // The presenter checks the selection and calls back onSelectionConfirm with this
            // flag: 1 export, 2 delete, 3 share. guideTagText is set first because the VIP dialogs
            // and help links read it.
            mPresenter.handleSelected(adapter.getData(), 1, freeNum);
        } else if (v.getId() == R.id.ll_share) {
            guideTagText = "引导弹框_视频查找列表_分享";
            mPresenter.handleSelected(adapter.getData(), 3, freeNum);
        } else if (v.getId() == R.id.ll_delete) {
            guideTagText = "引导弹框_视频查找列表_删除";
            mPresenter.handleSelected(adapter.getData(), 2, freeNum);
        } else if (v.getId() == R.id.tv_filter) {
            // The drawer opens only if the scan has found files. With the "all time" box checked,
            // endTime is moved to now so that files newer than the last time choice are still
            // inside the window.
            if (ListUtils.isNullOrEmpty(scanViewModel.getSelectedFiles())) {
                showToast("暂无数据");
                return;
            }
            drawerLayout.openDrawer(Gravity.END);
            if (timeAllCheckBox.isChecked()) {
                endTime = System.currentTimeMillis();
            }
        } else if (v.getId() == R.id.iv_close) {
            drawerLayout.closeDrawers();
        } else if (v.getId() == R.id.iv_search) {
            // The adapter data is cast to ArrayList of Parcelable for the bundle. The cast throws
            // ClassCastException if the adapter holds a different List type.
            List<FileSelectBean> fileList = adapter.getData();
            Bundle bundle = new Bundle();
            bundle.putInt("key_type", type);
            bundle.putInt("key_file_type", 3);
            bundle.putParcelableArrayList("key_all_list", (ArrayList<? extends Parcelable>) fileList);
            startActivity(SearchFileActivity.class, bundle);
        } else if (v.getId() == R.id.tv_go_vip) {
            VipPageLauncher.launch(this, guideTagText);
        } else if (v.getId() == R.id.iv_hit_close) {
            hitLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the views, builds the checkbox groups, dialogs and adapter, and attaches every
     * listener. It ends by starting the scan animation, so the animation runs before any scan
     * result arrives.
     */
    private void initView() {
        ((TextView) findViewById(R.id.tv_unit)).setText("个");
        ((TextView) findViewById(R.id.tv_unit1)).setText("个");
        appBarLayout = findViewById(R.id.app_bar_layout);
        toolbarLayout = findViewById(R.id.rl_toolbar);
        navBackIcon = findViewById(R.id.iv_navback);
        titleText = findViewById(R.id.tv_title);
        rightText = findViewById(R.id.tv_right);
        topBottomLayout = findViewById(R.id.ll_top_bottom);
        recoverLayout = findViewById(R.id.ll_recover);
        recoverText = findViewById(R.id.tv_recover);
        scrollbarIcon = findViewById(R.id.scrollbar);
        scanAnimView = findViewById(R.id.lottieAnimationView);
        finishAnimView = findViewById(R.id.lottieAnimationView2);
        emptyLayout = findViewById(R.id.ll_container_empty);
        scanStatusText = findViewById(R.id.tv_scan_status);
        progressText = findViewById(R.id.tv_progress);
        selectNumText = findViewById(R.id.tv_selec_num);
        picNumText = findViewById(R.id.tv_picNum);
        rescanText = findViewById(R.id.tv_rescan);
        percentText = findViewById(R.id.tv_percent_str);
        picNum1Text = findViewById(R.id.tv_picNum1);
        deleteText = findViewById(R.id.tv_delete);
        shareText = findViewById(R.id.tv_share);
        titleText.setOnClickListener(this);
        recoverLayout2 = findViewById(R.id.ll_recover2);
        recoverText2 = findViewById(R.id.tv_recover2);
        progressText2 = findViewById(R.id.tv_progress2);
        selectNumText2 = findViewById(R.id.tv_selec_num2);
        progressBar = findViewById(R.id.progress);
        progressBar.setMax(100);
        recyclerView = findViewById(R.id.recycler_view);
        drawerLayout = findViewById(R.id.drawerlayout);
        // The drawer stays locked closed, so an edge swipe cannot open it and only tv_filter opens
        // it. The listener unlocks it while it is open so that it can be swiped shut, and locks it
        // again once it closes.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View view) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(@NonNull View view, float slideOffset) {
            }
        });
        timeLayout = findViewById(R.id.ll_time);
        settingLayout = findViewById(R.id.ll_setting);
        filterText = findViewById(R.id.tv_filter);
        galleryIcon = findViewById(R.id.iv_show_gallery);
        sortCheckBox = findViewById(R.id.ck_sort);
        sortLargeToSmallCheckBox = findViewById(R.id.ck_l2s);
        sortSmallToLargeCheckBox = findViewById(R.id.ck_s2l);
        timeLargeToSmallCheckBox = findViewById(R.id.ck_time_l2s);
        timeSmallToLargeCheckBox = findViewById(R.id.ck_time_s2l);
        timeAllCheckBox = findViewById(R.id.ck_time_all);
        time7CheckBox = findViewById(R.id.ck_time_7);
        time30CheckBox = findViewById(R.id.ck_time_30);
        timeOver30CheckBox = findViewById(R.id.ck_time_over_30);
        timeDiyCheckBox = findViewById(R.id.ck_time_diy);
        startTimeText = findViewById(R.id.tv_starttime);
        endTimeText = findViewById(R.id.tv_endtime);
        sizeAllCheckBox = findViewById(R.id.ck_size_all);
        size5mCheckBox = findViewById(R.id.ck_size_5m);
        size20mCheckBox = findViewById(R.id.ck_size_20m);
        sizeOver20mCheckBox = findViewById(R.id.ck_size_over_20m);
        formatAllCheckBox = findViewById(R.id.ck_format_all);
        formatMp4CheckBox = findViewById(R.id.ck_format_mp4);
        formatAviCheckBox = findViewById(R.id.ck_format_avi);
        formatFlvCheck = findViewById(R.id.ck_format_flv);
        formatWmvCheck = findViewById(R.id.ck_format_wmv);
        formatMovCheck = findViewById(R.id.ck_format_mov);
        bottomShareIcon = findViewById(R.id.iv_bottom_share);
        bottomDeleteIcon = findViewById(R.id.iv_bottom_delete);
        // Share and delete start grey because nothing is selected yet. setSelectedCount switches
        // their colors later.
        shareText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        deleteText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        searchIcon = findViewById(R.id.iv_search);
        // The null check allows a layout without iv_search. When the icon is present it is always
        // hidden.
        if (searchIcon != null) {
            searchIcon.setVisibility(View.GONE);
        }

        sortCheckBoxes.add(sortCheckBox);
        sortCheckBoxes.add(sortLargeToSmallCheckBox);
        sortCheckBoxes.add(sortSmallToLargeCheckBox);
        sortCheckBoxes.add(timeLargeToSmallCheckBox);
        sortCheckBoxes.add(timeSmallToLargeCheckBox);

        timeCheckBoxes.add(timeAllCheckBox);
        timeCheckBoxes.add(time7CheckBox);
        timeCheckBoxes.add(time30CheckBox);
        timeCheckBoxes.add(timeOver30CheckBox);
        timeCheckBoxes.add(timeDiyCheckBox);

        sizeCheckBoxes.add(sizeAllCheckBox);
        sizeCheckBoxes.add(size5mCheckBox);
        sizeCheckBoxes.add(size20mCheckBox);
        sizeCheckBoxes.add(sizeOver20mCheckBox);

        formatCheckBoxes.add(formatAllCheckBox);
        formatCheckBoxes.add(formatMp4CheckBox);
        formatCheckBoxes.add(formatAviCheckBox);
        formatCheckBoxes.add(formatFlvCheck);
        formatCheckBoxes.add(formatWmvCheck);
        formatCheckBoxes.add(formatMovCheck);

        // Every filter box uses this activity as its listener, and onCheckedChanged tells them
        // apart by view id.
        sortCheckBox.setOnCheckedChangeListener(this);
        sortLargeToSmallCheckBox.setOnCheckedChangeListener(this);
        sortSmallToLargeCheckBox.setOnCheckedChangeListener(this);
        timeLargeToSmallCheckBox.setOnCheckedChangeListener(this);
        timeSmallToLargeCheckBox.setOnCheckedChangeListener(this);
        timeAllCheckBox.setOnCheckedChangeListener(this);
        time7CheckBox.setOnCheckedChangeListener(this);
        time30CheckBox.setOnCheckedChangeListener(this);
        timeOver30CheckBox.setOnCheckedChangeListener(this);
        timeDiyCheckBox.setOnCheckedChangeListener(this);
        sizeAllCheckBox.setOnCheckedChangeListener(this);
        size5mCheckBox.setOnCheckedChangeListener(this);
        size20mCheckBox.setOnCheckedChangeListener(this);
        sizeOver20mCheckBox.setOnCheckedChangeListener(this);
        formatAllCheckBox.setOnCheckedChangeListener(this);
        formatMp4CheckBox.setOnCheckedChangeListener(this);
        formatAviCheckBox.setOnCheckedChangeListener(this);
        formatFlvCheck.setOnCheckedChangeListener(this);
        formatWmvCheck.setOnCheckedChangeListener(this);
        formatMovCheck.setOnCheckedChangeListener(this);

        // the filter drawer takes four fifths of the screen width
        int screenWidth = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = settingLayout.getLayoutParams();
        // For example, a 1080 px wide screen gives 1080 * 4 / 5 = 864 px of drawer width.
        layoutParams.width = screenWidth * 4 / 5;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        settingLayout.setLayoutParams(layoutParams);
        settingLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        filterText.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_time_sure).setOnClickListener(this);
        findViewById(R.id.ll_share).setOnClickListener(this);
        findViewById(R.id.ll_delete).setOnClickListener(this);
        // The title view keeps its layout text when key_title is missing or empty.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        praiseDialog = new PraiseDialog(this);
        praiseDialog.setOnDialogClickListener(new PraiseDialog.PraiseDialogListener() {
            @Override
            public void onRatingSelected(float rating) {
                // A rating of 0 only shows a toast and leaves the dialog open. A rating above 0
                // and up to 4 switches to the feedback dialog, and anything above 4 switches to
                // the app store prompt.
                if (rating == 0.0f) {
                    showToast("您的鼓励是对我们最大的支持");
                } else if (rating <= 4.0f && rating > 0.0f) {
                    praiseDialog.dismiss();
                    feedbackDialog.show();
                } else {
                    praiseDialog.dismiss();
                    confirmDialog.show();
                }
            }

            @Override
            public void cancel() {
            }
        });
        confirmDialog = new GoAppStoreDialog(this);
        confirmDialog.setOnDialogClickListener(new GoAppStoreDialog.GoAppStoreDialogListener() {
            @Override
            public void onGoAppStore() {
                FooterViewFactory.goToAppStore(mActivity);
            }

            @Override
            public void cancel() {
            }
        });
        feedbackDialog = new FeedBackDialog(this);
        feedbackDialog.setTitle("意见反馈");
        feedbackDialog.setOnDialogClickListener((content, contact) -> {
            // The feedback content must not be empty, but the contact field may be.
            if (TextUtils.isEmpty(content)) {
                showToast("反馈内容不能为空");
                return;
            }
            feedbackDialog.dismiss();
            mPresenter.feedBackAdd(contact, content);
        });
        recoverText.setText("立即" + actionLabel);
        recoverText2.setText("立即" + actionLabel);
        adapter = new VideoAdapter();
        // Four columns. dragScrollbar multiplies by 4 to turn rows into items, so it depends on
        // this count.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        adapter.setFreeLimit(freeNum);
        adapter.setNewData(fileList);
        // mp4, 3gp and avi open in the in-app preview. Any other extension goes to FileUtils3.openFile.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            FileSelectBean item = (FileSelectBean) baseQuickAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // The extension is lowercased before comparing, so MP4 and Mp4 also open the in-app
            // preview.
            if (!FileUtil.getFileExtension(item.getFile()).toLowerCase().equals("mp4")
                    && !FileUtil.getFileExtension(item.getFile()).toLowerCase().equals("3gp")
                    && !FileUtil.getFileExtension(item.getFile()).toLowerCase().equals("avi")) {
                FileUtils3.openFile(this, item.getFile().getPath());
            } else {
                String absolutePath = item.getFile().getAbsolutePath();
                int previewType = type;
                // Whether an item is free depends on its position in the current adapter order.
                // For example, with freeNum 3, positions 0, 1 and 2 open as free.
                boolean free = position < freeNum;
                startActivity(VideoPreviewNewActivity.class, VideoPreviewNewActivity.buildArguments(absolutePath, previewType, free));
            }
        });
        adapter.setSelectListener(this);
        navBackIcon.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rescanText.setOnClickListener(this);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                float offset = Math.abs(verticalOffset * 1.0f);
                // The toolbar fade runs only when the app's package name matches this one value.
                // The alpha is offset divided by the total scroll range, so it goes from 0 when
                // expanded to 1 when collapsed.
                if (AppUtils.getAppPackageName().equals("cn.yunzhimi.topspeed.recovery")) {
                    toolbarLayout.setBackgroundColor(ColorBlendUtil.getAlphaColor(getResources().getColor(R.color.bg_scan_navbar), offset / layout.getTotalScrollRange()));
                }
                // Both directions use the same threshold of the range minus 10. With a range of
                // 300, the bottom bar appears above an offset of 290 and hides below it. The flag
                // stops visibility from being set again on every offset event.
                if (!collapsed) {
                    if (offset > layout.getTotalScrollRange() - 10) {
                        collapsed = true;
                        topBottomLayout.setVisibility(View.VISIBLE);
                    }
                } else if (offset < layout.getTotalScrollRange() - 10) {
                    collapsed = false;
                    topBottomLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
        recoverLayout.setOnClickListener(this);
        recoverLayout2.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // Any scroll of the list, whether from a fling or from dragScrollbar, moves the
                // thumb to match.
                updateScrollbarPosition();
            }
        });
        scrollbarIcon.setOnTouchListener((view, event) -> {
            // DOWN only records touchY. A MOVE of less than 10 px returns without updating touchY,
            // so small moves add up until the total distance passes 10 px. Every event returns
            // true so the thumb keeps receiving the gesture.
            int action = event.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_MOVE) {
                    float distance = event.getRawY() - touchY;
                    long currentTime = System.currentTimeMillis();
                    if (Math.abs(distance) < 10.0f) {
                        return true;
                    }
                    lastDragTime = currentTime;
                    dragScrollbar(distance);
                    touchY = event.getRawY();
                    // The thumb is clamped at both ends. At the bottom it is placed so that its
                    // lower edge meets the list's bottom, and at the top it is placed at 0.
                    if (scrollbarIcon.getY() + distance + scrollbarIcon.getMeasuredHeight() >= recyclerView.getHeight()) {
                        scrollbarIcon.setY(recyclerView.getY() + recyclerView.getHeight() - scrollbarIcon.getMeasuredHeight());
                    } else if (scrollbarIcon.getY() + distance <= 0.0f) {
                        scrollbarIcon.setY(0.0f);
                    } else {
                        scrollbarIcon.setY(scrollbarIcon.getY() + distance);
                    }
                }
            } else {
                touchY = event.getRawY();
            }
            return true;
        });
        hitLayout = findViewById(R.id.ll_hit);
        freeNumHitText = findViewById(R.id.tv_free_num_hit);
        goVipText = findViewById(R.id.tv_go_vip);
        goVipText.setOnClickListener(this);
        findViewById(R.id.iv_hit_close).setOnClickListener(this);
        // The free-trial hint shows only when checkIsGoh is false, freeNum is positive and paying
        // is enabled. The same test is used again after filtering and at END_SCAN.
        if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
            hitLayout.setVisibility(View.VISIBLE);
            freeNumHitText.setText("可免费试用列表中的前" + freeNum + "个，");
        } else {
            hitLayout.setVisibility(View.GONE);
        }
        startScanAnim();
    }

    /**
     * Creates the view model through its factory with the application context, attaches the
     * forever observer, and configures the scan before mPresenter.start.
     */
    private void init() {
        viewModelProvider = ViewModelProviders.of(this, new ImageScanViewModel2.ImageScanViewModelFactory(AppHolder.getApp()));
        scanViewModel = viewModelProvider.get(ImageScanViewModel2.class);
        // observeForever is not tied to the activity lifecycle. unregisterScanListener removes the
        // observer on a confirmed exit, and onDestroy removes it otherwise.
        scanViewModel.getScanResults().observeForever(scanListener);
        scanViewModel.stopScanning();
        scanViewModel.setScanFilter("video", childType);
        // A raw List holding the formats to pass to removeFiles. The configured format 全部 selects
        // every entry in FileTypes.VIDEO_FORMATS. Any other configured format gives a one-item
        // list holding it in lowercase.
        List formats = new ArrayList<>();
        if (SimplifySetConfigUtil.getScanerVideoForamt().equals("全部")) {
            formats.addAll(Arrays.asList(FileTypes.VIDEO_FORMATS));
        } else {
            formats.add(SimplifySetConfigUtil.getScanerVideoForamt().toLowerCase());
        }
        scanViewModel.removeFiles(formats);
        // The scan starts from onScanRequested, which start calls back.
        mPresenter.start();
    }

    /**
     * Turns a thumb drag distance into a list scroll using the ratio of the list's scrollable
     * length to the thumb's travel. For example, with a range of 10000, an extent of 2000 and a
     * 100 px thumb, the ratio is 8000 / 1900 ≈ 4.21, so a 50 px drag becomes 210 px of list
     * scroll.
     */
    private void dragScrollbar(float distance) {
        // Drags are ignored while the RecyclerView is computing its layout, and the thumb still
        // moves in the touch handler.
        if (recyclerView.isComputingLayout()) {
            return;
        }
        int recyclerRange = recyclerView.computeVerticalScrollRange();
        int recyclerExtent = recyclerView.computeVerticalScrollExtent();
        int recyclerDistance = (int) (1.0f * (recyclerRange - recyclerExtent) / (recyclerExtent - scrollbarIcon.getHeight()) * distance);
        try {
            // With the figures above and an item size of 200, 210 * 4 / 200 = 4 items, so the list
            // scrolls by pixels. A 2100 px scroll gives 42 items, so it jumps by position instead.
            // The catch also handles an ArithmeticException when getItemSize returns 0.
            int skipCount = recyclerDistance * 4 / adapter.getItemSize();
            // Jumps of fewer than 40 items (10 rows) scroll smoothly by pixels. Longer jumps go
            // straight to a position offset from the one findFirstVisibleItemPosition returns, and skipCount may be
            // negative.
            if (Math.abs(skipCount) < 40) {
                recyclerView.scrollBy(0, recyclerDistance);
            } else {
                int startPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                recyclerView.scrollToPosition(startPosition + skipCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the drawer and shows the blocking filter dialog, which stays up until
     * hideFilterDialog runs. The presenter always receives the whole scan result from
     * getSelectedFiles, not the adapter's current data, so each filter starts again from every
     * scanned file.
     */
    private void filterList() {
        drawerLayout.closeDrawers();
        showFilterDialog();
        mPresenter.filterFiles(scanViewModel.getSelectedFiles(), sortMode, startTime, endTime, minSize, maxSize, formatFilter, sortDescending);
    }

    /**
     * Reads key_free_num from the intent again each time, which restores the quota after a
     * filtered view had set it to 0. checkIsGoh forces the quota to 0. Only the first freeNum
     * items are redrawn, since only their free state changes.
     */
    private void applyFreeNumHint() {
        freeNum = getIntent().getIntExtra("key_free_num", 0);
        if (SimplifyUtil.checkIsGoh()) {
            freeNum = 0;
        }
        adapter.setFreeLimit(freeNum);
        for (int i = 0; i < freeNum; i++) {
            adapter.notifyItemChanged(i);
        }
        hitLayout.setVisibility(View.VISIBLE);
        if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
            hitLayout.setVisibility(View.VISIBLE);
            freeNumHitText.setText("可免费试用列表中的前" + freeNum + "个，");
        } else {
            hitLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The old count is kept so that the items which were free are redrawn without their free state
     * after the limit becomes 0.
     */
    private void resetFreeNum() {
        int oldNum = freeNum;
        freeNum = 0;
        adapter.setFreeLimit(freeNum);
        for (int i = 0; i < oldNum; i++) {
            adapter.notifyItemChanged(i);
        }
        hitLayout.setVisibility(View.GONE);
    }

    private void resetFilterChecks() {
        sortCheckBox.setChecked(true);
        timeAllCheckBox.setChecked(true);
        sizeAllCheckBox.setChecked(true);
        formatAllCheckBox.setChecked(true);
    }

    /**
     * The chosen box becomes unclickable, so tapping it again cannot uncheck it and each group
     * always keeps exactly one checked box. The other boxes are unchecked and made clickable
     * again.
     */
    public void simpleSelected(CheckBox checkBox, List<CheckBox> list) {
        for (CheckBox item : list) {
            if (item == checkBox) {
                checkBox.setClickable(false);
                continue;
            }
            item.setChecked(false);
            item.setClickable(true);
        }
    }

    @Override
    public void onSelectionConfirm(List<FileSelectBean> list, int flag) {
        // Sharing takes exactly one video. With more selected the user only gets a toast, and
        // setSelectedCount greys out share in that case too.
        if (flag == 3) {
            if (ListUtils.isNullOrEmpty(list)) {
                showToast("请先选择需要分享的视频");
                return;
            }
            if (list.size() == 1) {
                RxBus.getDefault().post(new ShareFileEvent(this, list.get(0).getFile().getPath()));
            } else {
                showToast("仅支持分享一个视频");
            }
        } else if (flag == 2) {
            //删除
            if (ListUtils.isNullOrEmpty(list)) {
                showToast("请先选择需要删除的视频");
                return;
            }
            if (!SimplifyUtil.checkIsGoh()) {
                // Delete goes to the VIP dialog only when checkMode is off, the delete ad flag is
                // on and getNoTViPCanDeleteCount is 0 or less. In every other case, including when
                // checkIsGoh is true, the delete confirmation opens directly.
                if (!SimplifyUtil.checkMode() && SimplifyUtil.isShowAdDelete() && SimplifyUtil.getNoTViPCanDeleteCount() <= 0) {
                    showVipDialog("（批量删除需会员权限）", 16);
                } else {
                    showDeleteConfirm(list);
                }
            } else {
                showDeleteConfirm(list);
            }

        } else {
            if (ListUtils.isNullOrEmpty(list)) {
                showToast("请先选择要" + actionLabel + "的视频");
                return;
            }
            if (!SimplifyUtil.checkIsGoh()) {
                // Export is blocked only when the selection is larger than
                // getOneWatchAdFreeExportNum under the same mode and flag checks. For example,
                // with a limit of 3, selecting 4 videos shows the limit hint and selecting 3 goes
                // to confirmation.
                if (!SimplifyUtil.checkMode() && SimplifyUtil.isShowAdFreeReorecover() && list.size() > SimplifyUtil.getOneWatchAdFreeExportNum()) {
                    showMaxNumHint("您当前最多可免费" + actionLabel + SimplifyUtil.getOneWatchAdFreeExportNum() + "个文件");
                } else {
                    showExportConfirm(list);
                }
            } else {
                showExportConfirm(list);
            }
        }

    }

    @Override
    public void showFilterDialog() {
        // Built once and reused. It cannot be cancelled, so only hideFilterDialog closes it.
        // The empty ColorDrawable gives the window a transparent background.
        if (filterDialog == null) {
            View filterView = LayoutInflater.from(this).inflate(R.layout.dialog_filter, null);
            filterDialog = new AlertDialog.Builder(this).setView(filterView).create();
            filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            filterDialog.setCancelable(false);
        }
        filterDialog.show();
    }

    @Override
    public void hideFilterDialog() {
        if (filterDialog != null) {
            filterDialog.dismiss();
        }
    }


    private void showDeleteConfirm(List<FileSelectBean> list) {
        // The count comes from selectedCount, which setSelectedCount sets, and not from
        // list.size().
        String confirmText = "确认删除这" + selectedCount + "个视频吗？";
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog2(mActivity, confirmText, "取消", "确认");
        }
        deleteDialog.setMessage(confirmText);
        // The dialog object is reused, but its listener is replaced on every call, so onConfirm
        // deletes the list from the latest call rather than from the first.
        deleteDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                deleteDialog.dismiss();
                mPresenter.deleteFiles(list);
            }

            @Override
            public void onCancel() {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    private void showExportConfirm(List<FileSelectBean> list) {
        // Like the delete dialog, this one is built once, and its message and listener are reset
        // on each call so that the current actionLabel and list are used.
        String confirmText = "确认" + actionLabel + "选中视频吗？";
        if (selectDialog == null) {
            selectDialog = new ConfirmDialog2(mActivity, confirmText, "取消", "确认");
        }
        selectDialog.setMessage(confirmText);
        selectDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                selectDialog.dismiss();
                mPresenter.exportFiles(list, type, "视频");
            }

            @Override
            public void onCancel() {
                selectDialog.dismiss();
            }
        });
        selectDialog.show();
    }

    private void showExitConfirm() {
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog2(mActivity, "退出后再次进入需重新扫描，确认退出吗？", "取消", "确认");
        }
        exitDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                exitDialog.dismiss();
                // The exit ad is posted only when both mode checks fail. Its code depends on
                // sourceType.
                if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode()) {
                    if (sourceType == 1) {
                        RxBus.getDefault().post(new ShowAdEvent(6, "recover_video"));
                    } else if (sourceType == 3) {
                        RxBus.getDefault().post(new ShowAdEvent(8, "recover_video"));
                    } else {
                        RxBus.getDefault().post(new ShowAdEvent(7, "recover_video"));
                    }
                }
                // The observer is removed and the scan reset before finish. onDestroy removes it
                // again, which LiveData ignores for an observer that is no longer registered.
                unregisterScanListener();
                finish();
            }

            @Override
            public void onCancel() {
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    /**
     * Swaps the looping scan animation for the finish animation, which is loaded from the same
     * images asset folder.
     */
    private void showFinishAnim() {
        scanAnimView.setVisibility(View.GONE);
        finishAnimView.setVisibility(View.VISIBLE);
        finishAnimView.setImageAssetsFolder("images");
        finishAnimView.setAnimation("scan_finsh_anim.json");
        finishAnimView.playAnimation();
    }

    @Override
    public void onReset() {
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return this;
    }

    @Override
    public void onFilesRemoved(List<FileSelectBean> list) {
        //删除成功
        String msg = "成功删除" + list.size() + "个视频";
        // Items are removed from the adapter one by one. The counters are then read from the
        // adapter's remaining data and the selection is recounted through the presenter. The toast
        // count uses the size of the deleted list.
        for (FileSelectBean bean : list) {
            adapter.remove(bean);
        }

        picNumText.setText("" + adapter.getData().size());
        picNum1Text.setText("" + adapter.getData().size());
        mPresenter.updateSelectedCount(adapter.getData());
        SaveResultNotifier.getInstance().showSaveResult(mActivity, 2, msg, "recover_success_delete_files", list.size(), praiseDialog);
    }


    @Override
    public void onScanRequested() {
        // A null or empty path list falls back to the external storage root.
        if (ListUtils.isNullOrEmpty(filePaths)) {
            filePaths = new ArrayList<>();
            filePaths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        // scanPaths leads to setScanTotal, which the progress percent divides by.
        mPresenter.scanPaths(filePaths);
        resetScanUi();
        // restartScan runs 500 ms later, after resetScanUi has cleared the screen and started the
        // scan animation.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                restartScan();
            }
        }, 500L);
    }

    /**
     * Returns the screen to its scanning state: zero progress, no selection, hidden filter and
     * rescan controls, and the grid visible. cancelScan runs before startScan on the view model.
     * The tv_right text changes 200 ms later, and the adapter's last count and any open result
     * popup are cleared.
     */
    private void resetScanUi() {
        progressText.setText("0");
        progressText2.setText("已扫描到0%");
        progressBar.setProgress(0);
        editMode = false;
        rightText.postDelayed(() -> rightText.setText("停止扫描"), 200L);
        scanStatusText.setText("正在扫描中");
        scanViewModel.cancelScan();
        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        rescanText.setVisibility(View.GONE);
        filterText.setVisibility(View.GONE);
        recoverText.setText("立即" + actionLabel);
        recoverText2.setText("立即" + actionLabel);
        selectNumText.setText("");
        selectNumText.setVisibility(View.GONE);
        selectNumText2.setVisibility(View.GONE);
        setSelectedCount(0);
        scanViewModel.startScan();
        if (adapter != null) {
            adapter.setLastCount(0);
        }
        if (guideDialog != null) {
            guideDialog.dismiss();
        }
    }


    @Override
    public void onImageClick(ImageInfo bean, int position) {
    }

    @Override
    public void onImageChecked(ImageInfo bean, int position) {
        // Both check callbacks ignore their arguments and have the presenter recount the whole
        // adapter data.
        mPresenter.updateSelectedCount(adapter.getData());
    }

    @Override
    public void onItemChecked(FileSelectBean bean, int position) {
        mPresenter.updateSelectedCount(adapter.getData());
    }

    @Override
    public void onExportSuccess(int count) {
        String msg = "成功" + actionLabel + count + "个视频";
        // Clears every selected item and redraws only the positions that changed, then resets the
        // counter and the select-all label. Only in checkMode is the use recorded with
        // SimplifyAccountNumUtil.
        if (rightText.getText().toString().equals("全不选")) {
            rightText.setText("全选");
        }
        allSelected = false;
        setSelectedCount(0);
        for (int i = 0; i < adapter.getData().size(); i++) {
            FileSelectBean bean = adapter.getData().get(i);
            if (bean != null && bean.isSelected()) {
                bean.setSelected(false);
                adapter.notifyItemChanged(i);
            }
        }
        if (SimplifyUtil.checkMode()) {
            SimplifyAccountNumUtil.recordRecoverFreeNumOfCheckMode();
        }
        SaveResultNotifier.getInstance().showSaveResult(mActivity, 2, msg, "recover_success_recover", count, praiseDialog);
    }

    @Override
    public void onScanMessage(String msg) {
    }

    public void refreshVipState() {
        // When checkIsGoh is true, the free quota is removed. Otherwise nothing changes.
        if (SimplifyUtil.checkIsGoh()) {
            resetFreeNum();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes before getBundleData, and applyFreeNumHint later reads getIntent, so
        // both use the new extras.
        setIntent(intent);
        getBundleData();
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void onDestroy() {
        // This mirrors the observeForever in init. Without it the view model would keep calling
        // back into a destroyed activity. releaseScan runs before super.onDestroy.
        scanViewModel.getScanResults().removeObserver(scanListener);
        scanViewModel.releaseScan();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key press opens the exit confirmation instead of going to super.onKeyDown.
        // Leaving then goes through the dialog's confirm, which unregisters the listener first.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitConfirm();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showFeedBackAdd() {
        showToast("非常感谢您的反馈，我们将努力改善！");
    }

    @Override
    public void showFilterList(List<FileSelectBean> list) {
        // the free quota only applies to the unfiltered list
        if (sortMode == -1 && allTimeRange && minSize == 0L && maxSize == -1L && formatFilter.equals("全部")) {
            applyFreeNumHint();
        } else {
            resetFreeNum();
        }
        // An empty result hides the grid and updates the adapter at once. A non-empty one is
        // posted to the RecyclerView's queue. After either case, the select-all state, the
        // counters and the selection count are reset.
        if (ListUtils.isNullOrEmpty(list)) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            adapter.notifyChanged(list);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            try {
                recyclerView.post(() -> adapter.notifyChanged(list));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        allSelected = false;
        picNumText.setText("" + list.size());
        picNum1Text.setText("" + list.size());
        rightText.setText("全选");
        scanViewModel.startScan();
        onImageChecked(null, 0);
    }

    /**
     * Both dialogs are created once. The novice dialog's listener, its showTimes and the combo
     * dialog's listener are set again on every call. Cancelling the combo dialog opens the novice
     * dialog.
     */
    private void showVipDialog(String hint, int showTimes) {
        if (vipDialog == null) {
            vipDialog = new ComboDialog(mActivity, guideTagText);
        }
        if (noviceDialog == null) {
            noviceDialog = new VipGuideDialog(mActivity);
        }
        noviceDialog.setListener(new VipGuideDialog.AdRewardListener() {
            @Override
            public void onOpenVipPage() {
                String url = PackageSchemeRouter.buildVipComboUrl(guideTagText);
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }

            @Override
            public void onExperienceVip() {
                // A user who is not logged in gets a toast and the login link. Only a logged-in
                // user is marked as having clicked the trial, with a timestamp, and sent to the
                // app store.
                if (!SimplifyUtil.checkLogin()) {
                    showToast(getString(R.string.toast_login_give_vip));
                    String url = PackageSchemeRouter.getLoginUrl();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return;
                }
                setClickExperienceVip(true);
                setClickExperienceVipTime(System.currentTimeMillis());
                FooterViewFactory.goToAppStore(mActivity);
            }

            @Override
            public void onWatchAd() {
                // The stored ad type defaults to an empty string. Only the two video ad types show
                // the loading dialog, which closes itself after 5000 ms. No ad is shown from here.
                String adType = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                if ("video_full".equals(adType) || "video_incentive".equals(adType)) {
                    showLoadingDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                        }
                    }, 5000L);
                }
            }

            @Override
            public void cancel() {
            }
        }, showTimes, "recover_video");
        vipDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void cancel() {
                noviceDialog.show();
            }

            @Override
            public void onOpenVipPage() {
                String url = PackageSchemeRouter.buildVipComboUrl(guideTagText);
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });
        vipDialog.setMessage(hint);
        vipDialog.setEventTag(guideTagText);
        vipDialog.show();
    }

    public void showVipGuide(String hint, int showTimes) {
        showVipDialog(hint, showTimes);
    }

    private void showMaxNumHint(String hint) {
        // Unlike showVipDialog, this dialog's listener is set only once, when the dialog is
        // created. Later calls only change the message.
        if (maxNumDialog == null) {
            maxNumDialog = new MaxNumHitDialog(this);
            maxNumDialog.setListener(new MaxNumHitDialog.MaxNumHitDialogListener() {
                @Override
                public void onOpenVipPage() {
                    String url = PackageSchemeRouter.buildVipComboUrl(guideTagText);
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }

                @Override
                public void onWatchAd() {
                    String adType = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                    if ("video_full".equals(adType) || "video_incentive".equals(adType)) {
                        showLoadingDialog();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                            }
                        }, 5000L);
                    }
                }

                @Override
                public void cancel() {
                }
            }, "recover_video");
        }
        maxNumDialog.setMessage(hint);
        maxNumDialog.show();
    }

    @Override
    public void showMaxNumVipGuide(int maxNum) {
        showMaxNumHint("您当前最多可免费" + actionLabel + maxNum + "个文件");
    }

    public void onSelectAllChanged(List<ImageInfo> infoList) {
        // Only toggles the flag and the tv_right label. infoList is not used.
        allSelected = !allSelected;
        if (allSelected) {
            rightText.setText("全不选");
        } else {
            rightText.setText("全选");
        }
    }

    @Override
    public void setSelectedCount(int count) {
        selectedCount = count;
        if (count <= 0) {
            selectNumText.setVisibility(View.GONE);
            selectNumText2.setVisibility(View.GONE);
            recoverText.setTextColor(getResources().getColor(R.color.text_rec_n));
            recoverText2.setTextColor(getResources().getColor(R.color.text_rec_n));
            recoverLayout.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_n);
            recoverLayout2.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_n);

            bottomShareIcon.setImageResource(R.mipmap.ic_filter_bottom_share_unselect);
            bottomDeleteIcon.setImageResource(R.mipmap.ic_filter_bottom_delete_unselect);
            deleteText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            shareText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        } else {
            selectNumText.setVisibility(View.VISIBLE);
            selectNumText2.setVisibility(View.VISIBLE);
            recoverText.setTextColor(getResources().getColor(R.color.text_rec_s));
            recoverText2.setTextColor(getResources().getColor(R.color.text_rec_s));
            selectNumText.setText("(" + count + ")");
            selectNumText2.setText("(" + count + ")");
            recoverLayout.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_s);
            recoverLayout2.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_s);

            deleteText.setTextColor(getResources().getColor(R.color.text_gray_333333));
            bottomDeleteIcon.setImageResource(R.mipmap.ic_filter_bottom_delete_select);
            if (count > 1) {
                bottomShareIcon.setImageResource(R.mipmap.ic_filter_bottom_share_unselect);
                shareText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            } else {
                bottomShareIcon.setImageResource(R.mipmap.ic_filter_bottom_share_select);
                shareText.setTextColor(getResources().getColor(R.color.text_gray_333333));
            }
        }
    }

    public void showRecoverDialog(List<FileSelectBean> list) {
        showExportConfirm(list);
    }

    public void shareFiles(List<FileSelectBean> list) {
        // Like the share branch of onSelectionConfirm, only a list of one item is shared. Any
        // other size, including an empty list, shows a toast.
        if (list.size() == 1) {
            RxBus.getDefault().post(new ShareFileEvent(this, list.get(0).getFile().getPath()));
        } else {
            showToast("仅支持分享一个文件");
        }
    }

    @Override
    public void onDeleteClick(List<FileSelectBean> list) {
        showDeleteConfirm(list);
    }

    public void showFilterGuide() {
        // alwaysShow(true) shows the highlight on filterText each time this is called. The code
        // then stores 0 under the same preference key that showNoviceGuide's close handler writes.
        NewbieGuide.with(this).setLabel("guide1").alwaysShow(true)
                .addGuidePage(GuidePage.newInstance().addHighLight(filterText).setLayoutRes(R.layout.view_guide_filter))
                .show();
        SPCommonUtil.set("is_first_show_novice_guidance", 0);
    }

    @Override
    public void setScanTotal(int count) {
        totalCount = count;
        String log = "total:" + totalCount;
    }

    @Override
    public void onFilesLoaded(List<FileSelectBean> list) {
    }

    /**
     * Does not set key_child_type or key_for_dark, so the activity uses "clear_all" and a light
     * status bar. getBundleData never reads key_file_type.
     */
    public static Bundle buildBundle(List<String> paths, String title, int type, int fileType, int sourceType, int freeNum) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_for_paths", (Serializable) paths);
        bundle.putString("key_title", title);
        bundle.putInt("key_type", type);
        bundle.putInt("key_file_type", fileType);
        bundle.putInt("key_source_type", sourceType);
        bundle.putInt("key_free_num", freeNum);
        return bundle;
    }

    /**
     * This builder is the only one that sets key_child_type, which decides the scan subtype passed
     * to setScanFilter.
     */
    public static Bundle buildChildTypeBundle(List<String> paths, String title, int type, int sourceType, String childType, int freeNum) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_for_paths", (Serializable) paths);
        bundle.putString("key_title", title);
        bundle.putInt("key_source_type", sourceType);
        bundle.putInt("key_type", type);
        bundle.putString("key_child_type", childType);
        bundle.putInt("key_free_num", freeNum);
        return bundle;
    }

    /**
     * Handles each scan state the view model publishes. START_SCAN, CHANGE, END_SCAN, CHECK and
     * STOP each run their own branch, and ADD_DATA and CLICK do nothing.
     */
    public class ImageScanListener implements Observer<ImageScan> {
        @Override
        public void onChanged(ImageScan imageScan) {
            if (imageScan.getImageScanState() == ImageScan.ImageScanState.START_SCAN) {
                // When a scan starts, cancelScan is called on the view model, the rescan option is
                // hidden and the grid shows whatever getSelectedFiles holds.
                scanViewModel.cancelScan();
                rescanText.setVisibility(View.GONE);
                scanStatusText.setText("正在扫描中");
                if (adapter != null) {
                    adapter.notifyChanged(scanViewModel.getSelectedFiles());
                }
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CHANGE) {
                // fileList is replaced by the view model's list. The grid update waits 200 ms,
                // while the two counters and the progress are set at once.
                List<FileSelectBean> files = scanViewModel.getSelectedFiles();
                fileList = files;
                if (!ListUtils.isNullOrEmpty(files)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }
                if (adapter != null) {
                    recyclerView.postDelayed(() -> adapter.notifyChanged(files), 200L);
                    picNumText.setText("" + fileList.size());
                    picNum1Text.setText("" + fileList.size());
                    // getProgress is read as the number of items scanned so far and divided by
                    // totalCount.
                    int curCount = imageScan.getProgress();
                    if (totalCount != 0) {
                        // While scanning, the percent is kept within 1..99. For example, 3 of 500
                        // gives 0, shown as 1, and 500 of 500 gives 100, shown as 99. Only
                        // END_SCAN shows 100. The totalCount check avoids dividing by zero before
                        // setScanTotal has run.
                        int progress = curCount * 100 / totalCount;
                        if (progress == 0) {
                            progress = 1;
                        }
                        if (progress >= 100) {
                            progress = 99;
                        }
                        progressText.setText(String.valueOf(progress));
                        progressText2.setText("已扫描到" + progress + "%");
                        progressBar.setProgress(progress);
                    }
                }
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.ADD_DATA) {
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.END_SCAN) {
                // On completion, the progress is fixed at 100, the filter and select-all controls
                // appear, and the animation changes to the finish animation. The result ad or
                // popup appears only if hasPendingScan is true.
                scanStatusText.setText("扫描完成");
                rightText.setText("全选");
                editMode = true;
                progressText.setText(String.valueOf(100));
                progressText2.setText("已扫描到100%");
                filterText.setVisibility(View.VISIBLE);
                progressBar.setProgress(100);
                stopScanAnim();
                if (scanViewModel.hasPendingScan()) {
                    if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
                        int scanValidNum = adapter.getData().size();
                        RxBus.getDefault().post(new ShowScanResultAdEvent(15, scanDoneHint + scanValidNum + "个视频", VideoRecoverListOldActivity.this, scanHint));
                    } else {
                        showNoviceGuide();
                    }
                }
                // An empty result shows the empty view and hides the free-trial hint. Otherwise
                // the hint reappears only under the same three conditions used in initView.
                if (ListUtils.isNullOrEmpty(scanViewModel.getSelectedFiles())) {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    hitLayout.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
                        hitLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CHECK) {
                if (adapter != null) {
                    // A CHECK state redraws every item instead of recounting the selection.
                    adapter.notifyDataSetChanged();
                }
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CLICK) {
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.STOP) {
                // A stopped scan ends the animation and may show the same result ad or popup as
                // END_SCAN, but it leaves the progress at its last value.
                stopScanAnim();
                int mNoticeScanNum = adapter.getData().size();
                if (scanViewModel.hasPendingScan()) {
                    if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
                        RxBus.getDefault().post(new ShowScanResultAdEvent(15, scanDoneHint + mNoticeScanNum + "个视频", VideoRecoverListOldActivity.this, scanHint));
                    } else {
                        showNoviceGuide();
                    }
                }
            }
        }
    }

    /**
     * The popup is created once. Its title uses the adapter size at the moment it is shown. When
     * closed, it shows the filter highlight only if isFirstShowNoviceGuidance is true, then writes
     * 0 to that key. It cannot be dismissed by touching outside.
     */
    private void showNoviceGuide() {
        if (guideDialog == null) {
            guideDialog = new ResultPopup(this);
            guideDialog.setListener(new ResultPopup.ResultPopupListener() {
                @Override
                public void onClose() {
                    if (SimplifyUtil.isFirstShowNoviceGuidance()) {
                        NewbieGuide.with(VideoRecoverListOldActivity.this).setLabel("guide1").alwaysShow(true)
                                .addGuidePage(GuidePage.newInstance().addHighLight(filterText).setLayoutRes(R.layout.view_guide_filter))
                                .show();
                        SPCommonUtil.set("is_first_show_novice_guidance", 0);
                    }
                }
            });
        }
        int size = adapter.getData().size();
        guideDialog.setTitle(scanDoneHint + size + "个视频");
        guideDialog.setMessage(scanHint);
        guideDialog.setCanceledOnTouchOutside(false);
        guideDialog.show();
    }

    private void unregisterScanListener() {
        // Removing the observer before resetScan means any state that resetScan publishes does not
        // reach this activity.
        scanViewModel.getScanResults().removeObserver(scanListener);
        scanViewModel.resetScan();
    }

    /**
     * Maps the list's scroll offset linearly onto the thumb's travel. With a range of 10000, an
     * extent of 2000 and a 100 px thumb, the scale is 1900 / 8000 = 0.2375, so an offset of 4000
     * puts the thumb at 950 px. When the range does not exceed the extent, the scale is 0 and the
     * thumb stays at the top.
     */
    private void updateScrollbarPosition() {
        int recyclerRange = recyclerView.computeVerticalScrollRange();
        int recyclerExtent = recyclerView.computeVerticalScrollExtent();
        int recyclerOffset = recyclerView.computeVerticalScrollOffset();
        int iconExtent = recyclerExtent - scrollbarIcon.getHeight();
        float multiple = recyclerRange > recyclerExtent ? iconExtent * 1.0f / (recyclerRange - recyclerExtent) : 0f;
        float positionY = multiple * recyclerOffset;
        scrollbarIcon.setY(positionY);
    }

    private void showRescanConfirm() {
        if (rescanDialog == null) {
            rescanDialog = new ConfirmDialog2(mActivity, "您确认重新扫描吗？", "取消", "确认");
        }
        rescanDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                rescanDialog.dismiss();
                resetScanUi();
                startScanAnim();
                restartScan();
            }

            @Override
            public void onCancel() {
                rescanDialog.dismiss();
            }
        });
        rescanDialog.show();
    }

    /**
     * Passes filePaths to restoreFiles and then calls pauseScan. Any state that follows reaches
     * the screen only through scanListener.
     */
    public void restartScan() {
        startScanAnim();
        scanViewModel.restoreFiles(filePaths);
        scanViewModel.pauseScan();
    }

    /**
     * Loads and loops the scan animation and cancels the finish animation if it is still playing.
     */
    private void startScanAnim() {
        scanAnimView.setVisibility(View.VISIBLE);
        finishAnimView.setVisibility(View.GONE);
        scanAnimView.setImageAssetsFolder("images");
        scanAnimView.setAnimation("scan_anim.json");
        scanAnimView.setCacheComposition(true);
        scanAnimView.loop(true);
        scanAnimView.playAnimation();
        if (finishAnimView != null && finishAnimView.isAnimating()) {
            finishAnimView.cancelAnimation();
        }
    }

    /**
     * Ends the looping scan animation if it is running, then always shows the finish animation.
     */
    private void stopScanAnim() {
        if (scanAnimView != null && scanAnimView.isAnimating()) {
            scanAnimView.cancelAnimation();
        }
        showFinishAnim();
    }

    /**
     * These overrides are empty. Scan updates reach this screen through scanListener and filtered
     * results through showFilterList.
     */
    @Override
    public void showScanEnd() {
    }

    @Override
    public void onScanStart() {
    }

    @Override
    public void onScanFinished() {
    }

    @Override
    public void onScanProgress(String message, int progress) {
    }

    @Override
    public void onFileListUpdated(List<FileSelectBean> files) {
    }

    @Override
    public void onFilesAdded(List<FileSelectBean> files) {
    }

    @Override
    public void onImagesScanned(List<ImageInfo> images) {
    }
}

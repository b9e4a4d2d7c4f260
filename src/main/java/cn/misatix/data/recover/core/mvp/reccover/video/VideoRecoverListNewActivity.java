/*
 * Shows the video files found by a storage scan in a four-column grid and lets the user filter,
 * select, export, delete or share them. initToolbar reads the launch extras, and initEventAndData
 * fills the filter item lists, binds every view in initView and then, in init, wires an
 * ImageScanViewModel2 whose ImageScan states reach ScanStateListener, which drives the progress
 * text, the list and the switch from the scanning header to the filter toolbar. Filter pickers
 * write shared filter fields (sortType, startTime, endTime, sizeMin, sizeMax, sourceFilter,
 * typeFilter), and filterList sends them with the scanned files to the presenter; showFilterList
 * takes a filtered list back to display. Bottom actions hand the adapter data to the presenter
 * with code 1 for export, 2 for delete and 3 for share. onSelectionConfirm applies the membership
 * gates and opens confirm dialogs that call exportFiles or deleteFiles, and onExportSuccess and
 * onFilesRemoved then reset the selection and the list.
 */
package cn.misatix.data.recover.core.mvp.reccover.video;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltaro.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.zalmevex.chat.recovery.ApkDeletePresenter;
import cn.zalmevex.chat.recovery.AppHolder;
import com.blankj.utilcode.util.AppUtils;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.CleanView;
import cn.zalmevex.chat.recovery.ColorBlendUtil;
import cn.zalmevex.chat.recovery.ComboDialog;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.FeedBackDialog;
import cn.zalmevex.chat.recovery.FileTypes;
import cn.zalmevex.chat.recovery.FileUtil;
import cn.zalmevex.chat.recovery.FilterOptions;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.GoAppStoreDialog;
import cn.zalmevex.chat.recovery.ImageScanViewModel2;
import cn.zalmevex.chat.recovery.MaxNumHitDialog;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.PraiseDialog;
import cn.zalmevex.chat.recovery.Presenter;
import cn.zalmevex.chat.recovery.RecoverContract;
import cn.zalmevex.chat.recovery.ResultPopup;
import cn.zalmevex.chat.recovery.SaveResultNotifier;
import cn.zalmevex.chat.recovery.ScanItem;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.ToolbarAnimator;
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
import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.recover.core.mvp.reccover.videopreview.VideoPreviewNewActivity;
import cn.misatix.data.recover.core.mvp.ui.datepicker.FilteOnlyOneSelectDatepicker;
import cn.misatix.data.recover.core.mvp.ui.datepicker.FilteSortSelectDatepicker;
import cn.misatix.data.recover.core.mvp.ui.datepicker.FilteTimeSelectPopNewWindow;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.entity.ImageScan;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import cn.zalmevex.chat.recovery.FileUtils3;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import cn.zalmevex.chat.recovery.RxBus;
import java.util.Arrays;

/**
 * Serves as the view for ApkDeletePresenter and as the selection listener of VideoAdapter
 * (initView passes this to setSelectListener). Screen state sits in public fields, and the static
 * accessors near the end of the class expose those fields to the anonymous listeners and dialogs.
 */
public class VideoRecoverListNewActivity extends BaseActivity<ApkDeletePresenter> implements RecoverContract.RecoverViewListener, CleanView, View.OnClickListener {
    /**
     * Bar with the free-trial hint; initView and showFreeLimitHint show it only when checkIsGoh is
     * false, freeNum is above 0 and PackageSchemeRouter.isPayEnabled() is true.
     */
    public LinearLayout llHit;
    public TextView tvGoVip;
    public TextView tvFreeNumHit;
    public LinearLayout llContainerEmpty;
    public TextView tvScanStatus;
    public TextView tvProgress;
    public TextView tvSelecNum;
    public TextView tvRescan;
    /**
     * Both views show the same file count; CHANGE events and showFilterList write the size of the
     * current list into each of them.
     */
    public TextView tvPicNum, tvPicNum1;
    public LinearLayout llRecover, llTopBottom;
    public TextView tvRecover, tvRecover2;
    public RelativeLayout rlToolbar, toolbarTwo;
    public FrameLayout frameLayoutData;
    public ImageView ivNavback, ivScrollbar, ivBottomShare, ivBottomDelete;
    public TextView tvTitle, tvTitleTwo;
    public TextView tvRight, tvShare, tvFilter, tvProgress2, tvSelecNum2, tvDelete, tvRightTwo;
    public ProgressBar progress;
    public RecyclerView recyclerView;
    public CollapsingToolbarLayout collapsingToolbar;
    public AppBarLayout appBarLayout;
    public LottieAnimationView scanAnim, scanFinishAnim;
    public LinearLayout llNewFilter, llRescan, llRecover2;
    /**
     * Dialog with no cancel path, shown while a filter request is running; showFilterDialog
     * creates it once and hideFilterDialog is the only code here that closes it.
     */
    public Dialog filterDialog;
    public TextView tvSourseFilter, tvSizeFilter, tvTimeFilter, tvTypeFilter;
    public ImageView ivSourceFilter, ivTimeFilter, ivSizeFilter, ivTypeFilter, ivSortFilter;
    /**
     * Read from key_type (0 when the extra is missing). A value of 0 switches exportText to the
     * recover wording, and the same value is passed to exportFiles and, as storeType, to the video
     * preview.
     */
    public int type = 1;
    public FilteOnlyOneSelectDatepicker sourcePicker;
    public FilteOnlyOneSelectDatepicker sizePicker;
    public FilteOnlyOneSelectDatepicker typePicker;
    public FilteSortSelectDatepicker sortPicker;
    public FilteTimeSelectPopNewWindow timePicker;
    /**
     * Read from key_file_type with 3 as the default; it picks the filter item lists through
     * populateVideoFilters and is passed to filterFiles.
     */
    public int fileType = 3;
    public boolean darkMode;
    public GoAppStoreDialog goAppStoreDialog;
    public PraiseDialog praiseDialog;
    public FeedBackDialog feedBackDialog;
    public ConfirmDialog2 confirmDialog;
    public ConfirmDialog2 deleteConfirmDialog;
    public ConfirmDialog2 stopScanDialog;
    public ResultPopup resultPopup;
    public VipGuideDialog vipGuideDialog;
    public ComboDialog comboDialog;
    public ConfirmDialog2 exitConfirmDialog;
    public MaxNumHitDialog maxNumHitDialog;
    /**
     * Verb placed into the button labels, toasts and confirm messages; getBundleData replaces it
     * when type is 0, so every text built afterwards uses the replacement.
     */
    public String exportText = "导出";
    /**
     * Storage roots to scan. getBundleData may set it to null when the extra is missing;
     * onScanRequested then replaces a null or empty list with the external storage root.
     */
    public List<String> paths = new ArrayList<>();
    /**
     * Registered with observeForever, so it is not tied to the activity lifecycle; onDestroy and
     * detachScanObserver both remove it explicitly.
     */
    public Observer<ImageScan> scanObserver = new ScanStateListener();
    public VideoAdapter adapter;
    public ViewModelProvider viewModelProvider;
    public ImageScanViewModel2 imageScanViewModel;
    /**
     * First list handed to the adapter in initView; setFileList reassigns the field on every
     * CHANGE event.
     */
    public List<FileSelectBean> fileBeans = new ArrayList<>();
    /**
     * Raw screen Y of the previous touch on the scrollbar thumb; each ACTION_MOVE takes the
     * difference from it as the drag distance and then stores the new position.
     */
    public float lastTouchY;
    /**
     * Collapse state of the app bar, flipped by the offset listener with a 10 px margin so the
     * filter row is not toggled on every offset change.
     */
    public boolean isCollapsed = false;
    /**
     * Total reported through setScanTotal; it is the divisor of the CHANGE progress percentage,
     * and while it is 0 no percentage is written.
     */
    public int totalCount = 0;
    /**
     * Chooses what tv_right does: while false it stops the scan, and once true it toggles
     * select-all. END_SCAN, the delayed stop in onClick and resetScanState write it.
     */
    public boolean scanFinished = false;
    /**
     * Last count passed to setSelectedCount; the delete confirmation message prints this number.
     */
    public int selectedCount;
    /**
     * Select-all toggle shared by tv_right, tv_right_two and onImageSelectionChanged;
     * showFilterList and onExportSuccess force it back to false.
     */
    public boolean allSelected = false;
    public String title = null;
    /**
     * Item lists for the five pickers; populateVideoFilters fills them before the views are built
     * and again on a confirmed rescan.
     */
    public List<ScanItem> sourceItems = new ArrayList<>();
    public List<ScanItem> timeItems = new ArrayList<>();
    public List<ScanItem> sizeItems = new ArrayList<>();
    public List<ScanItem> typeItems = new ArrayList<>();
    public List<ScanItem> sortItems = new ArrayList<>();
    /**
     * Filter state in epoch milliseconds (time) and bytes (size). sizeMax of -1 stands for no
     * upper limit and sortType of -1 for the default order; resetScanState restores exactly these
     * initial values, and showFilterList treats that combination as no filter.
     */
    public long startTime = 0;
    public long endTime = System.currentTimeMillis();
    public long sizeMin = 0;
    public long sizeMax = -1;
    public int sortType = -1;
    public int sourceFilter = 0;
    /**
     * Passed unchanged to filterFiles; onScanRequested sets it to false on both of its branches.
     */
    public boolean useAllStorage = true;
    /**
     * The all-types value; the type picker writes either this or a lowercase extension, and
     * showFilterList compares against this value to detect the unfiltered state.
     */
    public String typeFilter = "全部";
    public String scanDonePrefix = "扫描完成，共扫描到";
    public String filterTip = "如果您的视频较多，可点击右上角【筛选】按钮查找.";
    /**
     * Tag for the VIP dialogs and the VIP page; the export, delete and share branches of onClick
     * each set their own value.
     */
    public String eventTag = "引导弹框_视频查找列表_导出";
    /**
     * Set to true by markNeedsReset at the end of resetScanState; the code shown here never reads
     * it.
     */
    public boolean pendingReset = true;
    /**
     * Read from key_source_type (2 when missing); exitScanPage uses it to choose which ad event
     * code to post on exit.
     */
    public int sourceType;
    /**
     * Number of leading grid positions that open as free in the preview; clearFreeLimit zeroes it
     * and showFreeLimitHint restores it from the launch intent.
     */
    public int freeNum = 0;
    public boolean showFrom;
    /**
     * True while the time picker is on its all-time option; showFilterList counts it as one of the
     * conditions for the unfiltered state.
     */
    public boolean timeAll = true;
    /**
     * Defaults to clear_all when key_child_type is missing; init passes it to setScanFilter with
     * the video category.
     */
    public String childType;

    /**
     * Packs the extras that getBundleData reads. paths is cast to Serializable, so the list passed
     * in must be serializable. key_for_dark and key_show_from are not written here, so
     * getBundleData falls back to false and true for them.
     */
    public static Bundle buildArguments(List<String> paths, String title, int type, int fileType, int sourceType, String childType, int freeNum) {
        Bundle args = new Bundle();
        args.putSerializable("key_for_paths", (Serializable) paths);
        args.putString("key_title", title);
        args.putInt("key_file_type", fileType);
        args.putInt("key_source_type", sourceType);
        args.putInt("key_type", type);
        args.putString("key_child_type", childType);
        args.putInt("key_free_num", freeNum);
        return args;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_list;
    }

    @Override
    public void initEventAndData() {
        // Fills the five item lists before the views exist; the pickers are only built lazily on
        // first use, so they always receive filled lists.
        FilterOptions.populateVideoFilters(fileType, sourceItems, timeItems, sizeItems, typeItems, sortItems);
        // initView binds every view field before init runs; ScanStateListener and the presenter
        // callbacks dereference those fields, so reversing these two calls would expose them to
        // null views.
        initView();
        init();
        // The ad preload event is posted only when checkIsGoh is false.
        if (!SimplifyUtil.checkIsGoh()) {
            RxBus.getDefault().post(new PreLoadAdEvent(this));
        }
    }

    @Override
    public void initToolbar() {
        // The scan-result ad is prepared only when checkIsGoh and checkMode are both false and
        // isShowAdRecoverComplete is true; the same guard decides between ad and result popup at
        // END_SCAN and STOP, and before a rescan.
        if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
            RxBus.getDefault().post(new InitScanResultAdEvent(15, this));
        }
        StatusBarUtil.setTransparentStatusBar(this);
        // Fills title, freeNum, childType, paths and darkMode from the extras; initView and init
        // read these fields, so this call has to happen before them.
        getBundleData();
        changStatusDark(darkMode);
    }

    @Override
    public void inject() {
        // Creates the presenter only if none is set yet, so a second inject call keeps the
        // existing instance.
        if (mPresenter == null) {
            mPresenter = new ApkDeletePresenter();
        }
    }

    private void init() {
        // The factory receives the application object from AppHolder, so the view model is not
        // built around this activity.
        viewModelProvider = ViewModelProviders.of(this, new ImageScanViewModel2.ImageScanViewModelFactory(AppHolder.getApp()));
        imageScanViewModel = viewModelProvider.get(ImageScanViewModel2.class);
        // observeForever delivers events even while the activity is stopped; the observer stays
        // attached until onDestroy or detachScanObserver removes it.
        imageScanViewModel.getScanResults().observeForever(scanObserver);
        // Stops any previous scan before the video filter is applied.
        imageScanViewModel.stopScanning();
        imageScanViewModel.setScanFilter("video", childType);
        List<String> formats = new ArrayList<>();
        // When the configured video format equals the all-formats value, every entry of
        // FileTypes.VIDEO_FORMATS is sent; otherwise only that one format in lowercase, so a
        // configured MP4 becomes the single entry mp4.
        if (SimplifySetConfigUtil.getScanerVideoForamt().equals("全部")) {
            formats.addAll(Arrays.asList(FileTypes.VIDEO_FORMATS));
        } else {
            formats.add(SimplifySetConfigUtil.getScanerVideoForamt().toLowerCase());
        }
        imageScanViewModel.removeFiles(formats);
        mPresenter.start();
    }

    /**
     * Binds all views and listeners, creates the rating, store and feedback dialogs and the
     * adapter, and starts the scanning animation as its last step.
     */
    private void initView() {
        ((TextView) findViewById(R.id.tv_unit)).setText("个");
        ((TextView) findViewById(R.id.tv_unit1)).setText("个");
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsingtoolbarLayout);
        // The height is read inside post because the toolbar has no measured height until after
        // layout; ToolbarAnimator keeps it for later expand and collapse calls.
        collapsingToolbar.post(() -> {
            ToolbarAnimator.setToolbarHeight(collapsingToolbar.getHeight());
        });
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        rlToolbar = findViewById(R.id.rl_toolbar);
        ivNavback = findViewById(R.id.iv_navback);
        tvTitle = findViewById(R.id.tv_title);
        tvTitleTwo = findViewById(R.id.tv_title_two);
        tvRight = findViewById(R.id.tv_right);
        tvRightTwo = findViewById(R.id.tv_right_two);
        llTopBottom = findViewById(R.id.ll_top_bottom);
        llRecover = findViewById(R.id.ll_recover);
        tvRecover = findViewById(R.id.tv_recover);
        ivScrollbar = findViewById(R.id.scrollbar);
        scanAnim = findViewById(R.id.lottieAnimationView);
        scanFinishAnim = findViewById(R.id.lottieAnimationView2);
        llContainerEmpty = findViewById(R.id.ll_container_empty);
        llContainerEmpty.setOnClickListener(this);
        tvScanStatus = findViewById(R.id.tv_scan_status);
        tvProgress = findViewById(R.id.tv_progress);
        tvSelecNum = findViewById(R.id.tv_selec_num);
        tvPicNum = findViewById(R.id.tv_picNum);
        tvRescan = findViewById(R.id.tv_rescan);
        tvPicNum1 = findViewById(R.id.tv_picNum1);
        llRecover2 = findViewById(R.id.ll_recover2);
        tvRecover2 = findViewById(R.id.tv_recover2);
        tvDelete = findViewById(R.id.tv_delete);
        tvProgress2 = findViewById(R.id.tv_progress2);
        tvSelecNum2 = findViewById(R.id.tv_selec_num2);
        progress = findViewById(R.id.progress);
        tvDelete.setOnClickListener(this);
        findViewById(R.id.iv_search).setVisibility(View.GONE);
        tvSourseFilter = findViewById(R.id.tv_sourse_filter);
        tvSizeFilter = findViewById(R.id.tv_size_filter);
        tvTimeFilter = findViewById(R.id.tv_time_filter);
        tvTypeFilter = findViewById(R.id.tv_type_filter);
        llNewFilter = findViewById(R.id.ll_new_filter);
        toolbarTwo = findViewById(R.id.rl_toolbar_two);
        toolbarTwo.setOnClickListener(this);
        frameLayoutData = findViewById(R.id.frameLayout_data);
        frameLayoutData.setOnClickListener(this);
        ivSourceFilter = findViewById(R.id.iv_source_filter);
        llRescan = findViewById(R.id.ll_rescan);
        ivTimeFilter = findViewById(R.id.iv_time_filter);
        ivSizeFilter = findViewById(R.id.iv_size_filter);
        ivTypeFilter = findViewById(R.id.iv_type_filter);
        ivSortFilter = findViewById(R.id.iv_sort_filter);
        tvShare = findViewById(R.id.tv_share);
        ivBottomShare = findViewById(R.id.iv_bottom_share);
        ivBottomDelete = findViewById(R.id.iv_bottom_delete);
        tvShare.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        tvDelete.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        tvFilter = findViewById(R.id.tv_filter);
        tvTitle.setOnClickListener(this);
        tvTitleTwo.setOnClickListener(this);
        llRescan.setOnClickListener(this);
        ivSortFilter.setOnClickListener(this);
        findViewById(R.id.ll_source_filter).setOnClickListener(this);
        findViewById(R.id.ll_time_filter).setOnClickListener(this);
        findViewById(R.id.ll_size_filter).setOnClickListener(this);
        findViewById(R.id.ll_type_filter).setOnClickListener(this);
        findViewById(R.id.ll_share).setOnClickListener(this);
        findViewById(R.id.ll_delete).setOnClickListener(this);
        progress.setMax(100);
        recyclerView = findViewById(R.id.recycler_view);

        // The title goes to both the expanded and the collapsed toolbar; END_SCAN, STOP and the
        // filter paths later append the file count to the collapsed one.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitleTwo.setText(title);
        }

        // Praise dialog
        praiseDialog = new PraiseDialog(this);
        // Routes the star rating: 0 stars shows a toast and keeps the dialog open, values above 0
        // up to 4 switch to the feedback dialog, and higher values switch to the app store dialog,
        // so 4.5 opens the store prompt.
        praiseDialog.setOnDialogClickListener(new PraiseDialog.PraiseDialogListener() {
            @Override
            public void onRatingSelected(float progress) {
                if (progress == 0) {
                    showToast("您的鼓励是对我们最大的支持");
                } else if (progress <= 4 && progress > 0) {
                    getPraiseDialog(VideoRecoverListNewActivity.this).dismiss();
                    getFeedBackDialog(VideoRecoverListNewActivity.this).show();
                } else {
                    getPraiseDialog(VideoRecoverListNewActivity.this).dismiss();
                    getGoAppStoreDialog(VideoRecoverListNewActivity.this).show();
                }
            }

            @Override
            public void cancel() {
            }
        });

        // go app store dialog
        goAppStoreDialog = new GoAppStoreDialog(this);
        goAppStoreDialog.setOnDialogClickListener(new GoAppStoreDialog.GoAppStoreDialogListener() {
            @Override
            public void onGoAppStore() {
                FooterViewFactory.goToAppStore(getActivityForVip(VideoRecoverListNewActivity.this));
            }

            @Override
            public void cancel() {

            }
        });

        // feedback dialog
        feedBackDialog = new FeedBackDialog(this);
        feedBackDialog.setTitle("意见反馈");
        // Empty feedback text is refused with a toast and the dialog stays open; otherwise the
        // dialog closes and the presenter sends the contact and content.
        feedBackDialog.setOnDialogClickListener((content, contact) -> {
            if (TextUtils.isEmpty(content)) {
                showToast("反馈内容不能为空");
            } else {
                feedBackDialog.dismiss();
                mPresenter.feedBackAdd(contact, content);
            }
        });

        tvRecover.setText("立即" + exportText);
        tvRecover2.setText("立即" + exportText);
        // The adapter receives freeNum before any data arrives, so the first rows it draws already
        // know their free state.
        adapter = new VideoAdapter();
        adapter.setSelectListener(this);
        adapter.setFreeLimit(freeNum);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(fileBeans);
        // A tap while any filter picker is open only closes the pickers and is consumed; it does
        // not open the tapped video.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (isAnyPopupShowing()) {
                dismissPopups();
                return;
            }
            FileSelectBean item = (FileSelectBean) adapter1.getItem(position);
            if (item == null) {
                return;
            }
            // Only mp4, 3gp and avi open in the in-app preview. Every other suffix is passed to
            // the system through FileUtils3.openFile.
            if (FileUtil.getFileExtension(item.getFile()).toLowerCase().equals("mp4") || FileUtil.getFileExtension(item.getFile()).toLowerCase().equals("3gp") || FileUtil.getFileExtension(item.getFile()).toLowerCase().equals("avi")) {
                String videoPath = item.getFile().getAbsolutePath();
                int storeType = type;
                // Position is compared against freeNum, so with freeNum 3 only grid positions 0, 1
                // and 2 open the preview as free.
                boolean isFree = position < freeNum;
                startActivity(VideoPreviewNewActivity.class, VideoPreviewNewActivity.buildArguments(videoPath, storeType, isFree));
            } else {
                FileUtils3.openFile(this, item.getFile().getPath());
            }
        });

        findViewById(R.id.iv_navback_two).setOnClickListener(this);
        ivNavback.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvRightTwo.setOnClickListener(this);
        tvRescan.setOnClickListener(this);

        // Recomputes on every app bar offset change: for one specific package name the toolbar
        // background alpha is |offset| divided by the total scroll range, then the collapse state
        // is updated.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float absVerticalOffset = Math.abs(verticalOffset * 1.0f);
                if (AppUtils.getAppPackageName().equals("cn.yunzhimi.topspeed.recovery")) {
                    getNativeToolbar(VideoRecoverListNewActivity.this).setBackgroundColor(ColorBlendUtil.getAlphaColor(getResources().getColor(R.color.bg_scan_navbar), absVerticalOffset / appBarLayout.getTotalScrollRange()));
                }
                // Collapse and expand use the same threshold, range minus 10, but only fire on a
                // change of state: with a range of 300 the row shows once |offset| exceeds 290 and
                // hides once it drops below 290, while exactly 290 changes nothing.
                if (!isCollapsed) {
                    if (absVerticalOffset > appBarLayout.getTotalScrollRange() - 10) {
                        isCollapsed = true;
                        getLlNewFilterOf(VideoRecoverListNewActivity.this).setVisibility(View.VISIBLE);
                    }
                } else {
                    if (absVerticalOffset < appBarLayout.getTotalScrollRange() - 10) {
                        isCollapsed = false;
                        getLlNewFilterOf(VideoRecoverListNewActivity.this).setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        llRecover2.setClickable(false);
        llRecover.setClickable(false);
        llRecover.setOnClickListener(this);
        llRecover2.setOnClickListener(this);
        findViewById(R.id.tv_filter).setOnClickListener(this);
        // Every list scroll moves the custom scrollbar thumb to match the new position.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateScrollbarPosition();
            }
        });
        // Drags on the thumb scroll the list by a proportional amount; the list is disabled while
        // the finger is down, and returning true keeps every touch on the thumb from reaching
        // other views.
        ivScrollbar.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchY = event.getRawY();
                    recyclerView.setEnabled(false);
                    break;

                case MotionEvent.ACTION_MOVE:
                    float deltaY = event.getRawY() - lastTouchY;
                    scrollByOffset(deltaY);
                    lastTouchY = event.getRawY();
                    // Clamps the thumb inside the list: with a list height of 1000 and a thumb of
                    // 100, a thumb at 880 dragged by 50 is pinned at 900, and a drag above the top
                    // pins it at 0.
                    if (ivScrollbar.getY() + deltaY + ivScrollbar.getMeasuredHeight() >= recyclerView.getHeight()) {
                        ivScrollbar.setY(recyclerView.getHeight() - ivScrollbar.getMeasuredHeight());
                    } else if (ivScrollbar.getY() + deltaY <= 0) {
                        ivScrollbar.setY(0);
                    } else {
                        ivScrollbar.setY(ivScrollbar.getY() + deltaY);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    recyclerView.setEnabled(true);
                    break;
                default:
                    break;
            }
            return true;
        });

        llHit = findViewById(R.id.ll_hit);
        tvFreeNumHit = findViewById(R.id.tv_free_num_hit);
        tvGoVip = findViewById(R.id.tv_go_vip);
        tvGoVip.setOnClickListener(this);
        findViewById(R.id.iv_hit_close).setOnClickListener(this);

        // The trial hint appears only when checkIsGoh is false, freeNum is above 0 and payment is
        // enabled; the same three conditions come back at END_SCAN and in showFreeLimitHint.
        if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
            llHit.setVisibility(View.VISIBLE);
            tvFreeNumHit.setText("可免费试用列表中的前" + freeNum + "个，");
        } else {
            llHit.setVisibility(View.GONE);
        }

        startScanAnim();
    }

    @Override
    public void onClick(View view) {
        // Fast repeated clicks are dropped before any popup handling or action.
        if (isFastRepeatClick()) {
            return;
        }
        // Filter triggers and tv_right_two are let through while a picker is open, so they can
        // toggle their own popup; any other click only closes the open pickers and is consumed.
        if (view.getId() == R.id.ll_time_filter || view.getId() == R.id.ll_source_filter || view.getId() == R.id.ll_type_filter || view.getId() == R.id.iv_sort_filter || view.getId() == R.id.ll_size_filter || view.getId() == R.id.tv_right_two) {
        } else if (isAnyPopupShowing()) {
            dismissPopups();
            return;
        }

        if (view.getId() == R.id.iv_navback || view.getId() == R.id.tv_title || view.getId() == R.id.iv_navback_two || view.getId() == R.id.tv_title_two) {
            exitScanPage();
        } else if (view.getId() == R.id.tv_right) {
            // While the scan is running, tv_right stops it: the finish animation starts at once
            // and the filter toolbar appears after a one-second loading dialog, when scanFinished
            // also turns true, so a second tap during that second takes this branch again.
            if (!scanFinished) {
                stopScanAnimation();
                imageScanViewModel.resetScan();
                showLoadingDialog();
                new Handler().postDelayed(() -> {
                    dismissLoadingDialog();
                    tvFilter.setVisibility(View.VISIBLE);
                    ToolbarAnimator.collapse(collapsingToolbar);
                    llNewFilter.setVisibility(View.VISIBLE);
                    toolbarTwo.setVisibility(View.VISIBLE);
                    tvScanStatus.setText("扫描已停止");
                    tvRight.setText("全选");
                    scanFinished = true;
                }, 1000);
            } else {
                // After the scan, tv_right toggles select-all; an empty list shows a toast and
                // leaves allSelected as it was.
                if (ListUtils.isNullOrEmpty(adapter.getData())) {
                    showToast("暂无数据");
                    return;
                }
                // allSelected is shared by tv_right and tv_right_two, so either button flips the
                // same state. onImageChecked then pushes the adapter data to the presenter so the
                // selected count is recomputed.
                allSelected = !allSelected;
                // Each branch relabels only tv_right, calls the view model and then
                // onImageChecked, which pushes the adapter data to the presenter so the selected
                // count is recomputed.
                if (allSelected) {
                    tvRight.setText("全不选");
                    imageScanViewModel.refreshScan();
                    onImageChecked(null, 0);
                } else {
                    tvRight.setText("全选");
                    imageScanViewModel.startScan();
                    onImageChecked(null, 0);

                }
            }
        } else if (view.getId() == R.id.tv_right_two) {
            // Same toggle for the collapsed toolbar button; it relabels only tv_right_two, so the
            // two labels can differ until showFilterList, END_SCAN or onExportSuccess set both.
            if (ListUtils.isNullOrEmpty(adapter.getData())) {
                showToast("暂无数据");
                return;
            }
            allSelected = !allSelected;
            if (allSelected) {
                tvRightTwo.setText("全不选");
                imageScanViewModel.refreshScan();
                onImageChecked(null, 0);
            } else {
                tvRightTwo.setText("全选");
                imageScanViewModel.startScan();
                onImageChecked(null, 0);
            }
        } else if (view.getId() == R.id.tv_rescan || view.getId() == R.id.ll_rescan) {
            showRescanConfirm();
        } else if (view.getId() == R.id.ll_recover || view.getId() == R.id.ll_recover2) {
            // The three bottom actions pass the whole adapter list and freeNum to the presenter
            // with code 1 (export), 2 (delete) or 3 (share), then record the click in analytics.
            mPresenter.handleSelected(adapter.getData(), 1, freeNum);
            eventTag = "引导弹框_视频查找列表_导出";
            ZldMobclickAgent.onEvent(this, "Um_Event_ClickExport", "Um_Key_ClickPosition", "扫描页", "Um_Key_Type", "视频");

        } else if (view.getId() == R.id.ll_delete) {
            mPresenter.handleSelected(adapter.getData(), 2, freeNum);
            eventTag = "引导弹框_视频查找列表_删除";
            ZldMobclickAgent.onEvent(this, "Um_Event_ClickDel", "Um_Key_ClickPosition", "扫描页", "Um_Key_Type", "视频");
        } else if (view.getId() == R.id.ll_share) {
            mPresenter.handleSelected(adapter.getData(), 3, freeNum);
            eventTag = "引导弹框_视频查找列表_分享";
            ZldMobclickAgent.onEvent(this, "Um_Event_ClickShare", "Um_Key_ClickPosition", "扫描页", "Um_Key_Type", "视频");
        } else if (view.getId() == R.id.ll_source_filter) {
            // Every filter picker refuses to open while the view model has no scanned files,
            // showing a toast instead.
            if (ListUtils.isNullOrEmpty(imageScanViewModel.getSelectedFiles())) {
                showToast("暂无数据");
            } else {
                showSourceFilter();
            }
        } else if (view.getId() == R.id.ll_time_filter) {
            if (ListUtils.isNullOrEmpty(imageScanViewModel.getSelectedFiles())) {
                showToast("暂无数据");
            } else {
                showTimeFilter();
            }
        } else if (view.getId() == R.id.ll_size_filter) {
            if (ListUtils.isNullOrEmpty(imageScanViewModel.getSelectedFiles())) {
                showToast("暂无数据");
            } else {
                showSizeFilter();
            }
        } else if (view.getId() == R.id.ll_type_filter) {
            if (ListUtils.isNullOrEmpty(imageScanViewModel.getSelectedFiles())) {
                showToast("暂无数据");
            } else {
                showTypeFilter();
            }
        } else if (view.getId() == R.id.iv_sort_filter) {
            if (ListUtils.isNullOrEmpty(imageScanViewModel.getSelectedFiles())) {
                showToast("暂无数据");
            } else {
                showSortFilter();
            }
        } else if (view.getId() == R.id.tv_go_vip) {
            // Opens the VIP page with the current eventTag, which reflects the last bottom action
            // the user tapped.
            VipPageLauncher.launch(this, eventTag);
        } else if (view.getId() == R.id.iv_hit_close) {
            llHit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScanStart() {

    }

    /**
     * Shows the looping scan animation and hides the finish animation; any finish animation still
     * playing is cancelled so only one animation runs.
     */
    private void startScanAnim() {
        scanAnim.setVisibility(View.VISIBLE);
        scanFinishAnim.setVisibility(View.GONE);
        scanAnim.setImageAssetsFolder("images");
        scanAnim.setAnimation("scan_anim.json");
        scanAnim.setCacheComposition(true);
        scanAnim.loop(true);
        scanAnim.playAnimation();
        if (scanFinishAnim != null) {
            if (scanFinishAnim.isAnimating()) {
                scanFinishAnim.cancelAnimation();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The forever-observer is removed before the scan is released, so no ImageScan event
        // reaches the listener after the views are gone.
        imageScanViewModel.getScanResults().removeObserver(scanObserver);
        imageScanViewModel.releaseScan();
        super.onDestroy();
    }

    /**
     * The picker is built once and reused; resetScanState sets it back to null, so a rescan builds
     * a fresh picker with no prior selection.
     */
    private void showSortFilter() {
        if (sortPicker == null) {
            sortPicker = new FilteSortSelectDatepicker(this, sortItems, new FilteSortSelectDatepicker.OnSortSelectListener() {

                @Override
                public void dismiss() {

                }

                @Override
                public void onSortItemSelected(ScanItem g, int position) {
                    // Maps the item code to sortType: 2023001 gives -1 (the default order), and
                    // 2023002 to 2023005 give 0 to 3. Any other code keeps the previous sortType
                    // and still refilters.
                    switch (g.getCount()) {
                        case 2023001:
                            sortType = -1;
                            break;
                        case 2023002:
                            sortType = 0;
                            break;
                        case 2023003:
                            sortType = 1;
                            break;
                        case 2023004:
                            sortType = 2;
                            break;
                        case 2023005:
                            sortType = 3;
                            break;
                    }
                    filterList();
                }
            });
            sortPicker.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        // A second tap on the sort icon closes the open picker instead of showing it again.
        sortPicker.setPopupGravity(Gravity.BOTTOM);
        if (sortPicker.isShowing()) {
            sortPicker.dismiss();
        } else {
            sortPicker.setAlignBackground(true);
            sortPicker.setOutSideTouchable(true);
            sortPicker.setBackgroundColor(Color.TRANSPARENT);
            sortPicker.showPopupWindow(tvRightTwo);
        }

    }

    /**
     * Turns a thumb drag into a list scroll. With a scroll range of 5000, an extent of 1000 and a
     * 100 px thumb, the ratio is 4000 / 900, about 4.44, so a 10 px drag gives an offset of 44.
     * Small moves use scrollBy; a move of 40 or more lines by the adapter's item size jumps with
     * scrollToPosition.
     */
    private void scrollByOffset(float deltaY) {
        // Scrolling is skipped while the list is computing its layout, since changing the scroll
        // position during layout is not allowed.
        if (recyclerView.isComputingLayout()) {
            return;
        }
        int computeVerticalScrollRange = recyclerView.computeVerticalScrollRange();
        int computeVerticalScrollExtent = recyclerView.computeVerticalScrollExtent();
        int scrollRange = computeVerticalScrollRange - computeVerticalScrollExtent;
        int scrollOffset = computeVerticalScrollExtent - ivScrollbar.getHeight();
        float scrollRatio = 1.0f * scrollRange / scrollOffset;
        int offset = (int) (scrollRatio * deltaY);
        // If getItemSize returns 0, the integer division throws and the catch prints the trace, so
        // that drag step does not scroll.
        try {
            int moveLine = offset * 4 / adapter.getItemSize();
            if (Math.abs(moveLine) < 40) {
                recyclerView.scrollBy(0, offset);
            } else {
                int firstVisibleItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                recyclerView.scrollToPosition(firstVisibleItemPosition + moveLine);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With darkenBackground true the window alpha becomes 0.7 and the dim-behind flag is added;
     * false restores alpha 1.0 and clears the flag. A null activity does nothing.
     */
    public static void setFlagDim(AppCompatActivity activity, boolean darkenBackground) {
        if (activity == null) {
            return;
        }
        if (darkenBackground) {
            // Make the activity background dim.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = .7f;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(lp);
        } else {
            // Remove the flag of dim.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1.0f;
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * The back key-down is diverted to the exit confirmation and never reaches super.onKeyDown, so
     * back alone does not close the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitScanPage();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Built once with its listeners; only the message changes between calls. The VIP action opens
     * the URL from buildVipComboUrl and does nothing when that URL is empty.
     */
    private void showMaxNumHint(String content) {
        if (maxNumHitDialog == null) {
            maxNumHitDialog = new MaxNumHitDialog(VideoRecoverListNewActivity.this);
            maxNumHitDialog.setListener(new MaxNumHitDialog.MaxNumHitDialogListener() {
                @Override
                public void onOpenVipPage() {
                    String url = PackageSchemeRouter.buildVipComboUrl(getEventTag(VideoRecoverListNewActivity.this));
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    VideoRecoverListNewActivity.this.startActivity(intent);
                }

                @Override
                public void onWatchAd() {
                    // The stored ad type decides the reaction: only the two video ad types show a
                    // five-second loading dialog, and any other value, including the empty
                    // default, does nothing.
                    String adType = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                    if ("video_full".equals(adType) || "video_incentive".equals(adType)) {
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
            }, "recover_video");
        }
        maxNumHitDialog.setMessage(content);
        maxNumHitDialog.show();
    }

    /**
     * Handles each ImageScan state posted by the view model; ADD_DATA and CLICK have empty
     * branches and change nothing.
     */
    public class ScanStateListener implements Observer<ImageScan> {

        @Override
        public void onChanged(ImageScan message) {
            // At the start of a scan the filter UI is hidden, the collapsing header is shown and
            // expanded, and the adapter is refreshed with the view model's current file list.
            if (message.getImageScanState() == ImageScan.ImageScanState.START_SCAN) {
                getTvFilter(VideoRecoverListNewActivity.this).setVisibility(View.GONE);
                getLlNewGroup(VideoRecoverListNewActivity.this).setVisibility(View.GONE);
                getToolbarTwo(VideoRecoverListNewActivity.this).setVisibility(View.GONE);
                getCollapsingToolbar(VideoRecoverListNewActivity.this).setVisibility(View.VISIBLE);
                ToolbarAnimator.expand(getCollapsingToolbar(VideoRecoverListNewActivity.this));
                getImageScanViewModel(VideoRecoverListNewActivity.this).cancelScan();
                getTvScanStatusOf(VideoRecoverListNewActivity.this).setText("正在扫描中");
                if (getAdapterOf(VideoRecoverListNewActivity.this) != null) {
                    getAdapterOf(VideoRecoverListNewActivity.this).notifyChanged(getImageScanViewModel(VideoRecoverListNewActivity.this).getSelectedFiles());
                }
            } else if (message.getImageScanState() == ImageScan.ImageScanState.CHANGE) {
                // Each change re-reads the full file list from the view model; a non-empty list
                // brings the grid back from the empty state.
                List<FileSelectBean> fileSelectBeans = getImageScanViewModel(VideoRecoverListNewActivity.this).getSelectedFiles();
                setFileList(VideoRecoverListNewActivity.this, fileSelectBeans);
                if (!ListUtils.isNullOrEmpty(fileSelectBeans)) {
                    getRecyclerView(VideoRecoverListNewActivity.this).setVisibility(View.VISIBLE);
                    getLlContainerEmpty(VideoRecoverListNewActivity.this).setVisibility(View.GONE);
                }
                if (getAdapterOf(VideoRecoverListNewActivity.this) != null) {
                    // The adapter receives the list 200 ms later, while the count labels update at
                    // once.
                    getRecyclerView(VideoRecoverListNewActivity.this).postDelayed(() -> {
                        getAdapterOf(VideoRecoverListNewActivity.this).setList(fileSelectBeans);
                    }, 200);
                    getTvPicNum(VideoRecoverListNewActivity.this).setText("" + fileSelectBeans.size());
                    getTvPicNum1(VideoRecoverListNewActivity.this).setText("" + fileSelectBeans.size());
                    // Progress is current * 100 / totalCount with integer division, clamped to
                    // 1..99 so the bar never reads 0 or 100 during the scan: 37 of 200 gives 18, 0
                    // gives 1, and 250 of 200 gives 99.
                    int current = message.getProgress();
                    if (getTotalCount(VideoRecoverListNewActivity.this) != 0) {
                        int s = current * 100 / getTotalCount(VideoRecoverListNewActivity.this);
                        if (s == 0) {
                            s = 1;
                        }
                        if (s >= 100) {
                            s = 99;
                        }
                        getTvProgress(VideoRecoverListNewActivity.this).setText(String.valueOf(s));
                        getTvProgress2(VideoRecoverListNewActivity.this).setText("已扫描到" + s + "%");
                        getProgressBar(VideoRecoverListNewActivity.this).setProgress(s);
                    }
                }
            } else if (message.getImageScanState() == ImageScan.ImageScanState.ADD_DATA) {
            } else if (message.getImageScanState() == ImageScan.ImageScanState.END_SCAN) {
                // At the end of the scan the filter UI returns, both select buttons get the
                // select-all label, scanFinished turns true and progress is forced to 100.
                getImageScanViewModel(VideoRecoverListNewActivity.this).resetScan();
                getTvFilter(VideoRecoverListNewActivity.this).setVisibility(View.VISIBLE);
                getLlNewGroup(VideoRecoverListNewActivity.this).setVisibility(View.VISIBLE);
                getToolbarTwo(VideoRecoverListNewActivity.this).setVisibility(View.VISIBLE);
                getTvScanStatusOf(VideoRecoverListNewActivity.this).setText("扫描完成");
                getTvRight(VideoRecoverListNewActivity.this).setText("全选");
                getTvRightTwo(VideoRecoverListNewActivity.this).setText("全选");
                setScanFinished(VideoRecoverListNewActivity.this, true);
                getTvProgress(VideoRecoverListNewActivity.this).setText(String.valueOf(100));
                getTvProgress2(VideoRecoverListNewActivity.this).setText("已扫描到100%");
                getProgressBar(VideoRecoverListNewActivity.this).setProgress(100);
                int fileNum = getAdapterOf(VideoRecoverListNewActivity.this).getData().size();
                if (!TextUtils.isEmpty(getTitle(VideoRecoverListNewActivity.this))) {
                    getTvTitleTwo(VideoRecoverListNewActivity.this).setText(getTitle(VideoRecoverListNewActivity.this) + "(" + fileNum + ")");
                }
                // Only when the view model reports a pending scan does the header collapse and
                // either the result ad event (under the ad guard) or the result popup appear.
                if (getImageScanViewModel(VideoRecoverListNewActivity.this).hasPendingScan()) {
                    ToolbarAnimator.collapse(getCollapsingToolbar(VideoRecoverListNewActivity.this));
                    if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
                        RxBus.getDefault().post(new ShowScanResultAdEvent(15, getScanDonePrefix(VideoRecoverListNewActivity.this) + fileNum + "个视频", VideoRecoverListNewActivity.this, getFilterTip(VideoRecoverListNewActivity.this)));
                    } else {
                        triggerShowResult(VideoRecoverListNewActivity.this);
                    }
                }
                triggerStopScanAnimation(VideoRecoverListNewActivity.this);
                // An empty result shows the empty view and hides the trial hint; a non-empty one
                // shows the grid and the hint under the usual three conditions.
                if (ListUtils.isNullOrEmpty(getImageScanViewModel(VideoRecoverListNewActivity.this).getSelectedFiles())) {
                    getRecyclerView(VideoRecoverListNewActivity.this).setVisibility(View.GONE);
                    getLlContainerEmpty(VideoRecoverListNewActivity.this).setVisibility(View.VISIBLE);
                    getLlHit(VideoRecoverListNewActivity.this).setVisibility(View.GONE);
                } else {
                    getRecyclerView(VideoRecoverListNewActivity.this).setVisibility(View.VISIBLE);
                    getLlContainerEmpty(VideoRecoverListNewActivity.this).setVisibility(View.GONE);
                    if (!SimplifyUtil.checkIsGoh() && getFreeNum(VideoRecoverListNewActivity.this) > 0 && PackageSchemeRouter.isPayEnabled()) {
                        getLlHit(VideoRecoverListNewActivity.this).setVisibility(View.VISIBLE);
                    }
                }
            } else if (message.getImageScanState() == ImageScan.ImageScanState.CHECK) {
                if (getAdapterOf(VideoRecoverListNewActivity.this) != null) {
                    getAdapterOf(VideoRecoverListNewActivity.this).notifyDataSetChanged();
                }
            } else if (message.getImageScanState() == ImageScan.ImageScanState.CLICK) {
            } else if (message.getImageScanState() == ImageScan.ImageScanState.STOP) {
                getTvFilter(VideoRecoverListNewActivity.this).setVisibility(View.VISIBLE);
                getLlNewGroup(VideoRecoverListNewActivity.this).setVisibility(View.VISIBLE);
                getToolbarTwo(VideoRecoverListNewActivity.this).setVisibility(View.VISIBLE);
                int fileNum = getAdapterOf(VideoRecoverListNewActivity.this).getData().size();
                if (!TextUtils.isEmpty(getTitle(VideoRecoverListNewActivity.this))) {
                    getTvTitleTwo(VideoRecoverListNewActivity.this).setText(getTitle(VideoRecoverListNewActivity.this) + "(" + fileNum + ")");
                }
                triggerStopScanAnimation(VideoRecoverListNewActivity.this);
                if (getImageScanViewModel(VideoRecoverListNewActivity.this).hasPendingScan()) {
                    ToolbarAnimator.collapse(getCollapsingToolbar(VideoRecoverListNewActivity.this));
                    if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
                        RxBus.getDefault().post(new ShowScanResultAdEvent(15, getScanDonePrefix(VideoRecoverListNewActivity.this) + fileNum + "个视频", VideoRecoverListNewActivity.this, getFilterTip(VideoRecoverListNewActivity.this)));
                    } else {
                        triggerShowResult(VideoRecoverListNewActivity.this);
                    }
                }
            }
        }
    }

    /**
     * A null or empty path list is replaced by the external storage root. The presenter gets the
     * paths first, then resetScanState clears the filters and UI, and finallyStart hands the same
     * paths to the view model.
     */
    @Override
    public void onScanRequested() {
        if (ListUtils.isNullOrEmpty(paths)) {
            useAllStorage = false;
            paths = new ArrayList<>();
            paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        } else {
            useAllStorage = false;
        }
        mPresenter.scanPaths(paths);
        resetScanState();
        finallyStart();
    }

    /**
     * The thumb offset is the scroll offset scaled from the scrollable distance to the free track:
     * with a range of 5000, an extent of 1000, a 100 px thumb and an offset of 2000, Y = 900 /
     * 4000 * 2000 = 450. Content that fits on screen pins the thumb to 0.
     */
    private void updateScrollbarPosition() {
        int computeVerticalScrollRange = recyclerView.computeVerticalScrollRange();
        int computeVerticalScrollExtent = recyclerView.computeVerticalScrollExtent();
        int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        int scrollOffset = computeVerticalScrollExtent - ivScrollbar.getHeight();
        if (computeVerticalScrollRange <= computeVerticalScrollExtent) {
            ivScrollbar.setY(0.0f);
            return;
        }
        float scrollY = scrollOffset * 1.0f / (computeVerticalScrollRange - computeVerticalScrollExtent) * computeVerticalScrollOffset;
        ivScrollbar.setY(scrollY);
    }

    private void markNeedsReset() {
        pendingReset = true;
    }

    /**
     * Removes the forever-observer before resetting the scan, so the reset's events do not come
     * back to this screen; the exit confirm calls it just before finish.
     */
    private void detachScanObserver() {
        imageScanViewModel.getScanResults().removeObserver(scanObserver);
        imageScanViewModel.resetScan();
    }

    /**
     * Undims the window and closes every open picker before asking for confirmation. The dialog is
     * built once, but its listener is replaced on each call.
     */
    private void exitScanPage() {
        setFlagDim(this, false);
        if (sourcePicker != null && sourcePicker.isShowing()) {
            sourcePicker.dismiss();
        }
        if (timePicker != null && timePicker.isShowing()) {
            timePicker.dismiss();
        }
        if (sizePicker != null && sizePicker.isShowing()) {
            sizePicker.dismiss();
        }
        if (typePicker != null && typePicker.isShowing()) {
            typePicker.dismiss();
        }
        if (sortPicker != null && sortPicker.isShowing()) {
            sortPicker.dismiss();
        }

        if (exitConfirmDialog == null) {
            exitConfirmDialog = new ConfirmDialog2(mActivity, "退出后再次进入需重新扫描，确认退出吗？", "取消", "确认");
        }
        exitConfirmDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                exitConfirmDialog.dismiss();
                // When checkIsGoh and checkMode are both false, the exit ad event code follows
                // sourceType: 1 posts 6, 3 posts 8, and every other value posts 7.
                if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode()) {
                    if (getSourceType(VideoRecoverListNewActivity.this) == 1) {
                        RxBus.getDefault().post(new ShowAdEvent(6, "recover_video"));
                    } else if (getSourceType(VideoRecoverListNewActivity.this) == 3) {
                        RxBus.getDefault().post(new ShowAdEvent(8, "recover_video"));
                    } else {
                        RxBus.getDefault().post(new ShowAdEvent(7, "recover_video"));
                    }
                }
                detachScanObserver();
                finish();
            }

            @Override
            public void onCancel() {
                exitConfirmDialog.dismiss();
            }
        });
        exitConfirmDialog.show();
    }

    /**
     * Checks all five pickers; a picker that was never built counts as not showing.
     */
    private boolean isAnyPopupShowing() {
        boolean isAnyPopup = false;
        if (timePicker != null && timePicker.isShowing()) {
            isAnyPopup = true;
        }
        if (sourcePicker != null && sourcePicker.isShowing()) {
            isAnyPopup = true;
        }
        if (sizePicker != null && sizePicker.isShowing()) {
            isAnyPopup = true;
        }
        if (typePicker != null && typePicker.isShowing()) {
            isAnyPopup = true;
        }
        if (sortPicker != null && sortPicker.isShowing()) {
            isAnyPopup = true;
        }
        return isAnyPopup;
    }

    private void dismissPopups() {
        if (timePicker != null && timePicker.isShowing()) {
            timePicker.dismiss();
        }
        if (sourcePicker != null && sourcePicker.isShowing()) {
            sourcePicker.dismiss();
        }
        if (sizePicker != null && sizePicker.isShowing()) {
            sizePicker.dismiss();
        }
        if (typePicker != null && typePicker.isShowing()) {
            typePicker.dismiss();
        }
        if (sortPicker != null && sortPicker.isShowing()) {
            sortPicker.dismiss();
        }
    }

    /**
     * The dialog is built once. Confirming reinitialises the ad, resets the scan state and filter
     * label colours, refills the picker item lists and starts the scan again through finallyStart;
     * it does not call scanPaths again.
     */
    private void showRescanConfirm() {
        if (stopScanDialog == null) {
            stopScanDialog = new ConfirmDialog2(mActivity, "您确认重新扫描吗？", "取消", "确认");
        }
        stopScanDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                getStopScanDialog(VideoRecoverListNewActivity.this).dismiss();
                if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
                    RxBus.getDefault().post(new InitScanResultAdEvent(15, VideoRecoverListNewActivity.this));
                }
                // resetScanState sets every picker to null, so the refilled item lists reach fresh
                // pickers the next time one opens.
                triggerReset(VideoRecoverListNewActivity.this);
                setFilterSelectColor(VideoRecoverListNewActivity.this, getTvSizeFilter(VideoRecoverListNewActivity.this), false);
                setFilterSelectColor(VideoRecoverListNewActivity.this, getTvTimeFilter(VideoRecoverListNewActivity.this), false);
                setFilterSelectColor(VideoRecoverListNewActivity.this, getTvSourseFilter(VideoRecoverListNewActivity.this), false);
                setFilterSelectColor(VideoRecoverListNewActivity.this, getTvTypeFilter(VideoRecoverListNewActivity.this), false);
                FilterOptions.populateVideoFilters(getFileType(VideoRecoverListNewActivity.this),
                        getSourceItems(VideoRecoverListNewActivity.this),
                        getTimeItems(VideoRecoverListNewActivity.this),
                        getSizeItems(VideoRecoverListNewActivity.this),
                        getTypeItems(VideoRecoverListNewActivity.this),
                        getSortItems(VideoRecoverListNewActivity.this));
                triggerStartScanAnim(VideoRecoverListNewActivity.this);
                finallyStart();
            }

            @Override
            public void onCancel() {
                getStopScanDialog(VideoRecoverListNewActivity.this).dismiss();
            }
        });
        stopScanDialog.show();
    }

    /**
     * Cancels the looping animation if it is running and always switches to the finish animation.
     */
    private void stopScanAnimation() {
        if (scanAnim != null) {
            if (scanAnim.isAnimating()) {
                scanAnim.cancelAnimation();
            }
        }
        showScanFinishAnim();
    }

    private void showScanFinishAnim() {
        scanAnim.setVisibility(View.GONE);
        scanFinishAnim.setVisibility(View.VISIBLE);
        scanFinishAnim.setImageAssetsFolder("images");
        scanFinishAnim.setAnimation("scan_finsh_anim.json");
        scanFinishAnim.playAnimation();
    }

    /**
     * Restores every filter field to the value showFilterList treats as unfiltered, drops the
     * pickers, zeroes the progress and selection UI and expands the scanning header. The stop-scan
     * label on tv_right is set 200 ms later.
     */
    private void resetScanState() {
        sourceFilter = 0;
        startTime = 0;
        endTime = System.currentTimeMillis();
        sizeMin = 0;
        sizeMax = -1;
        sortType = -1;
        typeFilter = "全部";
        sourcePicker = null;
        sizePicker = null;
        typePicker = null;
        timePicker = null;
        sortPicker = null;
        tvProgress.setText("0");
        tvProgress2.setText("已扫描到0%");
        progress.setProgress(0);
        scanFinished = false;
        tvRight.postDelayed(() -> tvRight.setText("停止扫描"), 200);
        tvScanStatus.setText("正在扫描中");
        imageScanViewModel.cancelScan();
        recyclerView.setVisibility(View.VISIBLE);
        llContainerEmpty.setVisibility(View.GONE);
        tvFilter.setVisibility(View.GONE);
        llNewFilter.setVisibility(View.GONE);
        toolbarTwo.setVisibility(View.GONE);
        collapsingToolbar.setVisibility(View.VISIBLE);
        ToolbarAnimator.expand(collapsingToolbar);
        tvRecover.setText("立即" + exportText);
        tvRecover2.setText("立即" + exportText);
        tvSelecNum.setText("");
        tvSelecNum2.setText("");
        tvSelecNum.setVisibility(View.GONE);
        tvSelecNum2.setVisibility(View.GONE);
        String selectText = "tvSelecNum.getVisibility():" + tvSelecNum.getVisibility();
        // Going through setSelectedCount also greys the export, share and delete controls, not
        // just the counter.
        setSelectedCount(0);
        imageScanViewModel.startScan();
        if (adapter != null) {
            adapter.setLastCount(0);
        }
        if (resultPopup != null) {
            resultPopup.dismiss();
        }
        markNeedsReset();
    }

    /**
     * With no extras every field keeps its initial value. paths may come back null when
     * key_for_paths is missing, which onScanRequested handles.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            paths = (List<String>) bundle.getSerializable("key_for_paths");
            title = bundle.getString("key_title");
            type = bundle.getInt("key_type", 0);
            fileType = bundle.getInt("key_file_type", 3);
            darkMode = bundle.getBoolean("key_for_dark", false);
            sourceType = bundle.getInt("key_source_type", 2);
            showFrom = bundle.getBoolean("key_show_from", true);
            childType = bundle.getString("key_child_type", "clear_all");
            freeNum = bundle.getInt("key_free_num", 0);
            if (type == 0) {
                exportText = "恢复";
            }
        }
    }

    /**
     * The new intent replaces the stored one and its extras are re-read into the fields, but the
     * views, adapter and scan are not rebuilt here.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getBundleData();
    }

    @Override
    public void showFeedBackAdd() {
        showToast("非常感谢您的反馈，我们将努力改善！");
    }

    /**
     * Stored for the CHANGE progress calculation; a total of 0 leaves the percentage text
     * unchanged.
     */
    @Override
    public void setScanTotal(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * The size picker is built once per scan; selecting first marks the size label as active, and
     * the reset code marks it inactive again.
     */
    private void showSizeFilter() {
        if (sizePicker == null) {
            sizePicker = new FilteOnlyOneSelectDatepicker(this, sizeItems, new FilteOnlyOneSelectDatepicker.OnItemSelectListener() {

                @Override
                public void dismiss() {

                }

                @Override
                public void onItemSelected(ScanItem g, int position) {
                    setFilterSelectColor(VideoRecoverListNewActivity.this, getTvSizeFilter(VideoRecoverListNewActivity.this), true);
                    // Sizes are in bytes: 2021072 gives 0 to 5 MiB (5242880), 2021073 gives 5 MiB
                    // to 20 MiB (20971520), 2021074 gives 20 MiB with no upper limit, and 2021061
                    // restores 0 and -1.
                    switch (g.getCount()) {
                        case 2021061:
                            setFilterSelectColor(VideoRecoverListNewActivity.this, getTvSizeFilter(VideoRecoverListNewActivity.this), false);
                            sizeMin = 0;
                            sizeMax = -1;
                            break;
                        case 2021072:
                            sizeMin = 0;
                            sizeMax = 5 * 1024 * 1024;
                            break;
                        case 2021073:
                            sizeMin = 5 * 1024 * 1024;
                            sizeMax = 20 * 1024 * 1024;
                            break;
                        case 2021074:
                            sizeMin = 20 * 1024 * 1024;
                            sizeMax = -1;
                            break;
                    }
                    filterList();
                }
            });
            sizePicker.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        sizePicker.setPopupGravity(Gravity.BOTTOM);

        if (sizePicker.isShowing()) {
            sizePicker.dismiss();
        } else {
            sizePicker.setAlignBackground(true);
            sizePicker.setOutSideTouchable(true);
            sizePicker.showPopupWindow(llNewFilter);
        }
    }


    /**
     * Clears the selection after a successful export: both select buttons go back to select-all,
     * the count becomes 0, and only rows that were selected are redrawn.
     */
    @Override
    public void onExportSuccess(int count) {
        String content = "成功" + exportText + count + "个视频";
        if (tvRight.getText().toString().equals("全不选")) {
            tvRight.setText("全选");
        }
        if (tvRightTwo.getText().toString().equals("全不选")) {
            tvRightTwo.setText("全选");
        }
        allSelected = false;
        setSelectedCount(0);
        for (int i = 0; i < adapter.getData().size(); i++) {
            FileSelectBean fileSelectBean = adapter.getData().get(i);
            if (fileSelectBean != null) {
                if (fileSelectBean.isSelected()) {
                    fileSelectBean.setSelected(false);
                    adapter.notifyItemChanged(i);
                }
            }
        }
        // In check mode the free recovery count is recorded before the result is shown;
        // praiseDialog is handed to the result notifier together with the count.
        if (SimplifyUtil.checkMode()) {
            SimplifyAccountNumUtil.recordRecoverFreeNumOfCheckMode();
        }
        SaveResultNotifier.getInstance().showSaveResult(mActivity, 2, content, "recover_success_recover", count, praiseDialog);
    }

    /**
     * The popup is created once and is cancelable; each call updates the collapsed title and the
     * message with the current adapter size.
     */
    private void showResultPopup() {
        if (resultPopup == null) {
            resultPopup = new ResultPopup(this);
            resultPopup.setCancelable(true);
        }
        int fileNum = adapter.getData().size();
        if (!TextUtils.isEmpty(title)) {
            tvTitleTwo.setText(title + "(" + fileNum + ")");
        }
        resultPopup.setTitle(scanDonePrefix + fileNum + "个视频");
        resultPopup.setMessage(filterTip);
        resultPopup.setShowCancel(false);
        resultPopup.show();
    }

    /**
     * Acts like a radio group: the chosen box becomes unclickable so it cannot be unticked, and
     * every other box is unticked and made clickable again.
     */
    public void simpleSelected(CheckBox selectedCb, List<CheckBox> cbList) {
        for (CheckBox cb : cbList) {
            if (cb == selectedCb) {
                selectedCb.setClickable(false);
            } else {
                cb.setChecked(false);
                cb.setClickable(true);
            }
        }
    }

    /**
     * Shows the blocking filter dialog, then sends every current filter field with the full
     * scanned list to the presenter, so each filter combines with the others rather than replacing
     * them.
     */
    private void filterList() {
        showFilterDialog();
        mPresenter.filterFiles(imageScanViewModel.getSelectedFiles(), sortType, startTime, endTime, sizeMin, sizeMax, typeFilter, useAllStorage, fileType, sourceFilter);
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    public void onExport(List<FileSelectBean> selectedList) {
        showExportConfirm(selectedList);
    }

    @Override
    public void onScanMessage(String text) {

    }

    /**
     * Sharing works only for exactly one file; any other count shows a toast.
     */
    public void onShare(List<FileSelectBean> selectedList) {
        if (selectedList.size() == 1) {
            RxBus.getDefault().post(new ShareFileEvent(VideoRecoverListNewActivity.this, selectedList.get(0).getFile().getPath()));
        } else {
            showToast("仅支持分享一个文件");
        }
    }

    /**
     * Maps the type codes to a lowercase extension: 2026002 mp4, 2026003 avi, 2026004 flv, 2026005
     * wmv, 2026006 mov. 2026001 restores the all-types value and clears the label highlight.
     */
    private void showTypeFilter() {
        if (typePicker == null) {
            typePicker = new FilteOnlyOneSelectDatepicker(this, typeItems, new FilteOnlyOneSelectDatepicker.OnItemSelectListener() {

                @Override
                public void dismiss() {

                }

                @Override
                public void onItemSelected(ScanItem g, int position) {
                    setFilterSelectColor(VideoRecoverListNewActivity.this, getTvTypeFilter(VideoRecoverListNewActivity.this), true);
                    switch (g.getCount()) {
                        case 2026001:
                            setFilterSelectColor(VideoRecoverListNewActivity.this, getTvTypeFilter(VideoRecoverListNewActivity.this), false);
                            typeFilter = "全部";
                            break;
                        case 2026002:
                            typeFilter = "mp4";
                            break;
                        case 2026003:
                            typeFilter = "avi";
                            break;
                        case 2026004:
                            typeFilter = "flv";
                            break;
                        case 2026005:
                            typeFilter = "wmv";
                            break;
                        case 2026006:
                            typeFilter = "mov";
                            break;
                    }
                    filterList();
                }
            });
            typePicker.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        typePicker.setPopupGravity(Gravity.BOTTOM);

        if (typePicker.isShowing()) {
            typePicker.dismiss();
        } else {
            typePicker.setAlignBackground(true);
            typePicker.setOutSideTouchable(true);
            typePicker.showPopupWindow(llNewFilter);
        }
    }

    /**
     * The old limit is saved before zeroing so those rows can be redrawn without the free mark:
     * with freeNum 3, rows 0, 1 and 2 are notified and the hint bar is hidden.
     */
    private void clearFreeLimit() {
        int count = freeNum;
        freeNum = 0;
        adapter.setFreeLimit(freeNum);
        for (int i = 0; i < count; i++) {
            adapter.notifyItemChanged(i);
        }
        llHit.setVisibility(View.GONE);
    }

    /**
     * Quick ranges end at the current time. The 7-day span, 604800000 ms, still fits an int, while
     * the 30-day and 365-day spans exceed Integer.MAX_VALUE and are computed as long through the L
     * suffix.
     */
    private void showTimeFilter() {
        if (timePicker == null) {
            timePicker = new FilteTimeSelectPopNewWindow(this, new FilteTimeSelectPopNewWindow.OnTimeSelectListener() {

                @Override
                public void dismiss() {

                }

                @Override
                public void onQuickFilterSelected(int timeType) {
                    setFilterSelectColor(VideoRecoverListNewActivity.this, getTvTimeFilter(VideoRecoverListNewActivity.this), true);
                    long now = System.currentTimeMillis();
                    switch (timeType) {
                        // The all-time choice resets the window to 0..now and sets timeAll, so
                        // showFilterList can treat the time filter as inactive.
                        case 2022001:
                            setFilterSelectColor(VideoRecoverListNewActivity.this, getTvTimeFilter(VideoRecoverListNewActivity.this), false);

                            startTime = 0;
                            endTime = now;
                            timeAll = true;
                            break;
                        case 2022002:
                            startTime = now - 7 * 24 * 60 * 60 * 1000;
                            endTime = now;
                            timeAll = false;
                            break;
                        case 2022003:
                            startTime = now - 30 * 24 * 60 * 60 * 1000L;
                            endTime = now;
                            timeAll = false;
                            break;
                        case 2022004:
                            startTime = now - 365 * 24 * 60 * 60 * 1000L;
                            endTime = now;
                            timeAll = false;
                            break;
                    }
                    filterList();
                }

                // A custom range writes both bounds through the static setters and refilters;
                // timeAll keeps whatever value it had.
                @Override
                public void onCustomTimeSelected(long startTime, long endTime) {
                    setFilterSelectColor(VideoRecoverListNewActivity.this, getTvTimeFilter(VideoRecoverListNewActivity.this), true);
                    setDataStart(VideoRecoverListNewActivity.this, startTime);
                    setEndTime(VideoRecoverListNewActivity.this, endTime);
                    triggerFilterList(VideoRecoverListNewActivity.this);
                }
            });
            timePicker.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        timePicker.setPopupGravity(Gravity.BOTTOM);

        if (timePicker.isShowing()) {
            timePicker.dismiss();
        } else {
            timePicker.setAlignBackground(true);
            timePicker.setOutSideTouchable(true);
            timePicker.showPopupWindow(llNewFilter);
        }
    }

    /**
     * Flips allSelected and sets the matching label on both buttons, keeping them in step.
     */
    public void onImageSelectionChanged(List<ImageInfo> selectedList) {
        allSelected = !allSelected;
        if (allSelected) {
            tvRight.setText("全不选");
            tvRightTwo.setText("全不选");
        } else {
            tvRight.setText("全选");
            tvRightTwo.setText("全选");
        }
    }

    @Override
    public void onImageClick(ImageInfo imageInfo, int position) {

    }

    /**
     * Restarts the scanning animation and hands the chosen paths to the view model;
     * onScanRequested and the rescan confirm both finish with this call.
     */
    public void finallyStart() {
        startScanAnim();
        imageScanViewModel.restoreFiles(paths);
        imageScanViewModel.pauseScan();
    }

    /**
     * When every filter field is at its default the free-trial limit is restored; any active
     * filter removes it, so the free positions only apply to the unfiltered list.
     */
    @Override
    public void showFilterList(List<FileSelectBean> fileSelectBeans) {
        if (sortType == -1 && timeAll && sizeMin == 0 && sizeMax == -1 && sourceFilter == 0 && typeFilter.equals("全部")) {
            showFreeLimitHint();
        } else {
            clearFreeLimit();
        }
        // An empty result swaps to the empty view and updates the adapter at once; a non-empty
        // result is posted to the list so the update runs after the current layout pass.
        if (ListUtils.isNullOrEmpty(fileSelectBeans)) {
            recyclerView.setVisibility(View.GONE);
            llContainerEmpty.setVisibility(View.VISIBLE);
            adapter.notifyChanged(fileSelectBeans);
        } else {
            llContainerEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            try {
                recyclerView.post(() -> {
                    adapter.notifyChanged(fileSelectBeans);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // After any filter the selection is reset: both buttons show select-all, and
        // onImageChecked recomputes the selected count from the new adapter data.
        allSelected = false;
        tvPicNum.setText("" + fileSelectBeans.size());
        tvPicNum1.setText("" + fileSelectBeans.size());
        if (!TextUtils.isEmpty(title)) {
            tvTitleTwo.setText(title + "(" + fileSelectBeans.size() + ")");
        }
        tvRight.setText("全选");
        tvRightTwo.setText("全选");
        imageScanViewModel.startScan();
        onImageChecked(null, 0);
    }

    @Override
    public void showMaxNumVipGuide(int num) {
        showMaxNumHint("您当前最多可免费" + exportText + num + "个文件");
    }

    /**
     * Both check callbacks hand the full adapter data to the presenter, which recounts the
     * selection.
     */
    @Override
    public void onImageChecked(ImageInfo imageInfo, int position) {
        mPresenter.updateSelectedCount(adapter.getData());
    }

    @Override
    public void onItemChecked(FileSelectBean file, int position) {
        mPresenter.updateSelectedCount(adapter.getData());
    }

    /**
     * Zero or less greys the export, share and delete controls and hides the counters. Any
     * positive count enables export and delete; share is enabled only at exactly 1, so 1 lights it
     * and 3 leaves it grey.
     */
    @Override
    public void setSelectedCount(int currentCount) {
        selectedCount = currentCount;
        if (currentCount <= 0) {
            tvSelecNum.setText("");
            tvSelecNum.setVisibility(View.GONE);
            tvSelecNum2.setVisibility(View.GONE);
            tvRecover.setTextColor(getResources().getColor(R.color.text_rec_n));
            tvRecover2.setTextColor(getResources().getColor(R.color.text_rec_n));
            llRecover.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_n);
            llRecover2.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_n);
            ivBottomShare.setImageResource(R.drawable.ic_filter_bottom_share_unselect);
            ivBottomDelete.setImageResource(R.drawable.ic_filter_bottom_delete_unselect);
            tvDelete.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            tvShare.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        } else {
            tvSelecNum.setVisibility(View.VISIBLE);
            tvSelecNum2.setVisibility(View.VISIBLE);
            tvRecover.setTextColor(getResources().getColor(R.color.text_rec_s));
            tvRecover2.setTextColor(getResources().getColor(R.color.text_rec_s));
            tvSelecNum.setText("(" + currentCount + ")");
            tvSelecNum2.setText("(" + currentCount + ")");
            llRecover.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_s);
            llRecover2.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_s);
            tvDelete.setTextColor(getResources().getColor(R.color.text_gray_333333));
            ivBottomDelete.setImageResource(R.drawable.ic_filter_bottom_delete_select);
            // Share is enabled only for exactly one selected item, matching the single-file rule
            // in onShare.
            if (currentCount > 1) {
                ivBottomShare.setImageResource(R.drawable.ic_filter_bottom_share_unselect);
                tvShare.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            } else {
                ivBottomShare.setImageResource(R.drawable.ic_filter_bottom_share_select);
                tvShare.setTextColor(getResources().getColor(R.color.text_gray_333333));
            }
        }
    }

    /**
     * Several item codes map to the same sourceFilter value, so the same value can come from
     * different item lists; a code not listed keeps the previous value but still refilters.
     */
    private void showSourceFilter() {
        if (sourcePicker == null) {
            sourcePicker = new FilteOnlyOneSelectDatepicker(this, sourceItems, new FilteOnlyOneSelectDatepicker.OnItemSelectListener() {

                @Override
                public void dismiss() {

                }

                @Override
                public void onItemSelected(ScanItem g, int position) {
                    setFilterSelectColor(VideoRecoverListNewActivity.this, getTvSourseFilter(VideoRecoverListNewActivity.this), true);
                    switch (g.getCount()) {
                        case 2021131:
                        case 2021141:
                        case 2021151:
                            setFilterSelectColor(VideoRecoverListNewActivity.this, getTvSourseFilter(VideoRecoverListNewActivity.this), false);
                            sourceFilter = 0;
                            break;
                        case 2021132:
                        case 2021142:
                            sourceFilter = 1;
                            break;
                        case 2021135:
                        case 2021144:
                        case 2021156:
                            sourceFilter = 2;
                            break;
                        case 2021133:
                            sourceFilter = 3;
                            break;
                        case 2021134:
                        case 2021154:
                            sourceFilter = 4;
                            break;
                        case 2021143:
                            sourceFilter = 5;
                            break;
                        case 2021153:
                            sourceFilter = 6;
                            break;
                        case 2021152:
                            sourceFilter = 7;
                            break;
                        case 2021155:
                            sourceFilter = 9;
                            break;
                    }
                    filterList();
                    // The analytics label reads the source filter text view after filtering, so it
                    // records whatever that view shows at that moment.
                    ZldMobclickAgent.onEventOfNeesUserId(VideoRecoverListNewActivity.this, "Um_Event_Screen", "Um_Key_SourceSelect", "视频_" + getTvSourseFilter(VideoRecoverListNewActivity.this).getText().toString());
                }
            });
            sourcePicker.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        sourcePicker.setPopupGravity(Gravity.BOTTOM);
        if (sourcePicker.isShowing()) {
            sourcePicker.dismiss();
        } else {
            sourcePicker.setAlignBackground(true);
            sourcePicker.setOutSideTouchable(true);
            sourcePicker.showPopupWindow(llNewFilter);
        }
    }

    /**
     * The dialog is reused, but the message and listener are replaced on every call, so confirming
     * exports the latest list with the current type.
     */
    private void showExportConfirm(List<FileSelectBean> selectedList) {
        final String msg = "确认" + exportText + "选中视频吗？";
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog2(mActivity, msg, "取消", "确认");
        }
        confirmDialog.setMessage(msg);
        confirmDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                getConfirmDialog(VideoRecoverListNewActivity.this).dismiss();
                ((ApkDeletePresenter) getPresenterInstance(VideoRecoverListNewActivity.this)).exportFiles(selectedList, getType(VideoRecoverListNewActivity.this), "视频");
            }

            @Override
            public void onCancel() {
                getConfirmDialog(VideoRecoverListNewActivity.this).dismiss();
            }
        });
        confirmDialog.show();
    }


    public void onVipRequired(String tips, int freeNum) {
        showVipDialog(tips, freeNum);
    }

    @Override
    public void onFilesLoaded(List<FileSelectBean> result) {

    }

    /**
     * Removes the free-trial limit only when checkIsGoh is true.
     */
    public void onFreeCheck() {
        if (SimplifyUtil.checkIsGoh()) {
            clearFreeLimit();
        }
    }

    @Override
    public void onScanFinished() {

    }

    @Override
    public void hideFilterDialog() {
        if (filterDialog != null) {
            filterDialog.dismiss();
        }
    }

    /**
     * Inflated once; the window background is replaced by an empty ColorDrawable, and the dialog
     * ignores back and outside taps.
     */
    @Override
    public void showFilterDialog() {
        if (filterDialog == null) {
            // The filter dialog is created once and cannot be cancelled, so only
            // hideFilterDialog closes it.
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_filter, null);
            filterDialog = new AlertDialog.Builder(this).setView(view).create();
            filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            filterDialog.setCancelable(false);
        }
        filterDialog.show();
    }

    /**
     * action 3 shares, 2 deletes and anything else exports; each path first rejects an empty
     * selection with a toast.
     */
    @Override
    public void onSelectionConfirm(List<FileSelectBean> selectedList, int action) {
        if (action == 3) {
            if (ListUtils.isNullOrEmpty(selectedList)) {
                showToast("请先选择需要分享的视频");
                return;
            }
            if (selectedList.size() == 1) {
                RxBus.getDefault().post(new ShareFileEvent(this, selectedList.get(0).getFile().getPath()));
            } else {
                showToast("仅支持分享一个视频");
            }
        } else if (action == 2) {
            if (ListUtils.isNullOrEmpty(selectedList)) {
                showToast("请先选择需要删除的视频");
                return;
            }
            // When checkIsGoh is false, the delete goes to the VIP dialog (from 16) only if
            // checkMode is false, delete ads are enabled and no non-VIP deletes remain; otherwise
            // the delete confirmation opens.
            if (!SimplifyUtil.checkIsGoh()) {
                if (!SimplifyUtil.checkMode() && SimplifyUtil.isShowAdDelete() && SimplifyUtil.getNoTViPCanDeleteCount() <= 0) {
                    showVipDialog("（批量删除需会员权限）", 16);
                } else {
                    showDeleteConfirm(selectedList);
                }
            } else {
                showDeleteConfirm(selectedList);
            }
        } else {
            if (ListUtils.isNullOrEmpty(selectedList)) {
                showToast("请先选择要" + exportText + "的视频");
                return;
            }
            if (!SimplifyUtil.checkIsGoh()) {
                // Export is blocked only when checkIsGoh and checkMode are both false,
                // free-recovery ads are enabled and the selection exceeds the per-ad export limit:
                // with a limit of 5, selecting 6 shows the limit hint and selecting 5 opens the
                // confirmation.
                if (!SimplifyUtil.checkMode() && SimplifyUtil.isShowAdFreeReorecover() && selectedList.size() > SimplifyUtil.getOneWatchAdFreeExportNum()) {
                    showMaxNumHint("您当前最多可免费" + exportText + SimplifyUtil.getOneWatchAdFreeExportNum() + "个文件");
                } else {
                    showExportConfirm(selectedList);
                }
            } else {
                showExportConfirm(selectedList);
            }
        }
    }

    /**
     * Both dialogs are created once; the guide listener and from value are replaced on each call.
     * Cancelling the combo dialog opens the guide dialog, so the guide is the second step.
     */
    private void showVipDialog(String title, int from) {
        if (comboDialog == null) {
            comboDialog = new ComboDialog(mActivity, eventTag);
        }
        if (vipGuideDialog == null) {
            vipGuideDialog = new VipGuideDialog(mActivity);
        }
        vipGuideDialog.setListener(new VipGuideDialog.AdRewardListener() {
            @Override
            public void onOpenVipPage() {
                String url = PackageSchemeRouter.buildVipComboUrl(getEventTag(VideoRecoverListNewActivity.this));
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }

            @Override
            public void onExperienceVip() {
                // A user who is not logged in gets a toast and the login URL; only a logged-in
                // user has the click flag and time recorded before the store opens.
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
                FooterViewFactory.goToAppStore(getHostActivity(VideoRecoverListNewActivity.this));
            }

            @Override
            public void onWatchAd() {
                String adType = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                if ("video_full".equals(adType) || "video_incentive".equals(adType)) {
                    showLoadingDialog();
                    new Handler().postDelayed(() -> {
                        dismissLoadingDialog();
                    }, 5000);
                }
            }

            @Override
            public void cancel() {
            }
        }, from, "recover_video");
        comboDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void cancel() {
                getVipGuideDialog(VideoRecoverListNewActivity.this).show();
            }

            @Override
            public void onOpenVipPage() {

                String url = PackageSchemeRouter.buildVipComboUrl(getEventTag(VideoRecoverListNewActivity.this));
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);

            }
        });
        // The title and eventTag are applied on each show, so the combo dialog reflects the latest
        // action even though it was built with an older tag.
        comboDialog.setTitle(title);
        comboDialog.setEventTag(eventTag);
        comboDialog.show();
    }

    /**
     * Removes each deleted item from the adapter, recounts the selection, and updates the
     * collapsed title count before the result notice; an emptied list switches to the empty view.
     */
    @Override
    public void onFilesRemoved(List<FileSelectBean> deleteList) {
        String content = "成功删除" + deleteList.size() + "个视频";
        for (FileSelectBean item : deleteList) {
            adapter.remove(item);
        }
        mPresenter.updateSelectedCount(adapter.getData());
        tvTitleTwo.setText(title + "(" + adapter.getData().size() + ")");
        SaveResultNotifier.getInstance().showSaveResult(mActivity, 2, content, "recover_success_delete_files", deleteList.size(), praiseDialog);
        if (ListUtils.isNullOrEmpty(adapter.getData())) {
            recyclerView.setVisibility(View.GONE);
            llContainerEmpty.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llContainerEmpty.setVisibility(View.GONE);
        }

    }

    @Override
    public void showScanEnd() {

    }

    private void showDeleteConfirm(List<FileSelectBean> fileSelectBeans) {
        // The message uses selectedCount, the last value set through setSelectedCount, rather than
        // the size of the list passed in.
        String msg = "确认删除这" + selectedCount + "个视频吗？";
        if (deleteConfirmDialog == null) {
            deleteConfirmDialog = new ConfirmDialog2(mActivity, msg, "取消", "确认");
        }
        deleteConfirmDialog.setMessage(msg);
        deleteConfirmDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                getDeleteConfirmDialog(VideoRecoverListNewActivity.this).dismiss();
                ((ApkDeletePresenter) getPresenter(VideoRecoverListNewActivity.this)).deleteFiles(fileSelectBeans);
            }

            @Override
            public void onCancel() {
                getDeleteConfirmDialog(VideoRecoverListNewActivity.this).dismiss();
            }
        });
        deleteConfirmDialog.show();
    }

    @Override
    public void onDeleteClick(List<FileSelectBean> selectedList) {
        showDeleteConfirm(selectedList);
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return this;
    }

    /**
     * Re-reads the limit from the launch intent, because clearFreeLimit may have zeroed the field;
     * checkIsGoh forces it back to 0. The first freeNum rows are redrawn with the free mark.
     */
    private void showFreeLimitHint() {
        freeNum = getIntent().getIntExtra("key_free_num", 0);
        if (SimplifyUtil.checkIsGoh()) {
            freeNum = 0;
        }
        adapter.setFreeLimit(freeNum);
        for (int i = 0; i < freeNum; i++) {
            adapter.notifyItemChanged(i);
        }
        llHit.setVisibility(View.VISIBLE);
        if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
            llHit.setVisibility(View.VISIBLE);
            tvFreeNumHit.setText("可免费试用列表中的前" + freeNum + "个，");
        } else {
            llHit.setVisibility(View.GONE);
        }
    }

    /**
     * Colours a filter label as selected or unselected; the pickers reach it through
     * setFilterSelectColor.
     */
    private void setSelectColor(TextView m, boolean selecte) {
        if (selecte) {
            m.setTextColor(getResources().getColor(R.color.text_piceker_select));
        } else {
            m.setTextColor(getResources().getColor(R.color.text_piceker_unselect));
        }
    }

    // Static accessors used by the listeners and dialogs of this screen.

    public static TextView getTvTitleTwo(VideoRecoverListNewActivity activity) {
        return activity.tvTitleTwo;
    }

    public static TextView getTvPicNum(VideoRecoverListNewActivity activity) {
        return activity.tvPicNum;
    }

    public static String getScanDonePrefix(VideoRecoverListNewActivity activity) {
        return activity.scanDonePrefix;
    }

    public static ImageScanViewModel2 getImageScanViewModel(VideoRecoverListNewActivity activity) {
        return activity.imageScanViewModel;
    }

    public static TextView getTvTimeFilter(VideoRecoverListNewActivity activity) {
        return activity.tvTimeFilter;
    }

    public static AbstractSimpleActivity getHostActivity(VideoRecoverListNewActivity activity) {
        return activity.mActivity;
    }

    public static String getFilterTip(VideoRecoverListNewActivity activity) {
        return activity.filterTip;
    }

    public static VipGuideDialog getVipGuideDialog(VideoRecoverListNewActivity activity) {
        return activity.vipGuideDialog;
    }

    public static TextView getTvSizeFilter(VideoRecoverListNewActivity activity) {
        return activity.tvSizeFilter;
    }

    public static ConfirmDialog2 getExitConfirmDialog(VideoRecoverListNewActivity activity) {
        return activity.exitConfirmDialog;
    }

    public static TextView getTvTypeFilter(VideoRecoverListNewActivity activity) {
        return activity.tvTypeFilter;
    }

    /**
     * Returns the same mActivity as getHostActivity; the app store dialog uses it as the host.
     */
    public static AbstractSimpleActivity getActivityForVip(VideoRecoverListNewActivity activity) {
        return activity.mActivity;
    }

    public static TextView getTvPicNum1(VideoRecoverListNewActivity activity) {
        return activity.tvPicNum1;
    }

    public static void triggerShowResult(VideoRecoverListNewActivity activity) {
        activity.showResultPopup();
    }

    public static TextView getTvScanStatusOf(VideoRecoverListNewActivity activity) {
        return activity.tvScanStatus;
    }

    public static PraiseDialog getPraiseDialog(VideoRecoverListNewActivity activity) {
        return activity.praiseDialog;
    }

    public static List getTypeItems(VideoRecoverListNewActivity activity) {
        return activity.typeItems;
    }

    public static void triggerStopScanAnimation(VideoRecoverListNewActivity activity) {
        activity.stopScanAnimation();
    }

    public static int getSourceType(VideoRecoverListNewActivity activity) {
        return activity.sourceType;
    }

    public static VideoAdapter getAdapterOf(VideoRecoverListNewActivity activity) {
        return activity.adapter;
    }

    public static LinearLayout getLlHit(VideoRecoverListNewActivity activity) {
        return activity.llHit;
    }

    public static ConfirmDialog2 getStopScanDialog(VideoRecoverListNewActivity activity) {
        return activity.stopScanDialog;
    }

    public static RecyclerView getRecyclerView(VideoRecoverListNewActivity activity) {
        return activity.recyclerView;
    }

    public static void triggerReset(VideoRecoverListNewActivity activity) {
        activity.resetScanState();
    }

    public static int getType(VideoRecoverListNewActivity activity) {
        return activity.type;
    }

    public static int getFreeNum(VideoRecoverListNewActivity activity) {
        return activity.freeNum;
    }

    public static void triggerDetachScanObserver(VideoRecoverListNewActivity activity) {
        activity.detachScanObserver();
    }

    public static void triggerUpdateScrollbar(VideoRecoverListNewActivity activity) {
        activity.updateScrollbarPosition();
    }

    public static String getEventTag(VideoRecoverListNewActivity activity) {
        return activity.eventTag;
    }

    public static FeedBackDialog getFeedBackDialog(VideoRecoverListNewActivity activity) {
        return activity.feedBackDialog;
    }

    public static TextView getTvRightTwo(VideoRecoverListNewActivity activity) {
        return activity.tvRightTwo;
    }

    public static List getSortItems(VideoRecoverListNewActivity activity) {
        return activity.sortItems;
    }

    /**
     * Returns llTopBottom; the app bar offset listener shows it when collapsed and hides it when
     * expanded.
     */
    public static LinearLayout getLlNewFilterOf(VideoRecoverListNewActivity activity) {
        return activity.llTopBottom;
    }

    public static Presenter getPresenterInstance(VideoRecoverListNewActivity activity) {
        return activity.mPresenter;
    }

    public static TextView getTvProgress2(VideoRecoverListNewActivity activity) {
        return activity.tvProgress2;
    }

    public static ConfirmDialog2 getConfirmDialog(VideoRecoverListNewActivity activity) {
        return activity.confirmDialog;
    }

    public static TextView getTvSourseFilter(VideoRecoverListNewActivity activity) {
        return activity.tvSourseFilter;
    }

    public static RelativeLayout getNativeToolbar(VideoRecoverListNewActivity activity) {
        return activity.rlToolbar;
    }

    public static ConfirmDialog2 getDeleteConfirmDialog(VideoRecoverListNewActivity activity) {
        return activity.deleteConfirmDialog;
    }

    public static boolean isToolbarCollapsed(VideoRecoverListNewActivity activity) {
        return activity.isCollapsed;
    }

    public static LinearLayout getLlContainerEmpty(VideoRecoverListNewActivity activity) {
        return activity.llContainerEmpty;
    }

    public static ProgressBar getProgressBar(VideoRecoverListNewActivity activity) {
        return activity.progress;
    }

    public static void triggerStartScanAnim(VideoRecoverListNewActivity activity) {
        activity.startScanAnim();
    }

    public static TextView getTvFilter(VideoRecoverListNewActivity activity) {
        return activity.tvFilter;
    }

    public static int getFileType(VideoRecoverListNewActivity activity) {
        return activity.fileType;
    }

    public static LinearLayout getLlNewGroup(VideoRecoverListNewActivity activity) {
        return activity.llNewFilter;
    }

    public static int getTotalCount(VideoRecoverListNewActivity activity) {
        return activity.totalCount;
    }

    public static List getSourceItems(VideoRecoverListNewActivity activity) {
        return activity.sourceItems;
    }

    public static RelativeLayout getToolbarTwo(VideoRecoverListNewActivity activity) {
        return activity.toolbarTwo;
    }

    public static String getTitle(VideoRecoverListNewActivity activity) {
        return activity.title;
    }

    public static GoAppStoreDialog getGoAppStoreDialog(VideoRecoverListNewActivity activity) {
        return activity.goAppStoreDialog;
    }

    public static List getTimeItems(VideoRecoverListNewActivity activity) {
        return activity.timeItems;
    }

    public static CollapsingToolbarLayout getCollapsingToolbar(VideoRecoverListNewActivity activity) {
        return activity.collapsingToolbar;
    }

    public static TextView getTvRight(VideoRecoverListNewActivity activity) {
        return activity.tvRight;
    }

    public static Presenter getPresenter(VideoRecoverListNewActivity activity) {
        return activity.mPresenter;
    }

    public static void triggerFilterList(VideoRecoverListNewActivity activity) {
        activity.filterList();
    }

    public static TextView getTvProgress(VideoRecoverListNewActivity activity) {
        return activity.tvProgress;
    }

    public static List getSizeItems(VideoRecoverListNewActivity activity) {
        return activity.sizeItems;
    }

    public static void setFilterSelectColor(VideoRecoverListNewActivity activity, TextView view, boolean selected) {
        activity.setSelectColor(view, selected);
    }

    /**
     * Each of these setters stores the value on the activity and returns it unchanged; the time
     * picker uses setDataStart and setEndTime for a custom range.
     */
    public static long setSizeMin(VideoRecoverListNewActivity activity, long sizeMin) {
        activity.sizeMin = sizeMin;
        return sizeMin;
    }

    public static long setEndTime(VideoRecoverListNewActivity activity, long endTime) {
        activity.endTime = endTime;
        return endTime;
    }

    public static long setSizeMax(VideoRecoverListNewActivity activity, long sizeMax) {
        activity.sizeMax = sizeMax;
        return sizeMax;
    }

    public static int setSourceFilter(VideoRecoverListNewActivity activity, int sourceFilter) {
        activity.sourceFilter = sourceFilter;
        return sourceFilter;
    }

    public static int setSortType(VideoRecoverListNewActivity activity, int sortType) {
        activity.sortType = sortType;
        return sortType;
    }

    public static long setDataStart(VideoRecoverListNewActivity activity, long startTime) {
        activity.startTime = startTime;
        return startTime;
    }

    public static boolean setScanFinished(VideoRecoverListNewActivity activity, boolean scanFinished) {
        activity.scanFinished = scanFinished;
        return scanFinished;
    }

    public static String setTypeFilter(VideoRecoverListNewActivity activity, String typeFilter) {
        activity.typeFilter = typeFilter;
        return typeFilter;
    }

    /**
     * Replaces the fileBeans reference on each CHANGE event.
     */
    public static List setFileList(VideoRecoverListNewActivity activity, List list) {
        activity.fileBeans = list;
        return list;
    }

    public static boolean setCollapsed(VideoRecoverListNewActivity activity, boolean collapsed) {
        activity.isCollapsed = collapsed;
        return collapsed;
    }

    /**
     * These five view callbacks have empty bodies, so a call to any of them changes nothing on
     * this screen.
     */
    @Override
    public void onReset() {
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

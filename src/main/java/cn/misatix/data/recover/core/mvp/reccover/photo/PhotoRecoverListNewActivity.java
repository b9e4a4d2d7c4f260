/*
 * Runs a photo scan and shows the found images in a four-column grid that the user can select,
 * filter, export, delete or share. init() attaches ScanStateListener to the ImageScanViewModel's
 * scan results and asks the presenter to start; each state the listener receives drives the
 * progress bar, counts, toolbar, animations and the filter bar. The filter popups write into
 * shared filter fields and call filterList(), which always refilters the full scan list through
 * the presenter; the result returns through showFilterList(). The action buttons pass the adapter
 * data to the presenter with type 1, 2 or 3, and the view callbacks apply the same codes to choose
 * a confirm dialog, a share chooser or a membership or limit prompt. The first freeNum list
 * positions are marked as free trial, and that count is dropped whenever any filter or sort is
 * active.
 */
package cn.misatix.data.recover.core.mvp.reccover.photo;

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

import cn.zalmevex.chat.recovery.AppHolder;
import com.blankj.utilcode.util.AppUtils;
import cn.zalmevex.chat.recovery.CleanView;
import cn.zalmevex.chat.recovery.ColorBlendUtil;
import cn.zalmevex.chat.recovery.ComboDialog;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.FeedBackDialog;
import cn.zalmevex.chat.recovery.FilterOptions;
import cn.zalmevex.chat.recovery.ImageRecoverPresenter;
import cn.zalmevex.chat.recovery.RecoveryContract;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.GoAppStoreDialog;
import cn.zalmevex.chat.recovery.ImageScanViewModel;
import cn.zalmevex.chat.recovery.InputDialog;
import cn.zalmevex.chat.recovery.JsonUtil;
import cn.zalmevex.chat.recovery.MaxNumHitDialog;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.PraiseDialog;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ResultPopup;
import cn.zalmevex.chat.recovery.SaveResultNotifier;
import cn.zalmevex.chat.recovery.ScanItem;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.ToolbarAnimator;
import cn.zalmevex.chat.recovery.VipGuideDialog;
import cn.zalmevex.chat.recovery.VipPageLauncher;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.other.FileSelectBean;
import cn.misatix.data.http.core.event.adevent.InitScanResultAdEvent;
import cn.misatix.data.http.core.event.adevent.PreLoadAdEvent;
import cn.misatix.data.http.core.event.adevent.ShowAdEvent;
import cn.misatix.data.http.core.event.adevent.ShowScanResultAdEvent;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifyAccountNumUtil;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.recover.core.mvp.reccover.photopreview.PhotoPreviewNewActivity;
import cn.misatix.data.recover.core.mvp.ui.common.popup.ShareWaySelecPopup;
import cn.misatix.data.recover.core.mvp.ui.datepicker.FilteOnlyOneSelectDatepicker;
import cn.misatix.data.recover.core.mvp.ui.datepicker.FilteSortSelectDatepicker;
import cn.misatix.data.recover.core.mvp.ui.datepicker.FilteTimeSelectPopNewWindow;
import cn.misatix.data.recover.core.mvp.ui.datepicker.FilterMultipleChoiceDatepicker;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.entity.ImageScan;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import cn.zalmevex.chat.recovery.DateUtil2;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import cn.zalmevex.chat.recovery.RxBus;

/**
 * 照片流程---列表页
 *
 */
public class PhotoRecoverListNewActivity  extends BaseActivity<ImageRecoverPresenter> implements RecoveryContract.ScanView,  CleanView,
        View.OnClickListener {

    /**
     * Read from key_show_from; getBundleData falls back to true when the extras exist but lack
     * this key.
     */
    private boolean showFrom;

    /**
     * Number of leading grid positions treated as free trial. The adapter, the preview launch and
     * the trial banner all read it. resetFreeNum sets it to 0, and restoreFreeNum reads it again
     * from the intent.
     */
    private int freeNum;

    private RelativeLayout toolbarLayout, toolbarTwoLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private ImageView navBackView;
    private TextView titleText, rightText, titleTwoText, rightTwoText,progressText,recover2Text,selectNumText2,
            selectNumText,picNumText,picNumText2,rescanText,deleteText,recoverText,progressText2,scanStatusText;
    private String title;
    private RecyclerView recyclerView;
    private LottieAnimationView scanAnimView, finishAnimView;
    /**
     * Verb used in the button labels, confirm texts and limit hints. It stays "导出" unless the
     * launch extras carry a pageType of 0, in which case getBundleData switches it to "恢复".
     */
    private String actionName = "导出";
    private PraiseDialog vipDialog;
    private FeedBackDialog feedbackDialog;
    private GoAppStoreDialog rewardDialog;
    /**
     * Keeps 3 only when the intent has no extras at all. With extras present, a missing key yields
     * 0. It is passed to the filter option builder, to setScanProgress and to every filterImages
     * call.
     */
    private int fileType = 3;
    /**
     * Scan roots from the caller. When null or empty, showLoading replaces it with a one-element
     * list holding the external storage root.
     */
    private List<String> selectedPaths = new ArrayList<>();//上级页面传过来的路径
    private AppBarLayout appBarLayout;
    private boolean darkMode;
    private LinearLayout bottomBar;
    private LinearLayout recoverLayout,recoverLayout2;

    /**
     * Tracks whether the bottom action bar is shown, so the offset listener only changes
     * visibility when the collapse threshold is actually crossed.
     */
    private boolean bottomBarVisible = false;
    /**
     * Total reported through showFileCount, used as the denominator for the progress percentage.
     * While it is 0, CHANGE updates leave the percentage views untouched.
     */
    private int scanTotal = 0;
    /**
     * Last count passed to showStatus. The delete confirm text reads it instead of the list size.
     */
    private int selectedCount;
    private ImageRecoverAnim2Adapter imageAdapter;
    /**
     * Decides what tv_right does. While false, a tap stops the scan; once true, a tap toggles
     * select-all.
     */
    private boolean scanFinished = false;
    /**
     * Select-all toggle shared by tv_right, tv_right_two and showImages. showFilterList and
     * showProgress reset it to false.
     */
    private boolean allSelected = false;
    private LinearLayout emptyLayout;
    private String scanDoneHint = "扫描完成，共扫描到";
    private String scanTip = "如果您的照片较多，可点击右上角【筛选】按钮查找.";
    /**
     * The same observer instance must reach removeObserver in onDestroy and
     * unregisterScanListener, because observeForever registrations are not tied to the activity
     * lifecycle and stay active until removed. init() replaces this instance before registering
     * it.
     */
    private Observer<ImageScan> scanListener = new ScanStateListener();
    private ImageScanViewModel scanViewModel;
    /**
     * Empty list handed to the adapter at startup. Each CHANGE state replaces it with the view
     * model's image list.
     */
    private List<ImageInfo> imageList = new ArrayList<>();
    private LinearLayout rescanLayout;
    private ImageView bottomDeleteIcon, bottomShareIcon,scrollbar;
    private TextView shareText;
    private ProgressBar progressBar;
    private FrameLayout dataFrame;

    private ViewModelProvider viewModelProvider;
    private LinearLayout hitLayout;
    private TextView freeNumHitText, goVipText;
    private Dialog loadingDialog;
    //筛选可展开的列表
    private LinearLayout filterBar;
    private TextView filterText, sourceFilterText, sizeFilterText, timeFilterText, typeFilterText;
    private FilteOnlyOneSelectDatepicker sourceFilterPopup, sizeFilterPopup;
    private FilteTimeSelectPopNewWindow timeFilterPopup;
    private FilteSortSelectDatepicker sortFilterPopup;
    private FilterMultipleChoiceDatepicker typeFilterPopup;

    private ImageView sourceFilterIcon, timeFilterIcon, sizeFilterIcon, typeFilterIcon;
    private ImageView sortFilterIcon;  // 排序筛选图标
    private int sourceType;

    private List<ScanItem> sourceFilterList = new ArrayList<>();
    private List<ScanItem> timeFilterList = new ArrayList<>();
    private List<ScanItem> sizeFilterList = new ArrayList<>();
    private List<ScanItem> typeFilterList = new ArrayList<>();
    private List<ScanItem> sortFilterList = new ArrayList<>();  // 排序筛选列表
    /**
     * Time bounds in epoch milliseconds. The upper bound is taken when the field is initialised,
     * so resetScanState and the "all" time choice both refresh it to the current time.
     */
    private long filterMinTime = 0, filterMaxTime = System.currentTimeMillis();
    /**
     * 0 to -1 is the default size range. -1 is also stored for the largest-size choice, the only
     * other choice without an upper byte bound.
     */
    private long filterMinSize = 0, filterMaxSize = -1;
    /**
     * Source index passed to the presenter. 0 is the default, set by the "all" source choices and
     * by resetScanState.
     */
    private int filterSource = 0;
    /**
     * Passed to filterImages. showLoading sets it to false in both of its branches.
     */
    private boolean filterAll = true;
    /**
     * Sort code passed to the presenter. The sort popup stores -1 to 3, and -1 is the default
     * checked by showFilterList.
     */
    private int filterSort = -1;  // 排序参数
    private boolean filterTimeAll = true;
    private String filterTypeName = "全部";
    private boolean filterImageFlag = false;
    private boolean filterVideoFlag = false;
    private boolean filterDocFlag = false;
    private boolean filterAudioFlag = false;
    private boolean filterArchiveFlag = false;
    private boolean filterOtherFlag = false;
    /**
     * Marks whether the time filter is at its default. showFilterList checks this flag instead of
     * the time bounds, because the default upper bound moves with the clock.
     */
    private boolean timeFilterDefault = true;

    /**
     * Defaults to 1 when no extras arrive. It is forwarded to the preview page as key_type.
     */
    private int pageType = 1;
    private MaxNumHitDialog maxNumDialog;
    /**
     * Analytics tag for the last action button tapped. The VIP links read it when the user taps,
     * and the action buttons overwrite it on each press.
     */
    private String eventTag = "引导弹框_照片查找列表_导出";
    private ConfirmDialog2 deleteConfirmDialog;
    private ConfirmDialog2 shareConfirmDialog;
    private InputDialog shareDialog;
    private ComboDialog exportDialog;
    private VipGuideDialog adDialog;
    private ConfirmDialog2 rescanDialog, exitDialog;
    private ShareWaySelecPopup sharePopup;
    private ResultPopup progressDialog;
    // 拖动滚动条时上一次触摸的 Y 坐标
    private float lastTouchY;

    /**
     * 构建启动Activity的Bundle数据
     */
    public static Bundle buildArguments(List<String> selectedPaths, String title, int pageType,
                                        boolean darkMode, boolean showFrom, int fileType, int sourceType, int freeNum) {
        // Packs the launch parameters under the keys that getBundleData reads back. restoreFreeNum
        // also reads key_free_num directly from the intent. The path list is cast to Serializable,
        // so a list type that does not implement it throws ClassCastException here; null passes
        // the cast.
        Bundle args = new Bundle();
        args.putSerializable("key_for_paths", (Serializable) selectedPaths);
        args.putString("key_title", title);
        args.putInt("key_type", pageType);
        args.putBoolean("key_for_dark", darkMode);
        args.putBoolean("key_show_from", showFrom);
        args.putInt("key_file_type", fileType);
        args.putInt("key_source_type", sourceType);
        args.putInt("key_free_num", freeNum);
        return args;
    }

    /**
     * 从Bundle中读取参数并初始化字段
     */
    private void getBundleData() {
        // Runs only when extras exist; otherwise every field keeps its initializer. Defaults for
        // missing keys differ from those initializers: pageType becomes 0 instead of 1 and
        // fileType 0 instead of 3. For example, extras holding only a title give pageType 0, so
        // actionName switches to "恢复".
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectedPaths = (List<String>) extras.getSerializable("key_for_paths");
            title = extras.getString("key_title");
            pageType = extras.getInt("key_type", 0);
            fileType = extras.getInt("key_file_type", 0);
            darkMode = extras.getBoolean("key_for_dark", false);
            sourceType = extras.getInt("key_source_type", 2);
            showFrom = extras.getBoolean("key_show_from", true);
            freeNum = extras.getInt("key_free_num", 0);
            if (pageType == 0) {
                actionName = "恢复";
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_list;
    }

    @Override
    public void inject() {
        // Creates the presenter only if the base class has none yet, so an existing instance is
        // kept.
        if (mPresenter == null) {
            mPresenter = new ImageRecoverPresenter();
        }
    }

    /**
     * 页面初始化入口：设置筛选列表、初始化View、ViewModel和事件监听
     */
    @Override
    public void initEventAndData() {
        // The filter option lists must be filled before initView and before any popup is built
        // from them. initView runs before init(), so the adapter and the views exist before the
        // scan listener can receive states. The ad preload event is skipped when checkIsGoh() is
        // true.
        FilterOptions.populateImageFilters(
                fileType,
                sourceFilterList, timeFilterList, sizeFilterList, typeFilterList, sortFilterList);
        initView();
        init();
        if (!SimplifyUtil.checkIsGoh()) {
            RxBus.getDefault().post(new PreLoadAdEvent(this));
        }
    }

    @Override
    public void initToolbar() {
        // Besides status bar setup, this is where the intent extras are loaded. initView reads
        // title and freeNum, so it depends on getBundleData having run first. The scan-result ad
        // init is posted only when neither checkIsGoh() nor checkMode() holds and
        // isShowAdRecoverComplete() is true.
        if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode()) {
            if (SimplifyUtil.isShowAdRecoverComplete()) {
                RxBus.getDefault().post(new InitScanResultAdEvent(15, this));
            }
        }
        StatusBarUtil.setTransparentStatusBar(this);
        getBundleData();
        changStatusDark(darkMode);

    }

    /**
     * 创建ViewModel，注册扫描状态监听
     */
    private void init() {
        // The view model comes from a factory built on the application object. The listener is
        // attached with observeForever before mPresenter.startScan(), so states emitted after the
        // start reach it whatever the activity's lifecycle state.
        viewModelProvider = ViewModelProviders.of(this, new ImageScanViewModel.Factory(AppHolder.getApp()));
        scanViewModel = viewModelProvider.get(ImageScanViewModel.class);
        scanListener = new ScanStateListener();
        scanViewModel.getScanResults().observeForever(scanListener);
        scanViewModel.setScanProgress(fileType);
        scanViewModel.pauseScan();
        mPresenter.startScan();
    }

    /**
     * 绑定所有View控件，设置点击事件监听和适配器
     */
    private void initView() {
        ((TextView) findViewById(R.id.tv_unit)).setText("张");
        ((TextView) findViewById(R.id.tv_unit1)).setText("张");
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsingtoolbarLayout);
        // The toolbar height is known only after layout, so the measurement is posted to run after
        // the view has been measured.
        collapsingToolbar.post(() -> {
            //设置Appbar的高度
            ToolbarAnimator.setToolbarHeight(collapsingToolbar.getHeight());
        });
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        toolbarLayout = (RelativeLayout) findViewById(R.id.rl_toolbar);
        navBackView = (ImageView) findViewById(R.id.iv_navback);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleTwoText = (TextView) findViewById(R.id.tv_title_two);
        rightText = (TextView) findViewById(R.id.tv_right);
        rightTwoText = (TextView) findViewById(R.id.tv_right_two);
        bottomBar = (LinearLayout) findViewById(R.id.ll_top_bottom);
        recoverLayout = (LinearLayout) findViewById(R.id.ll_recover);
        recoverText = (TextView) findViewById(R.id.tv_recover);
        scrollbar = (ImageView) findViewById(R.id.scrollbar);
        scanAnimView = findViewById(R.id.lottieAnimationView);
        finishAnimView = findViewById(R.id.lottieAnimationView2);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_container_empty);
        scanStatusText = (TextView) findViewById(R.id.tv_scan_status);
        progressText = (TextView) findViewById(R.id.tv_progress);
        selectNumText = (TextView) findViewById(R.id.tv_selec_num);
        picNumText = (TextView) findViewById(R.id.tv_picNum);
        rescanText = (TextView) findViewById(R.id.tv_rescan);
        picNumText2 = (TextView) findViewById(R.id.tv_picNum1);
        recoverLayout2 = (LinearLayout) findViewById(R.id.ll_recover2);
        recover2Text = (TextView) findViewById(R.id.tv_recover2);
        deleteText = (TextView) findViewById(R.id.tv_delete);
        progressText2 = (TextView) findViewById(R.id.tv_progress2);
        selectNumText2 = (TextView) findViewById(R.id.tv_selec_num2);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        sourceFilterText = (TextView) findViewById(R.id.tv_sourse_filter);
        sizeFilterText = (TextView) findViewById(R.id.tv_size_filter);
        timeFilterText = (TextView) findViewById(R.id.tv_time_filter);
        typeFilterText = (TextView) findViewById(R.id.tv_type_filter);
        findViewById(R.id.iv_search).setVisibility(View.GONE);
        filterBar = (LinearLayout) findViewById(R.id.ll_new_filter);
        toolbarTwoLayout = (RelativeLayout) findViewById(R.id.rl_toolbar_two);
        toolbarTwoLayout.setOnClickListener(this);
        dataFrame = (FrameLayout) findViewById(R.id.frameLayout_data);
        dataFrame.setOnClickListener(this);
        sourceFilterIcon = (ImageView) findViewById(R.id.iv_source_filter);
        rescanLayout = (LinearLayout) findViewById(R.id.ll_rescan);
        timeFilterIcon = (ImageView) findViewById(R.id.iv_time_filter);
        sizeFilterIcon = (ImageView) findViewById(R.id.iv_size_filter);
        typeFilterIcon = (ImageView) findViewById(R.id.iv_type_filter);
        sortFilterIcon = (ImageView) findViewById(R.id.iv_sort_filter);
        bottomShareIcon = (ImageView) findViewById(R.id.iv_bottom_share);
        shareText = (TextView) findViewById(R.id.tv_share);
        bottomDeleteIcon = (ImageView) findViewById(R.id.iv_bottom_delete);
        shareText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        deleteText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        filterText = (TextView) findViewById(R.id.tv_filter);

        titleText.setOnClickListener(this);
        titleTwoText.setOnClickListener(this);
        rescanLayout.setOnClickListener(this);
        sortFilterIcon.setOnClickListener(this);  // 绑定排序筛选事件
        findViewById(R.id.ll_source_filter).setOnClickListener(this);
        findViewById(R.id.ll_time_filter).setOnClickListener(this);
        findViewById(R.id.ll_size_filter).setOnClickListener(this);
        findViewById(R.id.ll_type_filter).setOnClickListener(this);
        findViewById(R.id.ll_share).setOnClickListener(this);
        findViewById(R.id.ll_delete).setOnClickListener(this);

        progressBar.setMax(100);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Both toolbars show the same title; a null or empty title leaves the layout's text in
        // place.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTwoText.setText(title);
        }

        vipDialog = new PraiseDialog(this);
        // A rating of 0 only shows a toast. Ratings above 0 up to 4 switch to the feedback dialog,
        // and anything above 4 switches to the app store dialog. For example, 4 opens feedback and
        // 4.5 opens the store prompt.
        vipDialog.setOnDialogClickListener(new PraiseDialog.PraiseDialogListener() {
            @Override
            public void onRatingSelected(float rating) {
                if (rating == 0) {
                    showToast("您的鼓励是对我们最大的支持");
                } else if (rating <= 4 && rating > 0) {
                    // 显示反馈弹窗
                    vipDialog.dismiss();
                    feedbackDialog.show();
                } else {
                    // 显示去应用商店弹窗
                    vipDialog.dismiss();
                    rewardDialog.show();
                }
            }

            @Override
            public void cancel() {
            }
        });
        rewardDialog = new GoAppStoreDialog(this);
        rewardDialog.setOnDialogClickListener(new GoAppStoreDialog.GoAppStoreDialogListener() {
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
        // Empty content shows a toast and keeps the dialog open. Only non-empty content dismisses
        // the dialog and is sent with the contact text.
        feedbackDialog.setOnDialogClickListener((content, contact) -> {
            if (TextUtils.isEmpty(content)) {
                showToast("反馈内容不能为空");
                return;
            }
            feedbackDialog.dismiss();
            mPresenter.feedBackAdd(contact, content);
        });
        recoverText.setText("立即" + actionName);
        recover2Text.setText("立即" + actionName);
        // The activity is registered as the adapter's click listener, so taps and checks come back
        // through onImageClick and onImageChecked. The free limit is set before the first data
        // arrives.
        imageAdapter = new ImageRecoverAnim2Adapter(this);
        imageAdapter.setItemClickListener(this);
        String sss = "freeNums:" + freeNum;
        imageAdapter.setFreeLimit(freeNum);

        // Four columns. scrollListByDrag multiplies by 4 to turn rows into item positions, so the
        // two values must change together.
        int GRID_SPAN_COUNT_CH = 4;

        recyclerView.setLayoutManager(
                new GridLayoutManager(this, GRID_SPAN_COUNT_CH));
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setSelectMode(true);
        imageAdapter.setNewData(imageList);
        findViewById(R.id.iv_navback_two).setOnClickListener(this);
        navBackView.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rightTwoText.setOnClickListener(this);
        rescanText.setOnClickListener(this);
        // verticalOffset is 0 when expanded and grows negative as the bar collapses, hence the
        // absolute value. The bottom bar appears once the offset is within 10 px of full collapse
        // and hides when it drops back below that. With a range of 600, an offset of 595 shows it
        // and 589 hides it. INVISIBLE keeps its layout space.
        appBarLayout.addOnOffsetChangedListener((layout, verticalOffset) -> {
            float i = Math.abs(verticalOffset * 1.0f);
            // Only for one specific package name: the navbar colour gets an alpha equal to the
            // collapse fraction, from 0 when expanded to 1 when fully collapsed.
            if (AppUtils.getAppPackageName().equals("cn.yunzhimi.topspeed.recovery")) {
                toolbarLayout.setBackgroundColor(ColorBlendUtil.getAlphaColor(getResources().getColor(R.color.bg_scan_navbar), i / layout.getTotalScrollRange()));
            }
            if (!bottomBarVisible) {
                if (i > layout.getTotalScrollRange() - 10) {
                    bottomBarVisible = true;
                    bottomBar.setVisibility(View.VISIBLE);
                }
            } else {
                if (i < layout.getTotalScrollRange() - 10) {
                    bottomBarVisible = false;
                    bottomBar.setVisibility(View.INVISIBLE);
                }
            }
        });
        recoverLayout2.setClickable(false);
        recoverLayout.setClickable(false);
        recoverLayout.setOnClickListener(this);
        recoverLayout2.setOnClickListener(this);
        findViewById(R.id.tv_filter).setOnClickListener(this);
        // Every list scroll, whether by finger, fling or drag, moves the custom scrollbar to
        // match.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                syncScrollbarPosition();
            }
        });

        // Drag handler for the custom scrollbar thumb. ACTION_DOWN stores the raw Y and disables
        // the list. Each ACTION_MOVE scrolls the list by the finger delta, then moves the thumb
        // within 0 to the list height minus the thumb height. Every event returns true, so the
        // later MOVE and UP events keep arriving here. UP or CANCEL re-enables the list.
        scrollbar.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchY = event.getRawY();
                    recyclerView.setEnabled(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = event.getRawY() - lastTouchY;
                    scrollListByDrag(dy);
                    lastTouchY = event.getRawY();
                    // 边界限制
                    if (scrollbar.getY() + dy + scrollbar.getMeasuredHeight() >= recyclerView.getHeight()) {
                        scrollbar.setY(recyclerView.getHeight() - scrollbar.getMeasuredHeight());
                        return true;
                    } else if (scrollbar.getY() + dy <= 0) {
                        scrollbar.setY(0);
                        return true;
                    } else {
                        scrollbar.setY(scrollbar.getY() + dy);
                        return true;
                    }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    recyclerView.setEnabled(true);
                    break;
            }
            return true;
        });

        hitLayout = findViewById(R.id.ll_hit);
        freeNumHitText = findViewById(R.id.tv_free_num_hit);
        goVipText = findViewById(R.id.tv_go_vip);
        goVipText.setOnClickListener(this);
        findViewById(R.id.iv_hit_close).setOnClickListener(this);

        // The free-trial banner needs all three: checkIsGoh() false, a positive freeNum and
        // payments enabled. Otherwise it stays hidden.
        if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
            hitLayout.setVisibility(View.VISIBLE);
            freeNumHitText.setText("可免费试用列表中的前" + freeNum + "张，");
        } else {
            hitLayout.setVisibility(View.GONE);
        }
        // The looping scan animation starts as soon as the views are bound, before any scan state
        // arrives.
        showScanAnim();
    }

    private void setSelectColor(TextView view, boolean selected) {
        if (selected) {
            view.setTextColor(getResources().getColor(R.color.text_piceker_select));
        } else {
            view.setTextColor(getResources().getColor(R.color.text_piceker_unselect));
        }
    }

    /**
     * Each popup field is null until its filter is first opened and is set back to null by
     * resetScanState, hence the null checks.
     */
    private boolean isAnyPopupShowing() {
        return (timeFilterPopup != null && timeFilterPopup.isShowing())
                || (sourceFilterPopup != null && sourceFilterPopup.isShowing())
                || (sizeFilterPopup != null && sizeFilterPopup.isShowing())
                || (typeFilterPopup != null && typeFilterPopup.isShowing())
                || (sortFilterPopup != null && sortFilterPopup.isShowing());
    }

    private void dismissAllPopups() {
        if (timeFilterPopup != null && timeFilterPopup.isShowing()) {
            timeFilterPopup.dismiss();
        }
        if (sourceFilterPopup != null && sourceFilterPopup.isShowing()) {
            sourceFilterPopup.dismiss();
        }
        if (sizeFilterPopup != null && sizeFilterPopup.isShowing()) {
            sizeFilterPopup.dismiss();
        }
        if (typeFilterPopup != null && typeFilterPopup.isShowing()) {
            typeFilterPopup.dismiss();
        }
        if (sortFilterPopup != null && sortFilterPopup.isShowing()) {
            sortFilterPopup.dismiss();
        }
    }


    /**
     * 处理页面内所有点击事件：筛选/恢复/删除/分享/扫描控制/VIP引导等
     */
    @Override
    public void onClick(View v) {

        // While any filter popup is open, a tap on anything other than the five filter triggers
        // and tv_right_two only closes the popups and does nothing else. The filter triggers are
        // let through so each show method can toggle its own popup.
        if (isFastRepeatClick()) {
            return;
        }
        if (v.getId() != R.id.ll_time_filter && v.getId() != R.id.ll_source_filter && v.getId() != R.id.ll_type_filter
                && v.getId() != R.id.iv_sort_filter && v.getId() != R.id.ll_size_filter
                && v.getId() != R.id.tv_right_two
                && isAnyPopupShowing()) {
            dismissAllPopups();
            return;
        }
        if(v.getId() == R.id.tv_sure){
            filterList();
        }else if (v.getId() == R.id.iv_navback || v.getId() == R.id.tv_title
                || v.getId() == R.id.iv_navback_two || v.getId() == R.id.tv_title_two) {
            confirmExit();
        } else if (v.getId() == R.id.tv_right) {
            // Before the scan finishes, tv_right stops it. The finish animation and a loading
            // dialog start at once, and after 1 second the filter bar and second toolbar appear
            // and tv_right becomes select-all. scanFinished only turns true after that delay, so
            // another tap within the second takes this stop branch again.
            if (!scanFinished) {
                //停止扫描
                playFinishAnim();
                scanViewModel.refreshScan();
                showLoadingDialog();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        filterText.setVisibility(View.VISIBLE);
                        ToolbarAnimator.collapse(collapsingToolbar);
                        filterBar.setVisibility(View.VISIBLE);
                        toolbarTwoLayout.setVisibility(View.VISIBLE);
                        scanStatusText.setText("扫描已停止");
                        rightText.setText("全选");
                        scanFinished = true;
                    }
                }, 1000);
            } else {
                if (ListUtils.isNullOrEmpty(imageAdapter.getData())) {
                    showToast("暂无数据");
                    return;
                }
                // After the scan ends, tv_right acts as a select-all toggle. allSelected
                // alternates and onImageChecked recounts the selection. An empty list leaves the
                // flag untouched.
                allSelected = !allSelected;
                if (allSelected) {
                    rightText.setText("全不选");
                    scanViewModel.resetScan();
                    onImageChecked(null,0);
                } else {
                    rightText.setText("全选");
                    scanViewModel.startScan();
                    onImageChecked(null,0);
                }
            }
        } else if (v.getId() == R.id.tv_right_two) {
            // Same select-all toggle as tv_right after the scan, for the collapsed toolbar. That
            // toolbar is only made visible once the scan has ended or been stopped.
            if (ListUtils.isNullOrEmpty(imageAdapter.getData())) {
                showToast("暂无数据");
                return;
            }
            allSelected = !allSelected;
            if (allSelected) {
                rightTwoText.setText("全不选");
                scanViewModel.resetScan();
                onImageChecked(null,0);
            } else {
                rightTwoText.setText("全选");
                scanViewModel.startScan();
                onImageChecked(null,0);
            }
        } else if (v.getId() == R.id.tv_rescan || v.getId() == R.id.ll_rescan) {
            confirmRescan();
        } else if (v.getId() == R.id.ll_recover || v.getId() == R.id.ll_recover2) {
            mPresenter.handleSelected(imageAdapter.getData(), 1, freeNum);
            eventTag = "引导弹框_照片查找列表_导出";
            ZldMobclickAgent.onEvent(this, "Um_Event_ClickExport", "Um_Key_ClickPosition", "扫描页", "Um_Key_Type", "照片");
        } else if (v.getId() == R.id.ll_delete) {
            mPresenter.handleSelected(imageAdapter.getData(), 2, freeNum);
            eventTag = "引导弹框_照片查找列表_删除";
            ZldMobclickAgent.onEvent(this, "Um_Event_ClickDel", "Um_Key_ClickPosition", "扫描页", "Um_Key_Type", "照片");
        } else if (v.getId() == R.id.ll_share) {
            mPresenter.handleSelected(imageAdapter.getData(), 3, freeNum);
            eventTag = "引导弹框_照片查找列表_分享";
            ZldMobclickAgent.onEvent(this, "Um_Event_ClickShare", "Um_Key_ClickPosition", "扫描页", "Um_Key_Type", "照片");
        } else if (v.getId() == R.id.ll_source_filter) {
            // Each filter trigger checks the view model's full image list, not the adapter
            // contents. A filter that empties the grid therefore still leaves the filters
            // reachable to undo it.
            if (ListUtils.isNullOrEmpty(scanViewModel.getImages())) {
                showToast("暂无数据");
                return;
            }
            showSourceFilter();
        } else if (v.getId() == R.id.ll_time_filter) {
            if (ListUtils.isNullOrEmpty(scanViewModel.getImages())) {
                showToast("暂无数据");
                return;
            }
            showTimeFilter();
        } else if (v.getId() == R.id.ll_size_filter) {
            if (ListUtils.isNullOrEmpty(scanViewModel.getImages())) {
                showToast("暂无数据");
                return;
            }
            showSizeFilter();
        } else if (v.getId() == R.id.ll_type_filter) {
            if (ListUtils.isNullOrEmpty(scanViewModel.getImages())) {
                showToast("暂无数据");
                return;
            }
            showTypeFilter();
        } else if (v.getId() == R.id.iv_sort_filter) {  // 点击排序筛选图标
            if (ListUtils.isNullOrEmpty(scanViewModel.getImages())) {
                showToast("暂无数据");
                return;
            }
            showSortFilter();
        } else if (v.getId() == R.id.tv_go_vip) {
            VipPageLauncher.launch(this, eventTag);
        } else if (v.getId() == R.id.iv_hit_close) {
            hitLayout.setVisibility(View.GONE);
        }
    }

    private void confirmExit() {
        // Clears any window dimming and closes all filter popups before the exit dialog is shown.
        // The dialog is built once, but its listener is set again on every call.
        setWindowDimmed(this, false);
        if (sourceFilterPopup != null && sourceFilterPopup.isShowing()) {
            sourceFilterPopup.dismiss();
        }
        if (timeFilterPopup != null && timeFilterPopup.isShowing()) {
            timeFilterPopup.dismiss();
        }
        if (sizeFilterPopup != null && sizeFilterPopup.isShowing()) {
            sizeFilterPopup.dismiss();
        }
        if (typeFilterPopup != null && typeFilterPopup.isShowing()) {
            typeFilterPopup.dismiss();
        }
        if (sortFilterPopup != null && sortFilterPopup.isShowing()) {
            sortFilterPopup.dismiss();
        }
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog2(mActivity, "退出后再次进入需重新扫描，确认退出吗？", "取消", "确认");
        }
        exitDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                exitDialog.dismiss();
                // The ad event sent on exit depends on sourceType: 1 posts code 6, 3 posts code 8,
                // and any other value posts 7. No ad event is posted when checkIsGoh() or
                // checkMode() is true. The scan listener is removed before finish().
                if (!(SimplifyUtil.checkIsGoh() || SimplifyUtil.checkMode())) {
                    if (sourceType == 1) {
                        RxBus.getDefault().post(new ShowAdEvent(6, "recover_photo"));
                    } else if (sourceType == 3) {
                        RxBus.getDefault().post(new ShowAdEvent(8, "recover_photo"));
                    } else {
                        RxBus.getDefault().post(new ShowAdEvent(7, "recover_photo"));
                    }
                }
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
     * Always filters the view model's full scan list, never the currently shown list, so filters
     * combine through the shared fields and are not applied on top of earlier results. The
     * blocking loading view is shown here, and the filtered list comes back through
     * showFilterList.
     */
    private void filterList() {
        showLoadingView();
        mPresenter.filterImages(scanViewModel.getImages(),
                filterSort, filterMinTime, filterMaxTime, filterMinSize, filterMaxSize,
                filterTypeName, filterTimeAll, filterAll, filterSource, fileType,
                filterImageFlag, filterVideoFlag, filterDocFlag, filterAudioFlag, filterArchiveFlag, filterOtherFlag);
    }

    /**
     * The dialog is reused while its listener is set again on each call. On confirm, the four
     * filter labels go back to the unselected colour and the option lists are rebuilt.
     * resetScanState also drops the popups, so they are rebuilt from the fresh lists the next time
     * they open.
     */
    private void confirmRescan() {
        if (rescanDialog == null) {
            rescanDialog = new ConfirmDialog2(mActivity, "您确认重新扫描吗？", "取消", "确认");
        }
        rescanDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                rescanDialog.dismiss();
                if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode()) {
                    if (SimplifyUtil.isShowAdRecoverComplete()) {
                        RxBus.getDefault().post(new InitScanResultAdEvent(15, PhotoRecoverListNewActivity.this));
                    }
                }
                setSelectColor(sizeFilterText, false);
                setSelectColor(timeFilterText, false);
                setSelectColor(sourceFilterText, false);
                setSelectColor(typeFilterText, false);
                // 重置筛选列表
                FilterOptions.populateImageFilters(
                        fileType,
                        sourceFilterList, timeFilterList, sizeFilterList, typeFilterList, sortFilterList);

                resetScanState();
                showScanAnim();
                reloadScanData();
            }

            @Override
            public void onCancel() {
                rescanDialog.dismiss();
            }
        });
        rescanDialog.show();
    }

    /**
     * A null or empty selection only shows a toast. The popup is built once, while the listener is
     * replaced on every call so it captures the current selection and its count.
     */
    private void showShareWayPopup(List<ImageInfo> selectedList) {
        if (ListUtils.isNullOrEmpty(selectedList)) {
            showToast("请先选择需要分享的图片");
            return;
        }
        if (sharePopup == null) {
            sharePopup = new ShareWaySelecPopup(mActivity);
            sharePopup.setPopupGravity(Gravity.BOTTOM);
        }
        int total = selectedList.size();
        String countText = "（含图片" + total + "张）";
        sharePopup.setPicInfo(true, true, countText,
                "(最大支持9张，多张以ZIP压缩包分享更清晰)");
        sharePopup.setOnShareWaySelecClickListener(new ShareWaySelecPopup.ShareWayListener() {
            @Override
            public void onJpgShareClick() {
                // Individual image sharing is capped at 9. For example, 12 selected images only
                // show the hint to use ZIP, while 9 or fewer go straight to the presenter.
                if (total > 9) {
                    showToast("最大支持9张，建议使用zip方式分享");
                } else {
                    mPresenter.shareImages(selectedList);
                }
            }

            @Override
            public void onZipShareClick() {
                showShareZipDialog(selectedList);
            }
        });
        sharePopup.showPopupWindow();
    }

    /**
     * The count in the title and in the dialog comes from the adapter's current data, and the
     * dialog has no cancel button.
     */
    private void showScanCompleteDialog() {
        if (progressDialog == null) {
            progressDialog = new ResultPopup(this);
            progressDialog.setCanceledOnTouchOutside(true);
        }
        int photoCount = imageAdapter.getData().size();
        if (!TextUtils.isEmpty(title)) {
            titleTwoText.setText(title + "(" + photoCount + ")");
        }
        progressDialog.setTitle(scanDoneHint + photoCount + "张照片");
        progressDialog.setMessage(scanTip);
        progressDialog.setShowCancel(false);
        progressDialog.show();
    }

    private void showShareZipDialog(List<ImageInfo> selectedList) {
        // The default ZIP name is built from the current time and is written back into the edit
        // box on every call.
        String defaultFileName = "Zip-" + DateUtil2.toFileNameTime(System.currentTimeMillis());
        if (shareDialog == null) {
            shareDialog = new InputDialog(mActivity, "确定分享吗？",
                    "分享zip文件名：", "取消", "确定");
        }
        shareDialog.getEditText().setText(defaultFileName);
        shareDialog.setOnDialogClickListener(new InputDialog.InputDialogListener() {
            @Override
            public void onConfirm() {
                // Surrounding spaces are trimmed. An empty name keeps the dialog open with a
                // toast, so shareZip only ever receives a non-empty name.
                String fileName = shareDialog.getEditText().getText().toString().trim();
                if (TextUtils.isEmpty(fileName)) {
                    showToast("文件名不能为空");
                } else {
                    shareDialog.dismiss();
                    mPresenter.shareZip(selectedList, fileName);
                }
            }

            @Override
            public void onCancel() {
                shareDialog.dismiss();
            }
        });
        shareDialog.show();
    }

    private void showDeleteConfirm(List<ImageInfo> itemList) {
        // The count in the text comes from selectedCount, last set by showStatus, not from
        // itemList. setMessage refreshes the text when the cached dialog is reused.
        String content = "确认删除这" + selectedCount + "张照片吗？";
        if (deleteConfirmDialog == null) {
            deleteConfirmDialog = new ConfirmDialog2(mActivity, content, "取消", "确认");
        }
        deleteConfirmDialog.setMessage(content);
        deleteConfirmDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                deleteConfirmDialog.dismiss();
                mPresenter.deleteImages(itemList);
            }

            @Override
            public void onCancel() {
                deleteConfirmDialog.dismiss();
            }
        });
        deleteConfirmDialog.show();
    }

    /**
     * 确认恢复/导出选中的照片
     */
    private void showRecoverConfirm(List<ImageInfo> itemList) {
        // Confirms export or recovery using the current actionName. On confirm the presenter saves
        // the list, and the success count comes back through showProgress.
        String content = "确认" + actionName + "选中照片吗？";
        if (shareConfirmDialog == null) {
            shareConfirmDialog = new ConfirmDialog2(mActivity, content, "取消", "确认");
        }
        shareConfirmDialog.setMessage(content);
        shareConfirmDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                shareConfirmDialog.dismiss();
                mPresenter.saveImages(itemList);
            }

            @Override
            public void onCancel() {
                shareConfirmDialog.dismiss();
            }
        });
        shareConfirmDialog.show();
    }

    private void showVipDialog(String exportComboTv, int exportComboType) {
        // Both dialogs are built lazily and reused. exportDialog always carries the fixed export
        // tag from its constructor, and setEventTag later applies the current eventTag.
        if (exportDialog == null) {
            exportDialog = new ComboDialog(mActivity, "引导弹框_照片查找列表_导出");
        }
        if (adDialog == null) {
            adDialog = new VipGuideDialog(mActivity);
        }

        adDialog.setListener(new VipGuideDialog.AdRewardListener() {
            @Override
            public void onOpenVipPage() {
                // eventTag is read when the user taps, not when the dialog is built, so the latest
                // action button decides the link. An empty URL does nothing.
                String eventTag = PhotoRecoverListNewActivity.this.eventTag;
                String url = PackageSchemeRouter.buildVipComboUrl(eventTag);
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            @Override
            public void onExperienceVip() {
                // A user who is not logged in gets a toast and the login link, and nothing is
                // recorded. A logged-in user has the experience flag and its timestamp stored
                // before being sent to the app store.
                if (!SimplifyUtil.checkLogin()) {
                    showToast(getString(R.string.toast_login_give_vip));
                    String url = PackageSchemeRouter.getLoginUrl();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return;
                }
                setClickExperienceVip(true);
                setClickExperienceVipTime(System.currentTimeMillis());
                FooterViewFactory.goToAppStore(mActivity);
            }

            @Override
            public void onWatchAd() {
                // For the two stored video ad types, a loading dialog is shown for a fixed 5
                // seconds. Any other stored value, including the empty default, shows nothing.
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
        }, exportComboType, "recover_photo");
        exportDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void onOpenVipPage() {
                String eventTag = PhotoRecoverListNewActivity.this.eventTag;
                String url = PackageSchemeRouter.buildVipComboUrl(eventTag);
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            @Override
            public void cancel() {
                // Cancelling the combo dialog opens the ad-based guide dialog instead of closing
                // the flow.
                adDialog.show();
            }
        });
        exportDialog.setMessage(exportComboTv);
        exportDialog.setEventTag(eventTag);
        exportDialog.show();
    }

    /**
     * 来源筛选弹窗：选中后按来源重新筛选列表
     */
    private void showSourceFilter() {
        // Built once from sourceFilterList. Each selection maps the item's count code to a
        // filterSource value and refilters at once. For example, code 2021015 gives 2 and code
        // 2021023 gives 11. The three codes that map to 0 also set the label back to the
        // unselected colour. An unlisted code keeps the previous filterSource but still refilters
        // and leaves the label highlighted.
        if (sourceFilterPopup == null) {
            sourceFilterPopup = new FilteOnlyOneSelectDatepicker(this, sourceFilterList, new FilteOnlyOneSelectDatepicker.OnItemSelectListener() {
                @Override
                public void onItemSelected(ScanItem item, int position) {
                    setSelectColor(sourceFilterText, true);
                    switch (item.getCount()) {
                        case 2021001:
                        case 2021011:
                        case 2021021:
                            setSelectColor(sourceFilterText, false);
                            filterSource = 0;
                            break;
                        case 2021002:
                        case 2021012:
                            filterSource = 1;
                            break;
                        case 2021003:
                            filterSource = 4;
                            break;
                        case 2021004:
                            filterSource = 3;
                            break;
                        case 2021005:
                        case 2021015:
                        case 2021027:
                            filterSource = 2;
                            break;
                        case 2021013:
                            filterSource = 10;
                            break;
                        case 2021014:
                            filterSource = 5;
                            break;
                        case 2021022:
                            filterSource = 8;
                            break;
                        case 2021023:
                            filterSource = 11;
                            break;
                        case 2021024:
                            filterSource = 6;
                            break;
                        case 2021025:
                            filterSource = 7;
                            break;
                        case 2021026:
                            filterSource = 9;
                            break;
                        case 2021028:
                            filterSource = 12;
                            break;
                        default:
                            break;
                    }
                    filterList();
                    // Reports the label's current text with the selection, not the chosen item's
                    // name.
                    ZldMobclickAgent.onEventOfNeesUserId(PhotoRecoverListNewActivity.this, "Um_Event_Screen", "Um_Key_SourceSelect", "照片_" + sourceFilterText.getText().toString());
                }

                @Override
                public void dismiss() {
                }
            });
            sourceFilterPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
        // A second tap on the same trigger closes the popup; otherwise it opens below the filter
        // bar with outside touches allowed.
        sourceFilterPopup.setPopupGravity(Gravity.BOTTOM);
        if (sourceFilterPopup.isShowing()) {
            sourceFilterPopup.dismiss();
        } else {
            sourceFilterPopup.setAlignBackground(true);
            sourceFilterPopup.setOutSideTouchable(true);


            sourceFilterPopup.showPopupWindow(filterBar);

        }
    }

    private void showTimeFilter() {
        if (timeFilterPopup == null) {
            timeFilterPopup = new FilteTimeSelectPopNewWindow(this, new FilteTimeSelectPopNewWindow.OnTimeSelectListener() {
                // The label is highlighted first, then set back to unselected only for code
                // 2022001, which restores 0 to now and marks the time filter as default. The other
                // quick choices subtract 7, 30 or 365 days. For example, 7 days is 604,800,000 ms.
                // The L on 1000L makes the last multiplication long, so 365 days becomes
                // 31,536,000,000 without int overflow. An unlisted code keeps the old bounds but
                // still refilters.
                @Override
                public void onQuickFilterSelected(int type) {
                    setSelectColor(timeFilterText, true);
                    long currentTime = System.currentTimeMillis();
                    switch (type) {
                        case 2022001:
                            setSelectColor(timeFilterText, false);
                            filterMinTime = 0;
                            filterMaxTime = currentTime;
                            timeFilterDefault = true;
                            break;
                        case 2022002:
                            filterMinTime = currentTime - 7 * 24 * 60 * 60 * 1000L;
                            filterMaxTime = currentTime;
                            timeFilterDefault = false;
                            break;
                        case 2022003:
                            filterMinTime = currentTime - 30 * 24 * 60 * 60 * 1000L;
                            filterMaxTime = currentTime;
                            timeFilterDefault = false;
                            break;
                        case 2022004:
                            filterMinTime = currentTime - 365 * 24 * 60 * 60 * 1000L;
                            filterMaxTime = currentTime;
                            timeFilterDefault = false;
                            break;
                    }
                    filterList();
                }

                @Override
                public void onCustomTimeSelected(long startTime, long endTime) {
                    setSelectColor(timeFilterText, true);
                    filterMinTime = startTime;
                    filterMaxTime = endTime;
                    timeFilterDefault = false;
                    filterList();
                }

                @Override
                public void dismiss() {
                }
            });
            timeFilterPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
        timeFilterPopup.setPopupGravity(Gravity.BOTTOM);
        if (timeFilterPopup.isShowing()) {
            timeFilterPopup.dismiss();
        } else {
            timeFilterPopup.setAlignBackground(true);
            timeFilterPopup.setOutSideTouchable(true);


            timeFilterPopup.showPopupWindow(filterBar);

        }
    }

    private void showSizeFilter() {
        if (sizeFilterPopup == null) {
            sizeFilterPopup = new FilteOnlyOneSelectDatepicker(this, sizeFilterList, new FilteOnlyOneSelectDatepicker.OnItemSelectListener() {
                // Sizes are in bytes: 10 KB is 10,240 and 1 MB is 1,048,576. Code 2021061 restores
                // the 0 to -1 default and greys the label. The other codes set ranges such as
                // 10,240 to 102,400, or 1,048,576 with -1 for the largest bucket.
                @Override
                public void onItemSelected(ScanItem item, int position) {
                    setSelectColor(sizeFilterText, true);
                    switch (item.getCount()) {
                        case 2021061:
                            setSelectColor(sizeFilterText, false);
                            filterMinSize = 0;
                            filterMaxSize = -1;
                            break;
                        case 2021062:
                            filterMinSize = 0;
                            filterMaxSize = 10 * 1024L;
                            break;
                        case 2021063:
                            filterMinSize = 10 * 1024L;
                            filterMaxSize = 100 * 1024L;
                            break;
                        case 2021064:
                            filterMinSize = 100 * 1024L;
                            filterMaxSize = 1024 * 1024L;
                            break;
                        case 2021065:
                            filterMinSize = 1024 * 1024L;
                            filterMaxSize = -1;
                            break;
                    }
                    filterList();
                }

                @Override
                public void dismiss() {
                }
            });
            sizeFilterPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
        sizeFilterPopup.setPopupGravity(Gravity.BOTTOM);
        if (sizeFilterPopup.isShowing()) {
            sizeFilterPopup.dismiss();
        } else {
            sizeFilterPopup.setAlignBackground(true);
            sizeFilterPopup.setOutSideTouchable(true);


            sizeFilterPopup.showPopupWindow(filterBar);

        }
    }

    private void showTypeFilter() {
        if (typeFilterPopup == null) {
            typeFilterPopup = new FilterMultipleChoiceDatepicker(this, typeFilterList, new FilterMultipleChoiceDatepicker.FilterListener() {
                // Only the items passed back update their flags, and the rest keep their previous
                // values. The label is highlighted when any of the six flags is true.
                // filterTypeName is not changed here and keeps the value "全部".
                @Override
                public void onConfirm(List<ScanItem> selectedList) {
                    for (ScanItem item : selectedList) {
                        switch (item.getCount()) {
                            case 2021051:
                                filterImageFlag = item.isSelected();
                                break;
                            case 2021052:
                                filterDocFlag = item.isSelected();
                                break;
                            case 2021053:
                                filterArchiveFlag = item.isSelected();
                                break;
                            case 2021054:
                                filterAudioFlag = item.isSelected();
                                break;
                            case 2021055:
                                filterOtherFlag = item.isSelected();
                                break;
                            case 2021056:
                                filterVideoFlag = item.isSelected();
                                break;
                        }
                    }
                    setSelectColor(typeFilterText, (filterImageFlag || filterDocFlag || filterVideoFlag || filterAudioFlag || filterOtherFlag || filterArchiveFlag));
                    filterList();
                }

                @Override
                public void dismiss() {

                }

                @Override
                public void onItemSelected(ScanItem item, int position) {

                }
            });
            typeFilterPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
        typeFilterPopup.setPopupGravity(Gravity.BOTTOM);
        if (typeFilterPopup.isShowing()) {
            typeFilterPopup.dismiss();
        } else {
            typeFilterPopup.setAlignBackground(true);
            typeFilterPopup.setOutSideTouchable(true);


            typeFilterPopup.showPopupWindow(filterBar);

        }
    }

    // 排序筛选弹窗
    private void showSortFilter() {
        if (sortFilterPopup == null) {
            // Sort codes 2023001 to 2023005 map in order to filterSort -1 through 3. No label
            // changes colour. Unlike the other popups, this one is anchored to the collapsed
            // toolbar's right text with a transparent background.
            sortFilterPopup = new FilteSortSelectDatepicker(this, sortFilterList, new FilteSortSelectDatepicker.OnSortSelectListener() {
                @Override
                public void onSortItemSelected(ScanItem item, int position) {
                    switch (item.getCount()) {
                        case 2023001:
                            filterSort = -1;
                            break;
                        case 2023002:
                            filterSort = 0;
                            break;
                        case 2023003:
                            filterSort = 1;
                            break;
                        case 2023004:
                            filterSort = 2;
                            break;
                        case 2023005:
                            filterSort = 3;
                            break;
                    }
                    filterList();
                }

                @Override
                public void dismiss() {
                }
            });
            sortFilterPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
        sortFilterPopup.setPopupGravity(Gravity.BOTTOM);
        if (sortFilterPopup.isShowing()) {
            sortFilterPopup.dismiss();
        } else {
            sortFilterPopup.setAlignBackground(true);
            sortFilterPopup.setOutSideTouchable(true);
            sortFilterPopup.setBackgroundColor(Color.TRANSPARENT);
            sortFilterPopup.showPopupWindow(rightTwoText);
        }
    }

    /**
     * 按操作类型处理选中的照片：3=分享，2=删除，其他=恢复/导出
     */
    public void handleActionClick(List<ImageInfo> selectedList, int type) {
        // Type 3 shares a single image directly and opens the share chooser for more. Type 2 shows
        // the membership dialog when checkIsGoh() and checkMode() are both false, isShowAdDelete()
        // is true and no deletes remain; otherwise it confirms. Any other type shows the limit
        // hint when the selection exceeds getOneWatchAdFreeExportNum() under the same mode checks.
        // For example, with a limit of 5, selecting 6 shows the hint.
        if (type == 3) { // 分享
            if (selectedList.size() == 1) {
                mPresenter.shareImage(selectedList.get(0));
            } else {
                showShareWayPopup(selectedList);
            }
        } else if (type == 2) {
            if (SimplifyUtil.checkIsGoh()) {
                showDeleteConfirm(selectedList);
            } else {
                if (!SimplifyUtil.checkMode() && SimplifyUtil.isShowAdDelete() && SimplifyUtil.getNoTViPCanDeleteCount() <= 0) {
                    showVipDialog("（批量删除需会员权限）", 16);
                } else {
                    showDeleteConfirm(selectedList);
                }
            }
        } else {
            if (SimplifyUtil.checkIsGoh()) {
                showRecoverConfirm(selectedList);
            } else {
                if (!SimplifyUtil.checkMode() && SimplifyUtil.isShowAdFreeReorecover() && selectedList.size() > SimplifyUtil.getOneWatchAdFreeExportNum()) {
                    showMaxNumHint("您当前最多可免费" + actionName + SimplifyUtil.getOneWatchAdFreeExportNum() + "个文件");
                } else {
                    showRecoverConfirm(selectedList);
                }
            }
        }

    }

    /**
     * Makes a group of checkboxes act like radio buttons. The chosen box becomes unclickable so a
     * second tap cannot uncheck it. Every other box is unchecked and made clickable again.
     */
    public void simpleSelected(CheckBox box, List<CheckBox> list) {
        for (CheckBox item : list) {
            if (item == box) {
                box.setClickable(false);
                continue;
            }
            item.setChecked(false);
            item.setClickable(true);
        }
    }

    /**
     * 拖动滚动条时同步滚动列表
     */
    private void scrollListByDrag(float dy) {
        // Changing the scroll position during a layout pass is avoided by returning early.
        if (recyclerView.isComputingLayout()) {
            return;
        }
        int contentHeight = recyclerView.computeVerticalScrollRange();
        int scrollHeight = recyclerView.computeVerticalScrollExtent();
        int overScrollHeight = contentHeight - scrollHeight;
        // Converts thumb movement to content pixels, using the ratio of hidden content to the
        // thumb's travel. With a range of 5000, an extent of 1000 and a 100 px thumb: hidden 4000,
        // travel 900, so a 9 px drag gives 40 px.
        int scrollY = (int) ((1.0f * overScrollHeight) / (scrollHeight - scrollbar.getHeight()) * dy);
        try {
            // Pixels become an approximate item count: rows times the 4 columns. Below 40 items
            // the list scrolls by pixels; larger jumps move by position from the first visible
            // item. With 250 px items, 40 px gives 0 items and scrolls smoothly. The catch also
            // covers an int division by zero when the item height is 0.
            int imageSize = scrollY * 4 / imageAdapter.getImageHeight();
            if (Math.abs(imageSize) < 40) {
                recyclerView.scrollBy(0, scrollY);
            } else {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition();
                recyclerView.scrollToPosition(firstVisiblePosition + imageSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 列表滚动时同步滚动条的位置
     */
    private void syncScrollbarPosition() {
        // Inverse of the drag mapping: scroll offset over hidden content, times the thumb's
        // travel. With a range of 5000, an extent of 1000, a 100 px thumb and an offset of 2000,
        // the thumb sits at 900 / 4000 * 2000 = 450. When all content fits, the thumb is pinned at
        // the top. Both updates are posted so they run after the current pass.
        int contentHeight = recyclerView.computeVerticalScrollRange();
        int scrollHeight = recyclerView.computeVerticalScrollExtent();
        int scrollOffset = recyclerView.computeVerticalScrollOffset();
        if (contentHeight <= scrollHeight) {
            scrollbar.post(() -> scrollbar.setY(0));
            return;
        }
        float barY = (scrollHeight - scrollbar.getHeight()) * 1.0f / (contentHeight - scrollHeight) * scrollOffset;
        scrollbar.post(() -> scrollbar.setY(barY));
    }

    @Override
    public void showLoading() {
        // Despite its name, this prepares a scan run rather than showing a spinner. Empty paths
        // fall back to the external storage root, and filterAll ends up false either way. The
        // paths go to the presenter's removePaths, then the scan state is reset and the data
        // reloaded.
        if (ListUtils.isNullOrEmpty(selectedPaths)) {
            filterAll = false;
            selectedPaths = new ArrayList<>();
            selectedPaths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        } else {
            filterAll = false;
        }
        mPresenter.removePaths(selectedPaths);
        resetScanState();
        reloadScanData();
    }

    /**
     * Used on exit: detaches the forever observer, then calls refreshScan so no further states
     * reach this activity.
     */
    private void unregisterScanListener() {
        scanViewModel.getScanResults().removeObserver(scanListener);
        scanViewModel.refreshScan();
    }

    /**
     * Cancels the looping scan animation only if it is running, then switches to the one-shot
     * finish animation.
     */
    private void playFinishAnim() {
        if (scanAnimView != null && scanAnimView.isAnimating()) {
            scanAnimView.cancelAnimation();
        }
        showFinishAnim();
    }

    /**
     * Reacts to every scan state the view model posts and is the only place scan progress reaches
     * the UI. START_SCAN and CHANGE update the live display, END_SCAN and STOP reveal the filter
     * UI, and CHECK redraws the grid. ADD_DATA and CLICK are ignored.
     */
    public class ScanStateListener implements Observer<ImageScan> {

        @Override
        public void onChanged(ImageScan imageScan) {
            //开始扫描
            if (imageScan.getImageScanState() == ImageScan.ImageScanState.START_SCAN) {
                // At scan start the filter UI and second toolbar are hidden and the toolbar
                // expands. The adapter is refreshed with whatever the view model already holds.
                filterText.setVisibility(View.GONE);
                filterBar.setVisibility(View.GONE);
                toolbarTwoLayout.setVisibility(View.GONE);
                scanViewModel.cancelScan();
                ToolbarAnimator.expand(collapsingToolbar);
                scanStatusText.setText("正在扫描中");
                if (imageAdapter != null) {
                    imageAdapter.notifyChanged(scanViewModel.getImages());
                }
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CHANGE) {
                // imageList now points at the view model's list. The grid update is delayed 200
                // ms, but the counters change at once.
                List<ImageInfo> list = scanViewModel.getImages();
                imageList = list;
                if (!ListUtils.isNullOrEmpty(list)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }
                if (imageAdapter != null) {
                    recyclerView.postDelayed(() -> {
                        imageAdapter.notifyChanged(list);
                    }, 200);
                    picNumText.setText(list.size() + "");
                    picNumText2.setText(list.size() + "");

                    int progress = imageScan.getProgress();
                    if (scanTotal != 0) {
                        // The percentage is kept within 1 to 99 while scanning, so 100 appears
                        // only at END_SCAN. For example, 37 of 200 gives 18, 1 of 500 gives 0 and
                        // becomes 1, and 200 of 200 gives 100 and becomes 99.
                        int showProgress = progress * 100 / scanTotal;
                        if (showProgress == 0) {
                            showProgress = 1;
                        }
                        if (showProgress >= 100) {
                            showProgress = 99;
                        }
                        progressText.setText(String.valueOf(showProgress));
                        progressText2.setText("已扫描到" + showProgress + "%");
                        progressBar.setProgress(showProgress);
                    }
                }
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.ADD_DATA) {

            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.END_SCAN) {
                // End of a full scan: the filter UI appears, progress is forced to 100 and
                // tv_right becomes select-all. The loading dialog from a manual stop, if any, is
                // closed.
                scanViewModel.refreshScan();
                filterText.setVisibility(View.VISIBLE);
                filterBar.setVisibility(View.VISIBLE);
                toolbarTwoLayout.setVisibility(View.VISIBLE);
                scanStatusText.setText("扫描完成");
                rightText.setText("全选");
                rightTwoText.setText("全选");
                scanFinished = true;
                progressText.setText(String.valueOf(100));
                progressText2.setText("已扫描到" + 100 + "%");
                progressBar.setProgress(100);
                dismissLoadingDialog();
                if (!TextUtils.isEmpty(title)) {
                    titleTwoText.setText(title + "(" + imageAdapter.getData().size() + ")");
                }
                // When isDataEmpty() is true, the toolbar collapses and either a scan-result ad
                // event with the photo count is posted or the plain completion dialog is shown,
                // depending on the ad and mode checks.
                if (scanViewModel.isDataEmpty()) {
                    //滚动到扫描通过后的状态
                    ToolbarAnimator.collapse(collapsingToolbar);
                    if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
                        int photoCount = imageAdapter.getData().size();
                        RxBus.getDefault().post(new ShowScanResultAdEvent(15, scanDoneHint + photoCount + "张照片", PhotoRecoverListNewActivity.this, scanTip));
                    } else {
                        showScanCompleteDialog();
                    }
                }
                playFinishAnim();
                // The empty layout is decided from the view model's list. The trial banner is
                // hidden when there are no images and shown again only under the same three
                // conditions as at startup.
                if (ListUtils.isNullOrEmpty(scanViewModel.getImages())) {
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
                // Selection flags changed elsewhere, so the whole grid is redrawn instead of
                // single items.
                if (imageAdapter != null) {
                    imageAdapter.notifyDataSetChanged();
                }
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CLICK) {

            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.STOP) {
                // Stop path after a manual stop. It matches END_SCAN's UI changes, but leaves
                // scanFinished, the status text and tv_right to the delayed task in the stop
                // branch of onClick.
                filterText.setVisibility(View.VISIBLE);
                filterBar.setVisibility(View.VISIBLE);
                toolbarTwoLayout.setVisibility(View.VISIBLE);
                dismissLoadingDialog();
                playFinishAnim();
                int photoCount = imageAdapter.getData().size();
                if (!TextUtils.isEmpty(title)) {
                    titleTwoText.setText(title + "(" + photoCount + ")");
                }
                if (scanViewModel.isDataEmpty()) {
                    //滚动到扫描通过后的状态
                    ToolbarAnimator.collapse(collapsingToolbar);
                    if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
                        RxBus.getDefault().post(new ShowScanResultAdEvent(15, scanDoneHint + photoCount + "张照片", PhotoRecoverListNewActivity.this, scanTip));
                    } else {
                        showScanCompleteDialog();
                    }
                }
            }
        }
    }

    public void onGohStateChanged() {
        // Only turns the free trial off when checkIsGoh() becomes true; when it turns false,
        // nothing is restored here.
        String sss = "SimplifyUtil.checkIsGoh():" + SimplifyUtil.checkIsGoh();
        if (SimplifyUtil.checkIsGoh()) {
            resetFreeNum();
        }
    }

    @Override
    public void onDeleteSuccess(List<ImageInfo> itemList) {
        String hint = "成功删除" + itemList.size() + "张照片";
        for (ImageInfo item : itemList) {
            imageAdapter.remove(item);
        }
        mPresenter.recoverImages(imageAdapter.getData());
        if (!TextUtils.isEmpty(title)) {
            titleTwoText.setText(title + "(" + imageAdapter.getData().size() + ")");
        }
        SaveResultNotifier.getInstance().showSaveResult(mActivity, 1, hint, "recover_success_delete_files", itemList.size(), vipDialog);
        if (!TextUtils.isEmpty(title)) {
            titleTwoText.setText(title + "(" + imageAdapter.getData().size() + ")");
        }
        if (ListUtils.isNullOrEmpty(imageAdapter.getData())) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress(int count) {
        String hint = "成功" + actionName + count + "张照片";
        if (rightText.getText().toString().equals("全不选")) {
            rightText.setText("全选");
        }
        if (rightTwoText.getText().toString().equals("全不选")) {
            rightTwoText.setText("全选");
        }
        allSelected=false;
        showStatus(0);
        for (int i = 0; i < imageAdapter.getData().size(); i++) {
            ImageInfo imageInfo = imageAdapter.getData().get(i);
            if (imageInfo != null && imageInfo.isSelect()) {
                imageInfo.setSelect(false);
                imageAdapter.notifyItemChanged(i);
            }
        }
        if (SimplifyUtil.checkMode()) {
            SimplifyAccountNumUtil.recordRecoverFreeNumOfCheckMode();
        }
        SaveResultNotifier.getInstance().showSaveResult(mActivity, 1, hint, "recover_success_recover", count, vipDialog);
    }

    public void onShareClick(List<ImageInfo> selected) {
        // One item is shared directly; more go through the share chooser. The list must not be
        // empty, or get(0) throws on a size-0 list through the chooser branch's null check.
        if (selected.size() == 1) {
            mPresenter.shareImage(selected.get(0));
        } else {
            showShareWayPopup(selected);
        }
    }

    public void onDeleteClick(List<ImageInfo> selectedList) {
        showDeleteConfirm(selectedList);
    }

    @Override
    public void showRecoveredImages(List<ImageInfo> selectedList) {
        showRecoverConfirm(selectedList);
    }

    /**
     * Both counters show the adapter's current size, which can differ from the full scan list
     * while a filter is active.
     */
    public void updateCounts() {
        picNumText.setText(imageAdapter.getData().size() + "");
        picNumText2.setText(imageAdapter.getData().size() + "");
    }

    private void markFilterEnabled() {
        filterTimeAll = true;
    }

    @Override
    public void onActionClick(List<ImageInfo> selected, int type) {
        if (type == 3) {
            if (ListUtils.isNullOrEmpty(selected)) {
                showToast("请先选择需要分享的照片");
                return;
            }
            if (selected.size() == 1) {
                mPresenter.shareImage(selected.get(0));
            } else {
                showShareWayPopup(selected);
            }
        } else if (type == 2) {
            if (ListUtils.isNullOrEmpty(selected)) {
                showToast("请先选择需要删除的照片");
                return;
            }
            if (SimplifyUtil.checkIsGoh()) {
                showDeleteConfirm(selected);
            } else {
                if (!SimplifyUtil.checkMode() && SimplifyUtil.isShowAdDelete() && SimplifyUtil.getNoTViPCanDeleteCount() <= 0) {
                    showVipDialog("（批量删除需会员权限）", 16);
                } else {
                    showDeleteConfirm(selected);
                }
            }
        } else {
            if (ListUtils.isNullOrEmpty(selected)) {
                showToast("请先选择要" + actionName + "的照片");
                return;
            }
            if (SimplifyUtil.checkIsGoh()) {
                showRecoverConfirm(selected);
            } else {
                if (!SimplifyUtil.checkMode() && SimplifyUtil.isShowAdFreeReorecover() && selected.size() > SimplifyUtil.getOneWatchAdFreeExportNum()) {
                    showMaxNumHint("您当前最多可免费" + actionName + SimplifyUtil.getOneWatchAdFreeExportNum() + "个文件");
                } else {
                    showRecoverConfirm(selected);
                }
            }
        }
    }

    public void onDetach() {
    }

    @Override
    public void onImageChecked(ImageInfo targetInfo, int progress) {
        mPresenter.recoverImages(imageAdapter.getData());
    }

    @Override
    public void onItemChecked(FileSelectBean info, int progress) {
        mPresenter.recoverImages(imageAdapter.getData());
    }

    /**
     * Puts every filter field back to its initializer value, with the time upper bound refreshed
     * to now. The popups are dropped so they are rebuilt without stale selections. The "停止扫描"
     * label is set 200 ms later. The adapter's last count is zeroed and the completion popup is
     * closed.
     */
    private void resetScanState() {
        filterImageFlag = false;
        filterVideoFlag = false;
        filterDocFlag = false;
        filterAudioFlag = false;
        filterArchiveFlag = false;
        filterOtherFlag = false;
        filterSource = 0;
        filterMinTime = 0L;
        filterMaxTime = System.currentTimeMillis();
        filterMinSize = 0;
        filterMaxSize = -1;
        filterSort = -1;
        filterTypeName = "全部";
        sourceFilterPopup = null;
        sizeFilterPopup = null;
        typeFilterPopup = null;
        timeFilterPopup = null;
        sortFilterPopup = null;
        progressText.setText("0");
        progressText2.setText("已扫描到0%");
        progressBar.setProgress(0);
        scanFinished = false;
        rightText.postDelayed(() -> {
            rightText.setText("停止扫描");
        }, 200);
        collapsingToolbar.setVisibility(View.VISIBLE);
        ToolbarAnimator.expand(collapsingToolbar);
        scanStatusText.setText("正在扫描中");
        scanViewModel.cancelScan();
        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        filterText.setVisibility(View.GONE);
        filterBar.setVisibility(View.GONE);
        toolbarTwoLayout.setVisibility(View.GONE);
        recoverText.setText("立即" + actionName);
        recover2Text.setText("立即" + actionName);
        selectNumText.setText("");
        selectNumText.setVisibility(View.GONE);
        selectNumText2.setVisibility(View.GONE);
        showStatus(0);
        scanViewModel.startScan();
        if (imageAdapter != null) {
            imageAdapter.setLastCount(0);
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        markFilterEnabled();
    }

    /**
     * Restarts the scan animation and hands the scan roots to the view model's removeFiles before
     * pauseScan.
     */
    public void reloadScanData() {
        showScanAnim();
        scanViewModel.removeFiles(selectedPaths);
        scanViewModel.pauseScan();
    }

    @Override
    public void showFeedBackAdd() {
        showToast("非常感谢您的反馈，我们将努力改善！");
    }

    @Override
    public void showFilterList(List<ImageInfo> list) {
        // Free trial is granted by list position: imageAdapter marks position i as free when i <
        // freeNum. So it only holds for the unfiltered, unsorted list. Any active sort, time,
        // size, source or type filter sets the free count to 0. Returning every filter to its
        // default restores it from the launch intent.
        if (filterSort == -1 && timeFilterDefault && filterMinSize == 0L && filterMaxSize == -1L && filterSource == 0
                && !filterImageFlag && !filterVideoFlag && !filterDocFlag && !filterAudioFlag && !filterArchiveFlag && !filterOtherFlag) {
            restoreFreeNum();
        } else {
            resetFreeNum();
        }
        // An empty result updates the adapter at once and shows the empty layout. A non-empty one
        // is posted so the grid is visible first.
        if (ListUtils.isNullOrEmpty(list)) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            imageAdapter.notifyChanged(list);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            try {
                recyclerView.post(() -> imageAdapter.notifyChanged(list));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Any refilter clears select-all, resets both labels and recounts the selection against
        // the new data.
        allSelected = false;
        picNumText.setText("" + list.size());
        picNumText2.setText("" + list.size());
        if (!TextUtils.isEmpty(title)) {
            titleTwoText.setText(title + "(" + list.size() + ")");
        }
        rightText.setText("全选");
        rightTwoText.setText("全选");
        scanViewModel.startScan();
        onImageChecked(null, 0);
    }

    @Override
    public void showMaxNumVipGuide(int count) {
        showMaxNumHint("您当前最多可免费" + actionName + count + "张照片");
    }

    /**
     * Reloads the finish animation asset each time and plays it once while the scan animation view
     * is hidden.
     */
    private void showFinishAnim() {
        scanAnimView.setVisibility(View.GONE);
        finishAnimView.setVisibility(View.VISIBLE);
        finishAnimView.setImageAssetsFolder("images");
        finishAnimView.setAnimation("scan_finsh_anim.json");
        finishAnimView.playAnimation();
    }

    private void showMaxNumHint(String hint) {
        // Built once with its listener. Later calls only replace the message. The VIP link reads
        // eventTag at tap time, and an empty URL does nothing.
        if (maxNumDialog == null) {
            maxNumDialog = new MaxNumHitDialog(this);
            maxNumDialog.setListener(new MaxNumHitDialog.MaxNumHitDialogListener() {
                @Override
                public void onOpenVipPage() {
                    // 跳转到会员购买链接
                    String url = PackageSchemeRouter.buildVipComboUrl(PhotoRecoverListNewActivity.this.eventTag);
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Uri uri = Uri.parse(url);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }

                @Override
                public void onWatchAd() {
                    // 如果是插屏或激励视频广告，显示Loading
                    String adType = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                    // Same 5-second loading dialog for the two video ad types as in showVipDialog.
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
            }, "recover_photo");
        }
        maxNumDialog.setMessage(hint);
        maxNumDialog.show();
    }

    /**
     * Loops the scan animation with its composition cached, so repeated rescans reuse it. A
     * running finish animation is cancelled after the swap.
     */
    private void showScanAnim() {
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
     * Dims with window alpha 0.7 plus FLAG_DIM_BEHIND, or restores alpha 1 and clears the flag. A
     * null activity is ignored.
     */
    public static void setWindowDimmed(AppCompatActivity activity, boolean darken) {
        if (activity != null) {
            WindowManager.LayoutParams lp;
            if (darken) {
                lp = activity.getWindow().getAttributes();
                lp.alpha = 0.7f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            } else {
                lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        }
    }


    private void resetFreeNum() {
        // The old count is kept so the positions that were free get redrawn without the mark. For
        // example, oldFreeNum 3 redraws positions 0, 1 and 2. The trial banner is hidden.
        int oldFreeNum = freeNum;
        freeNum = 0;
        imageAdapter.setFreeLimit(freeNum);
        for (int i = 0; i < oldFreeNum; i++) {
            imageAdapter.notifyItemChanged(i);
        }
        hitLayout.setVisibility(View.GONE);
    }

    private void restoreFreeNum() {
        // Reads the launch value again from the current intent, which onNewIntent may have
        // replaced, and forces 0 when checkIsGoh() is true. The first freeNum positions are
        // redrawn, and the banner follows the same three conditions as initView.
        freeNum = getIntent().getIntExtra("key_free_num", 0);
        if (SimplifyUtil.checkIsGoh()) {
            freeNum = 0;
        }
        imageAdapter.setFreeLimit(freeNum);
        for (int i = 0; i < freeNum; i++) {
            imageAdapter.notifyItemChanged(i);
        }
        if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
            hitLayout.setVisibility(View.VISIBLE);
            freeNumHitText.setText("可免费试用列表中的前" + freeNum + "张，");
        } else {
            hitLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showStatus(int selectedCount) {
        // A count of 0 or below greys the export, share and delete controls and hides both
        // counters. A positive count highlights them; for example, 5 shows "(5)" next to both
        // export buttons.
        this.selectedCount = selectedCount;
        if (selectedCount <= 0) {
            selectNumText.setText("");
            selectNumText.setVisibility(View.GONE);
            selectNumText2.setVisibility(View.GONE);
            recoverText.setTextColor(getResources().getColor(R.color.text_rec_n));
            recover2Text.setTextColor(getResources().getColor(R.color.text_rec_n));
            recoverLayout.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_n);
            recoverLayout2.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_n);
            bottomShareIcon.setImageResource(R.mipmap.ic_filter_bottom_share_unselect);
            shareText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            deleteText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            bottomDeleteIcon.setImageResource(R.mipmap.ic_filter_bottom_delete_unselect);
        } else {
            selectNumText.setVisibility(View.VISIBLE);
            selectNumText2.setVisibility(View.VISIBLE);
            recoverText.setTextColor(getResources().getColor(R.color.text_rec_s));
            recover2Text.setTextColor(getResources().getColor(R.color.text_rec_s));
            selectNumText.setText("(" + selectedCount + ")");
            selectNumText2.setText("(" + selectedCount + ")");
            recoverLayout.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_s);
            recoverLayout2.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_s);
            shareText.setTextColor(getResources().getColor(R.color.text_gray_333333));
            bottomShareIcon.setImageResource(R.mipmap.ic_filter_bottom_share_select);
            deleteText.setTextColor(getResources().getColor(R.color.text_gray_333333));
            bottomDeleteIcon.setImageResource(R.mipmap.ic_filter_bottom_delete_select);
        }
    }

    @Override
    public void onImageClick(ImageInfo info, int i) {
        // While a filter popup is open, a tap on an image only closes the popups.
        if (isAnyPopupShowing()){
            dismissAllPopups();
        }else {
            String sss = "i:" + i;
            //打开图片预览页面
            Bundle bundle = new Bundle();
            // The image goes to the preview page as JSON. key_is_free is true when the position is
            // below freeNum: with freeNum 3, position 2 is free and position 3 is not.
            bundle.putInt("key_type", pageType);
            bundle.putString("imageInfo", JsonUtil.toJson(info));
            bundle.putBoolean("key_is_free", i < freeNum);
            startActivity(PhotoPreviewNewActivity.class, bundle);
        }
    }

    public void showLoadingView() {
        // Built once from the filter layout with an empty ColorDrawable as window background. It
        // cannot be cancelled, so it stays until hideLoading dismisses it.
        if (loadingDialog == null) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_filter, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setView(dialogView);
            loadingDialog = builder.create();
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return this;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent comes first so getBundleData and restoreFreeNum read the new extras. The views
        // are not rebuilt; titles and labels keep their old text until updated elsewhere.
        super.onNewIntent(intent);
        setIntent(intent);
        getBundleData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press goes to the exit confirmation and does not reach super, so leaving only
        // happens through the dialog's confirm.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            confirmExit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // A forever observer is not removed by the lifecycle, so it is detached here before the
        // view model's DAO is released.
        scanViewModel.getScanResults().removeObserver(scanListener);
        scanViewModel.releaseDao();
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void showFileCount(int total) {
        this.scanTotal = total;
    }

    /**
     * Opens the same membership combo dialog used by the delete gating, with the given message and
     * type.
     */
    public void onVipRequired(String message, int type) {
        showVipDialog(message, type);
    }

    @Override
    public void showImages(List<ImageInfo> list) {
        // Flips the select-all flag, pushes the given list to the adapter and sets both toolbar
        // labels from the new flag.
        allSelected = !allSelected;
        if (imageAdapter != null) {
            imageAdapter.notifyChanged(list);
        }
        if (allSelected) {
            rightText.setText("全不选");
            rightTwoText.setText("全不选");
        } else {
            rightText.setText("全选");
            rightTwoText.setText("全选");
        }
    }

    /**
     * Inserts the new item at the head of the view model's list, notifies position 0 and scrolls
     * to the top so it is visible.
     */
    public void onImageAdded(ImageInfo newItem) {
        scanViewModel.getImages().add(0, newItem);
        imageAdapter.notifyItemInserted(0);
        recyclerView.scrollToPosition(0);
    }
}

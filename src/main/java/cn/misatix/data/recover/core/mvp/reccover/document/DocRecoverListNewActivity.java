/*
 * Shows the results of a device scan for document files, lets the user filter, sort, search and
 * select them, and then export or recover, delete or share the selection. init attaches
 * ScanListener to ImageScanViewModel2's scan results with observeForever and starts the presenter.
 * onScanRequested fixes the paths, resets the screen and loads the view model, and ScanListener
 * then redraws the list, progress and toolbars for each scan state up to END_SCAN or STOP. The
 * filter and sort popups write shared fields (sourceFilter, startTime, endTime, minSize, maxSize,
 * typeFilter, sortType) and call filterList, which hands all of them to the presenter;
 * showFilterList puts a filtered list on screen. Bottom-bar taps go to mPresenter.handleSelected,
 * and onSelectionConfirm applies the free-use limits before the confirm dialogs call deleteFiles
 * or exportFiles.
 */
package cn.misatix.data.recover.core.mvp.reccover.document;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.AppHolder;
import com.blankj.utilcode.util.AppUtils;
import cn.zalmevex.chat.recovery.ApkDeletePresenter;
import cn.zalmevex.chat.recovery.CleanView;
import cn.zalmevex.chat.recovery.ColorBlendUtil;
import cn.zalmevex.chat.recovery.ComboDialog;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.FeedBackDialog;
import cn.zalmevex.chat.recovery.FileTypes;
import cn.zalmevex.chat.recovery.FilterOptions;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.GoAppStoreDialog;
import cn.zalmevex.chat.recovery.ImageScanViewModel2;
import cn.zalmevex.chat.recovery.MaxNumHitDialog;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.PraiseDialog;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoverContract;
import cn.zalmevex.chat.recovery.RecoverSearchController;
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
import cn.misatix.data.recover.core.mvp.ui.adapter.FileSelectAdapter;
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
 * Serves as the view the ApkDeletePresenter reports to, through
 * RecoverContract.RecoverViewListener and CleanView, and as the adapter's listener set in
 * initView. It is also the click handler for every toolbar, filter and bottom-bar view, and all of
 * those taps funnel into onClick.
 */
public class DocRecoverListNewActivity extends BaseActivity<ApkDeletePresenter> implements RecoverContract.RecoverViewListener, CleanView, View.OnClickListener {


    private PraiseDialog ratingDialog;
    private GoAppStoreDialog confirmDialog;
    private FeedBackDialog feedbackDialog;
    private TextView titleText, rightText, scanStatusText, percentText, progressText,
            shareText, deleteText, selectedNumText, goVipText, freeNumHintText, picNumText,
            picNumText2, progressText2, selectedNumText2, sizeFilterText, timeFilterText,
            typeFilterText, rescanText, recoverText, recoverText2, rightTextTwo, sourceFilterText;
    private RecyclerView recyclerView;
    private ImageView navBackIcon, scrollbar, searchIcon, sourceFilterIcon, sortFilterIcon,
            sizeFilterIcon, bottomShareIcon, bottomDeleteIcon, timeFilterIcon,
            typeFilterIcon;
    private FileSelectAdapter adapter;
    private LottieAnimationView scanAnimView, finishAnimView;
    private ConfirmDialog2 deleteDialog;
    private ConfirmDialog2 recoverDialog, exitDialog, rescanDialog;
    private FilteTimeSelectPopNewWindow timeFilterPopup;
    private FilteOnlyOneSelectDatepicker typeFilterPopup, sourceFilterPopup, sizeFilterPopup;
    private FilteSortSelectDatepicker sortPopup;
    private ProgressBar progressBar;
    private LinearLayout newFilterLayout, rescanLayout, recoverLayout, recoverLayout2;
    private Dialog filterDialog;

    private TextView titleTextTwo, filterText;
    private ResultPopup resultDialog;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;
    private RelativeLayout toolbarLayout, toolbarTwo;
    private FrameLayout dataFrame;
    private LinearLayout bottomLayout, hitLayout, emptyLayout;
    /**
     * isCollapsed tracks the app bar so that bottomLayout changes only on a transition.
     * scanFinished decides whether tv_right stops the scan or toggles select-all. isFirstLoad is
     * passed to every filterFiles call and turns false once onScanRequested runs. darkMode comes
     * from the key_for_dark extra.
     */
    private boolean isCollapsed, selectionReset = true, isFirstLoad = true, scanFinished, allSelected = false, pendingFlag, darkMode;
    /**
     * These initial values apply only when no extras arrive at all. When extras are present but a
     * key is missing, getBundleData uses its own defaults: recoverType becomes 0 rather than 1,
     * and sourceType becomes 2 rather than 0. totalCount stays 0 until setScanTotal runs. freeNum
     * is the count of leading rows the adapter is told are free.
     */
    private int totalCount, fileType = 3, sourceType, selectedCount, recoverType = 1, freeNum;
    private List<String> paths = new ArrayList<>();
    /**
     * actionText is spliced into button labels, dialog messages and toasts, and getBundleData
     * replaces it only when recoverType is 0. scanDoneText and scanHint make up the scan-complete
     * popup or ad event, with the count inserted right after scanDoneText.
     */
    private String title = null, actionText = "导出", childType, scanHint = "如果您的文档较多，可点击右上角【筛选】按钮查找.",
            scanDoneText = "扫描完成，共扫描到";
    private float touchStartY;
    private ComboDialog adDialog;
    private VipGuideDialog vipAdDialog;
    private MaxNumHitDialog maxNumDialog;
    private ImageScanViewModel2 viewModel;
    private ViewModelProvider viewModelProvider;
    /**
     * Registered with observeForever in init, so the lifecycle does not detach it. The exit dialog
     * and onDestroy remove it by hand; without that the LiveData would keep this inner class, and
     * through it the activity, reachable.
     */
    private Observer<ImageScan> scanListener = new ScanListener();
    /**
     * Replaced by the view model's list on each CHANGE state. The search panel opened in onClick
     * reads this field, so search works on the latest scan list, and showFilterList never changes
     * it.
     */
    private List<FileSelectBean> fileList = new ArrayList<>();
    private RecoverSearchController searchHelper;

    //筛选源
    private int sourceFilter = 0;

    //选项列表
    private List<ScanItem> sourceOptions = new ArrayList<>();
    private List<ScanItem> timeOptions = new ArrayList<>();
    private List<ScanItem> sizeOptions = new ArrayList<>();
    private List<ScanItem> typeOptions = new ArrayList<>();
    private List<ScanItem> sortOptions = new ArrayList<>();

    //筛选参数
    private long startTime = 0;
    private long endTime = System.currentTimeMillis();
    private long minSize = 0;
    private long maxSize = -1;
    private int sortType = -1;
    private String typeFilter = "全部";

    /**
     * Event name handed to the VIP dialogs and to the VIP URL builder. onClick overwrites it with
     * the export, delete or share name each time a bottom-bar action is tapped.
     */
    private String guideEventName = "引导弹框_文档查找列表_导出";

    /**
     * 创建启动参数
     *
     * @param paths       扫描路径集合
     * @param title       标题
     * @param recoverType 操作类型，0为恢复，其他为导出
     * @param fileType    文件类型
     * @param sourceType  来源
     * @param childType   细分类型
     * @param freeNum     可免费数量
     */
    public static Bundle createArguments(List<String> paths,
                                         String title,
                                         int recoverType,
                                         int fileType,
                                         int sourceType,
                                         String childType,
                                         int freeNum) {
        // The keys must match the ones read in getBundleData. paths is cast to Serializable, so
        // the list passed in must be a serializable implementation such as ArrayList, or the cast
        // throws ClassCastException. key_for_dark is not written here, so getBundleData falls back
        // to false for it.
        Bundle args = new Bundle();
        args.putSerializable("key_for_paths", (Serializable) paths);
        args.putString("key_title", title);
        args.putInt("key_file_type", fileType);
        args.putInt("key_source_type", sourceType);
        args.putInt("key_type", recoverType);
        args.putString("key_child_type", childType);
        args.putInt("key_free_num", freeNum);
        return args;
    }

    private void getBundleData() {
        // Runs from initToolbar and again from onNewIntent. It only assigns fields, so views that
        // already show title or actionText are not relabelled by it. When getExtras returns null,
        // every field keeps its initializer, including recoverType 1 and the export wording.
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            paths = (List<String>) arguments.getSerializable("key_for_paths");
            title = arguments.getString("key_title");
            recoverType = arguments.getInt("key_type", 0);
            fileType = arguments.getInt("key_file_type", 3);
            darkMode = arguments.getBoolean("key_for_dark", false);
            sourceType = arguments.getInt("key_source_type", 2);
            childType = arguments.getString("key_child_type", "clear_all");
            freeNum = arguments.getInt("key_free_num", 0);
            // Only 0 switches the wording to recover; any other recoverType keeps the default
            // wording.
            if (recoverType == 0) {
                actionText = "恢复";
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_list;
    }

    @Override
    public void initEventAndData() {
        // The option lists are filled before initView and before any popup exists, because each
        // popup receives its list in its constructor and is built lazily on the first tap.
        // initView reads title and actionText, so getBundleData must already have run for the
        // titles and button labels to come out right.
        FilterOptions.populateDocumentFilters(fileType, sourceOptions, timeOptions,
                sizeOptions, typeOptions, sortOptions);
        initView();
        // searchHelper is null until this line. setSelectedCount, onKeyDown, onDestroy and the
        // other users therefore check it for null.
        searchHelper = new RecoverSearchController(RecoverSearchController.TYPE_DOC, recoverType, this, mPresenter);
        init();
        // The ad preload is skipped when SimplifyUtil.checkIsGoh() is true. The same flag also
        // bypasses the free-use limits and hides the free-count banner elsewhere in this class.
        if (!SimplifyUtil.checkIsGoh()) {
            RxBus.getDefault().post(new PreLoadAdEvent(this));
        }
    }

    @Override
    public void initToolbar() {
        // The scan-result ad is set up only when the goh and mode checks are both false and the
        // recover-complete ad is enabled. END_SCAN and STOP use the same three checks to choose
        // between the ad event and the plain result dialog.
        if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
            RxBus.getDefault().post(new InitScanResultAdEvent(15, this));
        }
        StatusBarUtil.setTransparentStatusBar(this);
        // The bundle is read before changStatusDark, which needs the darkMode value it sets.
        getBundleData();
        changStatusDark(darkMode);
    }

    @Override
    public void inject() {
        // A presenter is created only if none is set yet, so one supplied earlier is kept.
        if (mPresenter == null) {
            mPresenter = new ApkDeletePresenter();
        }
    }

    private void init() {
        // The factory is given the application object rather than the activity.
        viewModelProvider = ViewModelProviders.of(this, new ImageScanViewModel2.ImageScanViewModelFactory(AppHolder.getApp()));
        viewModel = viewModelProvider.get(ImageScanViewModel2.class);
        // The observer is attached before the scan calls that follow, so any state change those
        // calls post reaches ScanListener.
        viewModel.getScanResults().observeForever(scanListener);
        viewModel.stopScanning();
        viewModel.setScanFilter("doc", childType);
        List<String> videoForamtRemoveM = new ArrayList<>();
        // The configured format is compared with the all value. When they match, every entry of
        // FileTypes.DOC_FORMATS is passed on; otherwise only the configured format in lower case
        // is passed, so a setting of PDF gives the one-entry list [pdf].
        if (SimplifySetConfigUtil.getScanerVideoForamt().equals("全部")) {
            videoForamtRemoveM.addAll(Arrays.asList(FileTypes.DOC_FORMATS));
        } else {
            videoForamtRemoveM.add(SimplifySetConfigUtil.getScanerVideoForamt().toLowerCase());
        }
        viewModel.removeFiles(videoForamtRemoveM);
        // The presenter starts last, so the view model, filter and adapter are ready before it can
        // call any of this activity's view methods.
        mPresenter.start();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_unit)).setText("个");
        ((TextView) findViewById(R.id.tv_unit1)).setText("个");
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsingtoolbarLayout);
        // Posted so that the height is read after the first layout pass; before that pass
        // getHeight() returns 0.
        collapsingToolbar.post(() -> {
            // 获取正常状态下CollapsingToolbarLayout的高度
            ToolbarAnimator.setToolbarHeight(collapsingToolbar.getHeight());
        });
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        toolbarLayout = (RelativeLayout) findViewById(R.id.rl_toolbar);
        navBackIcon = (ImageView) findViewById(R.id.iv_navback);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleTextTwo = (TextView) findViewById(R.id.tv_title_two);
        rightText = (TextView) findViewById(R.id.tv_right);
        rightTextTwo = (TextView) findViewById(R.id.tv_right_two);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_top_bottom);
        recoverLayout = (LinearLayout) findViewById(R.id.ll_recover);
        recoverText = (TextView) findViewById(R.id.tv_recover);
        scrollbar = (ImageView) findViewById(R.id.scrollbar);
        scanAnimView = (LottieAnimationView) findViewById(R.id.lottieAnimationView);
        finishAnimView = (LottieAnimationView) findViewById(R.id.lottieAnimationView2);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_container_empty);
        emptyLayout.setOnClickListener(this);
        scanStatusText = (TextView) findViewById(R.id.tv_scan_status);
        progressText = (TextView) findViewById(R.id.tv_progress);
        selectedNumText = (TextView) findViewById(R.id.tv_selec_num);
        picNumText = (TextView) findViewById(R.id.tv_picNum);
        rescanText = (TextView) findViewById(R.id.tv_rescan);
        percentText = (TextView) findViewById(R.id.tv_percent_str);
        picNumText2 = (TextView) findViewById(R.id.tv_picNum1);
        recoverLayout2 = (LinearLayout) findViewById(R.id.ll_recover2);
        recoverText2 = (TextView) findViewById(R.id.tv_recover2);
        deleteText = (TextView) findViewById(R.id.tv_delete);
        searchIcon = (ImageView) findViewById(R.id.iv_search);
        progressText2 = (TextView) findViewById(R.id.tv_progress2);
        selectedNumText2 = (TextView) findViewById(R.id.tv_selec_num2);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        searchIcon.setOnClickListener(this);
        // 筛选相关
        sourceFilterText = (TextView) findViewById(R.id.tv_sourse_filter);
        sizeFilterText = (TextView) findViewById(R.id.tv_size_filter);
        timeFilterText = (TextView) findViewById(R.id.tv_time_filter);
        typeFilterText = (TextView) findViewById(R.id.tv_type_filter);
        newFilterLayout = (LinearLayout) findViewById(R.id.ll_new_filter);
        toolbarTwo = (RelativeLayout) findViewById(R.id.rl_toolbar_two);
        toolbarTwo.setOnClickListener(this);
        dataFrame = (FrameLayout) findViewById(R.id.frameLayout_data);
        dataFrame.setOnClickListener(this);
        sourceFilterIcon = (ImageView) findViewById(R.id.iv_source_filter);
        rescanLayout = (LinearLayout) findViewById(R.id.ll_rescan);
        timeFilterIcon = (ImageView) findViewById(R.id.iv_time_filter);
        sizeFilterIcon = (ImageView) findViewById(R.id.iv_size_filter);
        typeFilterIcon = (ImageView) findViewById(R.id.iv_type_filter);
        sortFilterIcon = (ImageView) findViewById(R.id.iv_sort_filter);
        bottomShareIcon = (ImageView) findViewById(R.id.iv_bottom_share);
        bottomDeleteIcon = (ImageView) findViewById(R.id.iv_bottom_delete);
        shareText = (TextView) findViewById(R.id.tv_share);
        // Share and delete start greyed out, and setSelectedCount switches these colours once
        // something is selected.
        shareText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        deleteText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        filterText = (TextView) findViewById(R.id.tv_filter);
        titleText.setOnClickListener(this);
        titleTextTwo.setOnClickListener(this);
        rescanLayout.setOnClickListener(this);
        sortFilterIcon.setOnClickListener(this);
        findViewById(R.id.ll_source_filter).setOnClickListener(this);
        findViewById(R.id.ll_time_filter).setOnClickListener(this);
        findViewById(R.id.ll_size_filter).setOnClickListener(this);
        findViewById(R.id.ll_type_filter).setOnClickListener(this);
        findViewById(R.id.ll_share).setOnClickListener(this);
        findViewById(R.id.ll_delete).setOnClickListener(this);
        progressBar.setMax(100);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTextTwo.setText(title);
        }

        //好评弹窗
        ratingDialog = new PraiseDialog(this);
        // A score of 0 only shows a toast and leaves the dialog open. Any score above 0 up to 4,
        // such as 3, closes it and opens the feedback dialog. A score above 4, such as 5, closes
        // it and opens the app store prompt. Both follow-up dialogs are built just below, before
        // any rating can be given.
        ratingDialog.setOnDialogClickListener(new PraiseDialog.PraiseDialogListener() {
            @Override
            public void onRatingSelected(float score) {
                if (score == 0) {
                    showToast("您的鼓励是对我们最大的支持");
                } else if (score <= 4 && score > 0) {
                    ratingDialog.dismiss();
                    feedbackDialog.show();
                } else {
                    ratingDialog.dismiss();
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
        // Empty content shows a toast and keeps the dialog open. Otherwise the dialog closes and
        // the presenter is given the phone text and the content.
        feedbackDialog.setOnDialogClickListener((content, phoneEditText) -> {
            if (TextUtils.isEmpty(content)) {
                showToast("反馈内容不能为空");
            } else {
                feedbackDialog.dismiss();
                mPresenter.feedBackAdd(phoneEditText, content);
            }
        });


        recoverText.setText("立即" + actionText);
        recoverText2.setText("立即" + actionText);

        // The adapter is bound to the shared fileList once here. Later scan and filter results
        // replace its contents through notifyChanged rather than through a new adapter.
        adapter = new FileSelectAdapter();
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setFreeCount(freeNum);
        adapter.setNewData(fileList);
        // A tap while any filter or sort popup is open only closes the popups, so a row is not
        // opened by the same tap. A null item is ignored; otherwise FileUtils3 opens the file at
        // the bean's path.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (isAnyPopupShowing()) {
                dismissAllPopups();
                return;
            }
            FileSelectBean imageInfo = (FileSelectBean) adapter.getItem(position);
            if (imageInfo == null) {
                return;
            }
            FileUtils3.openFile(this, imageInfo.getFile().getPath());
        });

        findViewById(R.id.iv_navback_two).setOnClickListener(this);
        navBackIcon.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rightTextTwo.setOnClickListener(this);
        rescanText.setOnClickListener(this);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses. Its absolute value divided by getTotalScrollRange() gives the
                // collapse fraction, so offset 150 with a range of 300 is 0.5.
                float offset = Math.abs(verticalOffset * 1.0f);
                // The toolbar background fades in only when the running app's package name equals
                // this one fixed value; any other package keeps the layout's background.
                if (AppUtils.getAppPackageName().equals("cn.yunzhimi.topspeed.recovery")) {
                    int alphaColorValue = ColorBlendUtil.getAlphaColor(getResources().getColor(R.color.bg_scan_navbar), offset / appBarLayout.getTotalScrollRange());
                    toolbarLayout.setBackgroundColor(alphaColorValue);
                }
                // The flag limits visibility changes to transitions. With a scroll range of 300,
                // the bar counts as collapsed once the offset passes 290 and the bottom layout
                // appears. It becomes invisible again when the offset drops below 290.
                if (!isCollapsed) {
                    if (offset > appBarLayout.getTotalScrollRange() - 10) {
                        isCollapsed = true;
                        bottomLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (offset < appBarLayout.getTotalScrollRange() - 10) {
                        isCollapsed = false;
                        bottomLayout.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // The recover buttons are set not clickable, but View.setOnClickListener makes a view
        // clickable again. Taps on them therefore still reach onClick.
        recoverLayout2.setClickable(false);
        recoverLayout.setClickable(false);
        recoverLayout.setOnClickListener(this);
        recoverLayout2.setOnClickListener(this);
        findViewById(R.id.tv_filter).setOnClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll, whether from the finger or from scrollByDrag, moves the thumb to
                // match the list's new offset.
                updateScrollbarPosition();
            }
        });

        // While the thumb is held, the list is disabled. Each MOVE turns the finger's vertical
        // travel since the previous event into a list scroll, then moves the thumb by the same
        // amount. The thumb is clamped between the top of the list and the list height minus the
        // thumb height. Returning true keeps the whole gesture on the thumb.
        scrollbar.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartY = event.getRawY();
                    recyclerView.setEnabled(false);
                    break;

                case MotionEvent.ACTION_MOVE:
                    float deltaY = event.getRawY() - touchStartY;
                    scrollByDrag(deltaY);
                    touchStartY = event.getRawY();

                    // 防止拖动到RecyclerView外部
                    if (scrollbar.getY() + deltaY + scrollbar.getMeasuredHeight() >= recyclerView.getHeight()) {
                        scrollbar.setY(recyclerView.getHeight() - scrollbar.getMeasuredHeight());
                    } else if (scrollbar.getY() + deltaY <= 0) {
                        scrollbar.setY(0);
                    } else {
                        scrollbar.setY(scrollbar.getY() + deltaY);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    recyclerView.setEnabled(true);
                    break;
            }
            return true;
        });



        hitLayout = (LinearLayout) findViewById(R.id.ll_hit);
        freeNumHintText = (TextView) findViewById(R.id.tv_free_num_hit);
        goVipText = (TextView) findViewById(R.id.tv_go_vip);
        goVipText.setOnClickListener(this);
        findViewById(R.id.iv_hit_close).setOnClickListener(this);
        // The free-count banner appears only outside goh mode, with a positive freeNum, and while
        // payment is enabled. Its text names how many leading rows are free.
        if (!SimplifyUtil.checkIsGoh() && freeNum>0  && PackageSchemeRouter.isPayEnabled()){
            hitLayout.setVisibility(View.VISIBLE);
            freeNumHintText.setText("可免费试用列表中的前"+freeNum+"个，");

        } else {
            hitLayout.setVisibility(View.GONE);
        }

        // The scan animation starts as soon as the views exist, before any scan state arrives.
        startScanAnimation();


    }

    private void scrollByDrag(float deltaY) {
        RecyclerView recyclerView = this.recyclerView;
        // Nothing happens while the list is in a layout pass; that drag step is simply dropped.
        if (recyclerView.isComputingLayout()) {
            return;
        }


        int totalHeight = recyclerView.computeVerticalScrollRange();



        int visibleHeight = recyclerView.computeVerticalScrollExtent();


        // Thumb travel is mapped back to content travel using the ratio of scrollable content to
        // thumb track. With content 5000, visible 1000 and thumb 100, the ratio is 4000/900, about
        // 4.44, so a 10 px drag scrolls the list by 44 px.
        int scrollOffsetDelta = (int) ((totalHeight - visibleHeight) * 1.0f
                / (visibleHeight - scrollbar.getHeight()) * deltaY);

        try {
            // An item height of 0 would make this division throw ArithmeticException, and the
            // catch below then drops the step. A 4000 px delta with 80 px rows is 50 rows, so it
            // takes the scrollToPosition branch.
            int offsetPosition = scrollOffsetDelta / adapter.getItemHeight();
            // Jumps under 40 rows scroll by pixels for smooth movement. Larger jumps go to an
            // adapter position, counted from the value findFirstVisibleItemPosition() returns plus the row offset.
            if (Math.abs(offsetPosition)<40){
                recyclerView.scrollBy(0, scrollOffsetDelta);
            } else {
                int cup = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                recyclerView.scrollToPosition(cup + offsetPosition);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }


    // 更新滚动位置的方法
    private void updateScrollbarPosition() {

        // The inverse of scrollByDrag: the list offset is scaled onto the track, which is the
        // visible height minus the thumb height. With content 5000, visible 1000, thumb 100 and
        // offset 2000, 900/4000*2000 places the thumb at 450.
        int totalHeight = recyclerView.computeVerticalScrollRange();



        int visibleHeight = recyclerView.computeVerticalScrollExtent();



        int scrollOffset = recyclerView.computeVerticalScrollOffset();

        int scrollbarRange = visibleHeight - scrollbar.getHeight();
        // When all content fits, nothing can scroll and the divisor below would be zero or
        // negative, so the thumb is parked at the top.
        if (totalHeight <= visibleHeight) {
            scrollbar.setY(0);
            return;
        }

        scrollbar.setY(scrollbarRange * 1.0f / (totalHeight - visibleHeight) * scrollOffset);
    }


    /**
     * A filter header uses the selected colour while a non-default option is active. Each popup's
     * all option switches its header back to the unselected colour.
     */
    private void setSelectColor(TextView topTitle, boolean isSelect) {
        if (isSelect) {
            topTitle.setTextColor(getResources().getColor(R.color.text_piceker_select));
        } else {
            topTitle.setTextColor(getResources().getColor(R.color.text_piceker_unselect));
        }
    }

    /**
     * Only the quick time options set this: false for the 7, 30 and 365 day ranges, and true for
     * the all option. showFilterList reads it instead of comparing startTime with 0.
     */
    public boolean isAllTime = true;

    /**
     * 显示免费数量上限提示
     */
    private void showMaxNumHint(String content) {
        // The dialog and its listener are built once, and later calls only replace the message.
        // The VIP URL is therefore built from guideEventName as it stands at click time.
        if (maxNumDialog == null) {
            maxNumDialog = new MaxNumHitDialog(this);
            maxNumDialog.setListener(new MaxNumHitDialog.MaxNumHitDialogListener() {
                @Override
                public void onOpenVipPage() {
                    String vipUrl = PackageSchemeRouter.buildVipComboUrl(guideEventName);
                    if (TextUtils.isEmpty(vipUrl)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(vipUrl));
                    startActivity(intent);
                }

                @Override
                public void onWatchAd() {
                    // The loading dialog shows for 5000 ms only when the stored ad type is one of
                    // the two video values. Any other value, including the empty default, does
                    // nothing here.
                    String adFreeType = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                    if ("video_full".equals(adFreeType) || "video_incentive".equals(adFreeType)) {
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
            }, "recover_doc");
        }
        maxNumDialog.setMessage(content);
        maxNumDialog.show();
    }


    /**
     * 单选
     *
     * @param selectCb     选中的选项
     * @param checkBoxList 全部选项
     */
    public void simpleSelected(CheckBox selectCb, List<CheckBox> checkBoxList) {
        // Keeps the boxes single-choice. The chosen box is made unclickable so that tapping it
        // again cannot clear it, and every other box is unchecked and made clickable. The chosen
        // box's own checked state is not touched.
        for (CheckBox checkBox : checkBoxList) {
            if (checkBox == selectCb) {
                selectCb.setClickable(false);
            } else {
                checkBox.setChecked(false);
                checkBox.setClickable(true);
            }
        }
    }

    private void showSizeFilterPopup() {
        // Built once and reused, so it keeps its last choice until resetState drops the reference
        // for a rescan.
        if (sizeFilterPopup == null) {
            sizeFilterPopup = new FilteOnlyOneSelectDatepicker(this, sizeOptions,
                    new FilteOnlyOneSelectDatepicker.OnItemSelectListener() {
                        @Override
                        public void onItemSelected(ScanItem item, int position) {
                            setSelectColor(sizeFilterText, true);

                            // Bounds are in bytes, and 1 * 1024 * 1024 is 1,048,576. The all
                            // option clears both bounds, with -1 as the unset upper bound that
                            // showFilterList checks. The last option sets a 10 MB floor and leaves
                            // the top unset. A count not listed here keeps the previous bounds but
                            // still reruns the filter.
                            switch (item.getCount()) {
                                case 2021061:
                                    setSelectColor(sizeFilterText, false);
                                    minSize = 0;
                                    maxSize = -1;
                                    break;
                                case 2021066:
                                    minSize = 0;
                                    maxSize = 1 * 1024 * 1024;
                                    break;
                                case 2021067:
                                    minSize = 1 * 1024 * 1024;
                                    maxSize = 5 * 1024 * 1024;
                                    break;
                                case 2021068:
                                    minSize = 5 * 1024 * 1024;
                                    maxSize = 10 * 1024 * 1024;
                                    break;
                                case 2021069:
                                    minSize = 10 * 1024 * 1024;
                                    maxSize = -1;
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

        // A tap on the header while this popup is open closes it. Otherwise the popup opens below
        // newFilterLayout with setOutSideTouchable(true).
        if (sizeFilterPopup.isShowing()) {
            sizeFilterPopup.dismiss();
        } else {
            sizeFilterPopup.setAlignBackground(true);
            sizeFilterPopup.setOutSideTouchable(true);
            sizeFilterPopup.showPopupWindow(newFilterLayout);

        }
    }

    /**
     * 清除免费数量
     */
    private void clearFreeNum() {

        // freeNum is saved first because it is zeroed before the loop. Rows below the old count
        // are redrawn, so a freeNum of 3 refreshes rows 0, 1 and 2.
        int freeIndex = freeNum;
        freeNum = 0;
        adapter.setFreeCount(freeNum);
        for (int i = 0; i < freeIndex; i++) {
            adapter.notifyItemChanged(i);
        }

        hitLayout.setVisibility(View.GONE);
    }

    private void showSortPopup() {
        if (sortPopup == null) {
            sortPopup = new FilteSortSelectDatepicker(this, sortOptions,
                    new FilteSortSelectDatepicker.OnSortSelectListener() {
                        @Override
                        public void onSortItemSelected(ScanItem item, int position) {
                            // Maps the chosen option to a sortType from -1 to 3 in option order;
                            // -1 is the value showFilterList treats as unsorted. A count not
                            // listed keeps the previous sortType but still reruns the filter.
                            switch (item.getCount()) {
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

                        @Override
                        public void dismiss() {

                        }
                    }
            );
        }
        sortPopup.setPopupGravity(Gravity.BOTTOM);

        if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        } else {
            sortPopup.setAlignBackground(true);
            sortPopup.setOutSideTouchable(true);
            // Unlike the filter popups, this popup has a transparent background and is anchored to
            // rightTextTwo instead of newFilterLayout.
            sortPopup.setBackgroundColor(Color.TRANSPARENT);
            sortPopup.showPopupWindow(rightTextTwo);

        }
    }

    private void showSourceFilterPopup() {
        if (sourceFilterPopup == null) {
            sourceFilterPopup = new FilteOnlyOneSelectDatepicker(this, sourceOptions,
                    new FilteOnlyOneSelectDatepicker.OnItemSelectListener() {
                        @Override
                        public void onItemSelected(ScanItem item, int position) {
                            setSelectColor(sourceFilterText, true);

                            // Several option counts share one sourceFilter code. The three counts
                            // listed first each reset it to 0 and restore the unselected colour. A
                            // count not listed keeps the previous code.
                            switch (item.getCount()) {
                                case 2021101:
                                case 2021111:
                                case 2021121:
                                    setSelectColor(sourceFilterText, false);
                                    sourceFilter = 0;
                                    break;
                                case 2020112:
                                case 2021102:
                                    sourceFilter = 1;
                                    break;
                                case 2021104:
                                case 2021113:
                                case 2021126:
                                    sourceFilter = 2;
                                    break;
                                case 2021103:
                                case 2021124:
                                    sourceFilter = 4;
                                    break;
                                case 2021123:
                                    sourceFilter = 6;
                                    break;
                                case 2021122:
                                    sourceFilter = 7;
                                    break;
                                case 2021125:
                                    sourceFilter = 9;
                                    break;
                            }
                            filterList();
                            // The event label uses sourceFilterText as it reads at this moment.
                            ZldMobclickAgent.onEventOfNeesUserId(DocRecoverListNewActivity.this, "Um_Event_Screen", "Um_Key_SourceSelect","文档_" + sourceFilterText.getText().toString());

                        }

                        @Override
                        public void dismiss() {

                        }
                    }
            );
            sourceFilterPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });

        }
        sourceFilterPopup.setPopupGravity(Gravity.BOTTOM);

        if (sourceFilterPopup.isShowing()) {
            sourceFilterPopup.dismiss();
        } else {
            sourceFilterPopup.setAlignBackground(true);
            sourceFilterPopup.setOutSideTouchable(true);

            sourceFilterPopup.showPopupWindow(newFilterLayout);

        }
    }

    private void showDeleteDialog(final List<FileSelectBean> deleteList) {
        // The message counts selectedCount, the last value given to setSelectedCount, rather than
        // deleteList.size(). The listener is replaced on every call, so confirming deletes this
        // call's list and not one captured by an earlier showing.
        final String tips = "确认删除这" + selectedCount + "个文档吗？";
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog2(mActivity, tips, "取消", "确认");
        }
        deleteDialog.setMessage(tips);
        deleteDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                deleteDialog.dismiss();
                mPresenter.deleteFiles(deleteList);
            }

            @Override
            public void onCancel() {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    private void showRecoverDialog(final List<FileSelectBean> recoverList) {
        // Confirming passes recoverType and the fixed type label to exportFiles. The listener is
        // rebound each time, as in showDeleteDialog, so the current list is used.
        final String tips = "确认" + actionText + "选中文档吗？";
        if (recoverDialog == null) {
            recoverDialog = new ConfirmDialog2(mActivity, tips, "取消", "确认");
        }
        recoverDialog.setMessage(tips);
        recoverDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                recoverDialog.dismiss();
                mPresenter.exportFiles(recoverList, recoverType,"文档");
            }

            @Override
            public void onCancel() {
                recoverDialog.dismiss();
            }
        });
        recoverDialog.show();
    }

    /**
     * Any popup reference can be null before first use or after resetState, hence the null checks.
     */
    private void dismissAllPopups() {
        if (timeFilterPopup != null && timeFilterPopup.isShowing()) {
            timeFilterPopup.dismiss();
        }
        if ((sourceFilterPopup != null && sourceFilterPopup.isShowing())) {
            sourceFilterPopup.dismiss();
        }
        if (sizeFilterPopup != null && sizeFilterPopup.isShowing()) {
            sizeFilterPopup.dismiss();
        }
        if (typeFilterPopup != null && typeFilterPopup.isShowing()) {
            typeFilterPopup.dismiss();
        }
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        }

    }

    private void showTimeFilterPopup() {
        if (timeFilterPopup == null) {
            timeFilterPopup = new FilteTimeSelectPopNewWindow(this,
                    new FilteTimeSelectPopNewWindow.OnTimeSelectListener() {
                        @Override
                        public void onQuickFilterSelected(int option) {
                            setSelectColor(timeFilterText, true);

                            // Every quick range ends at the moment of selection. The L on the last
                            // factor makes the product a long: 365 * 24 * 60 * 60 is 31,536,000
                            // and still fits an int, and multiplying by 1000L gives 31,536,000,000
                            // ms, which would overflow an int. The 7-day range is 604,800,000 ms.
                            long currentTime = System.currentTimeMillis();

                            switch (option) {
                                case 2022001:
                                    setSelectColor(timeFilterText, false);
                                    startTime = 0;
                                    endTime = currentTime;
                                    isAllTime = true;
                                    break;

                                case 2022002:
                                    startTime = currentTime - (7 * 24 * 60 * 60 * 1000L);
                                    endTime = currentTime;
                                    isAllTime = false;
                                    break;

                                case 2022003:
                                    startTime = currentTime - (30 * 24 * 60 * 60 * 1000L);
                                    endTime = currentTime;
                                    isAllTime = false;
                                    break;

                                case 2022004:
                                    startTime = currentTime - (365 * 24 * 60 * 60 * 1000L);
                                    endTime = currentTime;
                                    isAllTime = false;
                                    break;
                            }
                            filterList();
                        }

                        @Override
                        public void onCustomTimeSelected(long startTimeslt, long endTimeslt) {
                            // The picker's start and end are taken as given, and the list is
                            // filtered again.
                            setSelectColor(timeFilterText, true);

                            startTime = startTimeslt;
                            endTime = endTimeslt;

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
        // The time popup follows the same pattern: a tap on an open popup closes it, and otherwise
        // it opens below newFilterLayout.
        timeFilterPopup.setPopupGravity(Gravity.BOTTOM);
        if (timeFilterPopup.isShowing()) {
            timeFilterPopup.dismiss();
        } else {
            timeFilterPopup.setAlignBackground(true);
            timeFilterPopup.setOutSideTouchable(true);
            timeFilterPopup.showPopupWindow(newFilterLayout);

        }
    }


    private void showTypeFilterPopup() {
        if (typeFilterPopup == null) {
            typeFilterPopup = new FilteOnlyOneSelectDatepicker(this, typeOptions,
                    new FilteOnlyOneSelectDatepicker.OnItemSelectListener() {
                        @Override
                        public void onItemSelected(ScanItem item, int position) {
                            setSelectColor(typeFilterText, true);
                            // The all option restores typeFilter and the unselected colour. The
                            // other options set a comma-separated list of extensions, such as
                            // doc,docx. A count not listed keeps the previous value.
                            switch (item.getCount()) {
                                case 2024001:
                                    setSelectColor(typeFilterText, false);
                                    typeFilter = "全部";
                                    break;
                                case 2024002:
                                    typeFilter = "doc,docx";
                                    break;
                                case 2024003:
                                    typeFilter = "xls,xlsx";
                                    break;
                                case 2024004:
                                    typeFilter = "ppt,pptx";
                                    break;
                                case 2024005:
                                    typeFilter = "pdf";
                                    break;
                                case 2024006:
                                    typeFilter = "txt";
                                    break;
                            }
                            filterList();
                        }

                        @Override
                        public void dismiss() {

                        }
                    }
            );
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
            typeFilterPopup.showPopupWindow(newFilterLayout);

        }
    }

    private void stopScanAnimation() {
        // The looping scan animation is cancelled only if it is running; the finish animation is
        // then shown in every case.
        if (scanAnimView != null && scanAnimView.isAnimating()) {
            scanAnimView.cancelAnimation();
        }

        showFinishAnimation();
    }

    private void showFinishAnimation() {
        scanAnimView.setVisibility(View.GONE);
        finishAnimView.setVisibility(View.VISIBLE);
        finishAnimView.setImageAssetsFolder("images");
        finishAnimView.setAnimation("scan_finsh_anim.json");
        finishAnimView.playAnimation();
    }

    private void unregisterScanListener() {
        // Called on confirmed exit, before finish(). onDestroy removes the observer again, and
        // LiveData ignores the removal of an observer that is already gone.
        viewModel.getScanResults().removeObserver(scanListener);
        viewModel.resetScan();
    }

    private void markSelectionReset() {
        selectionReset = true;
    }

    private void startScanAnimation() {

        scanAnimView.setVisibility(View.VISIBLE);
        finishAnimView.setVisibility(View.GONE);

        scanAnimView.setImageAssetsFolder("images");
        scanAnimView.setAnimation("scan_anim.json");
        // With the composition cached, later starts from resetState, rescan and loadData reuse the
        // parsed animation.
        scanAnimView.setCacheComposition(true);
        scanAnimView.loop(true);
        scanAnimView.playAnimation();

        if (finishAnimView != null && finishAnimView.isAnimating()) {
            finishAnimView.cancelAnimation();
        }

    }

    private void resetState() {
        // Returns every filter to its default and drops all five popup references. Each popup is
        // then rebuilt on its next tap from the current option lists, with no earlier choice kept.
        // The method then clears the progress values, the selection count and the result popup,
        // and expands the header.
        sourceFilter = 0;
        startTime = 0;
        endTime = System.currentTimeMillis();
        minSize = 0;
        maxSize = -1;
        sortType = -1;
        typeFilter = "全部";
        sourceFilterPopup = null;
        sizeFilterPopup = null;
        typeFilterPopup = null;
        timeFilterPopup = null;
        sortPopup = null;
        progressText.setText("0");
        progressText2.setText("已扫描到0%");
        progressBar.setProgress(0);
        scanFinished = false;
        // The stop label is applied 200 ms later rather than now; until then tv_right keeps its
        // previous text.
        rightText.postDelayed(() -> rightText.setText("停止扫描"), 200);
        scanStatusText.setText("正在扫描中");

        viewModel.cancelScan();
        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        filterText.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);
        newFilterLayout.setVisibility(View.GONE);
        toolbarTwo.setVisibility(View.GONE);
        collapsingToolbar.setVisibility(View.VISIBLE);
        recoverText.setText("立即" + actionText);
        recoverText2.setText("立即" + actionText);
        selectedNumText.setText("");
        selectedNumText.setVisibility(View.GONE);
        selectedNumText2.setVisibility(View.GONE);
        // Passing 0 greys every action button and tells searchHelper that nothing is selected.
        setSelectedCount(0);
        viewModel.startScan();

        if (adapter != null) {
            adapter.setDataCount(0);
        }
        ToolbarAnimator.expand(collapsingToolbar);
        if (resultDialog != null) {
            resultDialog.dismiss();
        }

        markSelectionReset();
    }

    private void showScanResultDialog() {

        // Built once and reused. Taps outside it close it, and its cancel button is hidden.
        if (resultDialog == null) {
            resultDialog = new ResultPopup(this);
            resultDialog.setCanceledOnTouchOutside(true);
        }
        // The count is what the adapter shows; once a scan has started that is the view model's
        // own list object, so it is never behind it.
        int count = adapter.getData().size();
        if (!TextUtils.isEmpty(title)) {
            titleTextTwo.setText(title + "(" + count + ")");
        }
        resultDialog.setTitle(scanDoneText + count + "个文档");
        resultDialog.setMessage(scanHint);
        resultDialog.setShowCancel(false);
        resultDialog.show();
    }


    private void showExitDialog() {

        // Clears any dim on the window and closes every open popup, so only the exit confirmation
        // is on screen.
        setWindowDim(this, false);

        // 关闭所有筛选弹窗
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
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        }

        String tips = "退出后再次进入需重新扫描，确认退出吗？";
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog2(mActivity, tips, "取消", "确认");
        }

        exitDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                exitDialog.dismiss();
                // The exit ad event code depends on sourceType: 1 gives 6, 3 gives 8 and any other
                // value gives 7. Nothing is posted in goh mode or when checkMode is true. The
                // observer is removed before finish().
                if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode()) {
                    if (sourceType == 1) {
                        RxBus.getDefault().post(new ShowAdEvent(6, "recover_doc"));
                    } else if (sourceType == 3) {
                        RxBus.getDefault().post(new ShowAdEvent(8, "recover_doc"));
                    } else {
                        RxBus.getDefault().post(new ShowAdEvent(7, "recover_doc"));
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

    private void showRescanDialog() {
        if (rescanDialog == null) {
            rescanDialog = new ConfirmDialog2(mActivity, "您确认重新扫描吗？", "取消", "确认");
        }
        rescanDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                rescanDialog.dismiss();
                // The option lists are repopulated before resetState drops the popups, so the
                // rebuilt popups get the new lists. Unlike onScanRequested, this path does not
                // call mPresenter.scanPaths, and nothing here refreshes totalCount.
                if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
                    RxBus.getDefault().post(new InitScanResultAdEvent(15, DocRecoverListNewActivity.this));
                }

                setSelectColor(sizeFilterText, false);
                setSelectColor(timeFilterText, false);
                setSelectColor(sourceFilterText, false);
                setSelectColor(typeFilterText, false);

                FilterOptions.populateDocumentFilters(fileType, sourceOptions, timeOptions,
                        sizeOptions, typeOptions, sortOptions);
                resetState();
                startScanAnimation();
                loadData();
            }

            @Override
            public void onCancel() {
                rescanDialog.dismiss();
            }
        });
        rescanDialog.show();
    }


    private boolean isAnyPopupShowing() {
        // All five popups are checked rather than returning at the first hit; the result is true
        // if any one is showing.
        boolean isShowing = false;
        if (timeFilterPopup != null && timeFilterPopup.isShowing()) {
            isShowing = true;
        }
        if (sourceFilterPopup != null && sourceFilterPopup.isShowing()) {
            isShowing = true;
        }
        if (sizeFilterPopup != null && sizeFilterPopup.isShowing()) {
            isShowing = true;
        }
        if (typeFilterPopup != null && typeFilterPopup.isShowing()) {
            isShowing = true;
        }
        if (sortPopup != null && sortPopup.isShowing()) {
            isShowing = true;
        }
        return isShowing;
    }

    /**
     * 恢复免费数量
     */
    private void initFreeNum() {
        // Restores the free count from the launching intent, so a count cleared by a filter comes
        // back when the filters return to their defaults; goh mode forces it to 0. Rows below the
        // restored count are redrawn, and the banner follows the same three conditions as in
        // initView.
        freeNum = getIntent().getIntExtra("key_free_num", 0);
        if (SimplifyUtil.checkIsGoh()) {
            freeNum = 0;
        }
        adapter.setFreeCount(freeNum);
        for (int i = 0; i < freeNum; i++) {
            adapter.notifyItemChanged(i);
        }
        hitLayout.setVisibility(View.VISIBLE);
        if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
            hitLayout.setVisibility(View.VISIBLE);
            freeNumHintText.setText("可免费试用列表中的前" + freeNum + "个，");
        } else {
            hitLayout.setVisibility(View.GONE);
        }
    }

    public void onRecoverConfirm(List<FileSelectBean> selectedList) {
        // Opens the confirm dialog directly, without the free-use limit check that
        // onRecoverRequest applies.
        showRecoverDialog(selectedList);
    }

    public void onShareRequest(List<FileSelectBean> selectedList) {
        // Only a single file can be shared; any other size, including zero, gets the toast.
        if (selectedList.size() == 1) {
            RxBus.getDefault().post(new ShareFileEvent(this, selectedList.get(0).getFile().getPath()));
        } else {
            showToast("仅支持分享一个文件");
        }
    }

    public void loadData() {
        // Called from onScanRequested and from the rescan confirm, each time right after
        // resetState.
        startScanAnimation();
        viewModel.restoreFiles(paths);
        viewModel.pauseScan();
    }

    public void resetFreeNum() {
        // The free count is cleared only when the goh flag is set; otherwise nothing changes.
        if (SimplifyUtil.checkIsGoh()) {
            clearFreeNum();
        }
    }

    @Override
    public void setSelectedCount(int count) {
        // A count of zero or less greys every action, and any positive count enables recover and
        // delete. Share is enabled only for exactly one item, matching the single-file rule in
        // onSelectionConfirm. A count of 2, for example, shows (2) on both bars with share greyed.
        selectedCount = count;
        if (searchHelper != null) {
            searchHelper.updateSelection(count, this);
        }

        if (count <= 0) {
            selectedNumText.setText("");
            selectedNumText.setVisibility(View.GONE);
            selectedNumText2.setVisibility(View.GONE);
            recoverText.setTextColor(getResources().getColor(R.color.text_rec_n));
            recoverText2.setTextColor(getResources().getColor(R.color.text_rec_n));
            recoverLayout.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_n);
            recoverLayout2.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_n);
            bottomShareIcon.setImageResource(R.mipmap.ic_filter_bottom_share_unselect);
            bottomDeleteIcon.setImageResource(R.mipmap.ic_filter_bottom_delete_unselect);
            shareText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            deleteText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        } else {
            selectedNumText.setVisibility(View.VISIBLE);
            selectedNumText2.setVisibility(View.VISIBLE);
            recoverText.setTextColor(getResources().getColor(R.color.text_rec_s));
            recoverText2.setTextColor(getResources().getColor(R.color.text_rec_s));
            selectedNumText.setText("(" + count + ")");
            selectedNumText2.setText("(" + count + ")");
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

    public void onRecoverRequest(List<FileSelectBean> selectedList) {
        // A null or empty list only shows a toast, so the size check that follows always sees a
        // non-empty list.
        if (ListUtils.isNullOrEmpty(selectedList)) {
            showToast("请先选择要" + actionText + "的文档");
        } else if (selectedList != null && selectedList.size() > 0) {
            if (!SimplifyUtil.checkIsGoh()) {
                // Same limit as the export branch of onSelectionConfirm. With the goh flag set, every
                // non-empty selection goes straight to the confirm dialog.
                if (selectedList.size() > SimplifyUtil.getOneWatchAdFreeExportNum() && SimplifyUtil.isShowAdFreeReorecover() && !SimplifyUtil.checkMode()) {
                    showMaxNumHint("您当前最多可免费" + actionText + SimplifyUtil.getOneWatchAdFreeExportNum() + "个文件");
                } else {
                    showRecoverDialog(selectedList);
                }
            } else {
                showRecoverDialog(selectedList);
            }
        }
    }

    @Override
    public void setScanTotal(int total) {
        // Stored as the divisor for ScanListener's progress percentage.
        totalCount = total;
    }

    @Override
    public void onFilesRemoved(List<FileSelectBean> deletedList) {
        // The selection is cleared before rows are removed. The title count and the empty state
        // are then recomputed from what is left in the adapter, so removing 3 of 10 reports 3 and
        // leaves a title count of 7.
        String msg = "成功删除" + deletedList.size() + "个文档";
        setSelectedCount(0);
        for (FileSelectBean bean : deletedList) {
            adapter.remove(bean);
        }
        titleTextTwo.setText(title + "(" + adapter.getData().size() + ")");
        if (searchHelper != null) {
            searchHelper.removeSelected();
        }
        SaveResultNotifier.getInstance().showSaveResult(mActivity, 3, msg, "recover_success_delete_files", deletedList.size(), ratingDialog);
        if (ListUtils.isNullOrEmpty(adapter.getData())) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideFilterDialog() {
        // The only place that closes the filter dialog, since showFilterDialog makes it
        // non-cancelable. A call made before the first showing does nothing.
        if (filterDialog != null) {
            filterDialog.dismiss();
        }
    }

    public void onSelectAllToggled(List<ImageInfo> itemsToShow) {
        // Flips the flag and both labels only. itemsToShow is not read, and no row's selection
        // changes here.
        allSelected = !allSelected;
        if (allSelected) {
            rightText.setText("全不选");
            rightTextTwo.setText("全不选");
        } else {
            rightText.setText("全选");
            rightTextTwo.setText("全选");
        }
    }

    @Override
    public void onScanRequested() {
        // With no launch paths, the scan root becomes the external storage directory. isFirstLoad
        // turns false on both branches and is passed to every later filterFiles call. The
        // presenter receives the paths before resetState and loadData restart the view model.
        if (ListUtils.isNullOrEmpty(paths)) {
            isFirstLoad = false;
            paths = new ArrayList<>();
            paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        } else {
            isFirstLoad = false;
        }
        mPresenter.scanPaths(paths);
        resetState();
        loadData();
    }

    /**
     * 删除操作
     *
     * @param selectedList 选中的文档
     */
    @Override
    public void onDeleteClick(List<FileSelectBean> selectedList) {
        // Opens the delete confirmation directly, without the empty-list and VIP checks of
        // onSelectionConfirm.
        showDeleteDialog(selectedList);
    }

    @Override
    public void showFilterDialog() {
        if (filterDialog == null) {
            // 显示加载布局
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_filter, null);
            filterDialog = new AlertDialog.Builder(this).setView(inflate).create();
            // A ColorDrawable made without a colour is transparent, so only the inflated layout
            // shows. setCancelable(false) means only hideFilterDialog closes it.
            filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            filterDialog.setCancelable(false);
        }
        filterDialog.show();
    }

    @Override
    public void onSelectionConfirm(List<FileSelectBean> selectedList, int type) {
        // type uses the numbers onClick passes to handleSelected: 3 is share, 2 is delete, and any
        // other value is export or recover. Share accepts exactly one file. Outside goh mode,
        // delete needs VIP when checkMode is false, the delete ad gate is on and
        // getNoTViPCanDeleteCount() is 0 or less.
        if (type == 3) {
            if (ListUtils.isNullOrEmpty(selectedList)) {
                showToast("请先选择需要分享的文档");

            } else if (selectedList.size() == 1) {
                RxBus.getDefault().post(new ShareFileEvent(this, selectedList.get(0).getFile().getPath()));
            } else {
                showToast("仅支持分享一个文档");
            }
        } else if (type == 2) {
            if (ListUtils.isNullOrEmpty(selectedList)) {
                showToast("请先选择需要删除的文档");
            } else if (!SimplifyUtil.checkIsGoh()) {
                if (!SimplifyUtil.checkMode() && SimplifyUtil.isShowAdDelete() && SimplifyUtil.getNoTViPCanDeleteCount() <= 0) {
                    onVipRequired("（批量删除需会员权限）", 16);
                } else {
                    showDeleteDialog(selectedList);
                }

            } else {
                showDeleteDialog(selectedList);
            }
        } else {
            if (ListUtils.isNullOrEmpty(selectedList)) {
                showToast("请先选择要" + actionText + "的文档");
            } else if (!SimplifyUtil.checkIsGoh()) {
                // The same limit as in onRecoverRequest. If getOneWatchAdFreeExportNum() returns
                // 3, selecting 5 shows the limit dialog, while 3 or fewer goes straight to
                // confirmation.
                if (!SimplifyUtil.checkMode() && SimplifyUtil.isShowAdFreeReorecover() && selectedList.size() > SimplifyUtil.getOneWatchAdFreeExportNum()) {
                    showMaxNumHint("您当前最多可免费" + actionText + SimplifyUtil.getOneWatchAdFreeExportNum() + "个文件");
                } else {
                    showRecoverDialog(selectedList);
                }
            } else {
                showRecoverDialog(selectedList);
            }
        }
    }

    public void onVipRequiredAction(String msg, int fileSize) {
        // Public entry to onVipRequired; fileSize is forwarded unchanged to the VIP guide dialog.
        onVipRequired(msg,fileSize);
    }

    private void onVipRequired(String msg, int fileSize) {
        // Both dialogs are created once and then reused. Cancelling the combo dialog opens the VIP
        // guide dialog, so the two appear one after the other.
        if (adDialog == null) {
            adDialog = new ComboDialog(mActivity,guideEventName);

        }
        if (vipAdDialog == null) {
            vipAdDialog = new VipGuideDialog(mActivity);
        }
        // The listener is set on every call so onOpenVipPage and the combo click build the URL from the
        // guideEventName current at click time.
        vipAdDialog.setListener(new VipGuideDialog.AdRewardListener() {
            @Override
            public void onOpenVipPage() {
                String vipUrl = PackageSchemeRouter.buildVipComboUrl(guideEventName);
                if (TextUtils.isEmpty(vipUrl)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(vipUrl));
                startActivity(intent);
            }

            @Override
            public void onExperienceVip() {
                // If the user is not logged in, they get a toast and the login URL when one
                // exists, and nothing else happens. If logged in, the click flag and the current
                // time are recorded before the app store opens.
                if (!SimplifyUtil.checkLogin()) {
                    showToast(getString(R.string.toast_login_give_vip));
                    String loginUrl = PackageSchemeRouter.getLoginUrl();
                    if (TextUtils.isEmpty(loginUrl)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl));
                    startActivity(intent);
                    return;
                }
                setClickExperienceVip(true);
                setClickExperienceVipTime(System.currentTimeMillis());
                FooterViewFactory.goToAppStore(mActivity);
            }

            @Override
            public void onWatchAd() {
                String adFreeType = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                if ("video_full".equals(adFreeType) || "video_incentive".equals(adFreeType)) {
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
        }, fileSize, "recover_doc");


        adDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void cancel() {
                vipAdDialog.show();
            }

            @Override
            public void onOpenVipPage() {
                String vipUrl = PackageSchemeRouter.buildVipComboUrl(guideEventName);
                if (TextUtils.isEmpty(vipUrl)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(vipUrl));
                startActivity(intent);
            }
        });

        adDialog.setMessage(msg);
        adDialog.setEventTag(guideEventName);
        adDialog.show();
    }

    @Override
    public void onImageChecked(ImageInfo imageInfo, int selectCount) {

        // The arguments are ignored, and the presenter recounts the selection over the whole
        // adapter list. showFilterList and the select-all branches of onClick call this with null
        // and 0 just to trigger that recount.
        mPresenter.updateSelectedCount(adapter.getData());
    }

    @Override
    public void onItemChecked(FileSelectBean bean, int position) {
        // The same recount as onImageChecked; bean and position are not read.
        mPresenter.updateSelectedCount(adapter.getData());
    }

    @Override
    public void onExportSuccess(int count) {
        // Turns select-all off, then clears the selected flag on each bean and redraws only the
        // rows that changed; null beans are skipped. The search panel's selection is cleared as
        // well, and in check mode the free recover use is recorded.
        String msg = "成功" + actionText + count + "个文档";
        if (rightText.getText().toString().equals("全不选")) {
            rightText.setText("全选");
        }
        if (rightTextTwo.getText().toString().equals("全不选")) {
            rightTextTwo.setText("全选");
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
        if (searchHelper != null) {
            searchHelper.clearSelection();
        }
        if (SimplifyUtil.checkMode()) {
            SimplifyAccountNumUtil.recordRecoverFreeNumOfCheckMode();
        }
        SaveResultNotifier.getInstance().showSaveResult(mActivity, 3, msg, "recover_success_recover", count, ratingDialog);
    }

    /**
     * 设置窗口背景变暗或恢复
     */
    public static void setWindowDim(AppCompatActivity activity, boolean dim) {
        // A null activity is ignored. Dimming sets the window alpha to 0.7 and adds
        // FLAG_DIM_BEHIND, while undimming restores 1.0 and clears the flag. Either change takes
        // effect only once the attributes are written back with setAttributes.
        if (activity != null) {
            if (dim) {
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.alpha = 0.7f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(attributes);
            } else {
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.alpha = 1.0f;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(attributes);
            }
        }
    }

    /**
     * ScanListener drives the scan screen, so these presenter callbacks do nothing here.
     */
    @Override
    public void onScanMessage(String msg) {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onImageClick(ImageInfo imageInfo, int position) {

    }

    @Override
    public boolean isLoading() {
        // Always reports false for this screen.
        return false;
    }

    @Override
    public void showScanEnd() {

    }

    @Override
    public AppCompatActivity getHostActivity() {
        // Gives the presenter this activity as its host.
        return this;
    }

    public void onRefresh() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on the down event. An open search panel is hidden and reset; otherwise
        // the exit dialog is shown. For back, super.onKeyDown is not called and false is returned,
        // while every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (searchHelper != null) {
                if (searchHelper.isShowing()) {
                    searchHelper.hide();
                    searchHelper.reset();
                } else {
                    showExitDialog();
                }
            } else {
                showExitDialog();
            }

        } else {
            return super.onKeyDown(keyCode, event);
        }

        return false;
    }

    private void filterList() {
        // The non-cancelable dialog goes up first. Every filter field is sent in one call, so a
        // change in one popup keeps the other popups' choices. The list being filtered is
        // viewModel.getSelectedFiles().
        showFilterDialog();
        mPresenter.filterFiles(viewModel.getSelectedFiles(), sortType, startTime, endTime,
                minSize, maxSize, typeFilter, isFirstLoad, fileType, sourceFilter);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent runs first, so getBundleData and a later initFreeNum read the new extras.
        super.onNewIntent(intent);
        setIntent(intent);
        getBundleData();
    }

    @Override
    public void showFeedBackAdd() {
        showToast("非常感谢您的反馈，我们将努力改善！");
    }



    @Override
    public void showFilterList(List<FileSelectBean> list) {
        // When every filter is at its default, the free rows are restored from the intent; any
        // active filter clears them. Choosing the 1 MB size option, for instance, sets maxSize to
        // 1,048,576 and so clears them.
        if (sortType == -1 && isAllTime && minSize == 0 && maxSize == -1 && sourceFilter == 0 && typeFilter.equals("全部")) {
            initFreeNum();
        } else {
            clearFreeNum();
        }
        // An empty list goes to the adapter at once, while a non-empty one is posted to the list's
        // message queue.
        if (ListUtils.isNullOrEmpty(list)) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            adapter.notifyChanged(list);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            try {
                recyclerView.post(() -> adapter.notifyChanged(list));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        allSelected = false;
        picNumText.setText("" + list.size());
        picNumText2.setText("" + list.size());
        if (!TextUtils.isEmpty(title)) {
            titleTextTwo.setText(title + "(" + list.size() + ")");
        }
        rightText.setText("全选");
        rightTextTwo.setText("全选");
        // After the counts and labels are reset, viewModel.startScan() runs, and the selection is
        // recounted through onImageChecked.
        viewModel.startScan();
        onImageChecked(null, 0);

    }


    /**
     * 需要会员话术
     *
     * @param showFreeAmount 可免费数量
     */
    @Override
    public void showMaxNumVipGuide(int showFreeAmount) {
        // Shows the same limit dialog as the export checks, with the count supplied by the caller.
        showMaxNumHint("您当前最多可免费" + actionText + showFreeAmount + "个文件");
    }



    /**
     * An inner class, so it reads and writes the activity's fields directly. It runs for every
     * value posted to getScanResults and branches on the scan state; ADD_DATA and CLICK do
     * nothing.
     */
    public class ScanListener implements Observer<ImageScan> {

        @Override
        public void onChanged(ImageScan scan) {
            // Hides the post-scan controls, expands the header and shows the view model's current
            // list.
            if (scan.getImageScanState() == ImageScan.ImageScanState.START_SCAN) {
                filterText.setVisibility(View.GONE);
                searchIcon.setVisibility(View.GONE);
                newFilterLayout.setVisibility(View.GONE);
                toolbarTwo.setVisibility(View.GONE);
                collapsingToolbar.setVisibility(View.VISIBLE);
                ToolbarAnimator.expand(collapsingToolbar);
                viewModel.cancelScan();
                scanStatusText.setText("正在扫描中");

                if(adapter!=null){
                    adapter.notifyChanged(viewModel.getSelectedFiles());
                }
            } else if (scan.getImageScanState() == ImageScan.ImageScanState.CHANGE) {
                // fileList is replaced first, so search uses this list. The adapter update is
                // delayed by 200 ms, while the counts change at once.
                List<FileSelectBean> data = viewModel.getSelectedFiles();
                fileList = data;
                if (!ListUtils.isNullOrEmpty(data)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }

                if (adapter != null) {
                    recyclerView.postDelayed(() -> {
                        adapter.notifyChanged(data);
                    }, 200);
                    picNumText.setText("" + data.size());
                    picNumText2.setText("" + data.size());

                    int progress = scan.getProgress();
                    // totalCount stays 0 until setScanTotal reports the count started in
                    // onScanRequested, and the division needs a non-zero value. Until then the percent
                    // text and bar keep the values resetState set.
                    if (totalCount != 0) {
                        // Percent of totalCount using integer division, kept between 1 and 99
                        // until END_SCAN sets 100. 37 of 200 gives 18; 1 of 500 gives 0, shown as
                        // 1; 200 of 200 gives 100, shown as 99.
                        int value = progress * 100 / totalCount;
                        if (value == 0) {
                            value = 1;
                        }
                        if (value >= 100) {
                            value = 99;
                        }
                        progressText.setText(String.valueOf(value));

                        progressText2.setText("已扫描到" + value + "%");
                        progressBar.setProgress(value);

                    }


                }
            } else if (scan.getImageScanState() == ImageScan.ImageScanState.ADD_DATA) {

            } else if (scan.getImageScanState() == ImageScan.ImageScanState.END_SCAN) {
                // Reveals the filter controls, marks the scan finished and sets progress to 100.
                // The result ad or dialog appears only when hasPendingScan() is true, and only
                // after the header collapses.
                viewModel.resetScan();
                filterText.setVisibility(View.VISIBLE);
                newFilterLayout.setVisibility(View.VISIBLE);
                toolbarTwo.setVisibility(View.VISIBLE);
                scanStatusText.setText("扫描完成");
                rightText.setText("全选");
                rightTextTwo.setText("全选");
                scanFinished = true;
                progressText.setText(String.valueOf(100));
                progressText2.setText("已扫描到100%");
                progressBar.setProgress(100);
                int count = adapter.getData().size();
                if (!TextUtils.isEmpty(title)) {
                    titleTextTwo.setText(title + "(" + count + ")");
                }
                if (viewModel.hasPendingScan()) {
                    ToolbarAnimator.collapse(collapsingToolbar);
                    if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() &&  SimplifyUtil.isShowAdRecoverComplete()) {
                        RxBus.getDefault().post(new ShowScanResultAdEvent(15,scanDoneText + count + "个文档",DocRecoverListNewActivity.this,scanHint));

                    } else {
                        showScanResultDialog();
                    }
                }
                stopScanAnimation();

                // Emptiness is judged from the view model's list rather than the adapter. With no
                // files, the free banner is hidden too.
                if (ListUtils.isNullOrEmpty(viewModel.getSelectedFiles())) {
                    // 没有数据，显示空页面
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    hitLayout.setVisibility(View.GONE);
                } else {
                    // 显示文档列表
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);


                    if (!SimplifyUtil.checkIsGoh() &&  freeNum>0 &&PackageSchemeRouter.isPayEnabled()) {
                        hitLayout.setVisibility(View.VISIBLE);

                    }

                }

            } else if (scan.getImageScanState() == ImageScan.ImageScanState.CHECK) {
                if (adapter != null) {
                    // Redraws every row.
                    adapter.notifyDataSetChanged();
                }
            } else if (scan.getImageScanState() == ImageScan.ImageScanState.CLICK) {

            } else if (scan.getImageScanState() == ImageScan.ImageScanState.STOP) {
                // Like END_SCAN, this reveals the filter controls and may show the result. It
                // leaves scanFinished, the progress values and the select-all label unchanged.
                filterText.setVisibility(View.VISIBLE);
                newFilterLayout.setVisibility(View.VISIBLE);
                toolbarTwo.setVisibility(View.VISIBLE);
                int count = adapter.getData().size();
                if (!TextUtils.isEmpty(title)) {
                    titleTextTwo.setText(title + "(" + count + ")");
                }
                stopScanAnimation();

                if (viewModel.hasPendingScan()) {
                    ToolbarAnimator.collapse(collapsingToolbar);
                    if (!SimplifyUtil.checkIsGoh()  && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
                        RxBus.getDefault().post(new ShowScanResultAdEvent(15,scanDoneText + count + "个文档",DocRecoverListNewActivity.this,scanHint));

                    } else {
                        showScanResultDialog();
                    }
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        // The observer is removed here even if the exit dialog already removed it, because
        // observeForever is not undone by the lifecycle.
        viewModel.getScanResults().removeObserver(scanListener);
        viewModel.releaseScan();
        if (searchHelper != null) {
            searchHelper.release();
        }
        super.onDestroy();


    }

    @Override
    public void onClick(View v) {
        // Repeat taps that isFastRepeatClick flags are dropped before anything else runs.
        if (isFastRepeatClick()) {
            return;
        }

        // Filter, sort and second select-all taps skip the popup check, so a tap on an open
        // filter's header reaches its show method, which closes it. Any other tap made while a
        // popup is open only closes the popups.
        if (v.getId() == R.id.ll_time_filter || v.getId() == R.id.ll_source_filter || v.getId() == R.id.ll_type_filter
                || v.getId() == R.id.iv_sort_filter || v.getId() == R.id.ll_size_filter || v.getId() == R.id.tv_right_two) {

        } else {
            if (isAnyPopupShowing()) {
                dismissAllPopups();
                return;
            }
        }
        if (v.getId() == R.id.tv_clear) {
            markSelectionReset();
        } else if (v.getId() == R.id.tv_sure) {
            filterList();
        } else if (v.getId() == R.id.tv_time_sure) {
            filterList();
        } else if (v.getId() == R.id.iv_navback
                || v.getId() == R.id.tv_title
                || v.getId() == R.id.iv_navback_two
                || v.getId() == R.id.tv_title_two) {
            showExitDialog();
        } else if (v.getId() == R.id.tv_right) {

            // Before the scan ends, this button stops it. The animation ends at once; after 1000
            // ms behind a loading dialog, the filter controls appear and scanFinished becomes
            // true. The return keeps the same tap from toggling select-all.
            if (!scanFinished) {
                stopScanAnimation();
                viewModel.resetScan();
                showLoadingDialog();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        filterText.setVisibility(View.VISIBLE);
                        ToolbarAnimator.collapse(collapsingToolbar);
                        newFilterLayout.setVisibility(View.VISIBLE);
                        toolbarTwo.setVisibility(View.VISIBLE);
                        scanStatusText.setText("扫描已停止");
                        rightText.setText("全选");
                        scanFinished = true;
                        dismissLoadingDialog();
                    }
                }, 1000);


                return;
            }
            if (ListUtils.isNullOrEmpty(adapter.getData())) {
                showToast("暂无数据");
                return;
            }

            // After the scan, this button toggles select-all. Selecting calls
            // viewModel.refreshScan(), clearing calls viewModel.startScan(), and both then recount
            // through onImageChecked.
            allSelected = !allSelected;
            if (allSelected) {
                rightText.setText("全不选");
                viewModel.refreshScan();
                onImageChecked(null, 0);
            } else {
                rightText.setText("全选");
                viewModel.startScan();
                onImageChecked(null, 0);
            }
        } else if (v.getId() == R.id.tv_right_two) {
            // This copy sits in toolbarTwo, which is made visible only once a scan ends or is
            // stopped, so it has no scanFinished check.
            if (ListUtils.isNullOrEmpty(adapter.getData())) {
                showToast("暂无数据");
                return;
            }
            allSelected = !allSelected;
            if (allSelected) {
                rightTextTwo.setText("全不选");
                viewModel.refreshScan();
                onImageChecked(null, 0);
            } else {
                rightTextTwo.setText("全选");
                viewModel.startScan();
                onImageChecked(null, 0);
            }
        } else if (v.getId() == R.id.tv_rescan || v.getId() == R.id.ll_rescan) {
            showRescanDialog();
        } else if (v.getId() == R.id.ll_recover || v.getId() == R.id.ll_recover2) {
            // The number passed to handleSelected is the type that onSelectionConfirm branches on:
            // 1 for export, 2 for delete, 3 for share. guideEventName is set after the call.
            mPresenter.handleSelected(adapter.getData(), 1,freeNum);
            guideEventName = "引导弹框_文档查找列表_导出";
            ZldMobclickAgent.onEvent(this, "Um_Event_ClickExport", "Um_Key_ClickPosition", "扫描页", "Um_Key_Type", "文档");
        } else if (v.getId() == R.id.ll_delete) {
            mPresenter.handleSelected(adapter.getData(), 2,freeNum);
            guideEventName = "引导弹框_文档查找列表_删除";
            ZldMobclickAgent.onEvent(this, "Um_Event_ClickDel", "Um_Key_ClickPosition", "扫描页", "Um_Key_Type", "文档");
        } else if (v.getId() == R.id.ll_share) {
            mPresenter.handleSelected(adapter.getData(), 3,freeNum);
            guideEventName = "引导弹框_文档查找列表_分享";
            ZldMobclickAgent.onEvent(this, "Um_Event_ClickShare", "Um_Key_ClickPosition", "扫描页", "Um_Key_Type", "文档");
        } else if (v.getId() == R.id.ll_source_filter) {
            // Each filter, sort and search tap needs a non-empty list from
            // viewModel.getSelectedFiles(); otherwise a toast is shown and nothing opens.
            if (ListUtils.isNullOrEmpty(viewModel.getSelectedFiles())) {
                showToast("暂无数据");
                return;
            }
            showSourceFilterPopup();
        } else if (v.getId() == R.id.ll_time_filter) {
            if (ListUtils.isNullOrEmpty(viewModel.getSelectedFiles())) {
                showToast("暂无数据");
                return;
            }
            showTimeFilterPopup();
        } else if (v.getId() == R.id.ll_size_filter) {
            if (ListUtils.isNullOrEmpty(viewModel.getSelectedFiles())) {
                showToast("暂无数据");
                return;
            }
            showSizeFilterPopup();

        } else if (v.getId() == R.id.ll_type_filter) {
            if (ListUtils.isNullOrEmpty(viewModel.getSelectedFiles())) {
                showToast("暂无数据");
                return;
            }
            showTypeFilterPopup();
        } else if (v.getId() == R.id.iv_sort_filter) {
            if (ListUtils.isNullOrEmpty(viewModel.getSelectedFiles())) {
                showToast("暂无数据");
                return;
            }
            showSortPopup();
        } else if (v.getId() == R.id.iv_search) {
            if (ListUtils.isNullOrEmpty(viewModel.getSelectedFiles())) {
                showToast("暂无数据");
                return;
            }
            if (searchHelper != null) {
                searchHelper.show();
                // Search receives fileList, the latest CHANGE list, rather than the adapter's
                // filtered data.
                searchHelper.showSearch(this, fileList);
            }
        } else if (v.getId() == R.id.tv_go_vip) {
            VipPageLauncher.launch(this,guideEventName);
        } else if (v.getId() == R.id.iv_hit_close) {
            // This only hides the banner for now; initFreeNum and END_SCAN can show it again.
            hitLayout.setVisibility(View.GONE);
        }


    }

    /**
     * These scan callbacks do nothing here; the scan state reaches the screen through
     * ScanListener.
     */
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
    public void onFilesLoaded(List<FileSelectBean> files) {
    }

    @Override
    public void onFilesAdded(List<FileSelectBean> files) {
    }

    @Override
    public void onImagesScanned(List<ImageInfo> images) {
    }
}

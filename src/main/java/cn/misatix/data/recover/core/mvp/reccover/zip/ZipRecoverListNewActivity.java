/*
 * Drives an archive recovery screen from launch extras to finished file operations. initToolbar
 * calls getBundleData to copy the extras into fields. initEventAndData then builds the views, the
 * search controller and the scan model, in that order. ScanStateListener turns scan model states
 * into progress, toolbar and list updates. Each filter popup writes its choice into the criteria
 * fields and calls filterList, which runs the whole scan result through the presenter again.
 * Action buttons pass a type code to the presenter, and onSelectionConfirm branches on the same
 * codes to open the share, delete, export or VIP dialogs.
 */
package cn.misatix.data.recover.core.mvp.reccover.zip;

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

import cn.zalmevex.chat.recovery.ApkDeletePresenter;
import cn.zalmevex.chat.recovery.AppHolder;
import com.blankj.utilcode.util.AppUtils;
import cn.zalmevex.chat.recovery.ColorBlendUtil;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.FeedBackDialog;
import cn.zalmevex.chat.recovery.FileTypes;
import cn.zalmevex.chat.recovery.FilterOptions;
import cn.zalmevex.chat.recovery.GoAppStoreDialog;
import cn.zalmevex.chat.recovery.ImageScanViewModel2;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.MaxNumHitDialog;
import cn.zalmevex.chat.recovery.CleanView;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.PraiseDialog;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoverContract;
import cn.zalmevex.chat.recovery.RecoverSearchController;
import cn.zalmevex.chat.recovery.ResultPopup;
import cn.zalmevex.chat.recovery.SaveResultNotifier;
import cn.zalmevex.chat.recovery.ScanItem;
import androidx.lifecycle.Observer;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.ToolbarAnimator;
import cn.zalmevex.chat.recovery.VipPageLauncher;
import cn.zalmevex.chat.recovery.VipGuideDialog;
import cn.zalmevex.chat.recovery.ComboDialog;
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
import java.util.HashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import cn.zalmevex.chat.recovery.RxBus;
import java.util.Arrays;

/**
 * Lists the archive files a scan finds and lets the user select, recover or export, share and
 * delete them. Selection, filter and scan state live in fields. The presenter filters, counts and
 * runs the file operations, then reports back through the RecoverViewListener callbacks.
 */
public class ZipRecoverListNewActivity extends BaseActivity<ApkDeletePresenter>
        implements RecoverContract.RecoverViewListener, CleanView, View.OnClickListener {
    public TextView recoverText;
    public ConfirmDialog2 rescanDialog;
    /**
     * Number of leading rows the adapter treats as free. It is read from key_free_num, zeroed by
     * hideFreeHint and read again from the intent by refreshFreeHint. The trial banner is shown
     * only while it is above zero.
     */
    public int freeNum;
    public TextView selectNumText;
    public ComboDialog vipTipDialog;
    public TextView rescanText;
    public VipGuideDialog vipRewardDialog;
    public TextView scanPercentText;
    public ConfirmDialog2 exitDialog;
    public ConfirmDialog2 deleteDialog;
    public ConfirmDialog2 exportDialog;
    public ResultPopup resultPopup;
    public FilteOnlyOneSelectDatepicker sourceFilterPopup;
    public FilteOnlyOneSelectDatepicker sizeFilterPopup;
    public FilteOnlyOneSelectDatepicker typeFilterPopup;
    public FilteSortSelectDatepicker sortFilterPopup;
    public FilteTimeSelectPopNewWindow timeFilterPopup;
    /**
     * Read from key_source_type, with 2 as the default. When exit is confirmed, 1 and 3 each
     * choose their own ad event code, and every other value shares a third.
     */
    public int sourceType;
    /**
     * Falls back to 4 when key_file_type is missing, which always happens for bundles made by
     * buildArguments. It is handed to FilterOptions.populateArchiveFilters and to every
     * filterFiles call.
     */
    public int fileType;
    public boolean darkMode;
    public boolean showFrom;
    public ImageScanViewModel2 scanViewModel;
    public ViewModelProvider viewModelProvider;
    public FileSelectAdapter fileAdapter;
    public RelativeLayout rlToolbarTwo;
    public FrameLayout frameLayoutData;
    public LinearLayout newFilterLayout;
    /**
     * Last value passed to setSelectedCount. The delete dialog builds its message from this
     * number, not from the size of the list it is about to delete.
     */
    public int selectedCount;
    public ImageView sourceFilterIcon;
    public ImageView timeFilterIcon;
    public ImageView sizeFilterIcon;
    /**
     * Raw screen Y of the previous scrollbar touch event. Each ACTION_MOVE measures its distance
     * from here and then moves this value forward, so every move contributes only its own
     * increment.
     */
    public float lastTouchY;
    public TextView filterText;
    public ImageView typeFilterIcon;
    public ImageView sortFilterIcon;
    public LinearLayout emptyContainer;
    public LinearLayout rescanLayout;
    public TextView recoverText2;
    /**
     * Defaults to clear_all and is passed as the second argument of setScanFilter in init.
     */
    public String childType;
    public AppBarLayout appBarLayout;
    public TextView deleteText;
    public CollapsingToolbarLayout collapsingToolbar;
    public TextView shareText;
    public LottieAnimationView scanAnim;
    public TextView bottomSelectNum;
    public LottieAnimationView finishAnim;
    public ProgressBar progressBar;
    public TextView scanStatusText;
    public ImageView scrollbar;
    public TextView percentText;
    public ImageView searchIcon;
    public RelativeLayout toolbarLayout;
    public ImageView bottomShareIcon;
    public LinearLayout topBottomLayout;
    public ImageView bottomDeleteIcon;
    public RecyclerView recyclerView;
    public TextView sourceFilterText;
    public ImageView navBackIcon;
    public TextView sizeFilterText;
    public TextView titleText;
    public TextView timeFilterText;
    public TextView titleTwoText;
    public TextView typeFilterText;
    public TextView rightText;
    public TextView picNumText;
    public LinearLayout recoverLayout2;
    public PraiseDialog ratingDialog;
    public TextView rightTwoText;
    public GoAppStoreDialog promptDialog;
    public RecoverSearchController scanHelper;
    public TextView percentStrText;
    public FeedBackDialog feedbackDialog;
    public LinearLayout vipHitLayout;
    public TextView picNumText1;
    public Dialog loadingDialog;
    public TextView freeNumHitText;
    public LinearLayout recoverLayout;
    public MaxNumHitDialog maxNumDialog;
    public TextView goVipText;
    /**
     * Stays 1 only if the intent carries no extras bundle. Otherwise getBundleData overwrites it
     * with key_type, which defaults to 0. Whatever value it holds is passed to exportFiles when an
     * export is confirmed.
     */
    public int recoverType = 1;
    /**
     * Verb placed in button labels, toasts, the max-number hint and the confirm dialogs. Changing
     * it after initView leaves the button labels stale until resetState rewrites them.
     */
    public String actionWord = "\u5bfc\u51fa";
    /**
     * Single observer instance, so that init, unregisterListener and onDestroy all add and remove
     * the same object.
     */
    public Observer<ImageScan> scanListener = new ScanStateListener();
    /**
     * Replaced by the scan model's list on every CHANGE event. The search controller receives this
     * reference when the search icon is tapped. Filtered lists from showFilterList never update
     * it.
     */
    public List<FileSelectBean> fileList = new ArrayList<>();
    /**
     * Folders to scan. onScanRequested replaces a null or empty list with the external storage
     * root before the presenter sees it.
     */
    public List<String> scanPaths = new ArrayList<>();
    public String pageTitle = null;
    /**
     * Denominator of the progress percentage, set by setScanTotal. While it is 0, CHANGE events
     * update the counts but leave the percentage views alone.
     */
    public int scanTotal = 0;
    /**
     * While false, tv_right works as a stop button. While true, it toggles select all. END_SCAN
     * and the delayed stop set it to true, and resetState sets it back to false.
     */
    public boolean scanFinished = false;
    public boolean allSelected = false;
    public boolean isReady = true;
    /**
     * Remembers whether the offset listener last showed topBottomLayout, so visibility changes
     * only when the threshold is crossed and not on every offset event.
     */
    public boolean titleShown = false;
    /**
     * The result title is this prefix, the file count and a unit label. showResultPopup and both
     * ShowScanResultAdEvent posts build the same title.
     */
    public String scanDonePrefix = "\u626b\u63cf\u5b8c\u6210\uff0c\u5171\u626b\u63cf\u5230";
    public String tipText = "\u5982\u679c\u60a8\u7684\u538b\u7f29\u5305\u8f83\u591a\uff0c\u53ef\u70b9\u51fb\u53f3\u4e0a\u89d2\u3010\u7b5b\u9009\u3011\u6309\u94ae\u67e5\u627e.";
    /**
     * Item lists for the five filter popups. FilterOptions.populateArchiveFilters fills them at
     * start and again on rescan, and each popup is built from the list it receives when it is
     * first opened.
     */
    public List<ScanItem> sourceFilterList = new ArrayList<>();
    public List<ScanItem> timeFilterList = new ArrayList<>();
    public List<ScanItem> sizeFilterList = new ArrayList<>();
    public List<ScanItem> typeFilterList = new ArrayList<>();
    public List<ScanItem> sortFilterList = new ArrayList<>();
    /**
     * Lower bound of the time window in epoch milliseconds. 0 means no lower bound.
     */
    public long startTime = 0L;
    /**
     * Captured when the activity object is created. Only resetState and the time filter callbacks
     * move it later.
     */
    public long endTime = System.currentTimeMillis();
    /**
     * Size bounds in bytes. A maxSize of -1 marks an open upper bound. The reset state (0, -1)
     * means every size, and the last size option uses 10 MiB to -1.
     */
    public long minSize = 0L;
    public long maxSize = -1L;
    /**
     * 0 means every source, as set by the first source option and by resetState. Other values come
     * only from the source popup's mapping.
     */
    public int sourceFilter = 0;
    /**
     * Handed to filterFiles. onScanRequested sets it to false on both of its branches, so it is
     * true only until the first scan request.
     */
    public boolean showAll = true;
    /**
     * -1 is the default order, selected by the first sort option and by resetState. showFilterList
     * counts only -1 as unfiltered.
     */
    public int sortOrder = -1;
    /**
     * Holds the all-option string by default. init compares the format setting against this same
     * string, and showFilterList checks for it in its unfiltered test.
     */
    public String extFilter = "\u5168\u90e8";
    /**
     * Analytics tag given to the VIP dialogs and pages. Share, delete and recover clicks reassign
     * it, so dialogs opened afterwards carry the most recent action.
     */
    public String eventTag = "\u5f15\u5bfc\u5f39\u6846_\u538b\u7f29\u5305\u67e5\u627e_\u5217\u8868_\u5bfc\u51fa";
    /**
     * True only while the time filter is on its all option. showFilterList reads it instead of
     * comparing startTime and endTime.
     */
    public boolean timeFilterAll = true;

    /**
     * The presenter always receives the scan model's full list together with every current
     * criterion. Each popup choice is therefore combined with the others instead of narrowing the
     * previous filtered result.
     */
    private void filterList() {
        mPresenter.filterFiles(scanViewModel.getSelectedFiles(), sortOrder, startTime, endTime, minSize, maxSize,
                extFilter, showAll, fileType, sourceFilter);
    }

    /**
     * Called from initToolbar and again from onNewIntent. Keys missing from a bundle take the
     * defaults written here. When there is no bundle at all, every field keeps its current value.
     */
    private void getBundleData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // key_for_paths must hold a List<String>, or the cast fails. A missing key gives null,
            // which onScanRequested treats as no paths.
            scanPaths = (List<String>) extras.getSerializable("key_for_paths");
            pageTitle = extras.getString("key_title");
            recoverType = extras.getInt("key_type", 0);
            fileType = extras.getInt("key_file_type", 4);
            darkMode = extras.getBoolean("key_for_dark", false);
            sourceType = extras.getInt("key_source_type", 2);
            showFrom = extras.getBoolean("key_show_from", true);
            childType = extras.getString("key_child_type", "clear_all");
            freeNum = extras.getInt("key_free_num", 0);
            // Only recoverType 0 swaps the verb. Any other value leaves actionWord as it was,
            // including a verb set by an earlier intent.
            if (recoverType == 0) {
                actionWord = "\u6062\u590d";
            }
        }
    }

    /**
     * Attaches the observer before stopScanning, setScanFilter and removeFiles run, and starts the
     * presenter last. The listener is therefore registered before anything the presenter starts
     * can publish a state.
     */
    private void init() {
        // The factory gets the application from AppHolder, and the model is scoped to this
        // activity through ViewModelProviders.of.
        viewModelProvider = ViewModelProviders.of(this, new ImageScanViewModel2.ImageScanViewModelFactory(AppHolder.getApp()));
        scanViewModel = viewModelProvider.get(ImageScanViewModel2.class);
        // scanListener stays attached until unregisterListener or onDestroy removes it.
        scanViewModel.getScanResults().observeForever(scanListener);
        scanViewModel.stopScanning();
        scanViewModel.setScanFilter("zip", childType);
        List<String> list = new ArrayList<>();
        // When the format setting equals the all-option string, every entry of
        // FileTypes.ZIP_FORMATS is passed to removeFiles. Otherwise only the setting itself goes,
        // lower-cased, so a setting of RAR would pass rar.
        if (SimplifySetConfigUtil.getScanerVideoForamt().equals("\u5168\u90e8")) {
            list.addAll(Arrays.asList(FileTypes.ZIP_FORMATS));
        } else {
            list.add(SimplifySetConfigUtil.getScanerVideoForamt().toLowerCase());
        }
        scanViewModel.removeFiles(list);
        mPresenter.start();
    }

    /**
     * Looks up the views, installs listeners, builds the rating, app store and feedback dialogs,
     * the adapter and the scroll listeners, then starts the scan animation. It reads pageTitle,
     * actionWord and freeNum, so getBundleData must already have run.
     */
    private void initView() {
        ((TextView) findViewById(R.id.tv_unit)).setText("\u4e2a");
        ((TextView) findViewById(R.id.tv_unit1)).setText("\u4e2a");
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsingtoolbarLayout);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        toolbarLayout = (RelativeLayout) findViewById(R.id.rl_toolbar);
        navBackIcon = (ImageView) findViewById(R.id.iv_navback);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleTwoText = (TextView) findViewById(R.id.tv_title_two);
        rightText = (TextView) findViewById(R.id.tv_right);
        rightTwoText = (TextView) findViewById(R.id.tv_right_two);
        topBottomLayout = (LinearLayout) findViewById(R.id.ll_top_bottom);
        recoverLayout = (LinearLayout) findViewById(R.id.ll_recover);
        recoverText = (TextView) findViewById(R.id.tv_recover);
        scrollbar = (ImageView) findViewById(R.id.scrollbar);
        scanAnim = (LottieAnimationView) findViewById(R.id.lottieAnimationView);
        finishAnim = (LottieAnimationView) findViewById(R.id.lottieAnimationView2);
        emptyContainer = (LinearLayout) findViewById(R.id.ll_container_empty);
        scanStatusText = (TextView) findViewById(R.id.tv_scan_status);
        percentText = (TextView) findViewById(R.id.tv_progress);
        selectNumText = (TextView) findViewById(R.id.tv_selec_num);
        picNumText = (TextView) findViewById(R.id.tv_picNum);
        rescanText = (TextView) findViewById(R.id.tv_rescan);
        percentStrText = (TextView) findViewById(R.id.tv_percent_str);
        picNumText1 = (TextView) findViewById(R.id.tv_picNum1);
        recoverLayout2 = (LinearLayout) findViewById(R.id.ll_recover2);
        recoverText2 = (TextView) findViewById(R.id.tv_recover2);
        shareText = (TextView) findViewById(R.id.tv_share);
        deleteText = (TextView) findViewById(R.id.tv_delete);
        searchIcon = (ImageView) findViewById(R.id.iv_search);
        scanPercentText = (TextView) findViewById(R.id.tv_progress2);
        bottomSelectNum = (TextView) findViewById(R.id.tv_selec_num2);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        deleteText.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        sourceFilterText = (TextView) findViewById(R.id.tv_sourse_filter);
        sizeFilterText = (TextView) findViewById(R.id.tv_size_filter);
        timeFilterText = (TextView) findViewById(R.id.tv_time_filter);
        typeFilterText = (TextView) findViewById(R.id.tv_type_filter);
        newFilterLayout = (LinearLayout) findViewById(R.id.ll_new_filter);
        rlToolbarTwo = (RelativeLayout) findViewById(R.id.rl_toolbar_two);
        rlToolbarTwo.setOnClickListener(this);
        frameLayoutData = (FrameLayout) findViewById(R.id.frameLayout_data);
        frameLayoutData.setOnClickListener(this);
        sourceFilterIcon = (ImageView) findViewById(R.id.iv_source_filter);
        rescanLayout = (LinearLayout) findViewById(R.id.ll_rescan);
        timeFilterIcon = (ImageView) findViewById(R.id.iv_time_filter);
        sizeFilterIcon = (ImageView) findViewById(R.id.iv_size_filter);
        typeFilterIcon = (ImageView) findViewById(R.id.iv_type_filter);
        sortFilterIcon = (ImageView) findViewById(R.id.iv_sort_filter);
        bottomShareIcon = (ImageView) findViewById(R.id.iv_bottom_share);
        bottomDeleteIcon = (ImageView) findViewById(R.id.iv_bottom_delete);
        shareText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        deleteText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        filterText = (TextView) findViewById(R.id.tv_filter);
        titleText.setOnClickListener(this);
        titleTwoText.setOnClickListener(this);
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
        // The title is applied only when it is non-empty, so a missing key_title leaves the
        // layout's own text in place.
        if (!TextUtils.isEmpty(pageTitle)) {
            titleText.setText(pageTitle);
        }
        if (!TextUtils.isEmpty(pageTitle)) {
            titleTwoText.setText(pageTitle);
        }
        // Built here and later passed to SaveResultNotifier after deletes and exports. A rating of
        // 0 shows a toast and keeps the dialog open. A rating above 0 and up to 4 opens the
        // feedback dialog, and anything above 4 opens the app store prompt. For example, 3.5 opens
        // feedback and 5 opens the prompt.
        ratingDialog = new PraiseDialog(this);
        ratingDialog.setOnDialogClickListener(new PraiseDialog.PraiseDialogListener() {
            @Override
            public void onRatingSelected(float f) {
                if (f == 0.0F) {
                    ZipRecoverListNewActivity.this.showToast("\u60a8\u7684\u9f13\u52b1\u662f\u5bf9\u6211\u4eec\u6700\u5927\u7684\u652f\u6301");
                } else if (f <= 4.0F && f > 0.0F) {
                    ratingDialog.dismiss();
                    feedbackDialog.show();
                } else {
                    ratingDialog.dismiss();
                    promptDialog.show();
                }
            }

            @Override
            public void cancel() {
            }
        });
        // Created after the rating listener that refers to it. This works because that listener
        // reads promptDialog and feedbackDialog only when a rating arrives.
        promptDialog = new GoAppStoreDialog(this);
        promptDialog.setOnDialogClickListener(new GoAppStoreDialog.GoAppStoreDialogListener() {
            @Override
            public void onGoAppStore() {
                FooterViewFactory.goToAppStore(mActivity);
            }

            @Override
            public void cancel() {
            }
        });
        feedbackDialog = new FeedBackDialog(this);
        feedbackDialog.setTitle("\u610f\u89c1\u53cd\u9988");
        // Empty feedback content is rejected with a toast and the dialog stays open. An empty
        // contact value is still sent to feedBackAdd.
        feedbackDialog.setOnDialogClickListener((content, contact) -> {
            if (TextUtils.isEmpty(content)) {
                showToast("\u53cd\u9988\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
                return;
            }
            feedbackDialog.dismiss();
            mPresenter.feedBackAdd(contact, content);
        });
        recoverText.setText("\u7acb\u5373" + actionWord);
        recoverText2.setText("\u7acb\u5373" + actionWord);
        fileAdapter = new FileSelectAdapter();
        fileAdapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(fileAdapter);
        // The free count is set before the first data, so the adapter knows how many leading rows
        // are free when it binds them.
        fileAdapter.setFreeCount(freeNum);
        fileAdapter.setNewData(fileList);
        // Tapping any row closes whichever filter popups are open.
        fileAdapter.setOnItemClickListener((adapter, view, position) -> dismissPopups());
        findViewById(R.id.iv_navback_two).setOnClickListener(this);
        navBackIcon.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rightTwoText.setOnClickListener(this);
        rescanText.setOnClickListener(this);
        // Keeps topBottomLayout in step with how far the app bar has collapsed, and on one package
        // tints the toolbar in proportion to the offset.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int offset) {
                float abs = Math.abs(offset * 1.0F);
                // The tint runs only when the app's package name equals the one written here. The
                // alpha is the collapsed fraction, for example an offset of 150 out of 300 gives
                // 0.5.
                if (AppUtils.getAppPackageName().equals("cn.yunzhimi.topspeed.recovery")) {
                    toolbarLayout.setBackgroundColor(ColorBlendUtil.getAlphaColor(getResources()
                            .getColor(R.color.bg_scan_navbar), abs / layout.getTotalScrollRange()));
                }
                if (!titleShown) {
                    // With a scroll range of 300, the lower bar appears once the offset passes 290
                    // and is hidden again once it drops below 290.
                    if (abs > layout.getTotalScrollRange() - 10) {
                        titleShown = true;
                        topBottomLayout.setVisibility(View.VISIBLE);
                    }
                } else if (abs < layout.getTotalScrollRange() - 10) {
                    titleShown = false;
                    topBottomLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
        recoverLayout2.setClickable(false);
        recoverLayout.setClickable(false);
        recoverLayout.setOnClickListener(this);
        recoverLayout2.setOnClickListener(this);
        findViewById(R.id.tv_filter).setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // Every list scroll, whether from a fling or from scrollByDrag, moves the thumb
                // through syncScrollbar.
                syncScrollbar();
            }
        });
        // dragging the scrollbar thumb scrolls the list
        scrollbar.setOnTouchListener((view, event) -> {
            // DOWN stores the Y and disables the list, and MOVE scrolls the list and moves the
            // thumb. UP and CANCEL re-enable the list, and any other action is consumed with no
            // effect. Every path returns true, so the thumb owns the whole gesture.
            int action = event.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        float distance = event.getRawY() - lastTouchY;
                        // scrollByDrag runs before the thumb is clamped, so the list moves by the
                        // full increment even when the thumb is already at an edge.
                        scrollByDrag(distance);
                        lastTouchY = event.getRawY();
                        // Clamp example: list height 1000, thumb height 100, thumb Y 880 and a
                        // move of 40 give 1020, which is at least 1000, so the thumb is pinned at
                        // Y 900.
                        if (scrollbar.getY() + distance + scrollbar.getMeasuredHeight() >= recyclerView.getHeight()) {
                            scrollbar.setY(recyclerView.getHeight() - scrollbar.getMeasuredHeight());
                            return true;
                        }
                        if (scrollbar.getY() + distance <= 0.0F) {
                            scrollbar.setY(0.0F);
                            return true;
                        }
                        scrollbar.setY(scrollbar.getY() + distance);
                        return true;
                    }
                    if (action != MotionEvent.ACTION_CANCEL) {
                        return true;
                    }
                }
                recyclerView.setEnabled(true);
            } else {
                lastTouchY = event.getRawY();
                recyclerView.setEnabled(false);
            }
            return true;
        });
        vipHitLayout = (LinearLayout) findViewById(R.id.ll_hit);
        freeNumHitText = (TextView) findViewById(R.id.tv_free_num_hit);
        goVipText = (TextView) findViewById(R.id.tv_go_vip);
        goVipText.setOnClickListener(this);
        findViewById(R.id.iv_hit_close).setOnClickListener(this);
        // The trial banner needs a non-VIP user (checkIsGoh false), a free count above 0 and
        // payments enabled. The same test is repeated in refreshFreeHint and at END_SCAN.
        if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
            vipHitLayout.setVisibility(View.VISIBLE);
            freeNumHitText.setText("\u53ef\u514d\u8d39\u8bd5\u7528\u5217\u8868\u4e2d\u7684\u524d" + freeNum + "\u4e2a\uff0c");
        } else {
            vipHitLayout.setVisibility(View.GONE);
        }
        showScanAnim();
    }

    /**
     * Colours a filter label as active or inactive. Each filter callback first marks its label
     * active, and its all option turns it back to inactive.
     */
    private void setSelectColor(TextView view, boolean selected) {
        if (selected) {
            view.setTextColor(getResources().getColor(R.color.text_piceker_select));
        } else {
            view.setTextColor(getResources().getColor(R.color.text_piceker_unselect));
        }
    }

    /**
     * The dialog and its listener are built once, and only the message changes between calls. The
     * same listener therefore serves every later hint, whatever text it shows.
     */
    private void showMaxNumHint(String hint) {
        if (maxNumDialog == null) {
            maxNumDialog = new MaxNumHitDialog(this);
            maxNumDialog.setListener(new MaxNumHitDialog.MaxNumHitDialogListener() {
                @Override
                public void onOpenVipPage() {
                    // An empty URL from the router means no page is opened.
                    String url = PackageSchemeRouter.buildVipComboUrl(eventTag);
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    ZipRecoverListNewActivity.this.startActivity(intent);
                }

                @Override
                public void onWatchAd() {
                    // Only the two video ad types stored in preferences trigger the loading
                    // dialog, which closes itself after 5000 ms. Any other stored type does
                    // nothing here.
                    String type = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                    if ("video_full".equals(type) || "video_incentive".equals(type)) {
                        ZipRecoverListNewActivity.this.showLoadingDialog();
                        new Handler().postDelayed(() -> ZipRecoverListNewActivity.this.dismissLoadingDialog(), 5000L);
                    }
                }

                @Override
                public void cancel() {
                }
            }, "RECOVER_zip");
        }
        maxNumDialog.setMessage(hint);
        maxNumDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_list;
    }

    @Override
    public void initEventAndData() {
        // Filter lists are filled before the views and popups exist. The popups are built from
        // these lists only when first opened.
        FilterOptions.populateArchiveFilters(fileType, sourceFilterList, timeFilterList, sizeFilterList,
                typeFilterList, sortFilterList);
        initView();
        // Needs mPresenter and the views, so it must come after initView and before init starts
        // the presenter.
        scanHelper = new RecoverSearchController(RecoverSearchController.TYPE_ZIP, recoverType, this, mPresenter);
        init();
        // Ads are preloaded only when checkIsGoh is false.
        if (!SimplifyUtil.checkIsGoh()) {
            RxBus.getDefault().post(new PreLoadAdEvent(this));
        }
    }

    /**
     * Posts the result ad init event when ads are allowed, then reads the extras. getBundleData
     * must come before changStatusDark because darkMode comes from the extras.
     */
    @Override
    public void initToolbar() {
        if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
            RxBus.getDefault().post(new InitScanResultAdEvent(15, this));
        }
        StatusBarUtil.setTransparentStatusBar(this);
        getBundleData();
        changStatusDark(darkMode);
    }

    @Override
    public void inject() {
        // A presenter set beforehand is kept, and a new one is created only when none exists.
        if (mPresenter == null) {
            mPresenter = new ApkDeletePresenter();
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated taps are dropped before any routing.
        if (isFastRepeatClick()) {
            return;
        }
        int id = view.getId();
        // any click outside the filter controls first closes an open filter popup
        if (id != R.id.ll_time_filter && id != R.id.ll_source_filter && id != R.id.ll_type_filter
                && id != R.id.iv_sort_filter && id != R.id.ll_size_filter
                && view.getId() != R.id.tv_right_two && isPopupShowing()) {
            dismissPopups();
            return;
        }
        new HashMap<>();
        // The back icons and titles of both toolbars open the exit dialog. Every other id is
        // routed in the branches below.
        if (view.getId() != R.id.iv_navback && view.getId() != R.id.tv_title
                && view.getId() != R.id.iv_navback_two && view.getId() != R.id.tv_title_two) {
            if (view.getId() == R.id.tv_right) {
                // Before scanFinished, tv_right is a stop button. The animation stops, resetScan
                // runs, and after a 1000 ms delay behind the loading dialog the filter controls
                // appear and scanFinished turns true. The click returns without touching the
                // selection.
                if (!scanFinished) {
                    stopScanAnim();
                    scanViewModel.resetScan();
                    showLoadingDialog();
                    new Handler().postDelayed(() -> {
                        filterText.setVisibility(View.VISIBLE);
                        ToolbarAnimator.collapse(collapsingToolbar);
                        newFilterLayout.setVisibility(View.VISIBLE);
                        rlToolbarTwo.setVisibility(View.VISIBLE);
                        scanStatusText.setText("\u626b\u63cf\u5df2\u505c\u6b62");
                        rightText.setText("\u5168\u9009");
                        scanFinished = true;
                        dismissLoadingDialog();
                    }, 1000L);
                    return;
                }
                // allSelected is one flag shared by tv_right, tv_right_two and onSelectAll, and
                // each toggle flips it. showFilterList and onExportSuccess force it back to
                // false.
                allSelected ^= true;
                // After the flip, true calls refreshScan and false calls startScan. Both then
                // recount the selection through onImageChecked, which asks the presenter to count
                // the adapter data.
                if (allSelected) {
                    rightText.setText("\u5168\u4e0d\u9009");
                    scanViewModel.refreshScan();
                    onImageChecked(null, 0);
                } else {
                    rightText.setText("\u5168\u9009");
                    scanViewModel.startScan();
                    onImageChecked(null, 0);
                }
            } else if (view.getId() == R.id.tv_right_two) {
                // Unlike tv_right, this toggle refuses to run while the adapter holds no rows and
                // shows a toast instead.
                if (ListUtils.isNullOrEmpty(fileAdapter.getData())) {
                    showToast("\u6682\u65e0\u6570\u636e");
                    return;
                }
                allSelected ^= true;
                if (allSelected) {
                    rightTwoText.setText("\u5168\u4e0d\u9009");
                    scanViewModel.refreshScan();
                    onImageChecked(null, 0);
                } else {
                    rightTwoText.setText("\u5168\u9009");
                    scanViewModel.startScan();
                    onImageChecked(null, 0);
                }
            } else if (view.getId() != R.id.tv_rescan && view.getId() != R.id.ll_rescan) {
                if (view.getId() != R.id.ll_recover && view.getId() != R.id.ll_recover2) {
                    if (view.getId() == R.id.ll_share) {
                        // handleSelected takes 1 for recover or export, 2 for delete and 3
                        // for share. These are the same codes that onSelectionConfirm branches on.
                        mPresenter.handleSelected(fileAdapter.getData(), 3, freeNum);
                        eventTag = "\u5f15\u5bfc\u5f39\u6846_\u538b\u7f29\u5305\u67e5\u627e_\u5217\u8868_\u5206\u4eab";
                        ZldMobclickAgent.onEvent(this, "Um_Event_ClickShare", "Um_Key_ClickPosition",
                                "\u626b\u63cf\u9875", "Um_Key_Type", "\u538b\u7f29\u5305");
                    } else if (view.getId() == R.id.ll_delete) {
                        // Delete uses code 2. The presenter gets the adapter's current rows and
                        // freeNum, and the choice of dialog happens in onSelectionConfirm.
                        mPresenter.handleSelected(fileAdapter.getData(), 2, freeNum);
                        eventTag = "\u5f15\u5bfc\u5f39\u6846_\u538b\u7f29\u5305\u67e5\u627e_\u5217\u8868_\u5220\u9664";
                        ZldMobclickAgent.onEvent(this, "Um_Event_ClickDel", "Um_Key_ClickPosition",
                                "\u626b\u63cf\u9875", "Um_Key_Type", "\u538b\u7f29\u5305");
                    } else if (view.getId() == R.id.ll_source_filter) {
                        // Every filter control and the search icon need the scan model's list to
                        // be non-empty. The check uses that list, not the adapter data, so filters
                        // stay reachable after a filter has emptied the visible list.
                        if (ListUtils.isNullOrEmpty(scanViewModel.getSelectedFiles())) {
                            showToast("\u6682\u65e0\u6570\u636e");
                            return;
                        }
                        showSourceFilter();
                    } else if (view.getId() == R.id.ll_time_filter) {
                        if (ListUtils.isNullOrEmpty(scanViewModel.getSelectedFiles())) {
                            showToast("\u6682\u65e0\u6570\u636e");
                            return;
                        }
                        showTimeFilter();
                    } else if (view.getId() == R.id.ll_size_filter) {
                        if (ListUtils.isNullOrEmpty(scanViewModel.getSelectedFiles())) {
                            showToast("\u6682\u65e0\u6570\u636e");
                            return;
                        }
                        showSizeFilter();
                    } else if (view.getId() == R.id.ll_type_filter) {
                        if (ListUtils.isNullOrEmpty(scanViewModel.getSelectedFiles())) {
                            showToast("\u6682\u65e0\u6570\u636e");
                            return;
                        }
                        showTypeFilter();
                    } else if (view.getId() == R.id.iv_sort_filter) {
                        if (ListUtils.isNullOrEmpty(scanViewModel.getSelectedFiles())) {
                            showToast("\u6682\u65e0\u6570\u636e");
                            return;
                        }
                        showSortFilter();
                    } else if (view.getId() == R.id.iv_search) {
                        if (ListUtils.isNullOrEmpty(scanViewModel.getSelectedFiles())) {
                            showToast("\u6682\u65e0\u6570\u636e");
                            return;
                        }
                        RecoverSearchController scanHelper = this.scanHelper;
                        if (scanHelper != null) {
                            scanHelper.show();
                            // The search panel is shown first and then given fileList, which is
                            // the last list a CHANGE event stored and not the filtered one.
                            this.scanHelper.showSearch(this, fileList);
                        }
                    } else if (view.getId() == R.id.tv_go_vip) {
                        VipPageLauncher.launch(this, eventTag);
                    } else if (view.getId() == R.id.iv_hit_close) {
                        vipHitLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Both recover buttons use code 1 and tag later VIP dialogs with the export
                    // event tag.
                    mPresenter.handleSelected(fileAdapter.getData(), 1, freeNum);
                    eventTag = "\u5f15\u5bfc\u5f39\u6846_\u538b\u7f29\u5305\u67e5\u627e_\u5217\u8868_\u5bfc\u51fa";
                    ZldMobclickAgent.onEvent(this, "Um_Event_ClickExport", "Um_Key_ClickPosition", "\u626b\u63cf\u9875",
                            "Um_Key_Type", "\u538b\u7f29\u5305");
                }
            } else {
                // tv_rescan and ll_rescan both end here. Nothing is reset until the user confirms
                // in the dialog.
                showRescanDialog();
            }
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onDestroy() {
        // An observer added with observeForever is never removed by the lifecycle, so it is
        // removed here before the model is released.
        scanViewModel.getScanResults().removeObserver(scanListener);
        scanViewModel.releaseScan();
        RecoverSearchController scanHelper = this.scanHelper;
        if (scanHelper != null) {
            // The search controller is released only if initEventAndData got far enough to create
            // it.
            scanHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // An open search panel is hidden and
        // reset first; otherwise the exit dialog asks for confirmation. This path returns false
        // without calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            RecoverSearchController scanHelper = this.scanHelper;
            if (scanHelper != null) {
                if (scanHelper.isShowing()) {
                    this.scanHelper.hide();
                    this.scanHelper.reset();
                } else {
                    showExitDialog();
                }
            } else {
                showExitDialog();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as the one in refreshFreeHint, read the new
        // extras. getBundleData updates fields only and does not relabel views that initView has
        // already set.
        setIntent(intent);
        getBundleData();
    }

    @Override
    public void showFeedBackAdd() {
        showToast("\u975e\u5e38\u611f\u8c22\u60a8\u7684\u53cd\u9988\uff0c\u6211\u4eec\u5c06\u52aa\u529b\u6539\u5584\uff01");
    }

    /**
     * Shows a list of filtered files: it switches between the list and the empty view, updates the
     * counts and title, and clears the select-all state.
     */
    @Override
    public void showFilterList(List<FileSelectBean> list) {
        // the free-trial hint only applies to the unfiltered list
        if (sortOrder == -1 && timeFilterAll && minSize == 0L && maxSize == -1L && sourceFilter == 0
                && extFilter.equals("\u5168\u90e8")) {
            refreshFreeHint();
        } else {
            hideFreeHint();
        }
        // An empty result hides the list and notifies the adapter right away. A non-empty result
        // is handed to the adapter on the RecyclerView's message queue, after the visibility
        // change.
        if (ListUtils.isNullOrEmpty(list)) {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            fileAdapter.notifyChanged(list);
        } else {
            emptyContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            try {
                recyclerView.post(() -> fileAdapter.notifyChanged(list));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Any previous select-all is dropped because the rows shown have changed. The labels,
        // startScan and the recount below bring the UI in line with that.
        allSelected = false;
        picNumText.setText("" + list.size());
        picNumText1.setText("" + list.size());
        if (!TextUtils.isEmpty(pageTitle)) {
            titleTwoText.setText(pageTitle + "(" + list.size() + ")");
        }
        rightText.setText("\u5168\u9009");
        rightTwoText.setText("\u5168\u9009");
        scanViewModel.startScan();
        onImageChecked(null, 0);
    }

    @Override
    public void showMaxNumVipGuide(int num) {
        // The hint text is built from actionWord and the limit number the presenter passes in.
        showMaxNumHint("\u60a8\u5f53\u524d\u6700\u591a\u53ef\u514d\u8d39" + actionWord + num + "\u4e2a\u6587\u4ef6");
    }

    /**
     * Makes a group of check boxes behave like a single choice. The chosen box becomes unclickable
     * so it cannot be unticked, and every other box is unticked and made clickable again. It does
     * not tick the chosen box itself.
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
     * Builds the size popup on first use, then shows or hides it. A choice sets minSize and
     * maxSize, then filters the list again.
     */
    private void showSizeFilter() {
        if (sizeFilterPopup == null) {
            sizeFilterPopup = new FilteOnlyOneSelectDatepicker(this, sizeFilterList,
                    new FilteOnlyOneSelectDatepicker.OnItemSelectListener() {
                @Override
                public void onItemSelected(ScanItem item, int position) {
                    setSelectColor(sizeFilterText, true);
                    // getCount carries the option code here and is compared against fixed codes,
                    // not used as a count.
                    int itemId = item.getCount();
                    // The code 2021061 restores 0 to -1 and greys the label. 2021066 to 2021069
                    // give 0–1 MiB, 1–5 MiB, 5–10 MiB and 10 MiB with no upper bound. Any other
                    // code keeps the old bounds, but the label stays active and the list is still
                    // filtered again.
                    if (itemId != 2021061) {
                        switch (itemId) {
                            case 2021066:
                                {
                                    minSize = 0L;
                                    maxSize = 1048576L;
                                    break;
                                }
                            case 2021067:
                                {
                                    minSize = 1048576L;
                                    maxSize = 5242880L;
                                    break;
                                }
                            case 2021068:
                                {
                                    minSize = 5242880L;
                                    maxSize = 10485760L;
                                    break;
                                }
                            case 2021069:
                                {
                                    minSize = 10485760L;
                                    maxSize = -1L;
                                    break;
                                }
                            default:
                                break;
                        }
                    } else {
                        setSelectColor(sizeFilterText, false);
                        minSize = 0L;
                        maxSize = -1L;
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
        // Calling a show method while its popup is visible
        // closes it instead of opening it again.
        sizeFilterPopup.setPopupGravity(Gravity.BOTTOM);
        if (sizeFilterPopup.isShowing()) {
            sizeFilterPopup.dismiss();
        } else {
            sizeFilterPopup.setAlignBackground(true);
            sizeFilterPopup.setOutSideTouchable(true);
            sizeFilterPopup.showPopupWindow(newFilterLayout);
        }
    }

    /**
     * Turns every free row into a normal row. For example, with freeNum 3 the adapter gets a free
     * count of 0 and rows 0, 1 and 2 are redrawn, then the banner is hidden.
     */
    private void hideFreeHint() {
        int oldFreeNum = freeNum;
        int i = 0;
        freeNum = 0;
        fileAdapter.setFreeCount(freeNum);
        for (; i < oldFreeNum; i++) {
            fileAdapter.notifyItemChanged(i);
        }
        vipHitLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the sort popup on first use. Codes 2023001 to 2023005 map to sortOrder -1 through 3
     * in order, and any other code keeps the current order but still filters the list again.
     */
    private void showSortFilter() {
        if (sortFilterPopup == null) {
            sortFilterPopup = new FilteSortSelectDatepicker(this, sortFilterList,
                    new FilteSortSelectDatepicker.OnSortSelectListener() {
                @Override
                public void onSortItemSelected(ScanItem item, int position) {
                    switch (item.getCount()) {
                        case 2023001:
                            {
                                sortOrder = -1;
                                break;
                            }
                        case 2023002:
                            {
                                sortOrder = 0;
                                break;
                            }
                        case 2023003:
                            {
                                sortOrder = 1;
                                break;
                            }
                        case 2023004:
                            {
                                sortOrder = 2;
                                break;
                            }
                        case 2023005:
                            {
                                sortOrder = 3;
                                break;
                            }
                        default:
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
            // Unlike the other popups, the sort popup is anchored to rightTwoText and gets
            // a transparent background.
            sortFilterPopup.setBackgroundColor(Color.TRANSPARENT);
            sortFilterPopup.showPopupWindow(rightTwoText);
        }
    }

    /**
     * Builds the source popup on first use. Code 2021191 resets to 0 and greys the label, and the
     * next four codes map to 7, 6, 9 and 2. Any other code keeps the current source.
     */
    private void showSourceFilter() {
        if (sourceFilterPopup == null) {
            sourceFilterPopup = new FilteOnlyOneSelectDatepicker(this, sourceFilterList,
                    new FilteOnlyOneSelectDatepicker.OnItemSelectListener() {
                @Override
                public void onItemSelected(ScanItem item, int position) {
                    setSelectColor(sourceFilterText, true);
                    switch (item.getCount()) {
                        case 2021191:
                            {
                                setSelectColor(sourceFilterText, false);
                                sourceFilter = 0;
                                break;
                            }
                        case 2021192:
                            {
                                sourceFilter = 7;
                                break;
                            }
                        case 2021193:
                            {
                                sourceFilter = 6;
                                break;
                            }
                        case 2021194:
                            {
                                sourceFilter = 9;
                                break;
                            }
                        case 2021195:
                            {
                                sourceFilter = 2;
                                break;
                            }
                        default:
                            break;
                    }
                    filterList();
                    // The analytics value is read from the label after filtering. This callback
                    // never changes the label text, so the event carries whatever text the label
                    // already shows.
                    ZldMobclickAgent.onEventOfNeesUserId(ZipRecoverListNewActivity.this, "Um_Event_Screen",
                            "Um_Key_SourceSelect",
                            "\u538b\u7f29\u5305_" + sourceFilterText.getText().toString());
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
        sourceFilterPopup.setPopupGravity(Gravity.BOTTOM);
        if (sourceFilterPopup.isShowing()) {
            sourceFilterPopup.dismiss();
        } else {
            sourceFilterPopup.setAlignBackground(true);
            sourceFilterPopup.setOutSideTouchable(true);
            sourceFilterPopup.showPopupWindow(newFilterLayout);
        }
    }

    /**
     * Asks before deleting. Because the message uses selectedCount, it shows the count last
     * reported to setSelectedCount.
     */
    private void showDeleteDialog(List<FileSelectBean> selectedFiles) {
        String deleteMessage = "\u786e\u8ba4\u5220\u9664\u8fd9" + selectedCount + "\u4e2a\u538b\u7f29\u5305\u5417\uff1f";
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog2(mActivity, deleteMessage, "\u53d6\u6d88", "\u786e\u8ba4");
        }
        deleteDialog.setMessage(deleteMessage);
        // The listener is replaced on every call, so confirming deletes the list from the latest
        // call, not one captured by an earlier dialog.
        deleteDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                deleteDialog.dismiss();
                mPresenter.deleteFiles(selectedFiles);
            }

            @Override
            public void onCancel() {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    private void showExportDialog(List<FileSelectBean> selectedFiles) {
        // The dialog is built once, and its text and listener are replaced on every call. Confirm
        // passes this call's list, the current recoverType and the fixed type label to
        // exportFiles.
        String dialogMessage = "\u786e\u8ba4" + actionWord + "\u9009\u4e2d\u538b\u7f29\u5305\u5417\uff1f";
        if (exportDialog == null) {
            exportDialog = new ConfirmDialog2(mActivity, dialogMessage, "\u53d6\u6d88", "\u786e\u8ba4");
        }
        exportDialog.setMessage(dialogMessage);
        exportDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                exportDialog.dismiss();
                mPresenter.exportFiles(selectedFiles, recoverType, "\u538b\u7f29\u5305");
            }

            @Override
            public void onCancel() {
                exportDialog.dismiss();
            }
        });
        exportDialog.show();
    }

    /**
     * Closes only the popups that exist and are showing. A popup that was never opened is still
     * null and is skipped.
     */
    private void dismissPopups() {
        BasePopupWindow window = timeFilterPopup;
        if (window != null && window.isShowing()) {
            timeFilterPopup.dismiss();
        }
        BasePopupWindow window1 = sourceFilterPopup;
        if (window1 != null && window1.isShowing()) {
            sourceFilterPopup.dismiss();
        }
        BasePopupWindow window2 = sizeFilterPopup;
        if (window2 != null && window2.isShowing()) {
            sizeFilterPopup.dismiss();
        }
        BasePopupWindow window3 = typeFilterPopup;
        if (window3 != null && window3.isShowing()) {
            typeFilterPopup.dismiss();
        }
        BasePopupWindow window4 = sortFilterPopup;
        if (window4 != null && window4.isShowing()) {
            sortFilterPopup.dismiss();
        }
    }

    /**
     * Builds the time popup on first use. Quick options set a window ending now, and the custom
     * option sets both bounds directly.
     */
    private void showTimeFilter() {
        if (timeFilterPopup == null) {
            timeFilterPopup = new FilteTimeSelectPopNewWindow(this, new FilteTimeSelectPopNewWindow.OnTimeSelectListener() {
                @Override
                public void onQuickFilterSelected(int filterType) {
                    setSelectColor(timeFilterText, true);
                    long currentTimeMillis = System.currentTimeMillis();
                    switch (filterType) {
                        case 2022001:
                            {
                                setSelectColor(timeFilterText, false);
                                startTime = 0L;
                                endTime = currentTimeMillis;
                                timeFilterAll = true;
                                break;
                            }
                        case 2022002:
                            {
                                // The quick windows go back 604800000, 2592000000 and 31536000000
                                // ms, which is 7, 30 and 365 days of 86400000 ms each.
                                startTime = currentTimeMillis - 604800000L;
                                endTime = currentTimeMillis;
                                timeFilterAll = false;
                                break;
                            }
                        case 2022003:
                            {
                                startTime = currentTimeMillis - 2592000000L;
                                endTime = currentTimeMillis;
                                timeFilterAll = false;
                                break;
                            }
                        case 2022004:
                            {
                                startTime = currentTimeMillis - 31536000000L;
                                endTime = currentTimeMillis;
                                timeFilterAll = false;
                                break;
                            }
                        default:
                            break;
                    }
                    filterList();
                }

                @Override
                public void onCustomTimeSelected(long start, long end) {
                    setSelectColor(timeFilterText, true);
                    startTime = start;
                    endTime = end;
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
            timeFilterPopup.showPopupWindow(newFilterLayout);
        }
    }

    /**
     * Builds the type popup on first use. Codes 2026002 to 2026005 select the zip, 7z, tar and rar
     * extensions. 2026001 restores the all-option string and 2026006 sets the string that the
     * presenter receives for everything else.
     */
    private void showTypeFilter() {
        if (typeFilterPopup == null) {
            typeFilterPopup = new FilteOnlyOneSelectDatepicker(this, typeFilterList,
                    new FilteOnlyOneSelectDatepicker.OnItemSelectListener() {
                @Override
                public void onItemSelected(ScanItem item, int position) {
                    setSelectColor(typeFilterText, true);
                    switch (item.getCount()) {
                        case 2026001:
                            {
                                setSelectColor(typeFilterText, false);
                                extFilter = "\u5168\u90e8";
                                break;
                            }
                        case 2026002:
                            {
                                extFilter = "zip";
                                break;
                            }
                        case 2026003:
                            {
                                extFilter = "7z";
                                break;
                            }
                        case 2026004:
                            {
                                extFilter = "tar";
                                break;
                            }
                        case 2026005:
                            {
                                extFilter = "rar";
                                break;
                            }
                        case 2026006:
                            {
                                extFilter = "\u5176\u4ed6";
                                break;
                            }
                        default:
                            break;
                    }
                    filterList();
                }

                @Override
                public void dismiss() {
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
            typeFilterPopup.showPopupWindow(newFilterLayout);
        }
    }

    /**
     * Used by the stop button, END_SCAN and STOP to swap the looping scan animation for the finish
     * animation.
     */
    private void stopScanAnim() {
        LottieAnimationView scanAnim = this.scanAnim;
        // The scan animation is stopped only when isAnimating reports true. The finish animation is
        // shown either way.
        if (scanAnim != null && scanAnim.isAnimating()) {
            this.scanAnim.cancelAnimation();
        }
        showFinishAnim();
    }

    // keeps the scrollbar thumb in step with the list's scroll offset
    private void syncScrollbar() {
        // The thumb's travel is the visible extent minus its own height, and that travel is mapped
        // linearly onto the scrollable distance. Example: range 2000, extent 800, thumb 100 gives
        // travel 700. An offset of 600 then puts the thumb at 700 / 1200 × 600 = 350.
        int computeVerticalScrollRange = recyclerView.computeVerticalScrollRange();
        int computeVerticalScrollExtent = recyclerView.computeVerticalScrollExtent();
        int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        int track = computeVerticalScrollExtent - scrollbar.getHeight();
        // When the content fits, with range at most extent, the thumb stays at the top. This also
        // avoids dividing by zero when range equals extent.
        if (computeVerticalScrollRange <= computeVerticalScrollExtent) {
            scrollbar.setY(0.0F);
            return;
        }
        scrollbar.setY(track * 1.0F / (computeVerticalScrollRange - computeVerticalScrollExtent) * computeVerticalScrollOffset);
    }

    /**
     * Restores the undimmed window and closes every open popup before asking to leave. The dialog
     * is built once, and its listener is replaced on every call.
     */
    private void showExitDialog() {
        setWindowDim(this, false);
        BasePopupWindow window = sourceFilterPopup;
        if (window != null && window.isShowing()) {
            sourceFilterPopup.dismiss();
        }
        BasePopupWindow window1 = timeFilterPopup;
        if (window1 != null && window1.isShowing()) {
            timeFilterPopup.dismiss();
        }
        BasePopupWindow window2 = sizeFilterPopup;
        if (window2 != null && window2.isShowing()) {
            sizeFilterPopup.dismiss();
        }
        BasePopupWindow window3 = typeFilterPopup;
        if (window3 != null && window3.isShowing()) {
            typeFilterPopup.dismiss();
        }
        BasePopupWindow window4 = sortFilterPopup;
        if (window4 != null && window4.isShowing()) {
            sortFilterPopup.dismiss();
        }
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog2(mActivity,
                    "\u9000\u51fa\u540e\u518d\u6b21\u8fdb\u5165\u9700\u91cd\u65b0\u626b\u63cf\uff0c\u786e\u8ba4\u9000\u51fa\u5417\uff1f",
                    "\u53d6\u6d88", "\u786e\u8ba4");
        }
        exitDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                exitDialog.dismiss();
                // No ad event is posted when checkIsGoh or checkMode is true. Otherwise sourceType
                // 1 posts code 6, sourceType 3 posts code 8, and any other value posts code 7.
                if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode()) {
                    if (sourceType == 1) {
                        RxBus.getDefault().post(new ShowAdEvent(6, "RECOVER_zip"));
                    } else if (sourceType == 3) {
                        RxBus.getDefault().post(new ShowAdEvent(8, "RECOVER_zip"));
                    } else {
                        RxBus.getDefault().post(new ShowAdEvent(7, "RECOVER_zip"));
                    }
                }
                // The observer is removed and the scan reset before finish, so no further scan
                // states reach this screen while it closes.
                unregisterListener();
                ZipRecoverListNewActivity.this.finish();
            }

            @Override
            public void onCancel() {
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    /**
     * Confirming starts the scan over from scratch. The ad init event is posted when allowed, the
     * filter labels are greyed, the filter lists are filled again, the state is reset and the scan
     * is restarted.
     */
    private void showRescanDialog() {
        if (rescanDialog == null) {
            rescanDialog = new ConfirmDialog2(mActivity, "\u60a8\u786e\u8ba4\u91cd\u65b0\u626b\u63cf\u5417\uff1f", "\u53d6\u6d88",
                    "\u786e\u8ba4");
        }
        rescanDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                rescanDialog.dismiss();
                if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
                    RxBus.getDefault().post(new InitScanResultAdEvent(15, ZipRecoverListNewActivity.this));
                }
                setSelectColor(sizeFilterText, false);
                setSelectColor(timeFilterText, false);
                setSelectColor(sourceFilterText, false);
                setSelectColor(typeFilterText, false);
                // Refilling the lists matters because resetState drops the popups. Each popup is
                // rebuilt from these lists the next time it is opened.
                FilterOptions.populateArchiveFilters(fileType, sourceFilterList, timeFilterList, sizeFilterList,
                        typeFilterList, sortFilterList);
                resetState();
                showScanAnim();
                ZipRecoverListNewActivity.this.startScan();
            }

            @Override
            public void onCancel() {
                rescanDialog.dismiss();
            }
        });
        rescanDialog.show();
    }

    private void showFinishAnim() {
        // The looping scan animation is hidden here but not cancelled. stopScanAnim cancels it
        // before calling this.
        scanAnim.setVisibility(View.GONE);
        finishAnim.setVisibility(View.VISIBLE);
        finishAnim.setImageAssetsFolder("images");
        finishAnim.setAnimation("scan_finsh_anim.json");
        finishAnim.playAnimation();
    }

    private void unregisterListener() {
        // Used by the exit dialog. onDestroy also removes the same observer later, so the observer
        // is removed on both paths.
        scanViewModel.getScanResults().removeObserver(scanListener);
        scanViewModel.resetScan();
    }

    private void markReady() {
        isReady = true;
    }

    private void showScanAnim() {
        // Shows the looping scan animation, hides the finish animation and stops it if it is still
        // playing, so only one animation runs at a time.
        scanAnim.setVisibility(View.VISIBLE);
        this.finishAnim.setVisibility(View.GONE);
        scanAnim.setImageAssetsFolder("images");
        scanAnim.setAnimation("scan_anim.json");
        scanAnim.setCacheComposition(true);
        scanAnim.loop(true);
        scanAnim.playAnimation();
        LottieAnimationView finishAnim = this.finishAnim;
        if (finishAnim != null && finishAnim.isAnimating()) {
            this.finishAnim.cancelAnimation();
        }
    }

    /**
     * Puts every filter criterion, the progress views, the toolbar and the selection back to their
     * start-of-scan values, and is called before each new scan. It does not reset timeFilterAll.
     */
    private void resetState() {
        sourceFilter = 0;
        startTime = 0L;
        endTime = System.currentTimeMillis();
        minSize = 0L;
        maxSize = -1L;
        sortOrder = -1;
        extFilter = "\u5168\u90e8";
        // Dropping the popups makes each show method build a new one on its next open, instead of
        // reusing an instance that holds the old choice.
        sourceFilterPopup = null;
        sizeFilterPopup = null;
        typeFilterPopup = null;
        timeFilterPopup = null;
        sortFilterPopup = null;
        percentText.setText("0");
        scanPercentText.setText("\u5df2\u626b\u63cf\u52300%");
        progressBar.setProgress(0);
        scanFinished = false;
        // The stop label is set 200 ms later rather than at once.
        rightText.postDelayed(() -> rightText.setText("\u505c\u6b62\u626b\u63cf"), 200L);
        scanStatusText.setText("\u6b63\u5728\u626b\u63cf\u4e2d");
        scanViewModel.cancelScan();
        recyclerView.setVisibility(View.VISIBLE);
        emptyContainer.setVisibility(View.GONE);
        filterText.setVisibility(View.GONE);
        newFilterLayout.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);
        rlToolbarTwo.setVisibility(View.GONE);
        collapsingToolbar.setVisibility(View.VISIBLE);
        ToolbarAnimator.expand(collapsingToolbar);
        recoverText.setText("\u7acb\u5373" + actionWord);
        recoverText2.setText("\u7acb\u5373" + actionWord);
        selectNumText.setText("");
        selectNumText.setVisibility(View.GONE);
        bottomSelectNum.setVisibility(View.GONE);
        // A count of 0 greys the action buttons, hides both count labels and tells the search
        // controller.
        setSelectedCount(0);
        scanViewModel.startScan();
        ResultPopup resultPopup = this.resultPopup;
        if (resultPopup != null) {
            resultPopup.dismiss();
        }
        // isReady is set back to true here, at the end of every reset.
        markReady();
    }

    /**
     * The popup is built once and closes on an outside touch. Its title uses the adapter's row
     * count at the moment it is shown, and the pageTitle header is refreshed with the same count.
     */
    private void showResultPopup() {
        if (resultPopup == null) {
            resultPopup = new ResultPopup(this);
            resultPopup.setCanceledOnTouchOutside(true);
        }
        int size = fileAdapter.getData().size();
        if (!TextUtils.isEmpty(pageTitle)) {
            titleTwoText.setText(pageTitle + "(" + size + ")");
        }
        resultPopup.setTitle(scanDonePrefix + size + "\u4e2a\u538b\u7f29\u5305");
        resultPopup.setMessage(tipText);
        resultPopup.setShowCancel(false);
        resultPopup.show();
    }

    private void refreshFreeHint() {
        // freeNum is read again from the current intent, so it undoes a hideFreeHint done by an
        // earlier filter. It is zero again when checkIsGoh is true.
        freeNum = getIntent().getIntExtra("key_free_num", 0);
        if (SimplifyUtil.checkIsGoh()) {
            freeNum = 0;
        }
        fileAdapter.setFreeCount(freeNum);
        // Only the first freeNum rows are redrawn, because only they change state. With freeNum 0
        // no row is touched.
        for (int i = 0; i < freeNum; i++) {
            fileAdapter.notifyItemChanged(i);
        }
        vipHitLayout.setVisibility(View.VISIBLE);
        if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
            vipHitLayout.setVisibility(View.VISIBLE);
            freeNumHitText.setText("\u53ef\u514d\u8d39\u8bd5\u7528\u5217\u8868\u4e2d\u7684\u524d" + freeNum + "\u4e2a\uff0c");
        } else {
            vipHitLayout.setVisibility(View.GONE);
        }
    }

    /**
     * True when any of the five popups exists and is showing. onClick uses it to decide whether a
     * click only closes popups.
     */
    private boolean isPopupShowing() {
        BasePopupWindow window = timeFilterPopup;
        boolean showing = window != null && window.isShowing();
        BasePopupWindow window1 = sourceFilterPopup;
        boolean showing1 = window1 != null && window1.isShowing() ? true : showing;
        BasePopupWindow window2 = sizeFilterPopup;
        boolean showing2 = window2 != null && window2.isShowing() ? true : showing1;
        BasePopupWindow window3 = typeFilterPopup;
        boolean showing3 = window3 != null && window3.isShowing() ? true : showing2;
        BasePopupWindow window4 = sortFilterPopup;
        return window4 != null && window4.isShowing() ? true : showing3;
    }

    public void exportFiles(List<FileSelectBean> list) {
        // Delegates to the export confirmation. No free-limit check is made on this path, unlike
        // recoverSelected and onSelectionConfirm.
        showExportDialog(list);
    }

    public void shareFiles(List<FileSelectBean> list) {
        // Exactly one file posts a share event with its path. An empty list and a list of two or
        // more both get the single-file toast.
        if (list.size() == 1) {
            RxBus.getDefault().post(new ShareFileEvent(this, list.get(0).getFile().getPath()));
        } else {
            showToast("\u4ec5\u652f\u6301\u5206\u4eab\u4e00\u4e2a\u6587\u4ef6");
        }
    }

    /**
     * Starts the looping animation, then calls restoreFiles with the current scanPaths and then
     * pauseScan on the model. onScanRequested and the rescan dialog both end with this call.
     */
    public void startScan() {
        showScanAnim();
        scanViewModel.restoreFiles(scanPaths);
        scanViewModel.pauseScan();
    }

    /**
     * Only a change to VIP status (checkIsGoh true) hides the trial banner. A change the other way
     * does nothing here.
     */
    public void onVipStatusChanged() {
        if (SimplifyUtil.checkIsGoh()) {
            hideFreeHint();
        }
    }

    @Override
    public void onDeleteClick(List<FileSelectBean> list) {
        showDeleteDialog(list);
    }

    /**
     * Stores the count and restyles the bottom bars. For example, 0 greys everything, 1 enables
     * recover, delete and share, and 3 enables recover and delete but keeps share grey.
     */
    @Override
    public void setSelectedCount(int count) {
        this.selectedCount = count;
        RecoverSearchController scanHelper = this.scanHelper;
        if (scanHelper != null) {
            scanHelper.updateSelection(count, this);
        }
        if (count <= 0) {
            selectNumText.setText("");
            selectNumText.setVisibility(View.GONE);
            bottomSelectNum.setVisibility(View.GONE);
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
            bottomSelectNum.setVisibility(View.VISIBLE);
            recoverText.setTextColor(getResources().getColor(R.color.text_rec_s));
            recoverText2.setTextColor(getResources().getColor(R.color.text_rec_s));
            selectNumText.setText("(" + count + ")");
            bottomSelectNum.setText("(" + count + ")");
            recoverLayout.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_s);
            recoverLayout2.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_s);
            deleteText.setTextColor(getResources().getColor(R.color.text_gray_333333));
            bottomDeleteIcon.setImageResource(R.mipmap.ic_filter_bottom_delete_select);
            // sharing supports a single file only
            if (count > 1) {
                bottomShareIcon.setImageResource(R.mipmap.ic_filter_bottom_share_unselect);
                shareText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            } else {
                bottomShareIcon.setImageResource(R.mipmap.ic_filter_bottom_share_select);
                shareText.setTextColor(getResources().getColor(R.color.text_gray_333333));
            }
        }
    }

    /**
     * An empty or null list gets a toast. A non-VIP user in the ad-free mode is stopped at the
     * free export limit. For example, with a limit of 5, selecting 8 shows the hint with 5, while
     * selecting 5 opens the export dialog.
     */
    public void recoverSelected(List<FileSelectBean> list) {
        if (ListUtils.isNullOrEmpty(list)) {
            showToast("\u8bf7\u5148\u9009\u62e9\u8981" + actionWord + "\u7684\u538b\u7f29\u5305");
            return;
        }
        if (list != null && list.size() > 0) {
            if (!SimplifyUtil.checkIsGoh()) {
                if (list.size() > SimplifyUtil.getOneWatchAdFreeExportNum() && SimplifyUtil.isShowAdFreeReorecover()
                        && !SimplifyUtil.checkMode()) {
                    showMaxNumHint("\u60a8\u5f53\u524d\u6700\u591a\u53ef\u514d\u8d39" + actionWord
                            + SimplifyUtil.getOneWatchAdFreeExportNum() + "\u4e2a\u6587\u4ef6");
                } else {
                    showExportDialog(list);
                }
            } else {
                showExportDialog(list);
            }
        }
    }

    @Override
    public void setScanTotal(int total) {
        // Used as the progress denominator by CHANGE events, so it must be set before progress
        // arrives for any percentage to appear.
        scanTotal = total;
    }

    @Override
    public void onFilesRemoved(List<FileSelectBean> list) {
        String message = "\u6210\u529f\u5220\u9664" + list.size() + "\u4e2a\u538b\u7f29\u5305";
        setSelectedCount(0);
        for (FileSelectBean bean : list) {
            fileAdapter.remove(bean);
        }
        titleTwoText.setText(pageTitle + "(" + fileAdapter.getData().size() + ")");
        RecoverSearchController scanHelper = this.scanHelper;
        if (scanHelper != null) {
            scanHelper.removeSelected();
        }
        SaveResultNotifier.getInstance().showSaveResult(mActivity, 5, message, "recover_success_delete_files",
                list.size(), ratingDialog);
    }

    /**
     * Writes the keys that getBundleData reads. key_file_type, key_source_type and key_show_from
     * are not written, so the reader falls back to 4, 2 and true. paths must be a Serializable
     * list such as ArrayList, or the cast throws.
     */
    public static Bundle buildArguments(List<String> paths, String title, int type, boolean dark, String childType,
            int freeNum) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_for_paths", (Serializable) paths);
        bundle.putString("key_title", title);
        bundle.putInt("key_type", type);
        bundle.putBoolean("key_for_dark", dark);
        bundle.putString("key_child_type", childType);
        bundle.putInt("key_free_num", freeNum);
        return bundle;
    }

    @Override
    public void hideFilterDialog() {
        // Counterpart of showFilterDialog. It does nothing when that dialog was never created.
        Dialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows the combo dialog first. Cancelling it opens the reward dialog. Both dialogs are
     * created once, and their listeners, message and tag are replaced on every call, so the latest
     * type and eventTag apply.
     */
    private void showRewardDialog(String tip, int type) {
        if (vipTipDialog == null) {
            vipTipDialog = new ComboDialog(mActivity, eventTag);
        }
        if (vipRewardDialog == null) {
            vipRewardDialog = new VipGuideDialog(mActivity);
        }
        vipRewardDialog.setListener(new VipGuideDialog.AdRewardListener() {
            @Override
            public void onOpenVipPage() {
                String url = PackageSchemeRouter.buildVipComboUrl(eventTag);
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                ZipRecoverListNewActivity.this.startActivity(intent);
            }

            @Override
            public void onExperienceVip() {
                // A user who is not logged in gets a toast and, when the router returns a
                // non-empty URL, the login page. The trial flags are set only for logged-in users
                // before the app store opens.
                if (!SimplifyUtil.checkLogin()) {
                    ZipRecoverListNewActivity activity = ZipRecoverListNewActivity.this;
                    activity.showToast(activity.getString(R.string.toast_login_give_vip));
                    String url = PackageSchemeRouter.getLoginUrl();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    ZipRecoverListNewActivity.this.startActivity(intent);
                    return;
                }
                ZipRecoverListNewActivity.this.setClickExperienceVip(true);
                ZipRecoverListNewActivity.this.setClickExperienceVipTime(System.currentTimeMillis());
                FooterViewFactory.goToAppStore(mActivity);
            }

            @Override
            public void onWatchAd() {
                // Same rule as in showMaxNumHint: only the two video ad types show the loading
                // dialog, which closes itself after 5000 ms.
                String adType = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                if ("video_full".equals(adType) || "video_incentive".equals(adType)) {
                    ZipRecoverListNewActivity.this.showLoadingDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ZipRecoverListNewActivity.this.dismissLoadingDialog();
                        }
                    }, 5000L);
                }
            }

            @Override
            public void cancel() {
            }
        }, type, "RECOVER_zip");
        vipTipDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void cancel() {
                // Cancelling the combo dialog does not end the flow. It moves the user to the
                // reward dialog configured above.
                vipRewardDialog.show();
            }

            @Override
            public void onOpenVipPage() {
                String url = PackageSchemeRouter.buildVipComboUrl(eventTag);
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                ZipRecoverListNewActivity.this.startActivity(intent);
            }
        });
        vipTipDialog.setMessage(tip);
        vipTipDialog.setEventTag(eventTag);
        vipTipDialog.show();
    }

    public void onSelectAll(List<ImageInfo> list) {
        // Flips the shared flag and both labels only. Row selection and the selected count are
        // left unchanged.
        allSelected ^= true;
        if (allSelected) {
            rightText.setText("\u5168\u4e0d\u9009");
            rightTwoText.setText("\u5168\u4e0d\u9009");
        } else {
            rightText.setText("\u5168\u9009");
            rightTwoText.setText("\u5168\u9009");
        }
    }

    @Override
    public void onScanRequested() {
        // A null or empty path list falls back to the external storage root, so the presenter
        // always receives at least one path.
        if (ListUtils.isNullOrEmpty(scanPaths)) {
            showAll = false;
            scanPaths = new ArrayList<>();
            scanPaths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        } else {
            showAll = false;
        }
        // The paths go to the presenter before resetState clears the filters and startScan
        // restarts the model.
        mPresenter.scanPaths(scanPaths);
        resetState();
        startScan();
    }

    @Override
    public void showFilterDialog() {
        // The dialog is built once and reused. It cannot be cancelled by the user, and
        // hideFilterDialog closes it. An empty ColorDrawable gives it a transparent window
        // background.
        if (loadingDialog == null) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_filter, null);
            loadingDialog = new AlertDialog.Builder(this).setView(dialogView).create();
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    // converts a scrollbar drag distance into a list scroll; large jumps go by position
    private void scrollByDrag(float distance) {
        if (recyclerView.isComputingLayout()) {
            return;
        }
        int computeVerticalScrollRange = recyclerView.computeVerticalScrollRange();
        int computeVerticalScrollExtent = recyclerView.computeVerticalScrollExtent();
        // This is the inverse of syncScrollbar's mapping. Example: range 2000, extent 800 and
        // thumb 100 turn a drag of 35 px into 1200 / 700 × 35 = 60 px of list scroll.
        int scrollY = (int) ((computeVerticalScrollRange - computeVerticalScrollExtent) * 1.0F
                / (computeVerticalScrollExtent - scrollbar.getHeight()) * distance);
        try {
            // An item height of 0 makes this integer division throw. The catch below then skips
            // the scroll.
            int itemOffset = scrollY / fileAdapter.getItemHeight();
            // Moves under 40 rows scroll smoothly by pixels. Larger jumps move straight to a row
            // so that huge pixel scrolls are not needed.
            if (Math.abs(itemOffset) < 40) {
                recyclerView.scrollBy(0, scrollY);
            } else {
                // The cast holds because initView installs a LinearLayoutManager on this list. The
                // target is the position findFirstVisibleItemPosition returns plus the row offset, which is
                // negative when dragging up.
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                recyclerView.scrollToPosition(position + itemOffset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelectionConfirm(List<FileSelectBean> list, int type) {
        // Code 3 shares, code 2 deletes, and any other code exports. Each branch first rejects an
        // empty or null list with its own toast.
        if (type == 3) {
            if (ListUtils.isNullOrEmpty(list)) {
                showToast("\u8bf7\u5148\u9009\u62e9\u9700\u8981\u5206\u4eab\u7684\u6587\u4ef6");
                return;
            }
            if (list.size() == 1) {
                RxBus.getDefault().post(new ShareFileEvent(this, list.get(0).getFile().getPath()));
            } else {
                showToast("\u4ec5\u652f\u6301\u5206\u4eab\u4e00\u4e2a\u6587\u4ef6");
            }
        } else if (type == 2) {
            if (ListUtils.isNullOrEmpty(list)) {
                showToast("\u8bf7\u5148\u9009\u62e9\u9700\u8981\u5220\u9664\u7684\u6587\u4ef6");
                return;
            }
            // Non-VIP users who are not in check mode and have delete ads turned on need a
            // remaining delete count above 0. Otherwise they get the reward dialog with type 16
            // instead of the delete confirmation.
            if (!SimplifyUtil.checkIsGoh()) {
                if (!SimplifyUtil.checkMode() && SimplifyUtil.isShowAdDelete()
                        && SimplifyUtil.getNoTViPCanDeleteCount() <= 0) {
                    showRewardDialog("\uff08\u6279\u91cf\u5220\u9664\u9700\u4f1a\u5458\u6743\u9650\uff09", 16);
                } else {
                    showDeleteDialog(list);
                }
            } else {
                showDeleteDialog(list);
            }
        } else {
            if (ListUtils.isNullOrEmpty(list)) {
                showToast("\u8bf7\u5148\u9009\u62e9\u8981" + actionWord + "\u7684\u6587\u4ef6");
                return;
            }
            if (!SimplifyUtil.checkIsGoh()) {
                // Same limit as recoverSelected, with the conditions in another order. For
                // example, a limit of 5 and 6 selected files shows the max-number hint.
                if (!SimplifyUtil.checkMode() && SimplifyUtil.isShowAdFreeReorecover()
                        && list.size() > SimplifyUtil.getOneWatchAdFreeExportNum()) {
                    showMaxNumHint("\u60a8\u5f53\u524d\u6700\u591a\u53ef\u514d\u8d39" + actionWord
                            + SimplifyUtil.getOneWatchAdFreeExportNum() + "\u4e2a\u6587\u4ef6");
                } else {
                    showExportDialog(list);
                }
            } else {
                showExportDialog(list);
            }
        }
    }

    public void showVipDialog(String hint, int type) {
        // Public entry point to the combo and reward dialog chain, for callers outside this class.
        showRewardDialog(hint, type);
    }

    @Override
    public void onImageChecked(ImageInfo info, int position) {
        // Both callbacks ignore their arguments and recount from the adapter's full data. This
        // keeps the count right whichever row changed.
        mPresenter.updateSelectedCount(fileAdapter.getData());
    }

    @Override
    public void onItemChecked(FileSelectBean bean, int position) {
        mPresenter.updateSelectedCount(fileAdapter.getData());
    }

    @Override
    public void onExportSuccess(int count) {
        String message = "\u6210\u529f" + actionWord + count + "\u4e2a\u538b\u7f29\u5305";
        // The labels are reset only if they show the deselect-all text, so a label that already
        // shows select-all is not rewritten.
        if (rightText.getText().toString().equals("\u5168\u4e0d\u9009")) {
            rightText.setText("\u5168\u9009");
        }
        if (rightTwoText.getText().toString().equals("\u5168\u4e0d\u9009")) {
            rightTwoText.setText("\u5168\u9009");
        }
        allSelected = false;
        setSelectedCount(0);
        // Only rows that were selected are cleared and redrawn. Null rows are skipped.
        for (int i = 0; i < fileAdapter.getData().size(); i++) {
            FileSelectBean bean = fileAdapter.getData().get(i);
            if (bean != null && bean.isSelected()) {
                bean.setSelected(false);
                fileAdapter.notifyItemChanged(i);
            }
        }
        RecoverSearchController scanHelper = this.scanHelper;
        if (scanHelper != null) {
            scanHelper.clearSelection();
        }
        if (SimplifyUtil.checkMode()) {
            // In check mode each successful export is recorded against the free allowance.
            SimplifyAccountNumUtil.recordRecoverFreeNumOfCheckMode();
        }
        SaveResultNotifier.getInstance().showSaveResult(mActivity, 5, message, "recover_success_recover", count,
                ratingDialog);
    }

    /**
     * Passing true sets the window alpha to 0.7 and adds FLAG_DIM_BEHIND, and passing false
     * restores alpha 1 and clears the flag. A null activity is ignored.
     */
    public static void setWindowDim(AppCompatActivity activity, boolean dim) {
        if (activity != null) {
            if (dim) {
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.alpha = 0.7F;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(attributes);
            } else {
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.alpha = 1.0F;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(attributes);
            }
        }
    }

    /**
     * This screen does not use these listener callbacks. Its scan views change only through
     * ScanStateListener.
     */
    @Override
    public void onScanStart() {
    }

    @Override
    public void onScanMessage(String msgStr) {
    }

    @Override
    public void onImageClick(ImageInfo info, int position) {
    }

    @Override
    public boolean isLoading() {
        // Always reports false.
        return false;
    }

    @Override
    public void showScanEnd() {
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return this;
    }

    @Override
    public void onReset() {
    }

    /**
     * Maps each scan state from the model onto the UI. START_SCAN resets the scan view, CHANGE
     * updates counts and progress, and END_SCAN and STOP show the result. CHECK redraws the list,
     * and ADD_DATA and CLICK are ignored.
     */
    public class ScanStateListener implements Observer<ImageScan> {
        @Override
        public void onChanged(ImageScan scan) {
            // The start of a scan hides every filter and search control and expands the toolbar,
            // then calls cancelScan and shows whatever list the model holds.
            if (scan.getImageScanState() == ImageScan.ImageScanState.START_SCAN) {
                filterText.setVisibility(View.GONE);
                searchIcon.setVisibility(View.GONE);
                newFilterLayout.setVisibility(View.GONE);
                rlToolbarTwo.setVisibility(View.GONE);
                ToolbarAnimator.expand(collapsingToolbar);
                scanViewModel.cancelScan();
                scanStatusText.setText("\u6b63\u5728\u626b\u63cf\u4e2d");
                if (fileAdapter != null) {
                    fileAdapter.notifyChanged(scanViewModel.getSelectedFiles());
                }
            } else if (scan.getImageScanState() == ImageScan.ImageScanState.CHANGE) {
                // fileList is replaced by the model's list here, so the search panel later gets
                // the latest scan result.
                List<FileSelectBean> list = scanViewModel.getSelectedFiles();
                fileList = list;
                if (!ListUtils.isNullOrEmpty(list)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyContainer.setVisibility(View.GONE);
                }
                if (fileAdapter != null) {
                    // The adapter update runs 200 ms later with the list captured now, while the
                    // counts below update at once.
                    recyclerView.postDelayed(() -> fileAdapter.notifyChanged(list), 200L);
                    picNumText.setText("" + list.size());
                    picNumText1.setText("" + list.size());
                    int progress = scan.getProgress();
                    if (scanTotal != 0) {
                        // keep the percentage within 1..99 until the scan ends
                        int percent = progress * 100 / scanTotal;
                        if (percent == 0) {
                            percent = 1;
                        }
                        if (percent >= 100) {
                            percent = 99;
                        }
                        percentText.setText(String.valueOf(percent));
                        scanPercentText.setText("\u5df2\u626b\u63cf\u5230" + percent + "%");
                        progressBar.setProgress(percent);
                    }
                }
            } else if (scan.getImageScanState() != ImageScan.ImageScanState.ADD_DATA) {
                if (scan.getImageScanState() == ImageScan.ImageScanState.END_SCAN) {
                    // The end of a scan resets the model, shows the filter controls, sets progress
                    // to 100 and marks scanFinished, then updates the title from the adapter's row
                    // count.
                    scanViewModel.resetScan();
                    filterText.setVisibility(View.VISIBLE);
                    newFilterLayout.setVisibility(View.VISIBLE);
                    rlToolbarTwo.setVisibility(View.VISIBLE);
                    scanStatusText.setText("\u626b\u63cf\u5b8c\u6210");
                    rightText.setText("\u5168\u9009");
                    rightTwoText.setText("\u5168\u9009");
                    scanFinished = true;
                    percentText.setText(String.valueOf(100));
                    scanPercentText.setText("\u5df2\u626b\u63cf\u5230100%");
                    progressBar.setProgress(100);
                    int size = fileAdapter.getData().size();
                    if (!TextUtils.isEmpty(pageTitle)) {
                        titleTwoText.setText(pageTitle + "(" + size + ")");
                    }
                    // The ad event or the result popup appears only when hasPendingScan is true.
                    // With ads enabled, the event carries the same title and tip, and
                    // showResultPopup is skipped.
                    if (scanViewModel.hasPendingScan()) {
                        ToolbarAnimator.collapse(collapsingToolbar);
                        if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode()
                                && SimplifyUtil.isShowAdRecoverComplete()) {
                            RxBus.getDefault().post(new ShowScanResultAdEvent(15,
                                    scanDonePrefix + size + "\u4e2a\u538b\u7f29\u5305",
                                    ZipRecoverListNewActivity.this, tipText));
                        } else {
                            showResultPopup();
                        }
                    }
                    stopScanAnim();
                    // With no results, the empty view replaces the list and the trial banner is
                    // hidden. With results, the banner comes back only under the same three
                    // conditions as in initView.
                    if (ListUtils.isNullOrEmpty(scanViewModel.getSelectedFiles())) {
                        recyclerView.setVisibility(View.GONE);
                        emptyContainer.setVisibility(View.VISIBLE);
                        vipHitLayout.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyContainer.setVisibility(View.GONE);
                        if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
                            vipHitLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (scan.getImageScanState() == ImageScan.ImageScanState.CHECK) {
                    if (fileAdapter != null) {
                        // A CHECK state redraws every row, which picks up selection changes made
                        // in the model.
                        fileAdapter.notifyDataSetChanged();
                    }
                } else if (scan.getImageScanState() != ImageScan.ImageScanState.CLICK
                        && scan.getImageScanState() == ImageScan.ImageScanState.STOP) {
                    // STOP shows the same controls and the same result popup or ad as END_SCAN. It
                    // does not reset the model, set scanFinished, relabel the select buttons,
                    // update progress or switch to the empty view.
                    filterText.setVisibility(View.VISIBLE);
                    newFilterLayout.setVisibility(View.VISIBLE);
                    rlToolbarTwo.setVisibility(View.VISIBLE);
                    stopScanAnim();
                    int size = fileAdapter.getData().size();
                    if (!TextUtils.isEmpty(pageTitle)) {
                        titleTwoText.setText(pageTitle + "(" + size + ")");
                    }
                    if (scanViewModel.hasPendingScan()) {
                        ToolbarAnimator.collapse(collapsingToolbar);
                        if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode()
                                && SimplifyUtil.isShowAdRecoverComplete()) {
                            RxBus.getDefault().post(new ShowScanResultAdEvent(15,
                                    scanDonePrefix + size + "\u4e2a\u538b\u7f29\u5305",
                                    ZipRecoverListNewActivity.this, tipText));
                        } else {
                            showResultPopup();
                        }
                    }
                }
            }
        }
    }

    /**
     * These callbacks have empty bodies. The end of a scan and its progress are handled in
     * ScanStateListener instead.
     */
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

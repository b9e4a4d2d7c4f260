/*
 * Runs an audio scan and lists the found files for playing, exporting, deleting, sharing,
 * filtering and searching. Scan progress arrives as ImageScan events from ImageScanViewModel2 in
 * ScanStateListener, which init registers with observeForever and which is removed on exit confirm
 * and in onDestroy. User actions go to ApkDeletePresenter, and results come back through the
 * RecoverContract and CleanView callbacks implemented here, such as setSelectedCount,
 * showFilterList and onFilesRemoved. The filter fields are written by the pickers and sent
 * together by filterList. Intent extras are read by getBundleData from initToolbar and
 * onNewIntent.
 */
package cn.misatix.data.recover.core.mvp.reccover.aduio;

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
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.AudioPlayerDialog;
import cn.zalmevex.chat.recovery.CleanView;
import cn.zalmevex.chat.recovery.ColorBlendUtil;
import cn.zalmevex.chat.recovery.ComboDialog;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.FeedBackDialog;
import cn.zalmevex.chat.recovery.FileTypes;
import cn.zalmevex.chat.recovery.FileUtil;
import cn.zalmevex.chat.recovery.FilterOptions;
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
import cn.zalmevex.chat.recovery.StoragePaths2;
import cn.zalmevex.chat.recovery.ToastUtil;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import androidx.lifecycle.Observer;
import cn.zalmevex.chat.recovery.RxBus;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Implements the RecoverViewListener and CleanView callbacks and its own click handling. The
 * presenter, the adapter (through setListener(this)) and every registered view all report back to
 * this one object.
 */
public class AudioRecoverListNewActivity extends BaseActivity<ApkDeletePresenter> implements RecoverContract.RecoverViewListener, CleanView, View.OnClickListener {
    public TextView recoverText;
    public ComboDialog comboDialog;
    /**
     * Count of leading list rows offered free, read from key_free_num. clearFreeHint sets it to 0
     * and restoreFreeHint rereads it from the intent; each new value reaches the adapter through
     * setFreeCount.
     */
    public int freeNum;
    public TextView selectedCountText;
    public VipGuideDialog vipGuideDialog;
    public TextView rescanText;
    public ConfirmDialog2 exitConfirmDialog;
    public TextView progressText2;
    public ResultPopup resultPopup;
    public ConfirmDialog2 scanRescanDialog;
    public AudioPlayerDialog audioPlayerDialog;
    public MaxNumHitDialog maxNumHitDialog;
    public FilteOnlyOneSelectDatepicker sourceFilterPicker;
    public FilteOnlyOneSelectDatepicker sizeFilterPicker;
    public FilteOnlyOneSelectDatepicker typeFilterPicker;
    public FilteSortSelectDatepicker sortPicker;
    public FilteTimeSelectPopNewWindow timePicker;
    /**
     * Caller origin from key_source_type, default 2. On exit confirm, 1 posts ShowAdEvent code 6,
     * 3 posts code 8, and any other value posts code 7.
     */
    public int sourceType;
    public boolean darkMode;
    public boolean showFrom;
    /**
     * Last count given to setSelectedCount. showDeleteConfirm reads it for its message. It returns
     * to 0 after export, after delete and on rescan.
     */
    public int selectedCount;
    /**
     * Raw screen Y of the previous scrollbar touch event. Each ACTION_MOVE measures its delta from
     * it and then replaces it, so a drag moves in small steps rather than from the start point.
     */
    public float lastTouchY;
    public TextView filterText;
    public RelativeLayout toolbarTwo;
    public ImageScanViewModel2 scanViewModel;
    public FrameLayout frameData;
    public ViewModelProvider viewModelProvider;
    public LinearLayout newFilterLayout;
    public FileSelectAdapter adapter;
    public ImageView sourceFilterIcon;
    public ImageView timeFilterIcon;
    public TextView shareText;
    public ImageView sizeFilterIcon;
    public ImageView typeFilterIcon;
    public LinearLayout emptyLayout;
    public ImageView sortFilterIcon;
    public TextView recoverText2;
    public LinearLayout rescanLayout;
    public TextView deleteText;
    public AppBarLayout appBarLayout;
    public TextView selectedCountText2;
    public CollapsingToolbarLayout collapsingToolbar;
    public ProgressBar progressBar;
    public LottieAnimationView scanAnim;
    public ImageView scrollbar;
    public LottieAnimationView finishAnim;
    public TextView sourceFilterText;
    public TextView scanStatusText;
    public TextView sizeFilterText;
    public TextView progressText;
    public TextView timeFilterText;
    public RelativeLayout toolbar;
    public TextView typeFilterText;
    public LinearLayout topBottomLayout;
    public ImageView searchIcon;
    public RecyclerView recyclerView;
    public ImageView bottomShareIcon;
    public ImageView navBack;
    public ImageView bottomDeleteIcon;
    /**
     * Passed with "audio" to setScanFilter in init; getBundleData defaults it to "clear_all".
     */
    public String childType;
    public TextView titleText;
    public PraiseDialog praiseDialog;
    public TextView titleTwoText;
    public TextView picNum;
    public LinearLayout recoverLayout2;
    public GoAppStoreDialog goAppStoreDialog;
    public TextView rightText;
    public FeedBackDialog feedBackDialog;
    public RecoverSearchController searchController;
    public TextView rightTextTwo;
    public Dialog filterDialog;
    public LinearLayout hitLayout;
    public TextView picNum1;
    public ConfirmDialog2 recoverConfirmDialog;
    public TextView freeNumHitText;
    public LinearLayout recoverLayout;
    public ConfirmDialog2 deleteConfirmDialog;
    public TextView goVipText;
    /**
     * The field starts at 1, but whenever extras exist getBundleData overwrites it with key_type,
     * which defaults to 0; 0 switches actionText to "恢复". The value is passed to
     * RecoverSearchController and to exportFiles.
     */
    public int scanType = 1;
    /**
     * Defaults to 3 and is read from key_file_type. It picks the option set built by
     * FilterOptions.populateAudioFilters and is also passed to filterFiles.
     */
    public int fileType = 3;
    public String actionText = "导出";// 恢复、导出
    /**
     * Roots to scan. onScanRequested replaces a null or empty list with the external storage root
     * before saving it through the presenter.
     */
    public List<String> scanPaths = new ArrayList<>();
    public String title = null;
    /**
     * Whether topBottomLayout is currently shown. The offset listener flips it only when the
     * threshold is crossed, so visibility is not set again on every offset change.
     */
    public boolean toolbarShown = false;
    /**
     * Denominator for the progress percentage, set by setScanTotal. While it is 0, CHANGE events
     * leave the percentage views untouched.
     */
    public int totalCount = 0;
    /**
     * Decides what tv_right does: false means the button stops the scan, true means it toggles
     * select all. It becomes true on END_SCAN or one second after a manual stop, and onRescanReset
     * sets it back to false.
     */
    public boolean scanFinished = false;
    /**
     * Select-all toggle shared by tv_right, tv_right_two and onImagesChecked. Export success and
     * showFilterList force it back to false.
     */
    public boolean allSelected = false;
    public Observer<ImageScan> scanListener = new ScanStateListener();
    public List<FileSelectBean> fileList = new ArrayList<>();
    public List<ScanItem> sourceOptions = new ArrayList<>();
    public List<ScanItem> dateOptions = new ArrayList<>();
    public List<ScanItem> sizeOptions = new ArrayList<>();
    public List<ScanItem> typeOptions = new ArrayList<>();
    public List<ScanItem> sortOptions = new ArrayList<>();
    /**
     * Time and size bounds sent to filterFiles; onRescanReset restores exactly these initial
     * values. A maxSize of -1 is what every size choice without an upper bound stores.
     */
    public long startTime = 0L;
    public long endTime = System.currentTimeMillis();
    public long minSize = 0L;
    public long maxSize = -1L;
    /**
     * Source code set by the source picker, 0 when one of the picker's resetting choices is taken.
     * showFilterList treats 0 as unfiltered.
     */
    public int fileSource = 0;
    /**
     * Passed to filterFiles; onScanRequested sets it to false.
     */
    public boolean isFullScan = true;
    /**
     * Sort code from the sort picker, -1 at start and after its resetting choice. showFilterList
     * counts -1 as unfiltered.
     */
    public int sortType = -1;
    public boolean readyFlag = true;
    /**
     * Format filter as a lower-case extension from the type picker, or "全部", which showFilterList
     * counts as no format restriction.
     */
    public String fileFormat = "全部";
    /**
     * Title prefix for the tip popup and the scan-result ad event; the found count and "个音频" are
     * appended in both places.
     */
    public String scanDoneText = "扫描完成，共扫描到";
    /**
     * Message shown under that title, both in the tip popup and in the scan-result ad event.
     */
    public String tipText = "如果您的音频较多，可点击右上角【筛选】按钮查找。";
    /**
     * Event key handed to VipPageLauncher, buildVipComboUrl and ComboDialog. The last clicked
     * bottom action (export, delete or share) decides its value.
     */
    public String guideDialogKey = "引导弹框_音频频查找列表_导出";
    /**
     * True while no time restriction is chosen. Only the quick time choices change it;
     * onCustomTimeSelected leaves it as it is. showFilterList reads it together with the other
     * defaults.
     */
    public boolean allTimeRange = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_list;
    }

    /**
     * Builds the filter options, the views and the search controller, then init wires the view
     * model and starts the presenter. The search controller is created after initView and before
     * init, so it already exists when mPresenter.start runs.
     */
    @Override
    public void initEventAndData() {
        // Fills the five option lists in place. The pickers keep these same list objects, and
        // showRescanConfirm refills them before a rescan.
        FilterOptions.populateAudioFilters(fileType, sourceOptions, dateOptions, sizeOptions, typeOptions, sortOptions);
        initView();
        searchController = new RecoverSearchController(RecoverSearchController.TYPE_AUDIO, scanType, this, mPresenter);
        init();
        // Ads are preloaded only when checkIsGoh returns false.
        if (!SimplifyUtil.checkIsGoh()) {
            RxBus.getDefault().post(new PreLoadAdEvent(this));
        }
    }

    private void init() {
        // The factory receives the application object from AppHolder, and ViewModelProviders.of
        // scopes the view model to this activity. The observer below is attached with
        // observeForever, so it is not tied to the lifecycle and has to be removed by hand.
        viewModelProvider = ViewModelProviders.of(this, new ImageScanViewModel2.ImageScanViewModelFactory(AppHolder.getApp()));
        scanViewModel = viewModelProvider.get(ImageScanViewModel2.class);
        //观察扫描状态
        scanViewModel.getScanResults().observeForever(scanListener);
        // Stops any running scan and sets the "audio" filter with childType before the format list
        // is built and the presenter starts.
        scanViewModel.stopScanning();
        scanViewModel.setScanFilter("audio", childType);
        // Formats handed to removeFiles, built from the scanner format setting.
        List<String> type = new ArrayList<>();
        // When the configured format is "全部", all audio formats from FileTypes.AUDIO_FORMATS are passed.
        // Otherwise only the single configured format is passed, in lower case.
        if (SimplifySetConfigUtil.getScanerVideoForamt().equals("全部")) {
            type.addAll(Arrays.asList(FileTypes.AUDIO_FORMATS));
        } else {
            type.add(SimplifySetConfigUtil.getScanerVideoForamt().toLowerCase());
        }
        // Hands the chosen format list to the view model. For example, a setting of "MP3" sends a
        // one-element list holding "mp3".
        scanViewModel.removeFiles(type);

        // 加载数据
        mPresenter.start();
    }

    /**
     * Binds all views, creates the praise, app-store and feedback dialogs, and wires the adapter,
     * the header offset listener and the draggable scrollbar. It then shows the free-trial hint
     * and starts the scan animation. It uses title, actionText and freeNum as they stand when it
     * runs.
     */
    private void initView() {
        collapsingToolbar = findViewById(R.id.collapsingtoolbarLayout);
        // Posted because the collapsing layout reports a height of 0 until it has been laid out.
        // The measured height is stored in ToolbarAnimator for its later expand and collapse
        // calls.
        collapsingToolbar.post(new Runnable() {
            @Override
            public void run() {
                ToolbarAnimator.setToolbarHeight(collapsingToolbar.getHeight());
            }
        });
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        toolbar = findViewById(R.id.rl_toolbar);
        navBack = findViewById(R.id.iv_navback);
        titleText = findViewById(R.id.tv_title);
        titleTwoText = findViewById(R.id.tv_title_two);
        rightText = findViewById(R.id.tv_right);
        rightTextTwo = findViewById(R.id.tv_right_two);
        topBottomLayout = findViewById(R.id.ll_top_bottom);
        recoverLayout = findViewById(R.id.ll_recover);
        recoverText = findViewById(R.id.tv_recover);
        scrollbar = findViewById(R.id.scrollbar);
        scanAnim = findViewById(R.id.lottieAnimationView);
        finishAnim = findViewById(R.id.lottieAnimationView2);
        emptyLayout = findViewById(R.id.ll_container_empty);
        emptyLayout.setOnClickListener(this);
        scanStatusText = findViewById(R.id.tv_scan_status);
        progressText = findViewById(R.id.tv_progress);
        selectedCountText = findViewById(R.id.tv_selec_num);
        picNum = findViewById(R.id.tv_picNum);
        rescanText = findViewById(R.id.tv_rescan);
        picNum1 = findViewById(R.id.tv_picNum1);
        recoverLayout2 = findViewById(R.id.ll_recover2);
        recoverText2 = findViewById(R.id.tv_recover2);
        deleteText = findViewById(R.id.tv_delete);
        searchIcon = findViewById(R.id.iv_search);
        progressText2 = findViewById(R.id.tv_progress2);
        selectedCountText2 = findViewById(R.id.tv_selec_num2);
        progressBar = findViewById(R.id.progress);
        deleteText.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        sourceFilterText = findViewById(R.id.tv_sourse_filter);
        sizeFilterText = findViewById(R.id.tv_size_filter);
        timeFilterText = findViewById(R.id.tv_time_filter);
        typeFilterText = findViewById(R.id.tv_type_filter);
        newFilterLayout = findViewById(R.id.ll_new_filter);
        toolbarTwo = findViewById(R.id.rl_toolbar_two);
        toolbarTwo.setOnClickListener(this);
        frameData = findViewById(R.id.frameLayout_data);
        frameData.setOnClickListener(this);
        sourceFilterIcon = findViewById(R.id.iv_source_filter);
        rescanLayout = findViewById(R.id.ll_rescan);
        timeFilterIcon = findViewById(R.id.iv_time_filter);
        sizeFilterIcon = findViewById(R.id.iv_size_filter);
        typeFilterIcon = findViewById(R.id.iv_type_filter);
        sortFilterIcon = findViewById(R.id.iv_sort_filter);
        bottomShareIcon = findViewById(R.id.iv_bottom_share);
        shareText = findViewById(R.id.tv_share);
        // Share and delete start gray because nothing is selected; setSelectedCount changes these
        // colors once items are checked.
        shareText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        deleteText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        bottomDeleteIcon = findViewById(R.id.iv_bottom_delete);
        filterText = findViewById(R.id.tv_filter);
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
        ((TextView) findViewById(R.id.tv_unit)).setText("个");
        ((TextView) findViewById(R.id.tv_unit1)).setText("个");
        progressBar.setMax(100);
        recyclerView = findViewById(R.id.recycler_view);
        // When no key_title was supplied, both titles keep their layout text.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTwoText.setText(title);
        }
        praiseDialog = new PraiseDialog(this);
        // Routes by rating. 0 only shows a toast; more than 0 up to 4 opens feedback; anything
        // else, such as 4.5 or 5, opens the app-store dialog.
        praiseDialog.setOnDialogClickListener(new PraiseDialog.PraiseDialogListener() {
            @Override
            public void onRatingSelected(float rating) {
                if (rating == 0) {
                    showToast("您的鼓励是对我们最大的支持");
                } else if (rating <= 4 && rating > 0) {
                    praiseDialog.dismiss();
                    feedBackDialog.show();
                } else {
                    praiseDialog.dismiss();
                    goAppStoreDialog.show();
                }
            }

            @Override
            public void cancel() {

            }
        });
        // Created after praiseDialog's listener refers to it. This works because that listener
        // only runs once the user has rated.
        goAppStoreDialog = new GoAppStoreDialog(this);
        goAppStoreDialog.setOnDialogClickListener(new GoAppStoreDialog.GoAppStoreDialogListener() {
            @Override
            public void onGoAppStore() {
                FooterViewFactory.goToAppStore(mActivity);
            }

            @Override
            public void cancel() {

            }
        });
        feedBackDialog = new FeedBackDialog(this);
        feedBackDialog.setTitle("意见反馈");
        // Empty feedback keeps the dialog open and shows a toast. Otherwise the dialog closes and
        // the presenter receives the contact and the content.
        feedBackDialog.setOnDialogClickListener((workOrderContent, contact) -> {
            if (TextUtils.isEmpty(workOrderContent)) {
                showToast("反馈内容不能为空");
                return;
            }
            feedBackDialog.dismiss();
            mPresenter.feedBackAdd(contact, workOrderContent);
        });
        // Button labels join "立即" with actionText, so they read "立即恢复" when key_type is 0.
        recoverText.setText("立即" + actionText);
        recoverText2.setText("立即" + actionText);
        // The adapter reports checks back to this activity and starts from fileList, which CHANGE
        // events later replace. It receives freeNum through setFreeCount.
        adapter = new FileSelectAdapter();
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(fileList);
        adapter.setFreeCount(freeNum);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A tap while any filter popup is open only closes the popups, so it cannot start
                // playback by accident.
                if (isPopupShowing()) {
                    dismissAllPopups();
                    return;
                }
                FileSelectBean item = ((FileSelectAdapter) adapter).getItem(position);
                if (item == null) {
                    return;
                }
                // Collects the encrypted-audio directory fragments. A file counts as inside one
                // when its absolute path contains any of them.
                List<String> strings = new ArrayList<>(Arrays.asList(StoragePaths2.ENCRYPTED_AUDIO_DIRS));
                boolean isAmrFlag = false;
                for (String strNoKa : strings) {
                    if (item.getFile().getAbsolutePath().contains(strNoKa)) {
                        isAmrFlag = true;
                    }
                }
                // Playback is refused only when both conditions hold: the extension is AMR in any
                // case, and the path lies under one of those directories. An AMR file elsewhere,
                // or an MP3 file there, still plays.
                if (FileUtil.getFileExtension(item.getFile().getAbsolutePath()).toUpperCase().equals("AMR") && isAmrFlag) {
                    ToastUtil.show("该音频已加密，不能播放");
                    return;
                }
                showPlayAudioDialog(item.getFile());
            }
        });
        findViewById(R.id.iv_navback_two).setOnClickListener(this);
        navBack.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rightTextTwo.setOnClickListener(this);
        rescanText.setOnClickListener(this);

        // Drives the header color and the pinned summary bar from how far the app bar has
        // collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when expanded and becomes negative as the bar collapses, so
                // its absolute value is the collapsed distance.
                float offset = Math.abs(verticalOffset * 1.0f);
                // The toolbar is tinted only for one specific package name. Its alpha is the
                // offset divided by the total range, from 0 when expanded to 1 when collapsed.
                if (AppUtils.getAppPackageName().equals("cn.yunzhimi.topspeed.recovery")) {
                    toolbar.setBackgroundColor(ColorBlendUtil.getAlphaColor(getResources().getColor(R.color.bg_scan_navbar), offset / appBarLayout.getTotalScrollRange()));
                }

                // Uses a 10 pixel margin. With a range of 300, the bar appears once the offset
                // exceeds 290 and hides once it drops below 290; exactly 290 changes nothing.
                if (!toolbarShown) {
                    if (offset > appBarLayout.getTotalScrollRange() - 10) {
                        toolbarShown = true;
                        topBottomLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (offset < appBarLayout.getTotalScrollRange() - 10) {
                        toolbarShown = false;
                        topBottomLayout.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        recoverLayout2.setClickable(false);

        recoverLayout.setClickable(false);

        recoverLayout.setOnClickListener(this);
        recoverLayout2.setOnClickListener(this);
        findViewById(R.id.tv_filter).setOnClickListener(this);
        // Each list scroll recomputes the custom scrollbar's position in updateScrollbar.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateScrollbar();
            }
        });
        // Dragging the scrollbar scrolls the list. The RecyclerView is disabled during the drag
        // and enabled again on up or cancel.
        scrollbar.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchY = event.getRawY();
                    recyclerView.setEnabled(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Delta since the previous event; the list scrolls by it before the bar itself
                    // moves.
                    float dy = event.getRawY() - lastTouchY;
                    scrollListBy(dy);
                    // The bar is clamped inside the list. With list height 1000, bar height 100, Y
                    // 880 and dy 30, 880 + 30 + 100 reaches 1010, so Y is pinned at 900.
                    lastTouchY = event.getRawY();
                    // 计算滚动条的新位置，并防止它移出屏幕
                    if (scrollbar.getY() + dy + scrollbar.getMeasuredHeight() >= recyclerView.getHeight()) {
                        // 如果滚动条已经到了底部，就不再移动
                        scrollbar.setY(recyclerView.getHeight() - scrollbar.getMeasuredHeight());
                    } else if (scrollbar.getY() + dy <= 0) {
                        // 如果滚动条已经到了顶部，就不再移动
                        scrollbar.setY(0);
                    } else {
                        // 否则移动滚动条
                        scrollbar.setY(scrollbar.getY() + dy);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    recyclerView.setEnabled(true);
                    break;
            }
            // Returning true consumes every touch on the bar, so no touch passes to views behind
            // it.
            return true;
        });
        hitLayout = findViewById(R.id.ll_hit);
        freeNumHitText = findViewById(R.id.tv_free_num_hit);
        goVipText = findViewById(R.id.tv_go_vip);
        goVipText.setOnClickListener(this);
        findViewById(R.id.iv_hit_close).setOnClickListener(this);
        // The free-trial hint needs all three conditions: checkIsGoh false, a positive freeNum and
        // payment enabled. Otherwise it is hidden from the start.
        if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
            hitLayout.setVisibility(View.VISIBLE);
            freeNumHitText.setText("可免费试用列表中的前" + freeNum + "个，");
        } else {
            hitLayout.setVisibility(View.GONE);
        }
        // The scan animation starts here, before any scan has been requested.
        showScanAnimation();
    }

    /**
     * 加载扫描动画
     */
    private void showScanAnimation() {
        scanAnim.setVisibility(View.VISIBLE);
        finishAnim.setVisibility(View.GONE);
        // Lottie loads images from the images asset folder together with scan_anim.json, caches
        // the composition and loops until stopScanAnimation.
        scanAnim.setImageAssetsFolder("images");
        scanAnim.setAnimation("scan_anim.json");
        scanAnim.setCacheComposition(true);
        scanAnim.loop(true);
        scanAnim.playAnimation();
        // Cancels a finish animation left from a previous scan, so a rescan does not show both
        // animations.
        if (finishAnim != null && finishAnim.isAnimating()) {
            finishAnim.cancelAnimation();
        }
    }

    /**
     * Ends the looping scan animation and switches to the finish animation, which is not set to
     * loop. END_SCAN, STOP and a manual stop all call it.
     */
    private void stopScanAnimation() {
        if (scanAnim != null && scanAnim.isAnimating()) {
            scanAnim.cancelAnimation();
        }
        showFinishAnimation();
    }

    private void showFinishAnimation() {
        scanAnim.setVisibility(View.GONE);
        finishAnim.setVisibility(View.VISIBLE);
        finishAnim.setImageAssetsFolder("images");
        finishAnim.setAnimation("scan_finsh_anim.json");
        finishAnim.playAnimation();
    }

    /**
     * Detaches the observer registered with observeForever and resets the scan; the exit confirm
     * calls it before finish.
     */
    private void removeScanObserver() {
        scanViewModel.getScanResults().removeObserver(scanListener);
        scanViewModel.resetScan();
    }

    /**
     * Sets readyFlag; onRescanReset calls it as its last step.
     */
    private void resetReadyFlag() {
        readyFlag = true;
    }

    /**
     * Returns the screen and all filter state to the start of a scan. Progress goes to 0, filters
     * return to their field defaults, pickers are dropped so the next tap builds them fresh from
     * the option lists, the selection is cleared, and the list is shown with the empty view
     * hidden.
     */
    private void onRescanReset() {
        progressText.setText("0");
        progressText2.setText("已扫描到0%");
        progressBar.setProgress(0);
        fileSource = 0;
        startTime = 0L;
        endTime = System.currentTimeMillis();
        minSize = 0L;
        maxSize = -1L;
        sortType = -1;
        fileFormat = "全部";
        // Dropping the pickers also drops their highlighted choice; each is rebuilt lazily on the
        // next filter tap.
        sourceFilterPicker = null;
        sizeFilterPicker = null;
        typeFilterPicker = null;
        timePicker = null;
        sortPicker = null;
        scanFinished = false;
        // The stop label is applied 200 ms later rather than at once.
        rightText.postDelayed(() -> rightText.setText("停止扫描"), 200L);
        scanStatusText.setText("正在扫描中");
        // cancelScan runs before startScan further down; the header is expanded and the filter
        // controls are hidden between the two calls.
        scanViewModel.cancelScan();
        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        filterText.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);
        newFilterLayout.setVisibility(View.GONE);
        toolbarTwo.setVisibility(View.GONE);
        collapsingToolbar.setVisibility(View.VISIBLE);
        ToolbarAnimator.expand(collapsingToolbar);
        recoverText.setText("立即" + actionText);
        recoverText2.setText("立即" + actionText);
        selectedCountText.setText("");
        selectedCountText.setVisibility(View.GONE);
        selectedCountText2.setVisibility(View.GONE);
        // Resets the count, the counters and the bottom buttons to their unselected look.
        setSelectedCount(0);
        scanViewModel.startScan();
        if (adapter != null) {
            adapter.setDataCount(0);
        }
        // Closes a tip popup still open from the previous scan.
        if (resultPopup != null) {
            resultPopup.dismiss();
        }
        resetReadyFlag();
    }

    /**
     * Creates the tip popup once, updates the title count from the adapter, and shows the found
     * count with tipText and no cancel button. For 12 rows the title reads scanDoneText followed
     * by "12个音频".
     */
    public void showScanDoneTipPopup() {
        if (resultPopup == null) {
            resultPopup = new ResultPopup(this);
            resultPopup.setCanceledOnTouchOutside(true);
        }
        int size = adapter.getData().size();
        if (!TextUtils.isEmpty(title)) {
            titleTwoText.setText(title + "(" + size + ")");
        }
        resultPopup.setTitle(scanDoneText + size + "个音频");
        resultPopup.setMessage(tipText);
        resultPopup.setShowCancel(false);
        resultPopup.show();
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are ignored entirely.
        if (isFastRepeatClick()) {
            return;
        }

        // The filter and sort triggers and tv_right_two are exempt so they can toggle their own
        // popup. Any other tap while a popup is open only closes the popups and does nothing else.
        if (v.getId() != R.id.ll_time_filter && v.getId() != R.id.ll_source_filter
                && v.getId() != R.id.ll_type_filter && v.getId() != R.id.iv_sort_filter
                && v.getId() != R.id.ll_size_filter && v.getId() != R.id.tv_right_two) {
            if (isPopupShowing()) {
                dismissAllPopups();
                return;
            }
        }

        // The back arrows and titles in both toolbars all lead to the exit confirmation.
        if (v.getId() == R.id.iv_navback || v.getId() == R.id.tv_title
                || v.getId() == R.id.iv_navback_two || v.getId() == R.id.tv_title_two) {
            onBackPressedConfirm();

        } else if (v.getId() == R.id.tv_right) {
            // Before the scan ends, tv_right stops it; afterwards it toggles select all.
            if (!scanFinished) {
                stopScanAnimation();
                scanViewModel.resetScan();
                showLoadingDialog();
                // The UI switches after a one second delay behind a loading dialog. scanFinished
                // becomes true only inside that runnable, so during that second the button still
                // means stop.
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
            } else {
                // Nothing to select gives a toast and no toggle.
                if (ListUtils.isNullOrEmpty(adapter.getData())) {
                    showToast("暂无数据");
                    return;
                }
                // Both branches end with onImageChecked, which has the presenter recount
                // selections over the adapter data; only the view model call differs between them.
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
            }
        } else if (v.getId() == R.id.tv_right_two) {
            // Same toggle as tv_right after the scan ends, but only this button's label is
            // updated.
            if (ListUtils.isNullOrEmpty(adapter.getData())) {
                showToast("暂无数据");
                return;
            }
            allSelected = !allSelected;
            if (allSelected) {
                rightTextTwo.setText("全不选");
                scanViewModel.refreshScan();
                onImageChecked(null, 0);
            } else {
                rightTextTwo.setText("全选");
                scanViewModel.startScan();
                onImageChecked(null, 0);
            }
        } else if (v.getId() == R.id.tv_rescan || v.getId() == R.id.ll_rescan) {
            showRescanConfirm();

        } else if (v.getId() == R.id.ll_recover || v.getId() == R.id.ll_recover2) {
            // Export passes type 1, delete 2 and share 3 to handleSelected, together with freeNum.
            // onSelectionConfirm reads 3 as share, 2 as delete and any other value as export.
            mPresenter.handleSelected(adapter.getData(), 1, freeNum);
            // Later VIP dialogs use this key to tag the export path.
            guideDialogKey = "引导弹框_音频频查找列表_导出";
            ZldMobclickAgent.onEvent(this, "Um_Event_ClickExport", "Um_Key_ClickPosition", "扫描页",
                    "Um_Key_Type", "音频");
        } else if (v.getId() == R.id.ll_delete) {
            mPresenter.handleSelected(adapter.getData(), 2, freeNum);
            guideDialogKey = "引导弹框_音频频查找列表_删除";
            ZldMobclickAgent.onEvent(this, "Um_Event_ClickDel", "Um_Key_ClickPosition", "扫描页",
                    "Um_Key_Type", "音频");
        } else if (v.getId() == R.id.ll_share) {
            mPresenter.handleSelected(adapter.getData(), 3, freeNum);
            guideDialogKey = "引导弹框_音频频查找列表_分享";
            ZldMobclickAgent.onEvent(this, "Um_Event_ClickShare", "Um_Key_ClickPosition", "扫描页",
                    "Um_Key_Type", "音频");
        } else if (v.getId() == R.id.ll_source_filter) {
            // Filters require scan results. The check looks at the view model's file list, not at
            // the adapter data, which may already be filtered.
            if (ListUtils.isNullOrEmpty(scanViewModel.getSelectedFiles())) {
                showToast("暂无数据");
                return;
            }
            showSourceFilter();

        } else if (v.getId() == R.id.ll_time_filter) {
            if (ListUtils.isNullOrEmpty(scanViewModel.getSelectedFiles())) {
                showToast("暂无数据");
                return;
            }
            showTimeFilter();
        } else if (v.getId() == R.id.ll_size_filter) {
            if (ListUtils.isNullOrEmpty(scanViewModel.getSelectedFiles())) {
                showToast("暂无数据");
                return;
            }
            showSizeFilter();
        } else if (v.getId() == R.id.ll_type_filter) {
            if (ListUtils.isNullOrEmpty(scanViewModel.getSelectedFiles())) {
                showToast("暂无数据");
                return;
            }
            showTypeFilter();
        } else if (v.getId() == R.id.iv_sort_filter) {
            if (ListUtils.isNullOrEmpty(scanViewModel.getSelectedFiles())) {
                showToast("暂无数据");
                return;
            }

            showSortFilter();
        } else if (v.getId() == R.id.iv_search) {
            if (ListUtils.isNullOrEmpty(scanViewModel.getSelectedFiles())) {
                showToast("暂无数据");
                return;
            }
            // Search opens over fileList, the list from the last CHANGE event; showFilterList does
            // not reassign it, so filters do not narrow the search.
            if (searchController != null) {
                searchController.show();
                searchController.showSearch(this, fileList);
            }
        } else if (v.getId() == R.id.tv_go_vip) {
            // Opens the VIP page tagged with the key of the last bottom action.
            VipPageLauncher.launch(this, guideDialogKey);

        } else if (v.getId() == R.id.iv_hit_close) {
            hitLayout.setVisibility(View.GONE);

        }
    }

    /**
     * 扫描器开始回调
     */
    @Override
    public void onScanRequested() {
        // A null or empty path list becomes the external storage root. For example, a launch with
        // no key_for_paths extra scans one root path.
        if (ListUtils.isNullOrEmpty(scanPaths)) {
            isFullScan = false;
            scanPaths = new ArrayList<>();
            scanPaths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        } else {
            isFullScan = false;
        }
        // 保存扫描路径
        mPresenter.scanPaths(scanPaths);
        // The reset runs before startScanFlow, so the new scan begins with default filters, zero
        // progress and no selection.
        onRescanReset();
        startScanFlow();
    }

    /**
     * Shows the scan animation, hands the paths to restoreFiles and then calls pauseScan, in that
     * order. Both onScanRequested and the rescan confirm call it after onRescanReset.
     */
    public void startScanFlow() {
        showScanAnimation();
        scanViewModel.restoreFiles(scanPaths);
        scanViewModel.pauseScan();
    }

    /**
     * 扫描器状态回调
     */
    public class ScanStateListener implements Observer<ImageScan> {
        /**
         * Registered with observeForever, so events keep arriving while the activity is stopped,
         * until the observer is removed. Each branch keys on the event's state.
         */
        @Override
        public void onChanged(ImageScan scanEvent) {
            // Start of a scan: the filter controls are hidden, the header is expanded, the status
            // text is set and the adapter is refilled from the view model.
            if (scanEvent.getImageScanState() == ImageScan.ImageScanState.START_SCAN) {
                filterText.setVisibility(View.GONE);
                searchIcon.setVisibility(View.GONE);
                newFilterLayout.setVisibility(View.GONE);
                toolbarTwo.setVisibility(View.GONE);
                collapsingToolbar.setVisibility(View.VISIBLE);
                ToolbarAnimator.expand(collapsingToolbar);
                scanViewModel.cancelScan();
                scanStatusText.setText("正在扫描中");
                if (adapter != null) {
                    adapter.notifyChanged(scanViewModel.getSelectedFiles());
                }
            } else if (scanEvent.getImageScanState() == ImageScan.ImageScanState.CHANGE) {

                // fileList is replaced by the view model's current list, which later feeds the
                // search view.
                List<FileSelectBean> files = scanViewModel.getSelectedFiles();
                fileList = files;
                // An empty update does not switch to the empty view; only END_SCAN does that.
                if (!ListUtils.isNullOrEmpty(files)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }
                if (adapter != null) {
                    // The adapter refresh runs 200 ms later, while the counters update at once.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyChanged(files);
                        }
                    }, 200);
                    picNum.setText("" + files.size());
                    picNum1.setText("" + files.size());
                    int progress = scanEvent.getProgress();
                    // totalCount comes from setScanTotal. While it is still 0 the percentage is
                    // skipped, which also avoids dividing by zero, so the progress views keep
                    // their last value.
                    if (totalCount != 0) {
                        // Integer percentage, kept within 1..99 while scanning. Progress 37 of 500
                        // gives 3700 / 500 = 7. Progress 2 gives 0 and shows 1. Progress 500 gives
                        // 100 and shows 99, which keeps 100 for END_SCAN.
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
            } else if (scanEvent.getImageScanState() == ImageScan.ImageScanState.END_SCAN) {
                // Scan end: the filters and the second toolbar become visible, both select buttons
                // read "全选", and progress is pinned at 100.
                scanViewModel.resetScan();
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
                // The title count uses the adapter data, which is updated 200 ms after each CHANGE
                // event rather than at once.
                int size = adapter.getData().size();
                if (!TextUtils.isEmpty(title)) {
                    titleTwoText.setText(title + "(" + size + ")");
                }
                // The header collapses and the result is announced only when hasPendingScan
                // returns true. The result goes to a scan-result ad event when the ad conditions
                // hold, and to the local tip popup otherwise; both carry the same title and
                // tipText.
                if (scanViewModel.hasPendingScan()) {
                    ToolbarAnimator.collapse(collapsingToolbar);
                    if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
                        RxBus.getDefault().post(new ShowScanResultAdEvent(15, scanDoneText + size + "个音频", AudioRecoverListNewActivity.this, tipText));
                    } else {
                        showScanDoneTipPopup();
                    }
                }
                stopScanAnimation();
                // With zero files the empty layout is shown and the hint hidden. Otherwise the
                // hint reappears under the same three conditions as in initView.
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
            } else if (scanEvent.getImageScanState() == ImageScan.ImageScanState.CHECK) {
                // Selection changes rebind every row.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else if (scanEvent.getImageScanState() == ImageScan.ImageScanState.STOP) {
                // Stopped scan: handled like END_SCAN, but without resetScan, the status text, the
                // button labels, the progress or the empty-state changes.
                filterText.setVisibility(View.VISIBLE);
                newFilterLayout.setVisibility(View.VISIBLE);
                toolbarTwo.setVisibility(View.VISIBLE);
                int size = adapter.getData().size();
                if (!TextUtils.isEmpty(title)) {
                    titleTwoText.setText(title + "(" + size + ")");
                }
                stopScanAnimation();
                if (scanViewModel.hasPendingScan()) {
                    ToolbarAnimator.collapse(collapsingToolbar);
                    if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
                        RxBus.getDefault().post(new ShowScanResultAdEvent(15, scanDoneText + size + "个音频", AudioRecoverListNewActivity.this, tipText));
                    } else {
                        showScanDoneTipPopup();
                    }
                }
            }
        }
    }

    /**
     * 恢复结果
     *
     * @param num
     */
    @Override
    public void onExportSuccess(int num) {
        // The message is built first, using num as reported to this callback.
        String text = "成功" + actionText + num + "个音频";
        // Labels switch back only if they read "全不选"; any other text is left alone.
        if (rightText.getText().toString().equals("全不选")) {
            rightText.setText("全选");
        }
        if (rightTextTwo.getText().toString().equals("全不选")) {
            rightTextTwo.setText("全选");
        }
        allSelected = false;
        setSelectedCount(0);
        //取消已选择的
        for (int i = 0; i < adapter.getData().size(); ++i) {
            // Clears each selected row and notifies only those positions; null rows are skipped.
            FileSelectBean data = adapter.getData().get(i);
            if (null != data && data.isSelected()) {
                data.setSelected(false);
                adapter.notifyItemChanged(i);
            }
        }
        // The search view's selection is cleared too, so both lists agree.
        if (null != searchController) {
            searchController.clearSelection();
        }
        // When checkMode returns true, recordRecoverFreeNumOfCheckMode is called after each
        // successful export.
        if (SimplifyUtil.checkMode()) {
            SimplifyAccountNumUtil.recordRecoverFreeNumOfCheckMode();
        }
        // Shows the result notice with the message, the event name and the count; praiseDialog is
        // handed along.
        SaveResultNotifier.getInstance().showSaveResult(mActivity, 4, text, "recover_success_recover", num, praiseDialog);
    }

    /**
     * Goes straight to the confirm dialog, without the free-limit check that onRecoverChecked and
     * onSelectionConfirm apply.
     */
    public void onRecoverRequest(List<FileSelectBean> selectedFiles) {
        showRecoverConfirm(selectedFiles);
    }

    @Override
    public void onDeleteClick(List<FileSelectBean> selectedFiles) {
        showDeleteConfirm(selectedFiles);
    }

    /**
     * Sharing is posted on RxBus only for exactly one file. Zero files and several files both get
     * the same toast.
     */
    public void onShareRequest(List<FileSelectBean> selectedFiles) {
        if (selectedFiles.size() == 1) {
            RxBus.getDefault().post(new ShareFileEvent(this, selectedFiles.get(0).getFile().getPath()));
        } else {
            showToast("仅支持分享一个文件");
        }
    }

    /**
     * Flips allSelected and sets both select labels to match: "全不选" after selecting all, "全选"
     * after clearing.
     */
    public void onImagesChecked(List<ImageInfo> selectedImages) {
        allSelected = !allSelected;
        if (allSelected) {
            rightText.setText("全不选");
            rightTextTwo.setText("全不选");
        } else {
            rightText.setText("全选");
            rightTextTwo.setText("全选");
        }
    }

    /**
     * Forwards the count to the search controller first. Share is enabled only for exactly one
     * item. With 3 selected, both counters read "(3)", export and delete turn active, and share
     * stays gray.
     */
    @Override
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
        if (null != searchController) {
            searchController.updateSelection(selectedCount, this);
        }
        // Zero or negative counts restore the unselected look and hide both counters.
        if (selectedCount <= 0) {
            selectedCountText.setText("");
            selectedCountText.setVisibility(View.GONE);
            selectedCountText2.setVisibility(View.GONE);
            recoverText.setTextColor(getResources().getColor(R.color.text_rec_n));
            recoverText2.setTextColor(getResources().getColor(R.color.text_rec_n));
            recoverLayout.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_n);
            recoverLayout2.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_n);
            bottomShareIcon.setImageResource(R.mipmap.ic_filter_bottom_share_unselect);
            shareText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            deleteText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            bottomDeleteIcon.setImageResource(R.mipmap.ic_filter_bottom_delete_unselect);
        } else {
            selectedCountText.setVisibility(View.VISIBLE);
            selectedCountText2.setVisibility(View.VISIBLE);
            recoverText.setTextColor(getResources().getColor(R.color.text_rec_s));
            recoverText2.setTextColor(getResources().getColor(R.color.text_rec_s));
            selectedCountText.setText("(" + selectedCount + ")");
            selectedCountText2.setText("(" + selectedCount + ")");
            recoverLayout.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_s);
            recoverLayout2.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_s);
            deleteText.setTextColor(getResources().getColor(R.color.text_gray_333333));
            if (selectedCount > 1) {
                bottomShareIcon.setImageResource(R.mipmap.ic_filter_bottom_share_unselect);
                shareText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            } else {
                bottomShareIcon.setImageResource(R.mipmap.ic_filter_bottom_share_select);
                shareText.setTextColor(getResources().getColor(R.color.text_gray_333333));
            }
            bottomDeleteIcon.setImageResource(R.mipmap.ic_filter_bottom_delete_select);
        }
    }

    @Override
    public void onImageClick(ImageInfo image, int position) {
    }

    /**
     * Both check callbacks ignore their arguments and let the presenter recount over all adapter
     * data.
     */
    @Override
    public void onImageChecked(ImageInfo imageInfo, int adapterPosition) {
        mPresenter.updateSelectedCount(adapter.getData());
    }

    @Override
    public void onItemChecked(FileSelectBean item, int clickCount) {
        mPresenter.updateSelectedCount(adapter.getData());
    }

    /**
     * Forwards to showVipGuide unchanged.
     */
    public void onVipRequest(String str, int type) {
        showVipGuide(str, type);
    }

    /**
     * Export gate. An empty selection gets a toast. When checkIsGoh and checkMode are both false
     * and the ad-free gate is on, more files than getOneWatchAdFreeExportNum opens the limit hint;
     * otherwise the confirm dialog opens. With a limit of 5, 8 files show the hint and 5 files go
     * to confirm.
     */
    public void onRecoverChecked(List<FileSelectBean> selectFiles) {

        if (ListUtils.isNullOrEmpty(selectFiles)) {
            showToast("请先选择要" + actionText + "的音频");
            return;
        }

        if (selectFiles != null && selectFiles.size() > 0) {
            if (!SimplifyUtil.checkIsGoh()) {
                if (selectFiles.size() > SimplifyUtil.getOneWatchAdFreeExportNum() && SimplifyUtil.isShowAdFreeReorecover()
                        && !SimplifyUtil.checkMode()) {
                    showMaxNumHint("您当前最多可免费" + actionText + SimplifyUtil.getOneWatchAdFreeExportNum() + "个文件");
                } else {
                    showRecoverConfirm(selectFiles);
                }
            } else {
                showRecoverConfirm(selectFiles);
            }
        }
    }

    /**
     * 按操作类型处理选中文件：3 分享，2 删除，其余为恢复/导出
     *
     * @param files
     * @param page
     */
    @Override
    public void onSelectionConfirm(List<FileSelectBean> files, int page) {
        // Share (page 3) needs exactly one file, as in onShareRequest, but shows audio-specific
        // toasts.
        if (page == 3) {
            if (ListUtils.isNullOrEmpty(files)) {
                showToast("请先选择需要分享的音频");
                return;
            }
            if (files.size() == 1) {
                RxBus.getDefault().post(new ShareFileEvent(this, files.get(0).getFile().getPath()));
            } else {
                showToast("仅支持分享一个音频");
            }
        } else if (page == 2) {
            if (ListUtils.isNullOrEmpty(files)) {
                showToast("请先选择需要删除的音频");
                return;
            }
            // Delete (page 2): when checkIsGoh and checkMode are false, delete ads apply and
            // getNoTViPCanDeleteCount is 0 or less, the VIP guide opens with function type 16
            // instead of the confirm dialog.
            if (!SimplifyUtil.checkIsGoh()) {
                if (!SimplifyUtil.checkMode() && SimplifyUtil.isShowAdDelete() && SimplifyUtil.getNoTViPCanDeleteCount() <= 0) {
                    showVipGuide("（批量删除需会员权限）", 16);
                    return;
                }
            }
            showDeleteConfirm(files);
        } else {
            // Any other page is export, with the same free-limit gate as onRecoverChecked; a
            // selection of exactly the limit passes.
            if (ListUtils.isNullOrEmpty(files)) {
                showToast("请先选择要" + actionText + "的音频");
                return;
            }

            if (!SimplifyUtil.checkIsGoh()) {
                if (!SimplifyUtil.checkMode() && SimplifyUtil.isShowAdFreeReorecover() && files.size() > SimplifyUtil.getOneWatchAdFreeExportNum()) {
                    showMaxNumHint("您当前最多可免费" + actionText + SimplifyUtil.getOneWatchAdFreeExportNum() + "个文件");
                    return;
                }
            }
            showRecoverConfirm(files);

        }
    }

    /**
     * Creates the dialog once but resets its message and listener on each call, so onConfirm
     * exports the list passed to the latest call.
     */
    private void showRecoverConfirm(List<FileSelectBean> selectedFiles) {
        String message = "确认" + actionText + "选中音频吗？";
        if (recoverConfirmDialog == null) {
            recoverConfirmDialog = new ConfirmDialog2(mActivity, message, "取消", "确认");
        }
        recoverConfirmDialog.setMessage(message);
        recoverConfirmDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                recoverConfirmDialog.dismiss();
                // scanType and the "音频" label go to the presenter's export together with the
                // files.
                mPresenter.exportFiles(selectedFiles, scanType, "音频");
            }

            @Override
            public void onCancel() {
                recoverConfirmDialog.dismiss();
            }
        });
        recoverConfirmDialog.show();
    }

    /**
     * 删除文件处理回调
     */
    @Override
    public void onFilesRemoved(List<FileSelectBean> items) {
        // The count comes from the removed list before the adapter changes.
        String tip = "成功删除" + items.size() + "个音频";
        setSelectedCount(0);
        for (FileSelectBean image : items) {
            // Each bean is removed from the adapter individually.
            adapter.remove(image);
        }
        // The title count reflects the adapter after removal, and the search view drops its
        // selected rows as well.
        titleTwoText.setText(title + "(" + adapter.getData().size() + ")");
        if (null != searchController) {
            searchController.removeSelected();
        }
        SaveResultNotifier.getInstance().showSaveResult(mActivity, 4, tip, "recover_success_delete_files", items.size(), praiseDialog);
        // An emptied list switches to the empty layout.
        if (ListUtils.isNullOrEmpty(adapter.getData())) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the free-row markers and the hint only when checkIsGoh returns true; otherwise it
     * does nothing.
     */
    public void onFreeLimit() {
        if (SimplifyUtil.checkIsGoh()) {
            clearFreeHint();
        }
    }

    /**
     * 提示信息回调
     *
     * @param message 提示信息
     */
    @Override
    public void onScanMessage(String message) {
    }

    /**
     * @param totalCount 文件总条数
     */
    @Override
    public void setScanTotal(int totalCount) {
        // Stored for the CHANGE branch of ScanStateListener, which divides progress by it.
        this.totalCount = totalCount;
    }

    /**
     * Empty; the scan-end UI here is driven by the END_SCAN event instead.
     */
    @Override
    public void onScanFinished() {
    }

    @Override
    public void onReset() {

    }

    @Override
    public void showScanEnd() {
    }

    @Override
    public boolean isLoading() {
        // Always reports not loading.
        return false;
    }

    @Override
    public void showFeedBackAdd() {
        showToast("非常感谢您的反馈，我们将努力改善！");
    }

    @Override
    public void showFilterList(List<FileSelectBean> list) {
        // Free-trial rows and the hint come back only when every criterion is at its default; any
        // filter, even sorting alone, clears them. For example, sortType 0 with everything else at
        // default calls clearFreeHint.
        if (sortType == -1 && allTimeRange && minSize == 0L && maxSize == -1L && fileSource == 0 && fileFormat.equals("全部")) {
            restoreFreeHint();
        } else {
            clearFreeHint();
        }
        // Empty results show the empty layout and update the adapter at once. Non-empty results
        // update it in a post, after the visibility change.
        if (ListUtils.isNullOrEmpty(list)) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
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
        // Every new result clears select all: both labels read "全选", startScan is called on the
        // view model, and the presenter recounts selections.
        allSelected = false;
        // The counters show the filtered count, not the full scan count.
        picNum.setText("" + list.size());
        picNum1.setText("" + list.size());
        if (!TextUtils.isEmpty(title)) {
            titleTwoText.setText(title + "(" + list.size() + ")");
        }
        rightText.setText("全选");
        rightTextTwo.setText("全选");
        scanViewModel.startScan();
        onImageChecked(null, 0);
    }

    @Override
    public void showMaxNumVipGuide(int num) {
        // Reuses the limit hint with the number supplied by the caller.
        showMaxNumHint("您当前最多可免费" + actionText + num + "个文件");
    }

    /**
     * The player is created once and reused. Each tap plays the file by name and absolute path,
     * with an empty third argument.
     */
    public void showPlayAudioDialog(File file) {
        if (audioPlayerDialog == null) {
            audioPlayerDialog = new AudioPlayerDialog(this);
        }
        audioPlayerDialog.play(file.getName(), file.getAbsolutePath(), "");
    }

    /**
     * Radio-style helper. The given box is made unclickable so a second tap cannot uncheck it, and
     * every other box is unchecked and made clickable again.
     */
    public void simpleSelected(CheckBox checkBox, List<CheckBox> checkBoxes) {
        for (CheckBox box : checkBoxes) {
            if (box == checkBox) {
                checkBox.setClickable(false);
                continue;
            }
            box.setChecked(false);
            box.setClickable(true);
        }
    }

    @Override
    public void onDestroy() {
        // The observeForever registration has to be removed here too, because an exit that skips
        // the confirm dialog never runs removeScanObserver. The scan and the search controller are
        // then released before super.
        scanViewModel.getScanResults().removeObserver(scanListener);
        scanViewModel.releaseScan();
        if (null != searchController) {
            searchController.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back key down: closes and resets an open search view, and otherwise asks for exit
        // confirmation. It returns false without passing the key to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (null != searchController) {
                if (searchController.isShowing()) {
                    searchController.hide();
                    searchController.reset();
                } else {
                    onBackPressedConfirm();
                }
            } else {
                onBackPressedConfirm();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent comes first so that getBundleData, and later restoreFreeHint, read the new
        // extras; the running scan is not restarted.
        super.onNewIntent(intent);
        setIntent(intent);
        getBundleData();
    }

    @Override
    public void inject() {
        // Creates the presenter only if none exists yet.
        if (mPresenter == null) {
            mPresenter = new ApkDeletePresenter();
        }
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return this;
    }

    @Override
    public void initToolbar() {
        // Prepares the scan-result ad under the same three conditions that later show it. It then
        // makes the status bar transparent and reads the extras; getBundleData has to run before
        // changStatusDark because darkMode comes from it.
        if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
            RxBus.getDefault().post(new InitScanResultAdEvent(15, this));
        }
        StatusBarUtil.setTransparentStatusBar(this);
        getBundleData();
        changStatusDark(darkMode);
    }

    private void getBundleData() {
        // Without extras every field keeps its initializer, so scanType stays 1 and actionText
        // stays "导出".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // This may be null if the caller passed no paths. onScanRequested replaces null or empty
            // with the external storage root.
            scanPaths = (List<String>) bundle.getSerializable("key_for_paths");
            title = bundle.getString("key_title");
            // With extras but no key_type, scanType becomes 0 and the action text below switches
            // to "恢复".
            scanType = bundle.getInt("key_type", 0);
            fileType = bundle.getInt("key_file_type", 3);
            darkMode = bundle.getBoolean("key_for_dark", false);
            // buildBundle does not write key_for_dark or key_show_from, so launches through it get
            // false and true.
            showFrom = bundle.getBoolean("key_show_from", true);
            sourceType = bundle.getInt("key_source_type", 2);
            childType = bundle.getString("key_child_type", "clear_all");
            freeNum = bundle.getInt("key_free_num", 0);
            if (scanType == 0) {
                actionText = "恢复";
            }
        }
    }

    /**
     * Builds the extras that getBundleData reads under the same keys; key_type carries scanType.
     * The cast throws ClassCastException if the list's class is not Serializable; ArrayList is.
     */
    public static Bundle buildBundle(List<String> scanPaths, String title, int scanType, int fileType, int sourceType, String childType, int freeNum) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_for_paths", (Serializable) scanPaths);
        bundle.putString("key_title", title);
        bundle.putInt("key_file_type", fileType);
        bundle.putInt("key_source_type", sourceType);
        bundle.putInt("key_type", scanType);
        bundle.putString("key_child_type", childType);
        bundle.putInt("key_free_num", freeNum);
        return bundle;
    }

    @Override
    public void hideFilterDialog() {
        // Does nothing if the dialog was never created.
        if (filterDialog != null) {
            filterDialog.dismiss();
        }
    }

    @Override
    public void showFilterDialog() {
        // Built once from dialog_filter with a plain ColorDrawable background, which has color 0
        // and is therefore transparent.
        if (filterDialog == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_filter, null);
            filterDialog = new AlertDialog.Builder(this).setView(contentView).create();
            filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            // The filter dialog cannot be cancelled by the user; it closes only through
            // hideFilterDialog.
            filterDialog.setCancelable(false);
        }
        filterDialog.show();
    }

    /**
     * Maps the list's scroll offset to a bar position along a track of visibleRange minus the bar
     * height. Example: range 5000, extent 1000, offset 2000 and bar 100 give 2000 × 900 / 4000 =
     * 450.
     */
    private void updateScrollbar() {
        // 计算滚动条的位置和大小
        int totalRange = recyclerView.computeVerticalScrollRange();
        int visibleRange = recyclerView.computeVerticalScrollExtent();
        int scrollRange = recyclerView.computeVerticalScrollOffset();
        int scrollbarHeight = visibleRange - scrollbar.getHeight();
        // Content that fits needs no scrolling, so the bar is pinned at the top, and the division
        // below never sees a zero denominator.
        if (totalRange <= visibleRange) {
            scrollbar.setY(0);
            return;
        }

        // 更新滚动条位置
        scrollbar.setY(scrollRange * (scrollbarHeight * 1f / (totalRange - visibleRange)));
    }

    /**
     * Inverse of updateScrollbar: a bar move dy is scaled by the hidden range over the track
     * length. With range 5000, extent 1000 and bar 100, dy 45 gives 4000 / 900 × 45 = 200 pixels.
     */
    private void scrollListBy(float dy) {
        // Skips the step while the RecyclerView is computing a layout.
        if (recyclerView.isComputingLayout()) {
            return;
        }

        int totalRange = recyclerView.computeVerticalScrollRange();
        int visibleRange = recyclerView.computeVerticalScrollExtent();
        int scrollRange = (int) ((totalRange - visibleRange) * 1f / (visibleRange - scrollbar.getHeight()) * dy);
        // Any exception, including division by a zero item height, is caught and logged, and the
        // step is dropped.
        try {
            // Rows of travel: 200 pixels at 100 pixels per row is 2, below the threshold; 4000
            // pixels would be 40 and jump by position instead.
            int scrolledItems = scrollRange / adapter.getItemHeight();
            // 拖动距离较小时平滑滚动，较大时直接跳到目标位置
            if (Math.abs(scrolledItems) < 40) {
                // Under 40 rows of travel the list scrolls by pixels. Longer jumps go by position,
                // starting from the index given by findFirstVisibleItemPosition, so large lists are not laid out
                // row by row.
                recyclerView.scrollBy(0, scrollRange);
            } else {
                // The jump is relative to the first visible row, so from row 10 a 40-row move
                // lands on position 50.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                recyclerView.scrollToPosition(firstItemPosition + scrolledItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The old count is kept so that exactly the rows that showed the free marker are rebound. With
     * freeNum 3, rows 0, 1 and 2 are notified after the adapter gets 0.
     */
    private void clearFreeHint() {
        int oldFreeNum = freeNum;
        int i = 0;
        freeNum = 0;
        adapter.setFreeCount(freeNum);
        for (; i < oldFreeNum; i++) {
            adapter.notifyItemChanged(i);
        }
        hitLayout.setVisibility(View.GONE);
    }

    /**
     * Rereads the count from the intent, forced to 0 when checkIsGoh returns true, and rebinds
     * rows 0 to freeNum - 1. The hint ends up visible only under the same three conditions as in
     * initView.
     */
    private void restoreFreeHint() {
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
            freeNumHitText.setText("可免费试用列表中的前" + freeNum + "张，");
        } else {
            hitLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the VIP guide dialog and the combo dialog together; each is created once. The guide
     * gets funcType and "recover_audio", and the combo dialog gets this call's message and the
     * current guideDialogKey.
     */
    private void showVipGuide(String message, int funcType) {
        if (comboDialog == null) {
            // The combo dialog is created once with the key current at that time; setEventTag below
            // updates it on each call.
            comboDialog = new ComboDialog(mActivity, guideDialogKey);
        }
        if (vipGuideDialog == null) {
            vipGuideDialog = new VipGuideDialog(mActivity);
        }
        vipGuideDialog.show(new VipGuideDialog.AdRewardListener() {
            @Override
            public void onOpenVipPage() {
                // A missing purchase URL leaves the tap without effect.
                String buyUrl = PackageSchemeRouter.buildVipComboUrl(guideDialogKey);
                if (TextUtils.isEmpty(buyUrl)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buyUrl));
                startActivity(intent);
            }

            @Override
            public void onExperienceVip() {
                // When not logged in: a toast, then the login URL opens if one exists, and nothing
                // else happens. When logged in: the experience flag and time are recorded, then
                // the app store opens.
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
                // A loading dialog is shown only when the stored ad type is "video_full" or
                // "video_incentive", and it closes after 5 seconds; other types do nothing here.
                String type = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                if ("video_full".equals(type) || "video_incentive".equals(type)) {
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
        }, funcType, "recover_audio");
        // The listener is replaced on each call; cancelling the combo dialog also dismisses the
        // VIP guide dialog.
        comboDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void cancel() {
                vipGuideDialog.dismiss();
            }

            @Override
            public void onOpenVipPage() {
                String buyUrl = PackageSchemeRouter.buildVipComboUrl(guideDialogKey);
                if (TextUtils.isEmpty(buyUrl)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buyUrl));
                startActivity(intent);
            }
        });
        comboDialog.setMessage(message);
        comboDialog.setEventTag(guideDialogKey);
        comboDialog.show();
    }

    /**
     * The listener is set once, at creation. It reads guideDialogKey when tapped, so later key
     * changes still apply; only the message changes per call.
     */
    private void showMaxNumHint(String msg) {
        if (maxNumHitDialog == null) {
            maxNumHitDialog = new MaxNumHitDialog(this);
            maxNumHitDialog.setListener(new MaxNumHitDialog.MaxNumHitDialogListener() {
                @Override
                public void onOpenVipPage() {
                    String buyUrl = PackageSchemeRouter.buildVipComboUrl(guideDialogKey);
                    if (TextUtils.isEmpty(buyUrl)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buyUrl));
                    startActivity(intent);
                }

                @Override
                public void onWatchAd() {
                    String type = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                    if ("video_full".equals(type) || "video_incentive".equals(type)) {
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
            }, "recover_audio");
        }
        maxNumHitDialog.setMessage(msg);
        maxNumHitDialog.show();
    }

    private void showDeleteConfirm(List<FileSelectBean> selectedFiles) {
        // The count in the message is the selectedCount field, last set by setSelectedCount,
        // not the size of the list passed in.
        String message = "确认删除这" + selectedCount + "个音频吗？";
        if (deleteConfirmDialog == null) {
            deleteConfirmDialog = new ConfirmDialog2(mActivity, message, "取消", "确认");
        }
        deleteConfirmDialog.setMessage(message);
        // The listener is replaced on each call, so confirm deletes the list passed to the latest
        // call.
        deleteConfirmDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                deleteConfirmDialog.dismiss();
                mPresenter.deleteFiles(selectedFiles);

            }

            @Override
            public void onCancel() {
                deleteConfirmDialog.dismiss();
            }
        });
        deleteConfirmDialog.show();
    }

    /**
     * Rescan keeps scanPaths and, unlike onScanRequested, does not save them through the presenter
     * again.
     */
    private void showRescanConfirm() {
        if (scanRescanDialog == null) {
            scanRescanDialog = new ConfirmDialog2(mActivity, "您确认重新扫描吗？", "取消", "确认");
        }
        scanRescanDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                scanRescanDialog.dismiss();
                // Prepares the scan-result ad when it would later be shown, as initToolbar does.
                if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
                    RxBus.getDefault().post(new InitScanResultAdEvent(15, AudioRecoverListNewActivity.this));
                }
                // The four filter labels go back to the unselected color; the sort control has no
                // label color.
                setSelectColor(sizeFilterText, false);
                setSelectColor(timeFilterText, false);
                setSelectColor(sourceFilterText, false);
                setSelectColor(typeFilterText, false);
                // The option lists are refilled before the reset drops the pickers, so rebuilt
                // pickers use fresh options.
                FilterOptions.populateAudioFilters(fileType, sourceOptions, dateOptions, sizeOptions, typeOptions, sortOptions);
                onRescanReset();
                showScanAnimation();
                startScanFlow();
            }

            @Override
            public void onCancel() {
                scanRescanDialog.dismiss();
            }
        });
        scanRescanDialog.show();
    }

    /**
     * Creates the source picker once with sourceOptions. Each later tap toggles it, anchored to
     * the filter bar with bottom gravity.
     */
    private void showSourceFilter() {
        if (sourceFilterPicker == null) {
            sourceFilterPicker = new FilteOnlyOneSelectDatepicker(this, sourceOptions, new FilteOnlyOneSelectDatepicker.OnItemSelectListener() {
                @Override
                public void onItemSelected(ScanItem option, int position) {
                    // The label is highlighted first and unhighlighted again for the choices that
                    // reset fileSource to 0. An unknown code keeps the highlight and the previous
                    // fileSource, and the list is still filtered.
                    setSelectColor(sourceFilterText, true);
                    // 选项编码对应的文件来源
                    switch (option.getCount()) {
                        case 2021161:
                        case 2021171:
                        case 2021181:
                            setSelectColor(sourceFilterText, false);
                            fileSource = 0;
                            break;
                        case 2020172:
                        case 2021162:
                            fileSource = 1;
                            break;
                        case 2021164:
                        case 2021173:
                        case 2021185:
                            fileSource = 2;
                            break;
                        case 2021163:
                            fileSource = 4;
                            break;
                        case 2021182:
                            fileSource = 7;
                            break;
                        case 2021183:
                            fileSource = 6;
                            break;
                        case 2021184:
                            fileSource = 8;
                            break;
                        default:
                            break;
                    }
                    filterList();
                    // Logs the chosen source using the label's current text.
                    ZldMobclickAgent.onEvent(AudioRecoverListNewActivity.this, "Um_Event_Screen", "Um_Key_SourceSelect", "音频_" + sourceFilterText.getText().toString());
                }

                @Override
                public void dismiss() {

                }
            });
            sourceFilterPicker.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
        sourceFilterPicker.setPopupGravity(Gravity.BOTTOM);
        if (sourceFilterPicker.isShowing()) {
            sourceFilterPicker.dismiss();
        } else {
            sourceFilterPicker.setAlignBackground(true);
            sourceFilterPicker.setOutSideTouchable(true);
            sourceFilterPicker.showPopupWindow(newFilterLayout);
        }
    }

    /**
     * Two colors only: picker-select for an active filter, picker-unselect otherwise.
     */
    private void setSelectColor(TextView textView, boolean isSelected) {
        if (isSelected) {
            textView.setTextColor(getResources().getColor(R.color.text_piceker_select));
        } else {
            textView.setTextColor(getResources().getColor(R.color.text_piceker_unselect));
        }
    }

    /**
     * Time picker: quick ranges end at the current time, while a custom range takes both ends from
     * the picker.
     */
    private void showTimeFilter() {

        if (timePicker == null) {
            timePicker = new FilteTimeSelectPopNewWindow(this, new FilteTimeSelectPopNewWindow.OnTimeSelectListener() {
                @Override
                public void onQuickFilterSelected(int filterType) {
                    setSelectColor(timeFilterText, true);
                    // Read once per choice, so start and end use the same instant.
                    long currentTime = System.currentTimeMillis();
                    switch (filterType) {
                        case 2022001:
                            setSelectColor(timeFilterText, false);
                            startTime = 0L;
                            endTime = currentTime;
                            allTimeRange = true;
                            break;
                        case 2022002:
                            // Seven days is 604,800,000 ms. The L suffix keeps the arithmetic in
                            // long: 365 days is 31,536,000,000 ms, far above the int limit of
                            // 2,147,483,647.
                            startTime = currentTime - 7L * 24 * 60 * 60 * 1000;
                            endTime = currentTime;
                            allTimeRange = false;
                            break;
                        case 2022003:
                            startTime = currentTime - 30L * 24 * 60 * 60 * 1000;
                            endTime = currentTime;
                            allTimeRange = false;
                            break;
                        case 2022004:
                            startTime = currentTime - 365L * 24 * 60 * 60 * 1000;
                            endTime = currentTime;
                            allTimeRange = false;
                            break;
                        default:
                            break;
                    }
                    filterList();
                }

                @Override
                public void onCustomTimeSelected(long startTime, long endTime) {
                    setSelectColor(timeFilterText, true);
                    AudioRecoverListNewActivity.this.startTime = startTime;
                    AudioRecoverListNewActivity.this.endTime = endTime;
                    filterList();
                }

                @Override
                public void dismiss() {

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
            timePicker.showPopupWindow(newFilterLayout);
        }
    }

    /**
     * Size picker: bounds are in bytes, with 1 MiB = 1,048,576, so 3 MiB is 3,145,728 and 10 MiB
     * is 10,485,760.
     */
    private void showSizeFilter() {
        if (sizeFilterPicker == null) {
            sizeFilterPicker = new FilteOnlyOneSelectDatepicker(this, sizeOptions, new FilteOnlyOneSelectDatepicker.OnItemSelectListener() {
                @Override
                public void onItemSelected(ScanItem option, int position) {
                    // The label is highlighted first and cleared again for the choice that
                    // restores 0 and -1.
                    setSelectColor(sizeFilterText, true);
                    switch (option.getCount()) {
                        case 2021061:
                            setSelectColor(sizeFilterText, false);
                            minSize = 0L;
                            maxSize = -1L;
                            break;
                        case 2021069:
                            minSize = 10 * 1024 * 1024L;
                            maxSize = -1L;
                            break;
                        case 2021070:
                            minSize = 0L;
                            maxSize = 3 * 1024 * 1024L;
                            break;
                        case 2021071:
                            minSize = 3 * 1024 * 1024L;
                            maxSize = 10 * 1024 * 1024L;
                            break;
                        default:
                            break;
                    }
                    filterList();
                }

                @Override
                public void dismiss() {

                }


            });
            sizeFilterPicker.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        sizeFilterPicker.setPopupGravity(Gravity.BOTTOM);
        if (sizeFilterPicker.isShowing()) {
            sizeFilterPicker.dismiss();
        } else {
            sizeFilterPicker.setAlignBackground(true);
            sizeFilterPicker.setOutSideTouchable(true);
            sizeFilterPicker.showPopupWindow(newFilterLayout);
        }
    }


    /**
     * Type picker: each choice stores a lower-case extension in fileFormat, or "全部" with the label
     * unhighlighted.
     */
    private void showTypeFilter() {

        if (typeFilterPicker == null) {
            typeFilterPicker = new FilteOnlyOneSelectDatepicker(this, typeOptions, new FilteOnlyOneSelectDatepicker.OnItemSelectListener() {
                @Override
                public void onItemSelected(ScanItem option, int position) {
                    setSelectColor(typeFilterText, true);
                    switch (option.getCount()) {
                        case 2025001:
                            setSelectColor(typeFilterText, false);
                            fileFormat = "全部";
                            break;
                        case 2025002:
                            fileFormat = "mp3";
                            break;
                        case 2025003:
                            fileFormat = "wav";
                            break;
                        case 2025004:
                            fileFormat = "m4a";
                            break;
                        case 2025005:
                            fileFormat = "aac";
                            break;
                        case 2025006:
                            fileFormat = "amr";
                            break;
                        default:
                            break;
                    }
                    filterList();
                }

                @Override
                public void dismiss() {

                }
            });
            typeFilterPicker.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        typeFilterPicker.setPopupGravity(Gravity.BOTTOM);
        if (typeFilterPicker.isShowing()) {
            typeFilterPicker.dismiss();
        } else {
            typeFilterPicker.setAlignBackground(true);
            typeFilterPicker.setOutSideTouchable(true);
            typeFilterPicker.showPopupWindow(newFilterLayout);
        }
    }

    /**
     * Sort picker: choices map to sortType -1 through 3. It has no label highlight, is anchored to
     * the second toolbar's right text and gets a transparent background.
     */
    private void showSortFilter() {
        if (sortPicker == null) {
            sortPicker = new FilteSortSelectDatepicker(this, sortOptions, new FilteSortSelectDatepicker.OnSortSelectListener() {
                @Override
                public void onSortItemSelected(ScanItem option, int position) {
                    switch (option.getCount()) {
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
                        default:
                            break;
                    }
                    filterList();
                }

                @Override
                public void dismiss() {

                }
            });
            sortPicker.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        sortPicker.setPopupGravity(Gravity.BOTTOM);
        if (sortPicker.isShowing()) {
            sortPicker.dismiss();
        } else {
            sortPicker.setAlignBackground(true);
            sortPicker.setOutSideTouchable(true);
            sortPicker.setBackgroundColor(Color.TRANSPARENT);
            sortPicker.showPopupWindow(rightTextTwo);
        }
    }

    /**
     * True if any of the five pickers exists and is showing.
     */
    private boolean isPopupShowing() {
        boolean isShown = false;
        if (timePicker != null && timePicker.isShowing()) {
            isShown = true;
        }
        if (sourceFilterPicker != null && sourceFilterPicker.isShowing()) {
            isShown = true;
        }
        if (sizeFilterPicker != null && sizeFilterPicker.isShowing()) {
            isShown = true;
        }
        if (typeFilterPicker != null && typeFilterPicker.isShowing()) {
            isShown = true;
        }
        if (sortPicker != null && sortPicker.isShowing()) {
            isShown = true;
        }
        return isShown;
    }

    /**
     * Closes each picker that is showing; null pickers are skipped.
     */
    private void dismissAllPopups() {
        if (timePicker != null && timePicker.isShowing()) {
            timePicker.dismiss();
        }
        if (sourceFilterPicker != null && sourceFilterPicker.isShowing()) {
            sourceFilterPicker.dismiss();
        }
        if (sizeFilterPicker != null && sizeFilterPicker.isShowing()) {
            sizeFilterPicker.dismiss();
        }
        if (typeFilterPicker != null && typeFilterPicker.isShowing()) {
            typeFilterPicker.dismiss();
        }
        if (sortPicker != null && sortPicker.isShowing()) {
            sortPicker.dismiss();
        }
    }

    /**
     * Shows the non-cancellable filter dialog, then filters the view model's full file list with
     * every current criterion. Choices in different pickers therefore combine rather than
     * narrowing the previous result.
     */
    private void filterList() {
        showFilterDialog();
        mPresenter.filterFiles(scanViewModel.getSelectedFiles(), sortType, startTime, endTime, minSize, maxSize, fileFormat, isFullScan, fileType, fileSource);
    }

    /**
     * Static helper. true sets window alpha to 0.7 and adds FLAG_DIM_BEHIND; false restores 1.0
     * and clears the flag. A null activity is ignored.
     */
    public static void dimBackground(AppCompatActivity activity, boolean dim) {
        if (activity != null) {
            if (dim) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 0.7f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            } else {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        }
    }

    /**
     * Undims the window and closes any open picker, then asks before leaving with a dialog warning
     * that a new scan is needed on return.
     */
    private void onBackPressedConfirm() {
        dimBackground(this, false);
        if (sourceFilterPicker != null && sourceFilterPicker.isShowing()) {
            sourceFilterPicker.dismiss();
        }
        if (timePicker != null && timePicker.isShowing()) {
            timePicker.dismiss();
        }
        if (sizeFilterPicker != null && sizeFilterPicker.isShowing()) {
            sizeFilterPicker.dismiss();
        }
        if (typeFilterPicker != null && typeFilterPicker.isShowing()) {
            typeFilterPicker.dismiss();
        }
        if (sortPicker != null && sortPicker.isShowing()) {
            sortPicker.dismiss();
        }
        if (exitConfirmDialog == null) {
            exitConfirmDialog = new ConfirmDialog2(mActivity, "退出后再次进入需重新扫描，确认退出吗？", "取消", "确认");
        }
        // The listener is replaced on each call. Confirm posts an exit ad event when checkIsGoh
        // and checkMode are both false (code 7 for the default sourceType 2), then detaches the
        // observer and finishes.
        exitConfirmDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                exitConfirmDialog.dismiss();
                if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode()) {
                    if (sourceType == 1) {
                        RxBus.getDefault().post(new ShowAdEvent(6, "recover_audio"));
                    } else if (sourceType == 3) {
                        RxBus.getDefault().post(new ShowAdEvent(8, "recover_audio"));
                    } else {
                        RxBus.getDefault().post(new ShowAdEvent(7, "recover_audio"));
                    }
                }
                removeScanObserver();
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
     * The remaining scan callbacks are empty; progress and results arrive through
     * ScanStateListener instead.
     */
    @Override
    public void onScanStart() {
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

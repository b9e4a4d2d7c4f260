/*
 * Shows the documents found by a file scan, lets the user narrow them with a filter drawer, and
 * exports (or recovers), shares or deletes the selected ones. The views are built in initView, and
 * init then wires ImageScanViewModel2, whose scan states arrive through ScanResultCallback and
 * drive the progress, the counters and the list. Filter checkboxes write shared criteria fields
 * (sortType, startTime/endTime, minSize/maxSize, formatFilter) and call filterList, which hands
 * them to the presenter; the filtered list comes back through showFilterList. The bottom buttons
 * call the presenter's handleSelected with an action code, and the presenter answers through
 * onSelectionConfirm, which opens the limit, VIP or confirm dialogs before exportFiles or
 * deleteFiles runs.
 */
package cn.misatix.data.recover.core.mvp.reccover.document;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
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
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.ApkDeletePresenter;
import cn.zalmevex.chat.recovery.AppHolder;
import com.blankj.utilcode.util.AppUtils;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.CleanView;
import cn.zalmevex.chat.recovery.ColorBlendUtil;
import cn.zalmevex.chat.recovery.ComboDialog;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.DateFormatter;
import cn.zalmevex.chat.recovery.FeedBackDialog;
import cn.zalmevex.chat.recovery.FileTypes;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.GoAppStoreDialog;
import com.app.hubert.guide.model.GuidePage;
import cn.zalmevex.chat.recovery.ImageScanViewModel2;
import cn.zalmevex.chat.recovery.MaxNumHitDialog;
import com.app.hubert.guide.NewbieGuide;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.PickerBuilder;
import cn.zalmevex.chat.recovery.PraiseDialog;
import cn.zalmevex.chat.recovery.RecoverContract;
import cn.zalmevex.chat.recovery.RecoverSearchController;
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
import cn.misatix.data.recover.core.mvp.ui.adapter.FileSelectAdapter;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.entity.ImageScan;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import cn.zalmevex.chat.recovery.FileUtils3;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import cn.zalmevex.chat.recovery.RxBus;
import java.util.Arrays;

/**
 * The activity is its own presenter view, scan-state observer, checkbox listener and click
 * listener, so most behaviour flows through onClick, onCheckedChanged, ScanResultCallback and the
 * presenter callbacks below.
 */
public class DocRecoverListOldActivity extends BaseActivity<ApkDeletePresenter> implements RecoverContract.RecoverViewListener, CleanView, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    public RecyclerView recyclerView;
    public FileSelectAdapter fileAdapter;
    public AppBarLayout appBarLayout;
    public RelativeLayout toolbarLayout;
    public ImageView backView;
    public ImageView searchView;
    public TextView titleView, rightView, recoverView, recover2View;
    public LinearLayout bottomLayout, recoverLayout, recover2Layout, emptyLayout, vipHitLayout;
    public TextView scanStatusView, picNumView, selectNumView, rescanView, picNum1View, deleteView;
    public TextView progressView, selectNum2View, progressView2;
    public ProgressBar progressBar;
    public TextView endTimeView, startTimeView;
    public ConfirmDialog2 rescanDialog, exitDialog;
    public ImageView scrollbarView, galleryView;
    public DrawerLayout drawerLayout;
    public LinearLayout timeLayout, settingLayout;
    public TextView filterView;
    public ImageView shareIconView, deleteIconView;
    public TextView shareTextView, freeNumHitView, goVipView;
    public LottieAnimationView scanAnimView, finishAnimView;
    public RecoverSearchController searchHelper;
    public CheckBox sortDefaultCheck, sortDescCheck, sortAscCheck, timeDescCheck, timeAscCheck, timeAllCheck;
    public CheckBox time7Check, time30Check, timeOver30Check, timeDiyCheck;
    public CheckBox sizeAllCheck, size1mCheck, size5mCheck, size10mCheck, sizeOver10mCheck;
    public CheckBox formatAllCheck, formatWordCheck, formatExcelCheck, formatPptCheck, formatPdfCheck, formatTxtCheck;

    /**
     * Read from the bundle by getBundleData and passed unchanged to exportFiles. A value of 0 also
     * switches actionLabel to the recover wording; a bundle without the key yields 0.
     */
    public int type = 1;
    /**
     * freeNum is the count of leading list rows the adapter treats as free, and it is also passed
     * to handleSelected. selectedCount holds the last value given to setSelectedCount and is what
     * the delete confirmation message shows.
     */
    public int freeNum, selectedCount;
    /**
     * actionLabel is spliced into button labels, toasts and dialog messages. guideTag is
     * overwritten in onClick just before each handleSelected call, and the VIP and limit dialogs
     * read it when they open pages or log events.
     */
    public String actionLabel = "导出", title = null, guideTag = "引导弹框_文档查找列表_导出";
    /**
     * Directories handed to the scan. onScanRequested replaces a null or empty list with the
     * external storage root before scanning.
     */
    public List<String> searchPaths = new ArrayList<>();
    /**
     * Picks which ShowAdEvent code is posted when the user confirms exit: 1 and 3 have their own
     * codes, and every other value, including the bundle default of 2, uses the third.
     */
    public int sourceType;
    /**
     * Replaced on every CHANGE scan state by the view model's current file list, and passed to the
     * search controller when search opens.
     */
    public List<FileSelectBean> fileList = new ArrayList<>();
    public GoAppStoreDialog promptDialog;
    public ConfirmDialog2 deleteDialog;
    public Dialog filterDialog;
    public PraiseDialog ratingDialog;
    public boolean darkMode = false;
    /**
     * Filter bounds in epoch milliseconds and bytes. A maxSize of -1 is what the all-sizes and
     * over-10-MB options store for "no upper bound". endTime starts at construction time and is
     * refreshed whenever a time option is chosen or the drawer opens with all-time checked.
     */
    public long startTime = 0L, endTime = System.currentTimeMillis(), minSize = 0L, maxSize = -1L;
    /**
     * childType goes to setScanFilter in init. formatFilter is either the all label or a
     * comma-separated extension list such as "xls,xlsx", and it is passed as-is to filterFiles.
     */
    public String childType, formatFilter = "全部";
    /**
     * includeAll is only assigned here and passed to every filterFiles call. scanStopped decides
     * whether tv_right stops the scan or toggles select-all. allSelected mirrors that toggle.
     * appBarCollapsed stops the offset listener from toggling bottomLayout on every frame.
     */
    public boolean includeAll = true, appBarCollapsed = false, scanStopped = false, allSelected = false;
    /**
     * True only while the all-time option is active. showFilterList uses it, together with the
     * other default criteria, to decide whether the free-trial hint belongs on screen.
     */
    public boolean isTimeAll = true;
    /**
     * totalCount is the denominator of the scan percentage, and 0 leaves the progress views
     * untouched. sortType is -1 for the default order and 0 to 3 for the four sort checkboxes.
     */
    public int totalCount = 0, sortType = -1;
    /**
     * Raw screen Y of the last accepted scrollbar drag point. Each accepted MOVE measures its
     * delta from this value.
     */
    public float touchY;
    public long lastMoveTime;
    public FeedBackDialog feedbackDialog;
    public MaxNumHitDialog maxNumDialog;
    public ConfirmDialog2 confirmExportDialog;
    public VipGuideDialog vipDialog;
    public ComboDialog payDialog;
    public ResultPopup scanPopup;
    public ImageScanViewModel2 fileViewModel;
    public ViewModelProvider viewModelProvider;
    public String scanDoneText = "扫描完成，共扫描到";
    public String scanDoneTip = "如果您的文档较多，可点击右上角【筛选】按钮查找.";
    /**
     * Registered with observeForever in init, so it is not tied to the activity lifecycle and has
     * to be removed explicitly, which detachScan and onDestroy do.
     */
    public Observer<ImageScan> scanCallback = new ScanResultCallback();

    /**
     * Each list is one mutually exclusive group for simpleSelected. The two time-ordering boxes
     * belong to sortChecks, not timeChecks, because they choose a sort order rather than a date
     * range.
     */
    public List<CheckBox> sortChecks = new ArrayList<>(), timeChecks = new ArrayList<>();
    public List<CheckBox> sizeChecks = new ArrayList<>(), formatChecks = new ArrayList<>();

    /**
     * Builds the extras that getBundleData reads, using the same keys. key_for_dark is not
     * written, so darkMode stays false for activities started with this bundle. The paths list is
     * stored through a Serializable cast, so it must be a serializable implementation such as
     * ArrayList.
     */
    public static Bundle buildBundle(List<String> paths, String title, int type, int sourceType, String childType, int freeNum) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_for_paths", (Serializable) paths);
        bundle.putString("key_title", title);
        bundle.putInt("key_source_type", sourceType);
        bundle.putInt("key_type", type);
        bundle.putString("key_child_type", childType);
        bundle.putInt("key_free_num", freeNum);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_doc_list_old;
    }

    @Override
    public void initEventAndData() {
        initView();
        searchHelper = new RecoverSearchController(RecoverSearchController.TYPE_DOC, type, this, mPresenter);
        init();
        // The ad preload is skipped whenever checkIsGoh is true. The same check gates every ad
        // event in this class.
        if (!SimplifyUtil.checkIsGoh()) {
            RxBus.getDefault().post(new PreLoadAdEvent(this));
        }
    }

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
        // Only creates a presenter when the base class has not already provided one.
        if (mPresenter == null) {
            mPresenter = new ApkDeletePresenter();
        }
    }

    /**
     * With no extras, every field keeps its declared default. onNewIntent calls this again, but it
     * only updates fields; labels that initView already set from title and actionLabel are not
     * rewritten.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        searchPaths = (List) bundle.getSerializable("key_for_paths");
        title = bundle.getString("key_title");
        type = bundle.getInt("key_type", 0);
        darkMode = bundle.getBoolean("key_for_dark", false);
        sourceType = bundle.getInt("key_source_type", 2);
        childType = bundle.getString("key_child_type", "clear_all");
        freeNum = bundle.getInt("key_free_num", 0);
        if (type == 0) {
            actionLabel = "恢复";
        }
    }

    /**
     * The blocking filter dialog is shown before the request and stays up until hideFilterDialog
     * is called. The presenter always filters the view model's full file list, not the currently
     * displayed subset, so criteria never stack on an earlier filter.
     */
    private void filterList() {
        drawerLayout.closeDrawers();
        showFilterDialog();
        mPresenter.filterFiles(fileViewModel.getSelectedFiles(), sortType, startTime, endTime, minSize, maxSize, formatFilter, includeAll);
    }

    private void initView() {
        ((TextView) this.findViewById(R.id.tv_unit)).setText("个");
        ((TextView) this.findViewById(R.id.tv_unit1)).setText("个");

        appBarLayout = this.findViewById(R.id.app_bar_layout);
        toolbarLayout = this.findViewById(R.id.rl_toolbar);
        backView = this.findViewById(R.id.iv_navback);
        titleView = this.findViewById(R.id.tv_title);
        rightView = this.findViewById(R.id.tv_right);
        bottomLayout = this.findViewById(R.id.ll_top_bottom);
        recoverLayout = this.findViewById(R.id.ll_recover);
        recoverView = this.findViewById(R.id.tv_recover);
        scrollbarView = this.findViewById(R.id.scrollbar);
        scanAnimView = this.findViewById(R.id.lottieAnimationView);
        finishAnimView = this.findViewById(R.id.lottieAnimationView2);
        emptyLayout = this.findViewById(R.id.ll_container_empty);
        scanStatusView = this.findViewById(R.id.tv_scan_status);
        progressView = this.findViewById(R.id.tv_progress);
        selectNumView = this.findViewById(R.id.tv_selec_num);
        picNumView = this.findViewById(R.id.tv_picNum);
        rescanView = this.findViewById(R.id.tv_rescan);
        picNum1View = this.findViewById(R.id.tv_picNum1);
        deleteView = this.findViewById(R.id.tv_delete);
        recover2Layout = this.findViewById(R.id.ll_recover2);
        recover2View = this.findViewById(R.id.tv_recover2);
        progressView2 = this.findViewById(R.id.tv_progress2);
        selectNum2View = this.findViewById(R.id.tv_selec_num2);
        progressBar = this.findViewById(R.id.progress);
        // The scan callback computes whole percentages, so a maximum of 100 lets them go straight
        // into setProgress.
        progressBar.setMax(100);
        recyclerView = this.findViewById(R.id.recycler_view);
        drawerLayout = this.findViewById(R.id.drawerlayout);
        // Locked closed, so the drawer cannot be swiped open and only appears through the
        // openDrawer call in the tv_filter branch of onClick.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        timeLayout = this.findViewById(R.id.ll_time);
        settingLayout = this.findViewById(R.id.ll_setting);
        galleryView = this.findViewById(R.id.iv_show_gallery);
        shareIconView = this.findViewById(R.id.iv_bottom_share);
        deleteIconView = this.findViewById(R.id.iv_bottom_delete);
        shareTextView = this.findViewById(R.id.tv_share);
        // Share and delete start in the greyed style that setSelectedCount applies for zero
        // selected items.
        shareTextView.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        deleteView.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        filterView = this.findViewById(R.id.tv_filter);

        sortDefaultCheck = this.findViewById(R.id.ck_sort);
        sortDescCheck = this.findViewById(R.id.ck_l2s);
        sortAscCheck = this.findViewById(R.id.ck_s2l);
        timeDescCheck = this.findViewById(R.id.ck_time_l2s);
        timeAscCheck = this.findViewById(R.id.ck_time_s2l);
        timeAllCheck = this.findViewById(R.id.ck_time_all);
        time7Check = this.findViewById(R.id.ck_time_7);
        time30Check = this.findViewById(R.id.ck_time_30);
        timeOver30Check = this.findViewById(R.id.ck_time_over_30);
        timeDiyCheck = this.findViewById(R.id.ck_time_diy);
        startTimeView = this.findViewById(R.id.tv_starttime);
        endTimeView = this.findViewById(R.id.tv_endtime);
        sizeAllCheck = this.findViewById(R.id.ck_size_all);
        size1mCheck = this.findViewById(R.id.ck_size_1m);
        size5mCheck = this.findViewById(R.id.ck_size_5m);
        size10mCheck = this.findViewById(R.id.ck_size_10m);
        sizeOver10mCheck = this.findViewById(R.id.ck_size_over_10m);
        formatAllCheck = this.findViewById(R.id.ck_format_all);
        formatWordCheck = this.findViewById(R.id.ck_format_word);
        formatExcelCheck = this.findViewById(R.id.ck_format_excel);
        formatPptCheck = this.findViewById(R.id.ck_format_ppd);
        formatPdfCheck = this.findViewById(R.id.ck_format_pdf);
        formatTxtCheck = this.findViewById(R.id.ck_format_txt);
        searchView = this.findViewById(R.id.iv_search);

        // The search icon starts hidden, and resetScanViews hides it again on every new scan. Its
        // clicks go to the iv_search branch of onClick.
        if (searchView != null) {
            searchView.setVisibility(View.GONE);
            searchView.setOnClickListener(this);
        }
        titleView.setOnClickListener(this);

        // Filling the four groups must happen before any box is checked, because simpleSelected
        // walks these lists to uncheck a box's siblings.
        sortChecks.add(sortDefaultCheck);
        sortChecks.add(sortDescCheck);
        sortChecks.add(sortAscCheck);
        sortChecks.add(timeDescCheck);
        sortChecks.add(timeAscCheck);

        timeChecks.add(timeAllCheck);
        timeChecks.add(time7Check);
        timeChecks.add(time30Check);
        timeChecks.add(timeOver30Check);
        timeChecks.add(timeDiyCheck);

        sizeChecks.add(sizeAllCheck);
        sizeChecks.add(size1mCheck);
        sizeChecks.add(size5mCheck);
        sizeChecks.add(size10mCheck);
        sizeChecks.add(sizeOver10mCheck);

        formatChecks.add(formatAllCheck);
        formatChecks.add(formatWordCheck);
        formatChecks.add(formatExcelCheck);
        formatChecks.add(formatPptCheck);
        formatChecks.add(formatPdfCheck);
        formatChecks.add(formatTxtCheck);

        // Every filter checkbox shares onCheckedChanged, which tells them apart by view id.
        sortDefaultCheck.setOnCheckedChangeListener(this);
        sortDescCheck.setOnCheckedChangeListener(this);
        sortAscCheck.setOnCheckedChangeListener(this);
        timeDescCheck.setOnCheckedChangeListener(this);
        timeAscCheck.setOnCheckedChangeListener(this);
        timeAllCheck.setOnCheckedChangeListener(this);
        time7Check.setOnCheckedChangeListener(this);
        time30Check.setOnCheckedChangeListener(this);
        timeOver30Check.setOnCheckedChangeListener(this);
        timeDiyCheck.setOnCheckedChangeListener(this);
        sizeAllCheck.setOnCheckedChangeListener(this);
        size1mCheck.setOnCheckedChangeListener(this);
        size5mCheck.setOnCheckedChangeListener(this);
        size10mCheck.setOnCheckedChangeListener(this);
        sizeOver10mCheck.setOnCheckedChangeListener(this);
        formatAllCheck.setOnCheckedChangeListener(this);
        formatWordCheck.setOnCheckedChangeListener(this);
        formatExcelCheck.setOnCheckedChangeListener(this);
        formatPptCheck.setOnCheckedChangeListener(this);
        formatPdfCheck.setOnCheckedChangeListener(this);
        formatTxtCheck.setOnCheckedChangeListener(this);

        // The filter drawer takes four fifths of the screen width
        int screenWidth = ScreenUtils.getScreenWidth();
        // For example, a 1080 px wide screen gives a 864 px drawer panel.
        ViewGroup.LayoutParams layoutParams = settingLayout.getLayoutParams();
        layoutParams.width = screenWidth * 4 / 5;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        settingLayout.setLayoutParams(layoutParams);

        settingLayout.setOnClickListener(this);
        filterView.setOnClickListener(this);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        this.findViewById(R.id.iv_close).setOnClickListener(this);
        this.findViewById(R.id.tv_clear).setOnClickListener(this);
        this.findViewById(R.id.tv_sure).setOnClickListener(this);
        this.findViewById(R.id.tv_time_sure).setOnClickListener(this);
        this.findViewById(R.id.ll_share).setOnClickListener(this);
        this.findViewById(R.id.ll_delete).setOnClickListener(this);

        // An empty or missing title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        ratingDialog = new PraiseDialog(this);
        // Decides the follow-up by star count: 0 keeps the dialog open with a toast, a rating
        // above 0 and up to 4 (e.g. 3.5) closes it and opens feedback, and anything above 4 closes
        // it and opens the app-store prompt. The dialog is handed to SaveResultNotifier after each
        // export or delete.
        ratingDialog.setOnDialogClickListener(new PraiseDialog.PraiseDialogListener() {
            @Override
            public void onRatingSelected(float rating) {
                if (rating == 0.0F) {
                    DocRecoverListOldActivity.this.showToast("您的鼓励是对我们最大的支持");
                } else if (rating <= 4.0F && rating > 0.0F) {
                    DocRecoverListOldActivity.this.ratingDialog.dismiss();
                    DocRecoverListOldActivity.this.feedbackDialog.show();
                } else {
                    DocRecoverListOldActivity.this.ratingDialog.dismiss();
                    DocRecoverListOldActivity.this.promptDialog.show();
                }
            }

            @Override
            public void cancel() {
            }
        });

        promptDialog = new GoAppStoreDialog(this);
        promptDialog.setOnDialogClickListener(new GoAppStoreDialog.GoAppStoreDialogListener() {
            @Override
            public void onGoAppStore() {
                FooterViewFactory.goToAppStore(DocRecoverListOldActivity.this.mActivity);
            }

            @Override
            public void cancel() {
            }
        });

        feedbackDialog = new FeedBackDialog(this);
        feedbackDialog.setTitle("意见反馈");
        // An empty feedback text leaves the dialog open with a toast. Otherwise the dialog closes
        // and the presenter sends the email and content.
        feedbackDialog.setOnDialogClickListener((content, email) -> {
            if (TextUtils.isEmpty(content)) {
                showToast("反馈内容不能为空");
                return;
            }
            feedbackDialog.dismiss();
            mPresenter.feedBackAdd(email, content);
        });

        // Both the expanded and the collapsed action buttons read "立即" followed by actionLabel, so
        // a recover-type screen shows the recover wording on both.
        recoverView.setText("立即" + actionLabel);
        recover2View.setText("立即" + actionLabel);
        fileAdapter = new FileSelectAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(fileAdapter);
        // The adapter starts on the same list object as fileList. Later CHANGE states replace
        // fileList and push new data through notifyChanged.
        fileAdapter.setNewData(fileList);

        // Tapping a row opens the file at its path. A null item at that position is ignored.
        fileAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            FileSelectBean fileSelectBean = (FileSelectBean) baseQuickAdapter.getItem(i);
            if (fileSelectBean == null) {
                return;
            }
            FileUtils3.openFile(DocRecoverListOldActivity.this, fileSelectBean.getFile().getPath());
        });

        fileAdapter.setListener(this);
        fileAdapter.setFreeCount(freeNum);
        backView.setOnClickListener(this);
        rightView.setOnClickListener(this);
        rescanView.setOnClickListener(this);
        // The offset i is zero or negative while collapsing, so its absolute value is the
        // collapsed distance. With a total scroll range of 300, bottomLayout appears once the
        // distance passes 290 and hides again below 290; the flag keeps visibility from being set
        // again on every offset event.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                float abs = Math.abs(i * 1.0f);
                // Only for one specific package name, the toolbar background fades in with the
                // same ratio: at a 150 px offset out of 300 the colour gets alpha 0.5.
                if (AppUtils.getAppPackageName().equals("com.example.topspeed.recovery")) {
                    toolbarLayout.setBackgroundColor(ColorBlendUtil.getAlphaColor(DocRecoverListOldActivity.this.getResources().getColor(R.color.bg_scan_navbar), abs / appBarLayout.getTotalScrollRange()));
                }
                // Show the top bottom bar once the app bar is almost fully collapsed
                if (!appBarCollapsed) {
                    if (abs > appBarLayout.getTotalScrollRange() - 10) {
                        appBarCollapsed = true;
                        bottomLayout.setVisibility(View.VISIBLE);
                    }
                } else if (abs < appBarLayout.getTotalScrollRange() - 10) {
                    appBarCollapsed = false;
                    bottomLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        recoverLayout.setOnClickListener(this);
        recover2Layout.setOnClickListener(this);

        // Every list scroll recomputes the thumb position, so the thumb follows flings and
        // programmatic scrolls as well as drags.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                super.onScrolled(recyclerView, i, i2);
                updateScrollbarPosition();
            }
        });

        // Dragging the scrollbar thumb scrolls the list
        scrollbarView.setOnTouchListener((view, motionEvent) -> {
            // DOWN only records the start Y. A MOVE under 10 px is swallowed without updating
            // touchY, so small moves add up until the total passes 10 px. The listener returns
            // true for every event, consuming the whole gesture.
            int action = motionEvent.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_MOVE) {
                    float rawY = motionEvent.getRawY() - touchY;
                    long currentTimeMillis = System.currentTimeMillis();
                    if (Math.abs(rawY) < 10.0F) {
                        return true;
                    }
                    lastMoveTime = currentTimeMillis;
                    // The list is scrolled by the raw finger delta before the thumb is moved. The
                    // thumb position is then clamped between 0 and the list height minus the thumb
                    // height, so it cannot leave the track.
                    scrollListByDelta(rawY);
                    touchY = motionEvent.getRawY();
                    if (scrollbarView.getY() + rawY + scrollbarView.getMeasuredHeight() >= recyclerView.getHeight()) {
                        scrollbarView.setY(recyclerView.getHeight() - scrollbarView.getMeasuredHeight());
                    } else if (scrollbarView.getY() + rawY <= 0.0F) {
                        scrollbarView.setY(0.0F);
                    } else {
                        scrollbarView.setY(scrollbarView.getY() + rawY);
                    }
                }
            } else {
                touchY = motionEvent.getRawY();
            }
            return true;
        });

        vipHitLayout = this.findViewById(R.id.ll_hit);
        freeNumHitView = this.findViewById(R.id.tv_free_num_hit);
        goVipView = this.findViewById(R.id.tv_go_vip);
        goVipView.setOnClickListener(this);
        this.findViewById(R.id.iv_hit_close).setOnClickListener(this);
        // The free-trial banner needs checkIsGoh to be false, a positive freeNum and payments
        // enabled. showFreeNumHint and the END_SCAN state use the same test.
        if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
            vipHitLayout.setVisibility(View.VISIBLE);
            freeNumHitView.setText("可免费试用列表中的前" + freeNum + "个，");
        } else {
            vipHitLayout.setVisibility(View.GONE);
        }

        // The looping scan animation starts as soon as the views exist, before any scan state has
        // arrived.
        startScanAnimation();
    }

    private void init() {
        // The view model comes from a factory built on the application object, and the observer is
        // added with observeForever. The scan type is set to documents with childType before the
        // extension list is applied.
        viewModelProvider = ViewModelProviders.of(this, new ImageScanViewModel2.ImageScanViewModelFactory(AppHolder.getApp()));
        fileViewModel = viewModelProvider.get(ImageScanViewModel2.class);
        fileViewModel.getScanResults().observeForever(scanCallback);
        fileViewModel.stopScanning();
        fileViewModel.setScanFilter("doc", childType);
        List<String> arrayList = new ArrayList<>();
        // If the configured format is the all value, every extension from FileTypes.DOC_FORMATS goes into
        // the list passed to removeFiles. Otherwise only the configured extension, in lower case,
        // is passed.
        if (SimplifySetConfigUtil.getScanerVideoForamt().equals("全部")) {
            arrayList.addAll(Arrays.asList(FileTypes.DOC_FORMATS));
        } else {
            arrayList.add(SimplifySetConfigUtil.getScanerVideoForamt().toLowerCase());
        }
        fileViewModel.removeFiles(arrayList);
        // The presenter starts last, after the view model is configured and observed, so any scan
        // states posted from then on reach scanCallback.
        mPresenter.start();
    }

    @Override
    public void onExportSuccess(int i) {
        String text = "成功" + actionLabel + i + "个文档";
        // Only the deselect-all label is reset, so a label showing another state is left alone.
        if (rightView.getText().toString().equals("全不选")) {
            rightView.setText("全选");
        }
        allSelected = false;
        setSelectedCount(0);
        for (int i2 = 0; i2 < fileAdapter.getData().size(); i2++) {
            FileSelectBean fileSelectBean = fileAdapter.getData().get(i2);
            if (fileSelectBean != null && fileSelectBean.isSelected()) {
                fileSelectBean.setSelected(false);
                fileAdapter.notifyItemChanged(i2);
            }
        }
        if (searchHelper != null) {
            searchHelper.clearSelection();
        }
        if (SimplifyUtil.checkMode()) {
            SimplifyAccountNumUtil.recordRecoverFreeNumOfCheckMode();
        }
        SaveResultNotifier.getInstance().showSaveResult(mActivity, 3, text, "recover_success_recover", i, ratingDialog);
    }

    @Override
    public void onFilesRemoved(List<FileSelectBean> list) {
        // The message counts the list size, which includes any null entries that the loop skips.
        String text = "成功删除" + list.size() + "个文档";
        setSelectedCount(0);
        for (FileSelectBean fileSelectBean : list) {
            if (fileSelectBean != null) {
                fileAdapter.remove(fileSelectBean);
            }
        }
        if (searchHelper != null) {
            searchHelper.removeSelected();
        }
        picNumView.setText("" + fileAdapter.getData().size());
        picNum1View.setText("" + fileAdapter.getData().size());
        SaveResultNotifier.getInstance().showSaveResult(mActivity, 3, text, "recover_success_delete_files", list.size(), ratingDialog);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void showFeedBackAdd() {
        showToast("非常感谢您的反馈，我们将努力改善！");
    }

    @Override
    public void showFilterList(List<FileSelectBean> list) {
        if (sortType == -1 && isTimeAll && minSize == 0L && maxSize == -1L && formatFilter.equals("全部")) {
            showFreeNumHint();
        } else {
            hideFreeNumHint();
        }
        if (ListUtils.isNullOrEmpty(list)) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            fileAdapter.notifyChanged(list);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            try {
                // The adapter update is posted to run after the current layout pass. The try only
                // covers the post call itself, not the notify that runs later.
                recyclerView.post(() -> fileAdapter.notifyChanged(list));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A filtered result always returns the select-all button to its unselected label. The
        // selection count is recomputed from the new adapter data through onImageChecked.
        allSelected = false;
        picNumView.setText("" + list.size());
        picNum1View.setText("" + list.size());
        rightView.setText("全选");
        fileViewModel.startScan();
        onImageChecked(null, 0);
    }

    @Override
    public void showMaxNumVipGuide(int i) {
        showMaxNumHint("您当前最多可免费" + actionLabel + i + "个文件");
    }

    /**
     * Gives a checkbox group radio behaviour. The chosen box becomes unclickable so a second tap
     * cannot uncheck it, and every other box is unchecked and made clickable again. Those uncheck
     * events reach onCheckedChanged with false and are ignored there.
     */
    public void simpleSelected(CheckBox box, List<CheckBox> list) {
        for (CheckBox checkBox : list) {
            if (checkBox == box) {
                box.setClickable(false);
                continue;
            }
            checkBox.setChecked(false);
            checkBox.setClickable(true);
        }
    }

    /**
     * Reads freeNum back from the intent because hideFreeNumHint zeroed the field; checkIsGoh
     * forces it to 0. Only the first freeNum rows are refreshed, since only they change
     * appearance. The banner is made visible first and then settled by the same condition initView
     * uses.
     */
    private void showFreeNumHint() {
        freeNum = getIntent().getIntExtra("key_free_num", 0);
        if (SimplifyUtil.checkIsGoh()) {
            freeNum = 0;
        }
        fileAdapter.setFreeCount(freeNum);
        for (int i = 0; i < freeNum; i++) {
            fileAdapter.notifyItemChanged(i);
        }
        vipHitLayout.setVisibility(View.VISIBLE);
        if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
            vipHitLayout.setVisibility(View.VISIBLE);
            freeNumHitView.setText("可免费试用列表中的前" + freeNum + "个，");
        } else {
            vipHitLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The old count is kept so that, after the adapter's free count drops to 0, exactly the rows
     * that were free are redrawn: with freeNum 5, rows 0 to 4 are refreshed.
     */
    private void hideFreeNumHint() {
        int count = freeNum;
        int i = 0;
        freeNum = 0;
        fileAdapter.setFreeCount(freeNum);
        for (; i < count; i++) {
            fileAdapter.notifyItemChanged(i);
        }
        vipHitLayout.setVisibility(View.GONE);
    }

    /**
     * setChecked(true) only fires onCheckedChanged for a box that was not already checked, so each
     * changed group triggers its own filterList call, up to four in a row.
     */
    private void resetFilter() {
        sortDefaultCheck.setChecked(true);
        timeAllCheck.setChecked(true);
        sizeAllCheck.setChecked(true);
        formatAllCheck.setChecked(true);
    }

    @Override
    public void setSelectedCount(int i) {
        if (searchHelper != null) {
            searchHelper.updateSelection(i, this);
        }
        selectedCount = i;
        if (i <= 0) {
            selectNumView.setText("");
            selectNumView.setVisibility(View.GONE);
            selectNum2View.setVisibility(View.GONE);
            recoverView.setTextColor(getResources().getColor(R.color.text_rec_n));
            recover2View.setTextColor(getResources().getColor(R.color.text_rec_n));
            recoverLayout.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_n);
            recover2Layout.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_n);
            shareIconView.setImageResource(R.drawable.ic_filter_bottom_share_unselect);
            deleteIconView.setImageResource(R.drawable.ic_filter_bottom_delete_unselect);
            shareTextView.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            deleteView.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            return;
        }
        selectNumView.setVisibility(View.VISIBLE);
        selectNum2View.setVisibility(View.VISIBLE);
        recoverView.setTextColor(getResources().getColor(R.color.text_rec_s));
        recover2View.setTextColor(getResources().getColor(R.color.text_rec_s));
        selectNumView.setText("(" + i + ")");
        selectNum2View.setText("(" + i + ")");
        recoverLayout.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_s);
        recover2Layout.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_s);
        deleteView.setTextColor(getResources().getColor(R.color.text_gray_333333));
        deleteIconView.setImageResource(R.drawable.ic_filter_bottom_delete_select);
        // Only a single file can be shared
        if (i > 1) {
            shareIconView.setImageResource(R.drawable.ic_filter_bottom_share_unselect);
            shareTextView.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            return;
        }
        shareIconView.setImageResource(R.drawable.ic_filter_bottom_share_select);
        shareTextView.setTextColor(getResources().getColor(R.color.text_gray_333333));
    }

    /**
     * An empty or null list only toasts. Unless checkIsGoh is true, a list larger than the one-ad
     * export allowance, with the ad gate on and check mode off, opens the limit dialog instead:
     * with an allowance of 3, selecting 5 shows the hint and selecting 3 goes to the confirm
     * dialog.
     */
    public void recoverSelected(List<FileSelectBean> list) {
        if (ListUtils.isNullOrEmpty(list)) {
            showToast("请先选择要" + actionLabel + "的文档");
        } else if (list != null && list.size() > 0) {
            if (SimplifyUtil.checkIsGoh()) {
                confirmExport(list);
            } else if (list.size() > SimplifyUtil.getOneWatchAdFreeExportNum() && SimplifyUtil.isShowAdFreeReorecover() && !SimplifyUtil.checkMode()) {
                showMaxNumHint("您当前最多可免费" + actionLabel + SimplifyUtil.getOneWatchAdFreeExportNum() + "个文件");
            } else {
                confirmExport(list);
            }
        }
    }

    /**
     * The free-trial hint is removed only when checkIsGoh reports true at this moment.
     */
    public void onVipActivated() {
        if (SimplifyUtil.checkIsGoh()) {
            hideFreeNumHint();
        }
    }

    public void exportSelected(List<FileSelectBean> list) {
        confirmExport(list);
    }

    /**
     * Expects a non-null list; exactly one item posts a share event with its path, and any other
     * count only toasts.
     */
    public void onShare(List<FileSelectBean> list) {
        if (list.size() == 1) {
            RxBus.getDefault().post(new ShareFileEvent(this, list.get(0).getFile().getPath()));
        } else {
            showToast("仅支持分享一个文件");
        }
    }

    @Override
    public void onDeleteClick(List<FileSelectBean> list) {
        confirmDelete(list);
    }

    public void onVipDialog(String str, int i) {
        showVipDialog(str, i);
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return this;
    }

    @Override
    public void showScanEnd() {
    }

    @Override
    public void setScanTotal(int i) {
        totalCount = i;
        String str = "total:" + totalCount;
    }

    @Override
    public void onScanRequested() {
        if (ListUtils.isNullOrEmpty(searchPaths)) {
            searchPaths = new ArrayList<>();
            searchPaths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        mPresenter.scanPaths(searchPaths);
        resetScanViews();
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                DocRecoverListOldActivity.this.startScanning();
            }
        }, 500L);
    }

    @Override
    public void onSelectionConfirm(List<FileSelectBean> list, int i) {
        // The action codes match the handleSelected calls in onClick: 3 shares, 2 deletes and any
        // other value exports.
        if (i == 3) {
            if (ListUtils.isNullOrEmpty(list)) {
                showToast("请先选择需要分享的文档");
            } else if (list.size() == 1) {
                RxBus.getDefault().post(new ShareFileEvent(this, list.get(0).getFile().getPath()));
            } else {
                showToast("仅支持分享一个文档");
            }
        } else if (i == 2) {
            // Delete needs at least one item. Outside checkIsGoh, when check mode is off, the
            // delete ad gate is on and the remaining non-VIP delete count is zero or less, the VIP
            // dialog opens with code 16 instead of the confirmation.
            if (ListUtils.isNullOrEmpty(list)) {
                showToast("请先选择需要删除的稳定");
            } else if (SimplifyUtil.checkIsGoh()) {
                confirmDelete(list);
            } else if (!SimplifyUtil.checkMode() && SimplifyUtil.isShowAdDelete() && SimplifyUtil.getNoTViPCanDeleteCount() <= 0) {
                showVipDialog("（批量删除需会员权限）", 16);
            } else {
                confirmDelete(list);
            }
        } else if (ListUtils.isNullOrEmpty(list)) {
            showToast("请先选择要" + actionLabel + "的文档");
        } else if (SimplifyUtil.checkIsGoh()) {
            confirmExport(list);
        } else if (!SimplifyUtil.checkMode() && SimplifyUtil.isShowAdFreeReorecover() && list.size() > SimplifyUtil.getOneWatchAdFreeExportNum()) {
            showMaxNumHint("您当前最多可免费" + actionLabel + SimplifyUtil.getOneWatchAdFreeExportNum() + "个文件");
        } else {
            confirmExport(list);
        }
    }

    @Override
    public void onScanMessage(String str) {
    }

    public void onSelectAll(List<ImageInfo> list) {
        // Only flips the flag and the button label. The passed list is not read, so the rows are
        // not changed here.
        allSelected = !allSelected;
        if (allSelected) {
            rightView.setText("全不选");
        } else {
            rightView.setText("全选");
        }
    }

    @Override
    public void onImageChecked(ImageInfo imageInfo, int i) {
        mPresenter.updateSelectedCount(fileAdapter.getData());
    }

    @Override
    public void onItemChecked(FileSelectBean fileSelectBean, int i) {
        mPresenter.updateSelectedCount(fileAdapter.getData());
    }

    @Override
    public void onImageClick(ImageInfo imageInfo, int i) {
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    public void showFilterGuide() {
        // alwaysShow makes the guide appear even if its label was shown before. The 0 stored
        // afterwards is the same preference value the scan popup's close handler writes.
        NewbieGuide.with(this).setLabel("guide1").alwaysShow(true).addGuidePage(GuidePage.newInstance().addHighLight(filterView).setLayoutRes(R.layout.view_guide_filter)).show();
        SPCommonUtil.set("is_first_show_novice_guidance", 0);
    }

    @Override
    public void showFilterDialog() {
        if (filterDialog == null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_filter, null);
            filterDialog = new AlertDialog.Builder(this)
                    .setView(inflate)
                    .create();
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

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (z) {
            int id = compoundButton.getId();
            if (id == R.id.ck_sort) {
                simpleSelected(sortDefaultCheck, sortChecks);
                sortType = -1;
            } else if (id == R.id.ck_l2s) {
                simpleSelected(sortDescCheck, sortChecks);
                sortType = 0;
            } else if (id == R.id.ck_s2l) {
                simpleSelected(sortAscCheck, sortChecks);
                sortType = 1;
            } else if (id == R.id.ck_time_l2s) {
                simpleSelected(timeDescCheck, sortChecks);
                sortType = 2;
            } else if (id == R.id.ck_time_s2l) {
                simpleSelected(timeAscCheck, sortChecks);
                sortType = 3;
            } else if (id == R.id.ck_time_all) {
                simpleSelected(timeAllCheck, timeChecks);
                timeLayout.setVisibility(View.GONE);
                startTime = 0L;
                endTime = currentTimeMillis;
                isTimeAll = true;
            } else if (id == R.id.ck_time_7) {
                simpleSelected(time7Check, timeChecks);
                timeLayout.setVisibility(View.GONE);
                // 604800000 ms is 7 × 24 × 60 × 60 × 1000, so this keeps files from the last seven
                // days up to now.
                startTime = currentTimeMillis - 604800000L;
                endTime = currentTimeMillis;
                isTimeAll = false;
            } else if (id == R.id.ck_time_30) {
                simpleSelected(time30Check, timeChecks);
                timeLayout.setVisibility(View.GONE);
                // 2592000000 ms is 30 days. The window ends seven days ago, so the 7-day and
                // 30-day options never overlap: with now at day 100, this covers days 70 to 93.
                startTime = currentTimeMillis - 2592000000L;
                endTime = currentTimeMillis - 604800000L;
                isTimeAll = false;
            } else if (id == R.id.ck_time_over_30) {
                timeLayout.setVisibility(View.GONE);
                simpleSelected(timeOver30Check, timeChecks);
                startTime = 0L;
                // Everything up to 30 days before now, starting from time 0.
                endTime = currentTimeMillis - 2592000000L;
                isTimeAll = false;
            } else if (id == R.id.ck_time_diy) {
                // Custom time resets the range and shows the date row, then returns without
                // filtering. The filter runs only once tv_time_sure is pressed, after the pickers
                // have set the bounds.
                simpleSelected(timeDiyCheck, timeChecks);
                timeLayout.setVisibility(View.VISIBLE);
                startTimeView.setText("");
                endTimeView.setText("");
                startTime = 0L;
                endTime = System.currentTimeMillis();
                isTimeAll = false;
                return;
            } else if (id == R.id.ck_size_all) {
                simpleSelected(sizeAllCheck, sizeChecks);
                minSize = 0L;
                maxSize = -1L;
            } else if (id == R.id.ck_size_1m) {
                // Sizes are in bytes with 1048576 = 1024 × 1024. The four ranges are 0–1 MB, 1–5
                // MB, 5–10 MB, and above 10 MB with -1 for no upper bound.
                simpleSelected(size1mCheck, sizeChecks);
                minSize = 0L;
                maxSize = 1048576L;
            } else if (id == R.id.ck_size_5m) {
                simpleSelected(size5mCheck, sizeChecks);
                minSize = 1048576L;
                maxSize = 5242880L;
            } else if (id == R.id.ck_size_10m) {
                simpleSelected(size10mCheck, sizeChecks);
                minSize = 5242880L;
                maxSize = 10485760L;
            } else if (id == R.id.ck_size_over_10m) {
                simpleSelected(sizeOver10mCheck, sizeChecks);
                minSize = 10485760L;
                maxSize = -1L;
            } else if (id == R.id.ck_format_all) {
                simpleSelected(formatAllCheck, formatChecks);
                // The all label is compared by equality in showFilterList, so it must match that
                // literal exactly.
                formatFilter = "全部";
            } else if (id == R.id.ck_format_word) {
                simpleSelected(formatWordCheck, formatChecks);
                formatFilter = "doc,docx";
            } else if (id == R.id.ck_format_excel) {
                simpleSelected(formatExcelCheck, formatChecks);
                formatFilter = "xls,xlsx";
            } else if (id == R.id.ck_format_ppd) {
                simpleSelected(formatPptCheck, formatChecks);
                formatFilter = "ppt,pptx";
            } else if (id == R.id.ck_format_pdf) {
                simpleSelected(formatPdfCheck, formatChecks);
                formatFilter = "pdf";
            } else if (id == R.id.ck_format_txt) {
                simpleSelected(formatTxtCheck, formatChecks);
                formatFilter = "txt";
            }
            filterList();
        }
    }

    public void startScanning() {
        // The animation starts before the view model is asked to scan the paths. startScanning is
        // called with the 500 ms delay from onScanRequested and without delay from the rescan
        // dialog.
        startScanAnimation();
        fileViewModel.restoreFiles(searchPaths);
        fileViewModel.pauseScan();
    }

    private void resetScanViews() {
        // Puts every scan view back to zero and turns tv_right back into the stop button by
        // clearing scanStopped. The filter, search and rescan entries stay hidden until a scan
        // stops or ends. The selection is cleared through setSelectedCount and the adapter's data
        // count set to 0.
        progressView.setText("0");
        progressView2.setText("已扫描到0%");
        progressBar.setProgress(0);
        scanStopped = false;
        // The stop label is posted with a 200 ms delay on rightView's queue instead of being set
        // directly.
        rightView.postDelayed(() -> rightView.setText("停止扫描"), 200L);
        scanStatusView.setText("正在扫描中");
        fileViewModel.cancelScan();
        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        rescanView.setVisibility(View.GONE);
        filterView.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
        recoverView.setText("立即" + actionLabel);
        recover2View.setText("立即" + actionLabel);
        selectNumView.setText("");
        selectNumView.setVisibility(View.GONE);
        selectNum2View.setVisibility(View.GONE);
        setSelectedCount(0);
        fileViewModel.startScan();
        if (fileAdapter != null) {
            fileAdapter.setDataCount(0);
        }
        if (scanPopup != null) {
            scanPopup.dismiss();
        }
    }

    private void showScanPopup() {
        // The popup and its listener are created once. Closing it shows the filter guide only
        // while isFirstShowNoviceGuidance is true, then stores 0 under that preference key. The
        // title count is read from the adapter each time it is shown.
        if (scanPopup == null) {
            scanPopup = new ResultPopup(this);
            scanPopup.setListener(new ResultPopup.ResultPopupListener() {
                @Override
                public void onClose() {
                    if (SimplifyUtil.isFirstShowNoviceGuidance()) {
                        NewbieGuide.with(DocRecoverListOldActivity.this).setLabel("guide1").alwaysShow(true).addGuidePage(GuidePage.newInstance().addHighLight(filterView).setLayoutRes(R.layout.view_guide_filter)).show();
                        SPCommonUtil.set("is_first_show_novice_guidance", 0);
                    }
                }
            });
        }
        int size = fileAdapter.getData().size();
        scanPopup.setTitle(scanDoneText + size + "个文档");
        scanPopup.setMessage(scanDoneTip);
        scanPopup.setCancelable(false);
        scanPopup.show();
    }

    @Override
    public void onClick(View view) {
        // Every click is dropped when isFastRepeatClick reports a repeat. The empty ll_setting
        // branch still matters: because that panel has a click listener, taps on its blank area
        // stop there instead of reaching views behind the drawer.
        if (!isFastRepeatClick()) {
            if (view.getId() == R.id.ll_setting) {
            } else if (view.getId() == R.id.tv_starttime) {
                // The chosen start date is compared by its start-of-day time against the current
                // endTime; a later start is rejected with a toast. On success the start-of-day
                // value, not the picked instant, becomes startTime.
                new PickerBuilder(this, (date, view1) -> {
                    if (FooterViewFactory.startOfDayMillis(date) > endTime) {
                        showToast("请选择正确的最晚时间");
                        return;
                    }
                    startTimeView.setText(DateFormatter.formatDate(date.getTime()));
                    startTime = FooterViewFactory.startOfDayMillis(date);
                }).build().show();
            } else if (view.getId() == R.id.tv_endtime) {
                // The end date must not be earlier than startTime, and the picked instant is
                // stored as-is. Neither picker runs the filter; that waits for tv_time_sure.
                new PickerBuilder(this, (date, view1) -> {
                    if (date.getTime() < startTime) {
                        showToast("请选择正确的最晚时间");
                        return;
                    }
                    endTimeView.setText(DateFormatter.formatDate(date.getTime()));
                    endTime = date.getTime();
                }).build().show();
            } else if (view.getId() == R.id.iv_close) {
                drawerLayout.closeDrawers();
            } else if (view.getId() == R.id.tv_clear) {
                resetFilter();
            } else if (view.getId() == R.id.tv_sure) {
                filterList();
            } else if (view.getId() == R.id.tv_time_sure) {
                filterList();
            } else if (view.getId() == R.id.iv_navback || view.getId() == R.id.tv_title) {
                showExitConfirm();
            } else if (view.getId() == R.id.tv_right) {
                // While scanning the button stops the scan; afterwards it toggles select all
                if (!scanStopped) {
                    stopScanAnimationAndShowFinish();
                    filterView.setVisibility(View.VISIBLE);
                    scanStatusView.setText("扫描已停止");
                    fileViewModel.resetScan();
                    rightView.setText("全选");
                    rescanView.setVisibility(View.VISIBLE);
                    scanStopped = true;
                    return;
                } else if (ListUtils.isNullOrEmpty(fileAdapter.getData())) {
                    showToast("暂无数据");
                    return;
                } else {
                    allSelected = !allSelected;
                    // Select-all and deselect-all go through the view model's refreshScan and
                    // startScan calls, and the selection count is then recomputed from the adapter
                    // data either way.
                    if (allSelected) {
                        rightView.setText("全不选");
                        fileViewModel.refreshScan();
                        onImageChecked(null, 0);
                    } else {
                        rightView.setText("全选");
                        fileViewModel.startScan();
                        onImageChecked(null, 0);
                    }
                }
            } else if (view.getId() == R.id.tv_rescan) {
                showRescanConfirm();
            } else if (view.getId() == R.id.ll_recover || view.getId() == R.id.ll_recover2) {
                // guideTag is set before handleSelected, so any VIP or limit dialog opened for this
                // action uses the matching tag.
                guideTag = "引导弹框_文档查找列表_导出";
                // Action code 1 is the export path that onSelectionConfirm handles in its final
                // branch. freeNum lets the presenter account for the free rows.
                mPresenter.handleSelected(fileAdapter.getData(), 1, freeNum);
            } else if (view.getId() == R.id.tv_filter) {
                // The drawer only opens when the view model holds files. With all-time checked,
                // endTime is refreshed to now so files modified since the option was chosen are
                // still inside the range.
                if (ListUtils.isNullOrEmpty(fileViewModel.getSelectedFiles())) {
                    showToast("暂无数据");
                    return;
                }
                drawerLayout.openDrawer(GravityCompat.END);
                if (timeAllCheck.isChecked()) {
                    endTime = System.currentTimeMillis();
                }
            } else if (view.getId() == R.id.iv_close) {
                drawerLayout.closeDrawers();
            } else if (view.getId() == R.id.ll_share) {
                guideTag = "引导弹框_文档查找列表_分享";
                mPresenter.handleSelected(fileAdapter.getData(), 3, freeNum);
            } else if (view.getId() == R.id.ll_delete) {
                guideTag = "引导弹框_文档查找列表_删除";
                mPresenter.handleSelected(fileAdapter.getData(), 2, freeNum);
            } else if (view.getId() == R.id.iv_search) {
                if (searchHelper != null) {
                    searchHelper.show();
                    // The search works on fileList, the snapshot taken at the latest CHANGE state.
                    searchHelper.showSearch(this, fileList);
                }
            } else if (view.getId() == R.id.tv_go_vip) {
                // The VIP page is opened with the guideTag set by the last action button pressed,
                // or the default export tag.
                VipPageLauncher.launch(this, guideTag);
            } else if (view.getId() == R.id.iv_hit_close) {
                vipHitLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        fileViewModel.getScanResults().removeObserver(scanCallback);
        fileViewModel.releaseScan();
        if (searchHelper != null) {
            searchHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (searchHelper != null) {
                if (searchHelper.isShowing()) {
                    searchHelper.hide();
                    searchHelper.reset();
                } else {
                    showExitConfirm();
                }
            } else {
                showExitConfirm();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getBundleData();
    }

    private void stopScanAnimationAndShowFinish() {
        // Any running scan animation is cancelled before the finish animation replaces it.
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

    private void startScanAnimation() {
        // The scan animation is set to loop and its parsed composition is cached, so restarting it
        // on a rescan reuses the cache. Any running finish animation is cancelled after the swap.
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

    private void detachScan() {
        // Used on the exit path just before finish, so no scan states reach this activity while it
        // is closing.
        fileViewModel.getScanResults().removeObserver(scanCallback);
        fileViewModel.resetScan();
    }

    private void showExitConfirm() {
        // The dialog is built once, but its listener is bound on every show. Confirming posts an
        // exit ad chosen by sourceType (unless checkIsGoh or check mode is on), detaches the scan
        // observer and finishes.
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog2(mActivity, "退出后再次进入需重新扫描，确认退出吗？", "取消", "确认");
        }
        exitDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                DocRecoverListOldActivity.this.exitDialog.dismiss();
                if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode()) {
                    if (DocRecoverListOldActivity.this.sourceType == 1) {
                        RxBus.getDefault().post(new ShowAdEvent(6, "recover_doc"));
                    } else if (DocRecoverListOldActivity.this.sourceType == 3) {
                        RxBus.getDefault().post(new ShowAdEvent(8, "recover_doc"));
                    } else {
                        RxBus.getDefault().post(new ShowAdEvent(7, "recover_doc"));
                    }
                }
                DocRecoverListOldActivity.this.detachScan();
                DocRecoverListOldActivity.this.finish();
            }

            @Override
            public void onCancel() {
                DocRecoverListOldActivity.this.exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    private void showRescanConfirm() {
        // The dialog is built once. Confirming resets the views and starts scanning immediately,
        // without the 500 ms delay used by onScanRequested.
        if (rescanDialog == null) {
            rescanDialog = new ConfirmDialog2(mActivity, "您确认重新扫描吗？", "取消", "确认");
        }
        rescanDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                DocRecoverListOldActivity.this.rescanDialog.dismiss();
                DocRecoverListOldActivity.this.resetScanViews();
                DocRecoverListOldActivity.this.startScanAnimation();
                DocRecoverListOldActivity.this.startScanning();
            }

            @Override
            public void onCancel() {
                DocRecoverListOldActivity.this.rescanDialog.dismiss();
            }
        });
        rescanDialog.show();
    }

    private void showMaxNumHint(String str) {
        // The dialog and its listener are created only once; each call just sets the message and
        // shows it. The VIP URL is built from guideTag at click time, so it follows the action
        // that triggered the limit, and an empty URL does nothing.
        if (maxNumDialog == null) {
            maxNumDialog = new MaxNumHitDialog(this);
            maxNumDialog.setListener(new MaxNumHitDialog.MaxNumHitDialogListener() {
                @Override
                public void onOpenVipPage() {
                    String vipComboUrl = PackageSchemeRouter.buildVipComboUrl(DocRecoverListOldActivity.this.guideTag);
                    if (TextUtils.isEmpty(vipComboUrl)) {
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(vipComboUrl));
                    DocRecoverListOldActivity.this.startActivity(intent);
                }

                @Override
                public void onWatchAd() {
                    // Only the two video ad types show a loading dialog, which is dismissed after
                    // 5000 ms regardless of the ad outcome; any other stored type does nothing
                    // here.
                    String str = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                    if ("video_full".equals(str) || "video_incentive".equals(str)) {
                        DocRecoverListOldActivity.this.showLoadingDialog();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DocRecoverListOldActivity.this.dismissLoadingDialog();
                            }
                        }, 5000L);
                    }
                }

                @Override
                public void cancel() {
                }
            }, "recover_doc");
        }
        maxNumDialog.setMessage(str);
        maxNumDialog.show();
    }

    private void exportAllDocuments() {
        // Sends every adapter row through the same export action code as the buttons, after an
        // empty check that toasts instead.
        List<FileSelectBean> allData = fileAdapter.getData();
        if (ListUtils.isNullOrEmpty(allData)) {
            showToast("暂无文档可" + actionLabel);
            return;
        }
        mPresenter.handleSelected(allData, 1, freeNum);
    }

    private void confirmExport(final List<FileSelectBean> list) {
        // The message passed to the constructor only applies when the dialog is first created, so
        // it is set again on each call. The listener is rebound each time so the confirm button
        // exports the list from this call, with type and the document label.
        String str = "确认" + actionLabel + "选中文档吗？";
        if (confirmExportDialog == null) {
            confirmExportDialog = new ConfirmDialog2(mActivity, str, "取消", "确认");
        }
        confirmExportDialog.setMessage(str);
        confirmExportDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                DocRecoverListOldActivity.this.confirmExportDialog.dismiss();
                mPresenter.exportFiles(list, type, "文档");
            }

            @Override
            public void onCancel() {
                DocRecoverListOldActivity.this.confirmExportDialog.dismiss();
            }
        });
        confirmExportDialog.show();
    }

    private void confirmDelete(final List<FileSelectBean> list) {
        // The message uses selectedCount, the value last passed to setSelectedCount, not the
        // size of the list being deleted.
        String str = "确认删除这" + selectedCount + "个文档吗？";
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog2(mActivity, str, "取消", "确认");
        }
        deleteDialog.setMessage(str);
        // Rebinding the listener on every call makes confirm delete the list passed in this time,
        // not one captured when the dialog was first built.
        deleteDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                DocRecoverListOldActivity.this.deleteDialog.dismiss();
                mPresenter.deleteFiles(list);
            }

            @Override
            public void onCancel() {
                DocRecoverListOldActivity.this.deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    private void showVipDialog(String info, int i) {
        // Both dialogs are built once. payDialog receives guideTag at construction and again
        // through setEventTag before each show. vipDialog's listener is rebound on each call with
        // the code i. Cancelling the combo dialog opens vipDialog as the fallback.
        if (payDialog == null) {
            payDialog = new ComboDialog(mActivity, guideTag);
        }
        if (vipDialog == null) {
            vipDialog = new VipGuideDialog(mActivity);
        }
        vipDialog.setListener(new VipGuideDialog.AdRewardListener() {
            @Override
            public void onOpenVipPage() {
                String vipComboUrl = PackageSchemeRouter.buildVipComboUrl(DocRecoverListOldActivity.this.guideTag);
                if (TextUtils.isEmpty(vipComboUrl)) {
                    return;
                }
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(vipComboUrl));
                DocRecoverListOldActivity.this.startActivity(intent);
            }

            @Override
            public void onExperienceVip() {
                // Without a login the user gets a toast and, when a login URL exists, is sent
                // there. A logged-in user is flagged with the click time before the app-store page
                // opens.
                if (!SimplifyUtil.checkLogin()) {
                    DocRecoverListOldActivity.this.showToast(DocRecoverListOldActivity.this.getString(R.string.toast_login_give_vip));
                    String loginUrl = PackageSchemeRouter.getLoginUrl();
                    if (TextUtils.isEmpty(loginUrl)) {
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(loginUrl));
                    DocRecoverListOldActivity.this.startActivity(intent);
                    return;
                }
                DocRecoverListOldActivity.this.setClickExperienceVip(true);
                DocRecoverListOldActivity.this.setClickExperienceVipTime(System.currentTimeMillis());
                FooterViewFactory.goToAppStore(DocRecoverListOldActivity.this.mActivity);
            }

            @Override
            public void onWatchAd() {
                String str = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                if ("video_full".equals(str) || "video_incentive".equals(str)) {
                    DocRecoverListOldActivity.this.showLoadingDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DocRecoverListOldActivity.this.dismissLoadingDialog();
                        }
                    }, 5000L);
                }
            }

            @Override
            public void cancel() {
            }
        }, i, "recover_doc");
        payDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void cancel() {
                DocRecoverListOldActivity.this.vipDialog.show();
            }

            @Override
            public void onOpenVipPage() {
                String vipComboUrl = PackageSchemeRouter.buildVipComboUrl(DocRecoverListOldActivity.this.guideTag);
                if (TextUtils.isEmpty(vipComboUrl)) {
                    return;
                }
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(vipComboUrl));
                DocRecoverListOldActivity.this.startActivity(intent);
            }
        });
        payDialog.setMessage(info);
        payDialog.setEventTag(guideTag);
        payDialog.show();
    }

    private void updateScrollbarPosition() {
        // Maps the list offset onto the thumb track. With a scroll range of 5000, extent 1000,
        // thumb height 100 and offset 2000, the thumb sits at 900 / 4000 × 2000 = 450 px. A list
        // that fits on screen keeps the thumb at the top.
        int computeVerticalScrollRange = recyclerView.computeVerticalScrollRange();
        int computeVerticalScrollExtent = recyclerView.computeVerticalScrollExtent();
        int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        int i = computeVerticalScrollExtent - scrollbarView.getHeight();
        if (computeVerticalScrollRange <= computeVerticalScrollExtent) {
            scrollbarView.setY(0.0F);
            return;
        }
        scrollbarView.setY(i * 1.0f / (computeVerticalScrollRange - computeVerticalScrollExtent) * computeVerticalScrollOffset);
    }

    private void scrollListByDelta(float f) {
        // Nothing is scrolled during a layout pass. The drag is converted back to list pixels with
        // the inverse of updateScrollbarPosition: range 5000, extent 1000, thumb 100 and a 45 px
        // drag give 4000 / 900 × 45 = 200 px.
        if (recyclerView.isComputingLayout()) {
            return;
        }
        int computeVerticalScrollRange = recyclerView.computeVerticalScrollRange();
        int computeVerticalScrollExtent = recyclerView.computeVerticalScrollExtent();
        int i = (int) ((computeVerticalScrollRange - computeVerticalScrollExtent) * 1.0f / (computeVerticalScrollExtent - scrollbarView.getHeight()) * f);
        try {
            // Small jumps scroll by pixels, large ones jump by item positions
            int i2 = i / fileAdapter.getItemHeight();
            // With a 100 px item height, 200 px is 2 items and scrolls by pixels, while 9000 px is
            // 90 items and jumps from the first visible position. An item height of 0 throws
            // ArithmeticException, which the catch absorbs.
            if (Math.abs(i2) < 40) {
                recyclerView.scrollBy(0, i);
            } else {
                int firstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                recyclerView.scrollToPosition(firstVisible + i2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each scan state from the view model into screen updates. ADD_DATA and CLICK change
     * nothing, CHECK redraws the whole adapter, and END_SCAN and STOP both show the finish
     * animation, with END_SCAN also finishing the progress and list views.
     */
    public class ScanResultCallback implements Observer<ImageScan> {
        @Override
        public void onChanged(ImageScan imageScan) {
            if (imageScan.getImageScanState() == ImageScan.ImageScanState.START_SCAN) {
                // A new scan starts by calling cancelScan on the view model, hiding rescan and
                // redrawing the adapter with the view model's current files.
                fileViewModel.cancelScan();
                rescanView.setVisibility(View.GONE);
                scanStatusView.setText("正在扫描中");
                if (fileAdapter != null) {
                    fileAdapter.notifyChanged(fileViewModel.getSelectedFiles());
                }
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CHANGE) {
                List<FileSelectBean> selectedFiles = fileViewModel.getSelectedFiles();
                // fileList is replaced by the view model's list on every change, so search always
                // sees the latest results. The empty state is only cleared here, never set.
                fileList = selectedFiles;
                if (!ListUtils.isNullOrEmpty(selectedFiles)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }
                if (fileAdapter != null) {
                    // The adapter refresh is posted 200 ms later, while the counters update right
                    // away from the same list.
                    recyclerView.postDelayed(() -> fileAdapter.notifyChanged(selectedFiles), 200L);
                    picNumView.setText("" + fileList.size());
                    picNum1View.setText("" + fileList.size());
                    int progress = imageScan.getProgress();
                    if (totalCount != 0) {
                        // Keep the percentage between 1 and 99 until the scan ends
                        int i = progress * 100 / totalCount;
                        if (i == 0) {
                            i = 1;
                        }
                        if (i >= 100) {
                            i = 99;
                        }
                        progressView.setText(String.valueOf(i));
                        progressView2.setText("已扫描到" + i + "%");
                        progressBar.setProgress(i);
                    }
                }
            } else if (imageScan.getImageScanState() != ImageScan.ImageScanState.ADD_DATA) {
                if (imageScan.getImageScanState() == ImageScan.ImageScanState.END_SCAN) {
                    // Setting scanStopped here turns tv_right into the select-all toggle, and the
                    // filter entry becomes available.
                    scanStatusView.setText("扫描完成");
                    rightView.setText("全选");
                    scanStopped = true;
                    progressView.setText(String.valueOf(100));
                    progressView2.setText("已扫描到100%");
                    filterView.setVisibility(View.VISIBLE);
                    progressBar.setProgress(100);
                    stopScanAnimationAndShowFinish();
                    int size = fileAdapter.getData().size();
                    // The result popup or result ad appears only when hasPendingScan is true.
                    // Under checkIsGoh, check mode, or with the completion ad disabled, the plain
                    // popup is shown instead of the ad.
                    if (fileViewModel.hasPendingScan()) {
                        if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
                            RxBus.getDefault().post(new ShowScanResultAdEvent(15, scanDoneText + size + "个文档", DocRecoverListOldActivity.this, scanDoneTip));
                        } else {
                            showScanPopup();
                        }
                    }
                    // An empty result hides the list and the free-trial banner and returns early.
                    // Otherwise the banner reappears only under the same conditions initView uses.
                    if (ListUtils.isNullOrEmpty(fileViewModel.getSelectedFiles())) {
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        vipHitLayout.setVisibility(View.GONE);
                        return;
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
                        vipHitLayout.setVisibility(View.VISIBLE);
                    }
                } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CHECK) {
                    if (fileAdapter != null) {
                        fileAdapter.notifyDataSetChanged();
                    }
                } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CLICK) {
                } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.STOP) {
                    // A stopped scan shows the finish animation and the same conditional popup or
                    // ad as END_SCAN, but leaves the status text, progress and list visibility as
                    // they are.
                    stopScanAnimationAndShowFinish();
                    new ArrayList<>(fileViewModel.getSelectedFiles());
                    int size2 = fileAdapter.getData().size();
                    if (fileViewModel.hasPendingScan()) {
                        if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
                            RxBus.getDefault().post(new ShowScanResultAdEvent(15, scanDoneText + size2 + "个文档", DocRecoverListOldActivity.this, scanDoneTip));
                        } else {
                            showScanPopup();
                        }
                    }
                }
            }
        }
    }

    /**
     * These presenter callbacks do nothing on this screen; scan progress and results reach the
     * views through scanCallback instead.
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

/*
 * Drives a photo scan-and-recover screen: it starts a scan through an ImageScanViewModel, shows
 * the found images in a four-column grid, and lets the user filter, select, export or recover,
 * share and delete them. Scan updates arrive through ScanObserver, which moves the progress bar,
 * the counters and the Lottie animations; the right toolbar button first stops the scan and
 * afterwards toggles select-all. The filter drawer's checkbox groups write sortType, the time
 * window, the size bounds, the format and the source into fields, and filterList hands them to the
 * presenter, whose result comes back through showFilterList. The bottom-bar actions call
 * presenter.handleSelected with an operation code, and onActionClick receives a list with that
 * code and applies the free-use and membership gates before the confirm dialogs. Extras read by
 * getBundleData set the mode, the paths to scan and how many leading items count as free.
 */
package cn.misatix.data.recover.core.mvp.reccover.photo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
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

import cn.zalmevex.chat.recovery.AppHolder;
import com.blankj.utilcode.util.AppUtils;
import cn.zalmevex.chat.recovery.ColorBlendUtil;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.DateFormatter;
import cn.zalmevex.chat.recovery.FeedBackDialog;
import cn.zalmevex.chat.recovery.RecoveryContract;
import cn.zalmevex.chat.recovery.VipGuideDialog;
import cn.zalmevex.chat.recovery.GoAppStoreDialog;
import cn.zalmevex.chat.recovery.CleanView;
import cn.zalmevex.chat.recovery.ImageRecoverPresenter;
import cn.zalmevex.chat.recovery.ImageScanViewModel;
import cn.zalmevex.chat.recovery.InputDialog;
import cn.zalmevex.chat.recovery.JsonUtil;
import cn.zalmevex.chat.recovery.MaxNumHitDialog;
import cn.zalmevex.chat.recovery.PraiseDialog;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SaveResultNotifier;
import cn.zalmevex.chat.recovery.ResultPopup;
import com.blankj.utilcode.util.ScreenUtils;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.VipPageLauncher;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import cn.zalmevex.chat.recovery.PickerBuilder;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.other.FileSelectBean;
import cn.misatix.data.http.core.event.adevent.InitScanResultAdEvent;
import cn.misatix.data.http.core.event.adevent.PreLoadAdEvent;
import cn.misatix.data.http.core.event.adevent.ShowAdEvent;
import cn.misatix.data.http.core.event.adevent.ShowScanResultAdEvent;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifyAccountNumUtil;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.recover.core.mvp.reccover.photopreview.PhotoPreviewNewActivity;
import cn.misatix.data.recover.core.mvp.ui.common.popup.ShareWaySelecPopup;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.entity.ImageScan;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import cn.zalmevex.chat.recovery.DateUtil2;
import cn.zalmevex.chat.recovery.ComboDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.annotation.NonNull;
import cn.zalmevex.chat.recovery.RxBus;

public class PhotoRecoverListOldActivity extends BaseActivity<ImageRecoverPresenter> implements RecoveryContract.ScanView,
        CleanView, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    public TextView startTimeText;
    public ProgressBar scanProgressBar;
    public FeedBackDialog feedbackDialog;
    public TextView endTimeText;
    public ImageView scrollbarView;
    public ConfirmDialog2 recoverDialog;
    public TextView filterText;
    public LinearLayout showGalleryLayout;
    public ComboDialog vipGuideDialog;
    public LinearLayout timeLayout;
    public LinearLayout settingLayout;
    public VipGuideDialog freeRecoverDialog;
    public DrawerLayout drawerLayout;
    public ConfirmDialog2 exitDialog;
    public TextView shareText;
    public ResultPopup scanResultDialog;
    public TextView deleteText;
    public ConfirmDialog2 deleteDialog;
    public LinearLayout freeHintLayout;
    public MaxNumHitDialog maxNumHintDialog;
    public TextView freeHintText;
    public Dialog filterDialog;
    public TextView goVipText;
    public ConfirmDialog2 rescanDialog;
    /**
     * Read from key_source_type, default 2. On a confirmed exit it picks the ad event id: 1 gives
     * 6, 3 gives 8, and any other value gives 7.
     */
    public int sourceType;
    public ShareWaySelecPopup sharePopup;
    public InputDialog fileNameDialog;
    /**
     * Shows or hides the source filter row (formLayout) in initView. It is true when the extras
     * lack key_show_from.
     */
    public boolean showFromFlag;
    /**
     * Number of leading list positions treated as free. It goes to the adapter's free limit, to
     * every handleSelected call, and to onImageClick's key_is_free test. clearFreeNum sets it to 0
     * and restoreFreeNum reloads it from the current intent.
     */
    public int freeNum;
    public ImageView bottomShareIcon;
    public ImageView bottomDeleteIcon;
    public LottieAnimationView scanAnimView;
    public LottieAnimationView finishAnimView;
    public ImageView showGalleryIcon;
    public CheckBox fromAllCheck;
    public CheckBox fromWxCheck;
    public CheckBox fromQqCheck;
    public AppBarLayout appBarLayout;
    public CheckBox fromOtherCheck;
    public CheckBox fromCacheCheck;
    public TextView scanStatusText;
    /**
     * Raw Y of the point the last applied scrollbar drag started from. It only advances after a
     * move of 20 pixels or more, so smaller moves add up until they cross that size.
     */
    public float touchStartY;
    public CheckBox sortCheck;
    public TextView progressText;
    public long lastEventTime;
    public CheckBox sizeDescCheck;
    public RelativeLayout toolbarLayout;
    /**
     * Latest count passed to showStatus. The delete confirmation text reads it.
     */
    public int selectedCount;
    public CheckBox sizeAscCheck;
    public LinearLayout bottomBarLayout;
    public CheckBox timeDescCheck;
    public RecyclerView recyclerView;
    public CheckBox timeAscCheck;
    public ImageView navBackIcon;
    public CheckBox timeAllCheck;
    public TextView titleText;
    public CheckBox time7Check;
    public TextView rightText;
    public CheckBox time30Check;
    public TextView picCountText2;
    public CheckBox timeOver30Check;
    public LinearLayout recoverLayout;
    public CheckBox timeDiyCheck;
    public TextView recoverText;
    /**
     * Created in init before it is subscribed, and removed again in onDestroy and releaseScan.
     */
    public Observer<ImageScan> scanObserver;
    public CheckBox sizeAllCheck;
    public TextView selectedNumText;
    public ImageScanViewModel scanViewModel;
    public CheckBox size10kCheck;
    public TextView rescanText;
    public ViewModelProvider viewModelProvider;
    public CheckBox size100kCheck;
    public TextView progressText2;
    /**
     * Grid adapter for the scan results. Its getData() is the list that select, share, delete and
     * the counters work on.
     */
    public ImageRecoverAnim2Adapter imageAdapter;
    public CheckBox size1mCheck;
    public LinearLayout formLayout;
    public ImageView searchIcon;
    public TextView picCountText;
    public CheckBox sizeOver1mCheck;
    public LinearLayout recoverLayout2;
    public CheckBox formatAllCheck;
    public LinearLayout emptyContainer;
    public CheckBox formatJpgCheck;
    public TextView recoverText2;
    public PraiseDialog praiseDialog;
    public CheckBox formatPngCheck;
    public TextView selectedNumText2;
    public GoAppStoreDialog goAppStoreDialog;
    /**
     * Operation mode. The value 0 switches recoverLabel in getBundleData. It is also forwarded to
     * the preview screen as key_type. When extras exist but lack key_type, it becomes 0 rather
     * than this initial 1.
     */
    public int recoverType = 1;
    /**
     * Verb used in the action buttons, confirm dialogs, hints and toasts. It keeps this initial
     * value unless recoverType is 0.
     */
    public String recoverLabel = "\u5bfc\u51fa";
    public boolean darkMode = false;
    /**
     * Directories handed to the view model by startScan. showLoading replaces a null or empty list
     * with a one-element list holding the external storage root.
     */
    public List<String> scanPaths = new ArrayList<>();
    /**
     * Each of the five filter groups acts as a radio group: simpleSelected leaves only the chosen
     * box checked.
     */
    public List<CheckBox> fromCheckBoxes = new ArrayList<>();
    public List<CheckBox> sortCheckBoxes = new ArrayList<>();
    public List<CheckBox> timeCheckBoxes = new ArrayList<>();
    public List<CheckBox> sizeCheckBoxes = new ArrayList<>();
    public List<CheckBox> formatCheckBoxes = new ArrayList<>();
    /**
     * Time window in epoch milliseconds passed to filterImages. endTime is fixed when the activity
     * object is built, so opening the drawer while the all-time box is checked refreshes it, and
     * newer files still fall inside.
     */
    public long startTime = 0L;
    public long endTime = System.currentTimeMillis();
    /**
     * Size bounds in bytes. maxSize -1 is what both the all-sizes option and the over-1 MiB option
     * set, the two choices with no upper value.
     */
    public long minSize = 0L;
    public long maxSize = -1L;
    /**
     * filterMatchAll and filterEnabled are passed to filterImages as they are; nothing in this
     * class changes them.
     */
    public boolean filterMatchAll = true;
    /**
     * -1 means no sort order chosen. 0 and 1 are the two size orders and 2 and 3 the two time
     * orders, each set by its sort checkbox.
     */
    public int sortType = -1;
    /**
     * Holds either its initial all-formats value, "jpg" or "png".
     */
    public String formatFilter = "\u5168\u90e8";
    /**
     * Source code 0 to 4 for the all, wx, qq, other and cache boxes, in that order.
     */
    public int fromFilter = 0;
    public String title = null;
    public boolean filterEnabled = true;
    public String scanDoneMessage = "\u626b\u63cf\u5b8c\u6210\uff0c\u5171\u626b\u63cf\u5230";
    public String scanTipMessage = "\u5982\u679c\u60a8\u7684\u7167\u7247\u8f83\u591a\uff0c\u53ef\u70b9\u51fb\u53f3\u4e0a\u89d2\u3010\u7b5b\u9009\u3011\u6309\u94ae\u67e5\u627e.";
    /**
     * Remembers whether the bottom bar is visible, so the offset listener only changes visibility
     * when the offset crosses the threshold.
     */
    public boolean bottomBarShown = false;
    /**
     * Denominator for scan progress, set by showFileCount. While it is 0, ScanObserver leaves the
     * progress views unchanged.
     */
    public int totalCount = 0;
    /**
     * False while a scan runs. Once it is true, the right button toggles select-all instead of
     * stopping the scan.
     */
    public boolean scanStopped = false;
    /**
     * Select-all state. The right button and showImages flip it; showFilterList and showProgress
     * clear it.
     */
    public boolean allSelected = false;
    /**
     * Initial list given to the adapter. ScanObserver replaces this reference with the view
     * model's list on every CHANGE state.
     */
    public List<ImageInfo> imageList = new ArrayList<>();
    public boolean scrollbarDragging = false;
    /**
     * Passed to scanViewModel.setScanProgress in init. Extras that lack key_file_type set it to 0.
     */
    public int fileType = 3;
    /**
     * Tag passed to the membership dialogs and to the combo URL. The export, share and delete
     * clicks each set their own value before calling the presenter.
     */
    public String guideTag = "\u5f15\u5bfc\u5f39\u6846_\u7167\u7247\u67e5\u627e\u5217\u8868_\u5bfc\u51fa";
    /**
     * True only while the all-time box is chosen. showFilterList uses it to decide whether the
     * free items still apply.
     */
    public boolean timeAllSelected = true;

    /**
     * Shows the blocking filter dialog and hands the current scan images together with every
     * filter field to the presenter. The dialog stays open until hideLoading dismisses it. Each
     * checkbox pick calls this except the custom-date box, and so do both confirm buttons in the
     * drawer.
     */
    private void filterList() {
        drawerLayout.closeDrawers();
        showFilterDialog();
        mPresenter.filterImages(scanViewModel.getImages(), sortType, startTime, endTime, minSize, maxSize,
                formatFilter, filterEnabled, filterMatchAll, fromFilter);
    }

    /**
     * Fields change only when extras exist; missing keys then take the defaults given here, not
     * the field initialisers. Also re-run from onNewIntent. A missing path list leaves scanPaths
     * null, which showLoading replaces.
     */
    private void getBundleData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            scanPaths = (List<String>) extras.getSerializable("key_for_paths");
            title = extras.getString("key_title");
            recoverType = extras.getInt("key_type", 0);
            darkMode = extras.getBoolean("key_for_dark", false);
            sourceType = extras.getInt("key_source_type", 2);
            showFromFlag = extras.getBoolean("key_show_from", true);
            fileType = extras.getInt("key_file_type", 0);
            freeNum = extras.getInt("key_free_num", 0);
            // Only mode 0 changes the label. Any other value keeps whatever label the field
            // already held.
            if (recoverType == 0) {
                recoverLabel = "\u6062\u590d";
            }
        }
    }

    /**
     * The observer is built before observeForever so the first delivery finds it set.
     * observeForever is not tied to the lifecycle, so onDestroy and releaseScan must remove it.
     * The view model is prepared with setScanProgress and stopScanning, and only then does
     * mPresenter.startScan() start the flow.
     */
    private void init() {
        scanObserver = new ScanObserver();
        viewModelProvider = ViewModelProviders.of(this, new ImageScanViewModel.Factory(AppHolder.getApp()));
        scanViewModel = viewModelProvider.get(ImageScanViewModel.class);
        scanViewModel.getScanResults().observeForever(scanObserver);
        scanViewModel.setScanProgress(fileType);
        scanViewModel.stopScanning();
        mPresenter.startScan();
    }

    /**
     * Binds views, listeners and dialogs. It reads showFromFlag, title and freeNum, so
     * getBundleData must have run before it. init, which runs next, needs imageAdapter and the
     * views created here.
     */
    private void initView() {
        ((TextView) findViewById(R.id.tv_unit)).setText("\u5f20");
        ((TextView) findViewById(R.id.tv_unit1)).setText("\u5f20");
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        toolbarLayout = (RelativeLayout) findViewById(R.id.rl_toolbar);
        navBackIcon = (ImageView) findViewById(R.id.iv_navback);
        titleText = (TextView) findViewById(R.id.tv_title);
        rightText = (TextView) findViewById(R.id.tv_right);
        bottomBarLayout = (LinearLayout) findViewById(R.id.ll_top_bottom);
        recoverLayout = (LinearLayout) findViewById(R.id.ll_recover);
        recoverText = (TextView) findViewById(R.id.tv_recover);
        scrollbarView = (ImageView) findViewById(R.id.scrollbar);
        scanAnimView = (LottieAnimationView) findViewById(R.id.lottieAnimationView);
        finishAnimView = (LottieAnimationView) findViewById(R.id.lottieAnimationView2);
        emptyContainer = (LinearLayout) findViewById(R.id.ll_container_empty);
        scanStatusText = (TextView) findViewById(R.id.tv_scan_status);
        progressText = (TextView) findViewById(R.id.tv_progress);
        selectedNumText = (TextView) findViewById(R.id.tv_selec_num);
        picCountText = (TextView) findViewById(R.id.tv_picNum);
        rescanText = (TextView) findViewById(R.id.tv_rescan);
        picCountText2 = (TextView) findViewById(R.id.tv_picNum1);
        recoverLayout2 = (LinearLayout) findViewById(R.id.ll_recover2);
        recoverText2 = (TextView) findViewById(R.id.tv_recover2);
        deleteText = (TextView) findViewById(R.id.tv_delete);
        shareText = (TextView) findViewById(R.id.tv_share);
        progressText2 = (TextView) findViewById(R.id.tv_progress2);
        selectedNumText2 = (TextView) findViewById(R.id.tv_selec_num2);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        scanProgressBar = (ProgressBar) findViewById(R.id.progress);
        searchIcon = (ImageView) findViewById(R.id.iv_search);
        if (searchIcon != null) {
            searchIcon.setVisibility(View.GONE);
        }
        timeLayout = (LinearLayout) findViewById(R.id.ll_time);
        formLayout = (LinearLayout) findViewById(R.id.ll_form);
        formLayout.setVisibility(showFromFlag ? View.VISIBLE : View.GONE);
        showGalleryLayout = (LinearLayout) findViewById(R.id.ll_show_gallery);
        settingLayout = (LinearLayout) findViewById(R.id.ll_setting);
        filterText = (TextView) findViewById(R.id.tv_filter);
        showGalleryIcon = (ImageView) findViewById(R.id.iv_show_gallery);
        sortCheck = (CheckBox) findViewById(R.id.ck_sort);
        sizeDescCheck = (CheckBox) findViewById(R.id.ck_l2s);
        sizeAscCheck = (CheckBox) findViewById(R.id.ck_s2l);
        timeDescCheck = (CheckBox) findViewById(R.id.ck_time_l2s);
        timeAscCheck = (CheckBox) findViewById(R.id.ck_time_s2l);
        timeAllCheck = (CheckBox) findViewById(R.id.ck_time_all);
        time7Check = (CheckBox) findViewById(R.id.ck_time_7);
        time30Check = (CheckBox) findViewById(R.id.ck_time_30);
        timeOver30Check = (CheckBox) findViewById(R.id.ck_time_over_30);
        timeDiyCheck = (CheckBox) findViewById(R.id.ck_time_diy);
        startTimeText = (TextView) findViewById(R.id.tv_starttime);
        endTimeText = (TextView) findViewById(R.id.tv_endtime);
        sizeAllCheck = (CheckBox) findViewById(R.id.ck_size_all);
        size10kCheck = (CheckBox) findViewById(R.id.ck_size_10k);
        size100kCheck = (CheckBox) findViewById(R.id.ck_size_100k);
        size1mCheck = (CheckBox) findViewById(R.id.ck_size_1m);
        sizeOver1mCheck = (CheckBox) findViewById(R.id.ck_size_over_1m);
        formatAllCheck = (CheckBox) findViewById(R.id.ck_format_all);
        formatJpgCheck = (CheckBox) findViewById(R.id.ck_format_jpg);
        formatPngCheck = (CheckBox) findViewById(R.id.ck_format_png);
        fromAllCheck = (CheckBox) findViewById(R.id.ck_from_all);
        fromWxCheck = (CheckBox) findViewById(R.id.ck_from_wx);
        fromQqCheck = (CheckBox) findViewById(R.id.ck_from_qq);
        fromOtherCheck = (CheckBox) findViewById(R.id.ck_from_other);
        fromCacheCheck = (CheckBox) findViewById(R.id.ck_from_cache);
        bottomShareIcon = (ImageView) findViewById(R.id.iv_bottom_share);
        bottomDeleteIcon = (ImageView) findViewById(R.id.iv_bottom_delete);
        shareText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        deleteText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        // Each list holds one filter group for simpleSelected. The checkbox objects are the same
        // ones given listeners below.
        sortCheckBoxes.add(sortCheck);
        sortCheckBoxes.add(sizeDescCheck);
        sortCheckBoxes.add(sizeAscCheck);
        sortCheckBoxes.add(timeDescCheck);
        sortCheckBoxes.add(timeAscCheck);
        timeCheckBoxes.add(timeAllCheck);
        timeCheckBoxes.add(time7Check);
        timeCheckBoxes.add(time30Check);
        timeCheckBoxes.add(timeOver30Check);
        timeCheckBoxes.add(timeDiyCheck);
        sizeCheckBoxes.add(sizeAllCheck);
        sizeCheckBoxes.add(size10kCheck);
        sizeCheckBoxes.add(size100kCheck);
        sizeCheckBoxes.add(size1mCheck);
        sizeCheckBoxes.add(sizeOver1mCheck);
        formatCheckBoxes.add(formatAllCheck);
        formatCheckBoxes.add(formatJpgCheck);
        formatCheckBoxes.add(formatPngCheck);
        fromCheckBoxes.add(fromAllCheck);
        fromCheckBoxes.add(fromWxCheck);
        fromCheckBoxes.add(fromQqCheck);
        fromCheckBoxes.add(fromOtherCheck);
        fromCheckBoxes.add(fromCacheCheck);
        // Every filter checkbox is routed to onCheckedChanged, which dispatches on the view id.
        titleText.setOnClickListener(this);
        sortCheck.setOnCheckedChangeListener(this);
        sizeDescCheck.setOnCheckedChangeListener(this);
        sizeAscCheck.setOnCheckedChangeListener(this);
        timeDescCheck.setOnCheckedChangeListener(this);
        timeAscCheck.setOnCheckedChangeListener(this);
        timeAllCheck.setOnCheckedChangeListener(this);
        time7Check.setOnCheckedChangeListener(this);
        time30Check.setOnCheckedChangeListener(this);
        timeOver30Check.setOnCheckedChangeListener(this);
        timeDiyCheck.setOnCheckedChangeListener(this);
        sizeAllCheck.setOnCheckedChangeListener(this);
        size10kCheck.setOnCheckedChangeListener(this);
        size100kCheck.setOnCheckedChangeListener(this);
        size1mCheck.setOnCheckedChangeListener(this);
        sizeOver1mCheck.setOnCheckedChangeListener(this);
        formatAllCheck.setOnCheckedChangeListener(this);
        formatJpgCheck.setOnCheckedChangeListener(this);
        formatPngCheck.setOnCheckedChangeListener(this);
        fromAllCheck.setOnCheckedChangeListener(this);
        fromWxCheck.setOnCheckedChangeListener(this);
        fromQqCheck.setOnCheckedChangeListener(this);
        fromOtherCheck.setOnCheckedChangeListener(this);
        fromCacheCheck.setOnCheckedChangeListener(this);
        settingLayout.setOnClickListener(this);
        // The filter drawer takes four fifths of the screen width
        int screenWidth = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = settingLayout.getLayoutParams();
        layoutParams.width = screenWidth * 4 / 5;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        settingLayout.setLayoutParams(layoutParams);
        // Locked closed, the drawer cannot be swiped open; only the filter button opens it. The
        // listener unlocks it while it is open so it can be swiped shut, and locks it again on
        // close.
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
            public void onDrawerStateChanged(int newState) {}

            @Override
            public void onDrawerSlide(@NonNull View view, float slideOffset) {}
        });
        showGalleryIcon.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_time_sure).setOnClickListener(this);
        findViewById(R.id.ll_share).setOnClickListener(this);
        findViewById(R.id.ll_delete).setOnClickListener(this);
        scanProgressBar.setMax(100);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        // A rating of 0 only shows a toast and leaves this dialog up. Above 0 and up to 4 switches
        // to feedbackDialog, and above 4 switches to goAppStoreDialog. Both are created just
        // below, before any rating can arrive.
        praiseDialog = new PraiseDialog(this);
        praiseDialog.setOnDialogClickListener(new PraiseDialog.PraiseDialogListener() {
            @Override
            public void onRatingSelected(float rating) {
                if (rating == 0.0F) {
                    PhotoRecoverListOldActivity.this.showToast("\u60a8\u7684\u9f13\u52b1\u662f\u5bf9\u6211\u4eec\u6700\u5927\u7684\u652f\u6301");
                } else if (rating <= 4.0F && rating > 0.0F) {
                    praiseDialog.dismiss();
                    feedbackDialog.show();
                } else {
                    praiseDialog.dismiss();
                    goAppStoreDialog.show();
                }
            }

            @Override
            public void cancel() {}
        });
        goAppStoreDialog = new GoAppStoreDialog(this);
        goAppStoreDialog.setOnDialogClickListener(new GoAppStoreDialog.GoAppStoreDialogListener() {
            @Override
            public void onGoAppStore() {
                FooterViewFactory.goToAppStore(mActivity);
            }

            @Override
            public void cancel() {}
        });
        feedbackDialog = new FeedBackDialog(this);
        feedbackDialog.setTitle("\u610f\u89c1\u53cd\u9988");
        // Empty content keeps the dialog open with a toast. The contact field is not checked, and
        // the presenter receives contact first, then content.
        feedbackDialog.setOnDialogClickListener((content, contact) -> {
            if (TextUtils.isEmpty(content)) {
                showToast("\u53cd\u9988\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
                return;
            }
            feedbackDialog.dismiss();
            mPresenter.feedBackAdd(contact, content);
        });
        recoverText.setText("\u7acb\u5373" + recoverLabel);
        recoverText2.setText("\u7acb\u5373" + recoverLabel);
        // The adapter starts in select mode on imageList, and setFreeLimit marks the first freeNum
        // positions as free. Item clicks and checks come back to this activity through
        // onImageClick and onImageChecked.
        imageAdapter = new ImageRecoverAnim2Adapter(this);
        imageAdapter.setItemClickListener(this);
        // The span of 4 is also the factor scrollByScrollbar uses to turn rows into item
        // positions.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setSelectMode(true);
        imageAdapter.setNewData(imageList);
        imageAdapter.setFreeLimit(freeNum);
        String freeNumLog = "freeNums:" + freeNum;
        recyclerView.getLayoutManager().setAutoMeasureEnabled(false);
        // Removing the item animator stops the frequent whole-list refreshes from notifyChanged
        // from running change animations.
        recyclerView.setItemAnimator(null);
        navBackIcon.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rescanText.setOnClickListener(this);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                // The fade runs only for one fixed package name. It passes offset divided by total
                // range as the alpha fraction, so 150 of a 300 range gives 0.5.
                float abs = Math.abs(verticalOffset * 1.0F);
                if (AppUtils.getAppPackageName().equals("cn.yunzhimi.topspeed.recovery")) {
                    toolbarLayout.setBackgroundColor(ColorBlendUtil.getAlphaColor(PhotoRecoverListOldActivity.this.getResources()
                            .getColor(R.color.bg_scan_navbar), abs / layout.getTotalScrollRange()));
                }
                // Show the bottom bar once the header is almost collapsed
                if (!bottomBarShown) {
                    // With a total scroll range of 300, the bar appears once the offset passes 290
                    // and hides again below 290. At exactly 290 neither branch fires, and the bar
                    // keeps its state.
                    if (abs > layout.getTotalScrollRange() - 10) {
                        bottomBarShown = true;
                        bottomBarLayout.setVisibility(View.VISIBLE);
                    }
                } else if (abs < layout.getTotalScrollRange() - 10) {
                    bottomBarShown = false;
                    bottomBarLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
        recoverLayout2.setClickable(false);
        recoverLayout.setClickable(false);
        recoverLayout.setOnClickListener(this);
        recoverLayout2.setOnClickListener(this);
        findViewById(R.id.tv_filter).setOnClickListener(this);
        // Every list scroll, including those caused by scrollByScrollbar, moves the scrollbar to
        // match.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                updateScrollbarPosition();
            }
        });
        // Dragging the custom scrollbar scrolls the list
        scrollbarView.setOnTouchListener((view, event) -> {
            int action = event.getAction();
            // DOWN records the start point and disables the list. UP and CANCEL fall through to
            // re-enable it. Any other action is consumed without effect.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        float offset = event.getRawY() - touchStartY;
                        // Moves under 20 pixels return false without moving touchStartY, so they
                        // add up. Three moves of 8 pixels reach 24 and then scroll the list.
                        if (Math.abs(offset) < 20.0F) {
                            return false;
                        }
                        scrollByScrollbar(offset);
                        touchStartY = event.getRawY();
                        // The scrollbar is kept inside the list. With a list height of 1000 and a
                        // bar height of 100, a target Y past 900 is set to 900, and one below 0 is
                        // set to 0.
                        if (scrollbarView.getY() + offset + scrollbarView.getMeasuredHeight() >= recyclerView.getHeight()) {
                            scrollbarView.setY(recyclerView.getHeight() - scrollbarView.getMeasuredHeight());
                            return true;
                        }
                        if (scrollbarView.getY() + offset <= 0.0F) {
                            scrollbarView.setY(0.0F);
                            return true;
                        }
                        scrollbarView.setY(scrollbarView.getY() + offset);
                        return true;
                    }
                    if (action != MotionEvent.ACTION_CANCEL) {
                        return true;
                    }
                }
                recyclerView.setEnabled(true);
                scrollbarDragging = false;
            } else {
                touchStartY = event.getRawY();
                recyclerView.setEnabled(false);
                scrollbarDragging = true;
            }
            return true;
        });
        freeHintLayout = (LinearLayout) findViewById(R.id.ll_hit);
        freeHintText = (TextView) findViewById(R.id.tv_free_num_hit);
        goVipText = (TextView) findViewById(R.id.tv_go_vip);
        goVipText.setOnClickListener(this);
        findViewById(R.id.iv_hit_close).setOnClickListener(this);
        // The free hint appears only when checkIsGoh() is false, freeNum is positive and payment
        // is enabled. Its text includes freeNum.
        if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
            freeHintLayout.setVisibility(View.VISIBLE);
            freeHintText.setText("\u53ef\u514d\u8d39\u6062\u590d\u626b\u63cf\u51fa\u524d" + freeNum + "\u5f20\u56fe\u7247,");
        } else {
            freeHintLayout.setVisibility(View.GONE);
        }
        // The scanning animation starts as soon as the views exist, before init starts the scan.
        playScanAnim();
    }

    /**
     * The dialog is built once with fixed listeners; later calls only replace the message.
     * onWatchAd shows a loading dialog for five seconds, and only when the stored ad type is one
     * of the two video types.
     */
    private void showMaxNumHint(String content) {
        if (maxNumHintDialog == null) {
            maxNumHintDialog = new MaxNumHitDialog(this);
            maxNumHintDialog.setListener(new MaxNumHitDialog.MaxNumHitDialogListener() {
                @Override
                public void onOpenVipPage() {
                    // An empty URL returns silently. Otherwise the URL is opened with an
                    // ACTION_VIEW intent.
                    String url = PackageSchemeRouter.buildVipComboUrl(guideTag);
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    PhotoRecoverListOldActivity.this.startActivity(intent);
                }

                @Override
                public void onWatchAd() {
                    String adType = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                    if ("video_full".equals(adType) || "video_incentive".equals(adType)) {
                        PhotoRecoverListOldActivity.this.showLoadingDialog();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PhotoRecoverListOldActivity.this.dismissLoadingDialog();
                            }
                        }, 5000L);
                    }
                }

                @Override
                public void cancel() {}
            }, "recover_photo");
        }
        maxNumHintDialog.setMessage(content);
        maxNumHintDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_photo_list_old;
    }

    /**
     * initView must come first, because init subscribes the observer and starts the presenter, and
     * both touch the adapter and views built there.
     */
    @Override
    public void initEventAndData() {
        initView();
        init();
    }

    /**
     * Reads the extras before changStatusDark so darkMode has its final value. The two ad events
     * are posted only under the shown SimplifyUtil checks.
     */
    @Override
    public void initToolbar() {
        if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
            RxBus.getDefault().post(new InitScanResultAdEvent(15, this));
        }
        StatusBarUtil.setTransparentStatusBar(this);
        getBundleData();
        changStatusDark(darkMode);
        if (!SimplifyUtil.checkIsGoh()) {
            RxBus.getDefault().post(new PreLoadAdEvent(this));
        }
    }

    /**
     * Creates the presenter only when none exists yet.
     */
    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new ImageRecoverPresenter();
        }
    }

    /**
     * Only check events do anything. Unchecks, including those simpleSelected causes on the other
     * boxes of a group, fall through untouched. currentTimeMillis is read once so both ends of a
     * window share the same moment.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isChecked) {
            int id = button.getId();
            if (id == R.id.ck_sort) {
                simpleSelected(sortCheck, sortCheckBoxes);
                sortType = -1;
            } else if (id == R.id.ck_l2s) {
                simpleSelected(sizeDescCheck, sortCheckBoxes);
                sortType = 0;
            } else if (id == R.id.ck_s2l) {
                simpleSelected(sizeAscCheck, sortCheckBoxes);
                sortType = 1;
            } else if (id == R.id.ck_time_l2s) {
                simpleSelected(timeDescCheck, sortCheckBoxes);
                sortType = 2;
            } else if (id == R.id.ck_time_s2l) {
                simpleSelected(timeAscCheck, sortCheckBoxes);
                sortType = 3;
            } else if (id == R.id.ck_time_all) {
                simpleSelected(timeAllCheck, timeCheckBoxes);
                timeLayout.setVisibility(View.GONE);
                startTime = 0L;
                endTime = currentTimeMillis;
                timeAllSelected = true;
            } else if (id == R.id.ck_time_7) {
                // Last 7 days
                simpleSelected(time7Check, timeCheckBoxes);
                timeLayout.setVisibility(View.GONE);
                // 604800000 ms is 7 days, so at time T the window is T minus 7 days to T.
                startTime = currentTimeMillis - 604800000L;
                endTime = currentTimeMillis;
                timeAllSelected = false;
            } else if (id == R.id.ck_time_30) {
                // Between 30 and 7 days ago
                simpleSelected(time30Check, timeCheckBoxes);
                timeLayout.setVisibility(View.GONE);
                // 2592000000 ms is 30 days, so at time T the window runs from T minus 30 days to T
                // minus 7 days.
                startTime = currentTimeMillis - 2592000000L;
                endTime = currentTimeMillis - 604800000L;
                timeAllSelected = false;
            } else if (id == R.id.ck_time_over_30) {
                // Older than 30 days
                timeLayout.setVisibility(View.GONE);
                simpleSelected(timeOver30Check, timeCheckBoxes);
                startTime = 0L;
                // Start 0 and end T minus 30 days, so this option does not overlap the 30-day
                // option.
                endTime = currentTimeMillis - 2592000000L;
                timeAllSelected = false;
            } else {
                if (id == R.id.ck_time_diy) {
                    // Custom range: wait for the user to pick dates
                    simpleSelected(timeDiyCheck, timeCheckBoxes);
                    timeLayout.setVisibility(View.VISIBLE);
                    // Both date labels are cleared and the window resets to 0..now. The early
                    // return skips filterList, so the list only changes when tv_time_sure is
                    // pressed.
                    startTimeText.setText("");
                    endTimeText.setText("");
                    startTime = 0L;
                    endTime = System.currentTimeMillis();
                    timeAllSelected = false;
                    return;
                }
                if (id == R.id.ck_size_all) {
                    simpleSelected(sizeAllCheck, sizeCheckBoxes);
                    minSize = 0L;
                    maxSize = -1L;
                } else if (id == R.id.ck_size_10k) {
                    // The values are bytes: 10240 is 10 KiB, 102400 is 100 KiB and 1048576 is 1
                    // MiB. Neighbouring options share a bound, so the 100k option covers 10240 to
                    // 102400.
                    simpleSelected(size10kCheck, sizeCheckBoxes);
                    minSize = 0L;
                    maxSize = 10240L;
                } else if (id == R.id.ck_size_100k) {
                    simpleSelected(size100kCheck, sizeCheckBoxes);
                    minSize = 10240L;
                    maxSize = 102400L;
                } else if (id == R.id.ck_size_1m) {
                    simpleSelected(size1mCheck, sizeCheckBoxes);
                    minSize = 102400L;
                    maxSize = 1048576L;
                } else if (id == R.id.ck_size_over_1m) {
                    simpleSelected(sizeOver1mCheck, sizeCheckBoxes);
                    minSize = 1048576L;
                    maxSize = -1L;
                } else if (id == R.id.ck_format_all) {
                    simpleSelected(formatAllCheck, formatCheckBoxes);
                    formatFilter = "\u5168\u90e8";
                } else if (id == R.id.ck_format_jpg) {
                    simpleSelected(formatJpgCheck, formatCheckBoxes);
                    formatFilter = "jpg";
                } else if (id == R.id.ck_format_png) {
                    simpleSelected(formatPngCheck, formatCheckBoxes);
                    formatFilter = "png";
                } else if (id == R.id.ck_from_all) {
                    simpleSelected(fromAllCheck, fromCheckBoxes);
                    fromFilter = 0;
                } else if (id == R.id.ck_from_wx) {
                    simpleSelected(fromWxCheck, fromCheckBoxes);
                    fromFilter = 1;
                } else if (id == R.id.ck_from_qq) {
                    simpleSelected(fromQqCheck, fromCheckBoxes);
                    fromFilter = 2;
                } else if (id == R.id.ck_from_other) {
                    simpleSelected(fromOtherCheck, fromCheckBoxes);
                    fromFilter = 3;
                } else if (id == R.id.ck_from_cache) {
                    simpleSelected(fromCacheCheck, fromCheckBoxes);
                    fromFilter = 4;
                }
            }
            // Every completed pick re-runs the filter at once, with all groups' current values.
            filterList();
        }
    }

    /**
     * Repeated fast clicks are dropped first. Clicks on ll_setting, the drawer body, do nothing.
     * The back icon and the title both open the exit dialog.
     */
    @Override
    public void onClick(View view) {
        if (isFastRepeatClick()) {
            return;
        }
        if (view.getId() != R.id.ll_setting) {
            if (view.getId() == R.id.tv_starttime) {
                new PickerBuilder(this, (date, pickerView) -> {
                    // The chosen day's start is compared with endTime. A start day after the end
                    // day is refused with a toast, and the label and field stay unchanged.
                    if (FooterViewFactory.startOfDayMillis(date) > endTime) {
                        showToast("\u8bf7\u9009\u62e9\u6b63\u786e\u7684\u6700\u665a\u65f6\u95f4");
                        return;
                    }
                    startTimeText.setText(DateFormatter.formatDate(date.getTime()));
                    startTime = FooterViewFactory.startOfDayMillis(date);
                }).build().show();
            } else if (view.getId() == R.id.tv_endtime) {
                new PickerBuilder(this, (date, pickerView) -> {
                    // A date before startTime is refused. An accepted date is stored as the end of
                    // its day, so the window covers that whole day.
                    if (date.getTime() < startTime) {
                        showToast("\u8bf7\u9009\u62e9\u6b63\u786e\u7684\u6700\u665a\u65f6\u95f4");
                        return;
                    }
                    endTimeText.setText(DateFormatter.formatDate(date.getTime()));
                    endTime = FooterViewFactory.endOfDayMillis(date);
                }).build().show();
            } else if (view.getId() == R.id.iv_close) {
                drawerLayout.closeDrawers();
            } else if (view.getId() == R.id.tv_clear) {
                resetFilter();
            } else if (view.getId() == R.id.tv_sure) {
                filterList();
            } else if (view.getId() == R.id.tv_time_sure) {
                filterList();
            } else if (view.getId() != R.id.iv_navback && view.getId() != R.id.tv_title) {
                if (view.getId() == R.id.tv_right) {
                    // While scanning, the right button stops the scan
                    if (!scanStopped) {
                        // Stopping calls scanViewModel.refreshScan(), swaps to the finish
                        // animation and reveals the filter and rescan buttons. It then sets
                        // scanStopped, so the next tap reaches the select-all code below.
                        stopScanAnim();
                        filterText.setVisibility(View.VISIBLE);
                        scanStatusText.setText("\u626b\u63cf\u5df2\u505c\u6b62");
                        scanViewModel.refreshScan();
                        rightText.setText("\u5168\u9009");
                        rescanText.setVisibility(View.VISIBLE);
                        scanStopped = true;
                        return;
                    }
                    if (ListUtils.isNullOrEmpty(imageAdapter.getData())) {
                        showToast("\u6682\u65e0\u6570\u636e");
                        return;
                    }
                    // allSelected flips. Turning it on calls scanViewModel.resetScan() and turning
                    // it off calls startScan(); either way, onImageChecked then has the presenter
                    // recount the selection.
                    allSelected ^= true;
                    if (allSelected) {
                        rightText.setText("\u5168\u4e0d\u9009");
                        scanViewModel.resetScan();
                        onImageChecked(null, 0);
                    } else {
                        rightText.setText("\u5168\u9009");
                        scanViewModel.startScan();
                        onImageChecked(null, 0);
                    }
                } else if (view.getId() == R.id.tv_rescan) {
                    showRescanDialog();
                } else if (view.getId() != R.id.ll_recover && view.getId() != R.id.ll_recover2) {
                    if (view.getId() == R.id.ll_share) {
                        // Each action sets guideTag first, so any membership dialog opened by
                        // onActionClick carries the tag of the action that led to it.
                        guideTag = "\u5f15\u5bfc\u5f39\u6846_\u7167\u7247\u67e5\u627e\u5217\u8868_\u5206\u4eab";
                        // Operation codes for onActionClick: 1 export or recover, 2 delete,
                        // 3 share.
                        mPresenter.handleSelected(imageAdapter.getData(), 3, freeNum);
                    } else if (view.getId() == R.id.ll_delete) {
                        guideTag = "\u5f15\u5bfc\u5f39\u6846_\u7167\u7247\u67e5\u627e\u5217\u8868_\u5220\u9664";
                        mPresenter.handleSelected(imageAdapter.getData(), 2, freeNum);
                    } else if (view.getId() == R.id.tv_filter) {
                        if (ListUtils.isNullOrEmpty(scanViewModel.getImages())) {
                            showToast("\u6682\u65e0\u6570\u636e");
                            return;
                        }
                        // The drawer opens only when there are scan images to filter.
                        drawerLayout.openDrawer(Gravity.END);
                        if (timeAllCheck.isChecked()) {
                            endTime = System.currentTimeMillis();
                        }
                    } else if (view.getId() == R.id.iv_close) {
                        drawerLayout.closeDrawers();
                    } else if (view.getId() == R.id.tv_go_vip) {
                        // Opens the membership page with the tag of the last action.
                        VipPageLauncher.launch(this, guideTag);
                    } else if (view.getId() == R.id.iv_hit_close) {
                        freeHintLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Export or recover, operation 1. freeNum is passed along so the presenter can
                    // account for the free positions.
                    guideTag = "\u5f15\u5bfc\u5f39\u6846_\u7167\u7247\u67e5\u627e\u5217\u8868_\u5bfc\u51fa";
                    mPresenter.handleSelected(imageAdapter.getData(), 1, freeNum);
                }
            } else {
                showExitDialog();
            }
        }
    }

    /**
     * The observer is removed before releaseDao, and super.onDestroy runs last.
     */
    @Override
    public void onDestroy() {
        scanViewModel.getScanResults().removeObserver(scanObserver);
        scanViewModel.releaseDao();
        super.onDestroy();
    }

    /**
     * Back goes to the exit dialog and returns false, so the press does not close the screen. Only
     * the dialog's confirm calls finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * setIntent comes first so getBundleData, and later restoreFreeNum, read the new extras.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getBundleData();
    }

    @Override
    public void showFeedBackAdd() {
        showToast("\u975e\u5e38\u611f\u8c22\u60a8\u7684\u53cd\u9988\uff0c\u6211\u4eec\u5c06\u52aa\u529b\u6539\u5584\uff01");
    }

    /**
     * Receives the presenter's filtered list. The free items stay only for the unfiltered view:
     * sort, time, size and source must all be at their defaults, and formatFilter is not part of
     * this test. Then select-all is cleared, both counters updated, scanViewModel.startScan()
     * called and the selection recounted.
     */
    @Override
    public void showFilterList(List<ImageInfo> list) {
        // Free items only apply to the unfiltered list
        if (sortType == -1 && timeAllSelected && minSize == 0L && maxSize == -1L && fromFilter == 0) {
            restoreFreeNum();
        } else {
            clearFreeNum();
        }
        if (ListUtils.isNullOrEmpty(list)) {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            imageAdapter.notifyChanged(list);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            try {
                // Posting runs notifyChanged after the current layout pass instead of during it.
                recyclerView.post(() -> imageAdapter.notifyChanged(list));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        allSelected = false;
        picCountText.setText("" + list.size());
        picCountText2.setText("" + list.size());
        rightText.setText("\u5168\u9009");
        scanViewModel.startScan();
        onImageChecked(null, 0);
    }

    /**
     * Builds the limit message from recoverLabel and maxNum and shows it in the limit dialog.
     */
    @Override
    public void showMaxNumVipGuide(int maxNum) {
        showMaxNumHint("\u60a8\u5f53\u524d\u6700\u591a\u53ef\u514d\u8d39" + recoverLabel + maxNum + "\u5f20\u7167\u7247");
    }

    /**
     * The chosen box becomes non-clickable, so a tap cannot uncheck it, and every other box is
     * unchecked and made clickable again. Each of those unchecks fires onCheckedChanged with
     * false, which is ignored. Picking the 7-day box unchecks the all-time, 30-day, over-30 and
     * custom boxes.
     */
    public void simpleSelected(CheckBox box, List<CheckBox> list) {
        for (CheckBox other : list) {
            if (other == box) {
                box.setClickable(false);
                continue;
            }
            other.setChecked(false);
            other.setClickable(true);
        }
    }

    /**
     * Puts the screen back in its scanning state: progress 0, scanStopped false, filter and rescan
     * hidden, no selection count, adapter last count 0 and any result popup dismissed. The right
     * label changes after 200 ms. It does not start scanning itself; both callers follow it with
     * startScan.
     */
    private void resetScanViews() {
        progressText.setText("0");
        progressText2.setText("\u5df2\u626b\u63cf\u52300%");
        scanProgressBar.setProgress(0);
        scanStopped = false;
        rightText.postDelayed(() -> rightText.setText("\u505c\u6b62\u626b\u63cf"), 200L);
        scanStatusText.setText("\u6b63\u5728\u626b\u63cf\u4e2d");
        scanViewModel.cancelScan();
        recyclerView.setVisibility(View.VISIBLE);
        emptyContainer.setVisibility(View.GONE);
        rescanText.setVisibility(View.GONE);
        filterText.setVisibility(View.GONE);
        recoverText.setText("\u7acb\u5373" + recoverLabel);
        recoverText2.setText("\u7acb\u5373" + recoverLabel);
        selectedNumText.setText("");
        selectedNumText.setVisibility(View.GONE);
        selectedNumText2.setVisibility(View.GONE);
        showStatus(0);
        scanViewModel.startScan();
        if (imageAdapter != null) {
            imageAdapter.setLastCount(0);
        }
        if (scanResultDialog != null) {
            scanResultDialog.dismiss();
        }
    }

    /**
     * The default name is "Zip-" plus a time-based suffix. The dialog is built once, but its
     * listener is replaced on every call so the confirm shares the images from this call. A name
     * that trims to empty keeps the dialog open.
     */
    private void showZipShareDialog(List<ImageInfo> images) {
        String zipName = "Zip-" + DateUtil2.toFileNameTime(System.currentTimeMillis());
        if (fileNameDialog == null) {
            fileNameDialog = new InputDialog(mActivity, "\u786e\u5b9a\u5206\u4eab\u5417\uff1f", "\u5206\u4eabzip\u6587\u4ef6\u540d\uff1a",
                    "\u53d6\u6d88", "\u786e\u5b9a");
        }
        fileNameDialog.getEditText().setText(zipName);
        fileNameDialog.setOnDialogClickListener(new InputDialog.InputDialogListener() {
            @Override
            public void onConfirm() {
                String trimmedString = fileNameDialog.getEditText().getText().toString().trim();
                if (TextUtils.isEmpty(trimmedString)) {
                    PhotoRecoverListOldActivity.this.showToast("\u6587\u4ef6\u540d\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }
                fileNameDialog.dismiss();
                mPresenter.shareZip(images, trimmedString);
            }

            @Override
            public void onCancel() {
                fileNameDialog.dismiss();
            }
        });
        fileNameDialog.show();
    }

    /**
     * The dialog is built once. The message and listener are replaced on each call so confirm
     * deletes this call's images.
     */
    private void showDeleteConfirmDialog(List<ImageInfo> images) {
        // The count comes from selectedCount, last set by showStatus, not from images.
        String content = "\u786e\u8ba4\u5220\u9664\u8fd9" + selectedCount + "\u5f20\u7167\u7247\u5417\uff1f";
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog2(mActivity, content, "\u53d6\u6d88", "\u786e\u8ba4");
        }
        deleteDialog.setMessage(content);
        deleteDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                deleteDialog.dismiss();
                mPresenter.deleteImages(images);
            }

            @Override
            public void onCancel() {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * Hides the looping scan animation and plays the one-shot finish animation from the images
     * asset folder.
     */
    private void playFinishAnim() {
        scanAnimView.setVisibility(View.GONE);
        finishAnimView.setVisibility(View.VISIBLE);
        finishAnimView.setImageAssetsFolder("images");
        finishAnimView.setAnimation("scan_finsh_anim.json");
        finishAnimView.playAnimation();
    }

    // Keeps the custom scrollbar in step with the list's scroll position
    private void updateScrollbarPosition() {
        int scrollRange = recyclerView.computeVerticalScrollRange();
        int scrollExtent = recyclerView.computeVerticalScrollExtent();
        int scrollOffset = recyclerView.computeVerticalScrollOffset();
        int movableHeight = scrollExtent - scrollbarView.getHeight();
        if (scrollRange <= scrollExtent) {
            scrollbarView.setY(0.0F);
            return;
        }
        // With range 5000, extent 1000 and a bar height of 100, the movable height is 900. An
        // offset of 2000 gives Y = 900 / 4000 × 2000 = 450, and the end offset of 4000 gives 900,
        // the bottom.
        scrollbarView.setY(movableHeight * 1.0F / (scrollRange - scrollExtent) * scrollOffset);
    }

    /**
     * Detaches the observer before refreshScan, so no further scan updates reach the views of a
     * finishing screen.
     */
    private void releaseScan() {
        scanViewModel.getScanResults().removeObserver(scanObserver);
        scanViewModel.refreshScan();
    }

    /**
     * An empty list only shows a toast. The popup is built once and anchored to the bottom. count
     * is captured here, so the image-share callback tests the size of this call's list.
     */
    private void showSharePopup(List<ImageInfo> images) {
        if (ListUtils.isNullOrEmpty(images)) {
            showToast("\u8bf7\u5148\u9009\u62e9\u9700\u8981\u5206\u4eab\u7684\u56fe\u7247");
            return;
        }
        if (sharePopup == null) {
            sharePopup = new ShareWaySelecPopup(mActivity);
            sharePopup.setPopupGravity(Gravity.BOTTOM);
        }
        int count = images.size();
        String countText = "\uff08\u542b\u56fe\u7247" + count + "\u5f20\uff09";
        sharePopup.setPicInfo(true, true, countText,
                "(\u6700\u5927\u652f\u63019\u5f20\uff0c\u591a\u5f20\u4ee5ZIP\u538b\u7f29\u5305\u5206\u4eab\u66f4\u6e05\u6670)");
        sharePopup.setOnShareWaySelecClickListener(new ShareWaySelecPopup.ShareWayListener() {
            @Override
            public void onJpgShareClick() {
                // More than nine images cannot go out as separate images; a toast suggests the zip
                // option instead.
                if (count > 9) {
                    PhotoRecoverListOldActivity.this.showToast("\u6700\u5927\u652f\u63019\u5f20\uff0c\u5efa\u8bae\u4f7f\u7528zip\u65b9\u5f0f\u5206\u4eab");
                } else {
                    mPresenter.shareImages(images);
                }
            }

            @Override
            public void onZipShareClick() {
                showZipShareDialog(images);
            }
        });
        sharePopup.showPopupWindow();
    }

    /**
     * Cancels the scan animation if it is still running, then always plays the finish animation.
     */
    private void stopScanAnim() {
        if (scanAnimView != null && scanAnimView.isAnimating()) {
            scanAnimView.cancelAnimation();
        }
        playFinishAnim();
    }

    /**
     * The dialog is built once with fixed text. On confirm, the ad event id depends on sourceType,
     * then releaseScan detaches the observer before finish.
     */
    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog2(mActivity,
                    "\u9000\u51fa\u540e\u518d\u6b21\u8fdb\u5165\u9700\u91cd\u65b0\u626b\u63cf\uff0c\u786e\u8ba4\u9000\u51fa\u5417\uff1f",
                    "\u53d6\u6d88", "\u786e\u8ba4");
        }
        exitDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                exitDialog.dismiss();
                if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode()) {
                    if (sourceType == 1) {
                        RxBus.getDefault().post(new ShowAdEvent(6, "recover_photo"));
                    } else if (sourceType == 3) {
                        RxBus.getDefault().post(new ShowAdEvent(8, "recover_photo"));
                    } else {
                        RxBus.getDefault().post(new ShowAdEvent(7, "recover_photo"));
                    }
                }
                releaseScan();
                PhotoRecoverListOldActivity.this.finish();
            }

            @Override
            public void onCancel() {
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    /**
     * Checking the first box of four groups goes through onCheckedChanged, so each group whose
     * choice changes restores its defaults and re-runs filterList. A box that is already checked
     * fires no callback. The source group is not touched.
     */
    private void resetFilter() {
        sortCheck.setChecked(true);
        timeAllCheck.setChecked(true);
        sizeAllCheck.setChecked(true);
        formatAllCheck.setChecked(true);
    }

    /**
     * The old count is kept so the items that were free get redrawn. With freeNum 3, the limit
     * becomes 0 and positions 0, 1 and 2 are refreshed.
     */
    private void clearFreeNum() {
        int oldFreeNum = freeNum;
        int position = 0;
        freeNum = 0;
        imageAdapter.setFreeLimit(freeNum);
        for (; position < oldFreeNum; position++) {
            imageAdapter.notifyItemChanged(position);
        }
        freeHintLayout.setVisibility(View.GONE);
    }

    /**
     * Confirm resets the views, plays the scan animation and calls startScan. Cancel only
     * dismisses.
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
                resetScanViews();
                playScanAnim();
                PhotoRecoverListOldActivity.this.startScan();
            }

            @Override
            public void onCancel() {
                rescanDialog.dismiss();
            }
        });
        rescanDialog.show();
    }

    /**
     * Loads the looping scan animation, caches its composition and plays it, then stops the finish
     * animation if it is running.
     */
    private void playScanAnim() {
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
     * The popup is built once. Its close listener shows the filter guide the first time and then
     * writes 0 to the guide preference key. The title count is the adapter's current data size.
     */
    private void showScanResultDialog() {
        if (scanResultDialog == null) {
            scanResultDialog = new ResultPopup(this);
            scanResultDialog.setListener(new ResultPopup.ResultPopupListener() {
                @Override
                public void onClose() {
                    if (SimplifyUtil.isFirstShowNoviceGuidance()) {
                        NewbieGuide.with(PhotoRecoverListOldActivity.this).setLabel("guide1").alwaysShow(true)
                                .addGuidePage(GuidePage.newInstance()
                                .addHighLight(filterText)
                                .setLayoutRes(R.layout.view_guide_filter)).show();
                        SPCommonUtil.set("is_first_show_novice_guidance", 0);
                    }
                }
            });
        }
        int size = imageAdapter.getData().size();
        scanResultDialog.setTitle(scanDoneMessage + size + "\u5f20\u7167\u7247");
        scanResultDialog.setMessage(scanTipMessage);
        scanResultDialog.setCanceledOnTouchOutside(false);
        scanResultDialog.show();
    }

    /**
     * Reloads the count from the intent's key_free_num and redraws those positions. The final
     * visibility is decided by the same three checks used in initView; with freeNum 0 or a true
     * checkIsGoh(), the hint ends hidden.
     */
    private void restoreFreeNum() {
        freeNum = getIntent().getIntExtra("key_free_num", 0);
        imageAdapter.setFreeLimit(freeNum);
        for (int position = 0; position < freeNum; position++) {
            imageAdapter.notifyItemChanged(position);
        }
        freeHintLayout.setVisibility(View.VISIBLE);
        if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
            freeHintLayout.setVisibility(View.VISIBLE);
            freeHintText.setText("\u53ef\u514d\u8d39\u8bd5\u7528\u5217\u8868\u4e2d\u7684\u524d" + freeNum + "\u5f20\uff0c");
        } else {
            freeHintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Goes straight to the recover confirmation for the given list.
     */
    @Override
    public void showRecoveredImages(List<ImageInfo> list) {
        showRecoverConfirmDialog(list);
    }

    /**
     * A single image is shared directly; two or more go through the share-way popup.
     */
    public void shareSelected(List<ImageInfo> list) {
        if (list.size() == 1) {
            mPresenter.shareImage(list.get(0));
        } else {
            showSharePopup(list);
        }
    }

    /**
     * Plays the scan animation, then calls the view model's removeFiles with scanPaths, followed
     * by pauseScan. showLoading calls it 500 ms after resetting the views, and the rescan dialog
     * calls it directly.
     */
    public void startScan() {
        playScanAnim();
        scanViewModel.removeFiles(scanPaths);
        scanViewModel.pauseScan();
    }

    /**
     * Both counters show the adapter's data size.
     */
    public void refreshImageCount() {
        picCountText.setText("" + imageAdapter.getData().size());
        picCountText2.setText("" + imageAdapter.getData().size());
    }

    /**
     * Stores the count for the delete dialog. A count of zero or less greys out the recover, share
     * and delete controls and hides the count labels; a positive count shows "(n)" and the
     * selected styles.
     */
    @Override
    public void showStatus(int count) {
        this.selectedCount = count;
        if (count <= 0) {
            selectedNumText.setText("");
            selectedNumText.setVisibility(View.GONE);
            selectedNumText2.setVisibility(View.GONE);
            recoverText.setTextColor(getResources().getColor(R.color.text_rec_n));
            recoverText2.setTextColor(getResources().getColor(R.color.text_rec_n));
            recoverLayout.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_n);
            recoverLayout2.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_n);
            bottomShareIcon.setImageResource(R.mipmap.ic_filter_bottom_share_unselect);
            shareText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            bottomDeleteIcon.setImageResource(R.mipmap.ic_filter_bottom_delete_unselect);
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
            shareText.setTextColor(getResources().getColor(R.color.text_gray_333333));
            bottomShareIcon.setImageResource(R.mipmap.ic_filter_bottom_share_select);
            deleteText.setTextColor(getResources().getColor(R.color.text_gray_333333));
            bottomDeleteIcon.setImageResource(R.mipmap.ic_filter_bottom_delete_select);
        }
    }

    /**
     * Dismisses the filter dialog that showFilterDialog opened; it does nothing when none was
     * created.
     */
    @Override
    public void hideLoading() {
        if (filterDialog != null) {
            filterDialog.dismiss();
        }
    }

    /**
     * When checkIsGoh() reports true, every item is already usable, so the free limit and hint are
     * cleared.
     */
    public void onVipStatusChanged() {
        if (SimplifyUtil.checkIsGoh()) {
            clearFreeNum();
        }
    }

    /**
     * Shows the delete confirmation for the given list without the membership gate that
     * onActionClick applies.
     */
    public void confirmDelete(List<ImageInfo> list) {
        showDeleteConfirmDialog(list);
    }

    /**
     * Shows the same filter guide as the result popup's close, but without checking whether it is
     * the first time.
     */
    public void showFilterGuide() {
        NewbieGuide.with(this).setLabel("guide1").alwaysShow(true).addGuidePage(GuidePage.newInstance().addHighLight(filterText).setLayoutRes(R.layout.view_guide_filter))
                .show();
        SPCommonUtil.set("is_first_show_novice_guidance", 0);
    }

    /**
     * Omits key_file_type and key_free_num, so getBundleData sets both to 0 and no position counts
     * as free.
     */
    public static Bundle buildBundle(List<String> paths, String title, int type, boolean dark, boolean showFrom, int sourceType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_for_paths", (Serializable) paths);
        bundle.putString("key_title", title);
        bundle.putInt("key_type", type);
        bundle.putBoolean("key_for_dark", dark);
        bundle.putBoolean("key_show_from", showFrom);
        bundle.putInt("key_source_type", sourceType);
        return bundle;
    }

    /**
     * The dialog is built once; the message and listener are reset on each call so confirm saves
     * this call's images.
     */
    private void showRecoverConfirmDialog(List<ImageInfo> images) {
        String content = "\u786e\u8ba4" + recoverLabel + "\u9009\u4e2d\u7167\u7247\u5417\uff1f";
        if (recoverDialog == null) {
            recoverDialog = new ConfirmDialog2(mActivity, content, "\u53d6\u6d88", "\u786e\u8ba4");
        }
        recoverDialog.setMessage(content);
        recoverDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                recoverDialog.dismiss();
                mPresenter.saveImages(images);
            }

            @Override
            public void onCancel() {
                recoverDialog.dismiss();
            }
        });
        recoverDialog.show();
    }

    /**
     * Stores the total for ScanObserver's progress percentage.
     */
    @Override
    public void showFileCount(int total) {
        this.totalCount = total;
        String totalLog = "total:" + this.totalCount;
    }

    /**
     * The item goes to the preview as JSON. key_is_free is true below freeNum, so freeNum 3 marks
     * positions 0 to 2.
     */
    @Override
    public void onImageClick(ImageInfo info, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_type", recoverType);
        bundle.putString("imageInfo", JsonUtil.toJson(info));
        bundle.putBoolean("key_is_free", position < freeNum);
        startActivity(PhotoPreviewNewActivity.class, bundle);
    }

    /**
     * The full set of extras that getBundleData reads, including the file type and the free count.
     */
    public static Bundle buildBundleWithFreeNum(List<String> paths, String title, int type, boolean dark, boolean showFrom,
                                                int sourceType, int fileType, int freeNum) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_for_paths", (Serializable) paths);
        bundle.putString("key_title", title);
        bundle.putInt("key_type", type);
        bundle.putBoolean("key_for_dark", dark);
        bundle.putBoolean("key_show_from", showFrom);
        bundle.putInt("key_source_type", sourceType);
        bundle.putInt("key_file_type", fileType);
        bundle.putInt("key_free_num", freeNum);
        return bundle;
    }

    /**
     * Removes each deleted item from the adapter, updates both counters and has the presenter
     * recount the selection. The result notice then goes out with the count and the praise dialog.
     */
    @Override
    public void onDeleteSuccess(List<ImageInfo> list) {
        String message = "\u6210\u529f\u5220\u9664" + list.size() + "\u5f20\u7167\u7247";
        for (ImageInfo info : list) {
            imageAdapter.remove(info);
        }
        picCountText.setText("" + imageAdapter.getData().size());
        picCountText2.setText("" + imageAdapter.getData().size());
        mPresenter.recoverImages(imageAdapter.getData());
        SaveResultNotifier.getInstance().showSaveResult(mActivity, 1, message, "recover_success_delete_files", list.size(), praiseDialog);
    }

    /**
     * vipGuideDialog is created once, with the guideTag of that first call. freeRecoverDialog's
     * listener and type are replaced on every call. Cancelling the combo dialog opens
     * freeRecoverDialog instead of closing the flow.
     */
    private void showVipGuideDialog(String content, int type) {
        if (vipGuideDialog == null) {
            vipGuideDialog = new ComboDialog(mActivity, guideTag);
        }
        if (freeRecoverDialog == null) {
            freeRecoverDialog = new VipGuideDialog(mActivity);
        }
        freeRecoverDialog.setListener(new VipGuideDialog.AdRewardListener() {
            @Override
            public void onOpenVipPage() {
                String url = PackageSchemeRouter.buildVipComboUrl(guideTag);
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                PhotoRecoverListOldActivity.this.startActivity(intent);
            }

            @Override
            public void onExperienceVip() {
                // Without a login it shows a toast and opens the login URL when one exists.
                // Otherwise it records the tap and its time, then opens the app store.
                if (!SimplifyUtil.checkLogin()) {
                    PhotoRecoverListOldActivity activity = PhotoRecoverListOldActivity.this;
                    activity.showToast(activity.getString(R.string.toast_login_give_vip));
                    String url = PackageSchemeRouter.getLoginUrl();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    PhotoRecoverListOldActivity.this.startActivity(intent);
                    return;
                }
                PhotoRecoverListOldActivity.this.setClickExperienceVip(true);
                PhotoRecoverListOldActivity.this.setClickExperienceVipTime(System.currentTimeMillis());
                FooterViewFactory.goToAppStore(mActivity);
            }

            @Override
            public void onWatchAd() {
                String adType = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                if ("video_full".equals(adType) || "video_incentive".equals(adType)) {
                    PhotoRecoverListOldActivity.this.showLoadingDialog();
                    new Handler().postDelayed(() -> PhotoRecoverListOldActivity.this.dismissLoadingDialog(), 5000L);
                }
            }

            @Override
            public void cancel() {}
        }, type, "recover_photo");
        vipGuideDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void cancel() {
                freeRecoverDialog.show();
            }

            @Override
            public void onOpenVipPage() {
                String url = PackageSchemeRouter.buildVipComboUrl(guideTag);
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                PhotoRecoverListOldActivity.this.startActivity(intent);
            }
        });
        vipGuideDialog.setMessage(content);
        vipGuideDialog.show();
    }

    /**
     * Flips allSelected and refreshes the adapter with the given list. The right label follows the
     * new state.
     */
    @Override
    public void showImages(List<ImageInfo> list) {
        allSelected ^= true;
        if (imageAdapter != null) {
            imageAdapter.notifyChanged(list);
        }
        if (allSelected) {
            rightText.setText("\u5168\u4e0d\u9009");
        } else {
            rightText.setText("\u5168\u9009");
        }
    }

    /**
     * Built once and not cancelable, so only hideLoading closes it.
     */
    public void showFilterDialog() {
        if (filterDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_filter, null);
            filterDialog = new AlertDialog.Builder(this).setView(view).create();
            filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            filterDialog.setCancelable(false);
        }
        filterDialog.show();
    }

    /**
     * Falls back to the external storage root when no paths were passed, then has the presenter
     * remove the paths and resets the views. Scanning starts after a 500 ms delay.
     */
    @Override
    public void showLoading() {
        if (ListUtils.isNullOrEmpty(scanPaths)) {
            scanPaths = new ArrayList<>();
            scanPaths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        mPresenter.removePaths(scanPaths);
        resetScanViews();
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                PhotoRecoverListOldActivity.this.startScan();
            }
        }, 500L);
    }

    // Converts a scrollbar drag distance into a list scroll
    private void scrollByScrollbar(float offset) {
        if (recyclerView.isComputingLayout()) {
            return;
        }
        int scrollRange = recyclerView.computeVerticalScrollRange();
        int scrollExtent = recyclerView.computeVerticalScrollExtent();
        // With range 5000, extent 1000 and a bar height of 100, a 30-pixel drag maps to 4000 / 900
        // × 30 ≈ 133 pixels of list.
        int scrollDistance = (int) ((scrollRange - scrollExtent) * 1.0F
                / (scrollExtent - scrollbarView.getHeight()) * offset);
        try {
            // Pixels become item positions at four items per row. With an image height of 200, 133
            // pixels give 2, below 40, so the list scrolls by pixels; a drag worth 2222 pixels
            // gives 44 and jumps to first visible + 44. A zero image height throws, and the catch
            // absorbs it.
            int itemOffset = scrollDistance * 4 / imageAdapter.getImageHeight();
            if (Math.abs(itemOffset) < 40) {
                recyclerView.scrollBy(0, scrollDistance);
            } else {
                int position = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                recyclerView.scrollToPosition(position + itemOffset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Operation 3 shares, 2 deletes and any other value exports or recovers; an empty list only
     * shows a toast. Delete and export are gated only when checkIsGoh() and checkMode() are both
     * false.
     */
    @Override
    public void onActionClick(List<ImageInfo> list, int operation) {
        if (operation == 3) {
            if (ListUtils.isNullOrEmpty(list)) {
                showToast("\u8bf7\u5148\u9009\u62e9\u9700\u8981\u5206\u4eab\u7684\u7167\u7247");
                return;
            }
            if (list.size() == 1) {
                mPresenter.shareImage(list.get(0));
            } else {
                showSharePopup(list);
            }
        } else if (operation == 2) {
            if (ListUtils.isNullOrEmpty(list)) {
                showToast("\u8bf7\u5148\u9009\u62e9\u9700\u8981\u5220\u9664\u7684\u7167\u7247");
                return;
            }
            if (!SimplifyUtil.checkIsGoh()) {
                if (!SimplifyUtil.checkMode() && SimplifyUtil.isShowAdDelete()
                        && SimplifyUtil.getNoTViPCanDeleteCount() <= 0) {
                    showVipGuideDialog("\uff08\u6279\u91cf\u5220\u9664\u9700\u4f1a\u5458\u6743\u9650\uff09", 16);
                } else {
                    showDeleteConfirmDialog(list);
                }
            } else {
                showDeleteConfirmDialog(list);
            }
        } else {
            if (ListUtils.isNullOrEmpty(list)) {
                showToast("\u8bf7\u5148\u9009\u62e9\u8981" + recoverLabel + "\u7684\u7167\u7247");
                return;
            }
            if (!SimplifyUtil.checkIsGoh()) {
                // If the single-ad export limit is 5 and 6 items are selected, the limit hint is
                // shown instead of the confirmation.
                if (!SimplifyUtil.checkMode() && SimplifyUtil.isShowAdFreeReorecover()
                        && list.size() > SimplifyUtil.getOneWatchAdFreeExportNum()) {
                    showMaxNumHint("\u60a8\u5f53\u524d\u6700\u591a\u53ef\u514d\u8d39" + recoverLabel
                            + SimplifyUtil.getOneWatchAdFreeExportNum() + "\u4e2a\u6587\u4ef6");
                } else {
                    showRecoverConfirmDialog(list);
                }
            } else {
                showRecoverConfirmDialog(list);
            }
        }
    }

    /**
     * Opens the membership guide dialogs with the given message and type.
     */
    public void showVipHint(String content, int type) {
        showVipGuideDialog(content, type);
    }

    /**
     * Inserts at the head of the view model's list, notifies the adapter of position 0 and scrolls
     * there so the new item is visible.
     */
    public void addImage(ImageInfo info) {
        scanViewModel.getImages().add(0, info);
        imageAdapter.notifyItemInserted(0);
        recyclerView.scrollToPosition(0);
    }

    /**
     * Called with the number of items saved. It resets select-all, clears the count and unchecks
     * each selected item in place, redrawing only those positions. The result notice then goes out
     * with the count.
     */
    @Override
    public void showProgress(int count) {
        String message = "\u6210\u529f" + recoverLabel + count + "\u5f20\u7167\u7247";
        if (rightText.getText().toString().equals("\u5168\u4e0d\u9009")) {
            rightText.setText("\u5168\u9009");
        }
        allSelected = false;
        showStatus(0);
        for (int position = 0; position < imageAdapter.getData().size(); position++) {
            ImageInfo info = imageAdapter.getData().get(position);
            if (info != null && info.isSelect()) {
                info.setSelect(false);
                imageAdapter.notifyItemChanged(position);
            }
        }
        if (SimplifyUtil.checkMode()) {
            SimplifyAccountNumUtil.recordRecoverFreeNumOfCheckMode();
        }
        SaveResultNotifier.getInstance().showSaveResult(mActivity, 1, message, "recover_success_recover", count, praiseDialog);
    }

    /**
     * Ignores its arguments and has the presenter recount the whole adapter list, so callers pass
     * null and 0.
     */
    @Override
    public void onImageChecked(ImageInfo info, int position) {
        mPresenter.recoverImages(imageAdapter.getData());
    }

    /**
     * Empty: this screen's selection goes through onImageChecked.
     */
    @Override
    public void onItemChecked(FileSelectBean bean, int position) {}

    /**
     * Always returns false.
     */
    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return this;
    }

    /**
     * Applies each ImageScan state to the views. START_SCAN and CHANGE refresh the list, END_SCAN
     * and STOP finish the scan UI and may show the result popup or ad, and CHECK redraws all
     * items. ADD_DATA, CLICK and any other state do nothing.
     */
    public class ScanObserver implements Observer<ImageScan> {
        @Override
        public void onChanged(ImageScan scan) {
            if (scan.getImageScanState() == ImageScan.ImageScanState.START_SCAN) {
                // Calls cancelScan, hides rescan and redraws the adapter from the view model's
                // images.
                scanViewModel.cancelScan();
                rescanText.setVisibility(View.GONE);
                scanStatusText.setText("\u6b63\u5728\u626b\u63cf\u4e2d");
                if (imageAdapter != null) {
                    imageAdapter.notifyChanged(scanViewModel.getImages());
                }
            } else if (scan.getImageScanState() == ImageScan.ImageScanState.CHANGE) {
                // The refresh waits 200 ms while the counters update at once. An empty list does
                // not hide the grid here; only END_SCAN does that.
                List<ImageInfo> list = scanViewModel.getImages();
                imageList = list;
                if (!ListUtils.isNullOrEmpty(list)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyContainer.setVisibility(View.GONE);
                }
                if (imageAdapter != null) {
                    recyclerView.postDelayed(() -> imageAdapter.notifyChanged(list), 200L);
                    picCountText.setText("" + list.size());
                    picCountText2.setText("" + list.size());
                    int scannedCount = scan.getProgress();
                    if (totalCount != 0) {
                        // Progress stays between 1 and 99 until the scan ends
                        int progress = scannedCount * 100 / totalCount;
                        // With 37 of 200 files scanned the percentage is 37 × 100 / 200 = 18. One
                        // of 500 gives 0, shown as 1, and 500 of 500 gives 100, shown as 99.
                        if (progress == 0) {
                            progress = 1;
                        }
                        if (progress >= 100) {
                            progress = 99;
                        }
                        progressText.setText(String.valueOf(progress));
                        progressText2.setText("\u5df2\u626b\u63cf\u5230" + progress + "%");
                        scanProgressBar.setProgress(progress);
                    }
                }
            } else if (scan.getImageScanState() != ImageScan.ImageScanState.ADD_DATA) {
                // Sets every progress view to 100, sets scanStopped so the right button becomes
                // select-all, and stops the animation. The result popup or ad event is sent only
                // when isDataEmpty() returns true.
                if (scan.getImageScanState() == ImageScan.ImageScanState.END_SCAN) {
                    scanStatusText.setText("\u626b\u63cf\u5b8c\u6210");
                    rightText.setText("\u5168\u9009");
                    scanStopped = true;
                    progressText.setText(String.valueOf(100));
                    progressText2.setText("\u5df2\u626b\u63cf\u5230100%");
                    filterText.setVisibility(View.VISIBLE);
                    scanProgressBar.setProgress(100);
                    stopScanAnim();
                    if (scanViewModel.isDataEmpty()) {
                        if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode()
                                && SimplifyUtil.isShowAdRecoverComplete()) {
                            int size = imageAdapter.getData().size();
                            RxBus.getDefault()
                                    .post(new ShowScanResultAdEvent(15,
                                    scanDoneMessage + size + "\u5f20\u7167\u7247", PhotoRecoverListOldActivity.this,
                                    scanTipMessage));
                        } else {
                            showScanResultDialog();
                        }
                    }
                    if (ListUtils.isNullOrEmpty(scanViewModel.getImages())) {
                        recyclerView.setVisibility(View.GONE);
                        emptyContainer.setVisibility(View.VISIBLE);
                        freeHintLayout.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyContainer.setVisibility(View.GONE);
                        // The free hint reappears only under the same three checks as in initView.
                        if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
                            freeHintLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (scan.getImageScanState() == ImageScan.ImageScanState.CHECK) {
                    // Redraws every item, with no change to the data list.
                    if (imageAdapter != null) {
                        imageAdapter.notifyDataSetChanged();
                    }
                } else if (scan.getImageScanState() != ImageScan.ImageScanState.CLICK
                        && scan.getImageScanState() == ImageScan.ImageScanState.STOP) {
                    // Only STOP reaches this branch. Unlike END_SCAN, it does not change the
                    // progress views or scanStopped.
                    filterText.setVisibility(View.VISIBLE);
                    int size = imageAdapter.getData().size();
                    if (scanViewModel.isDataEmpty()) {
                        if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode()
                                && SimplifyUtil.isShowAdRecoverComplete()) {
                            RxBus.getDefault()
                                    .post(new ShowScanResultAdEvent(15,
                                    scanDoneMessage + size + "\u5f20\u7167\u7247", PhotoRecoverListOldActivity.this,
                                    scanTipMessage));
                        } else {
                            showScanResultDialog();
                        }
                    }
                    stopScanAnim();
                }
            }
        }
    }
}

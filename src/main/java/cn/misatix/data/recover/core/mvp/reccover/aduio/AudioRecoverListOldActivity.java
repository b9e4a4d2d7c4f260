/*
 * Shows the audio files a storage scan finds and lets the user filter, select, play, export or
 * recover, delete and share them, with membership, ad and rating prompts around those actions.
 * initToolbar reads the launch extras and initEventAndData builds the views. init then creates the
 * scan view model, attaches ScanStateListener with observeForever and starts the presenter.
 * onScanRequested hands the paths to the presenter and starts the scan 500 ms later, and scan
 * states then drive progress, counters and the stop or select-all button. Action buttons pass the
 * adapter list and an action code to mPresenter.handleSelected, and onSelectionConfirm takes the
 * picked rows with the same codes into limit checks and confirm dialogs. Filter check boxes update
 * shared filter fields and call filterList, and showFilterList displays a filtered list.
 */
package cn.misatix.data.recover.core.mvp.reccover.aduio;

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
import cn.zalmevex.chat.recovery.AudioPlayerDialog;
import cn.zalmevex.chat.recovery.CleanView;
import cn.zalmevex.chat.recovery.ColorBlendUtil;
import cn.zalmevex.chat.recovery.ComboDialog;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.DateFormatter;
import cn.zalmevex.chat.recovery.FeedBackDialog;
import cn.zalmevex.chat.recovery.FileTypes;
import cn.zalmevex.chat.recovery.FileUtil;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.GoAppStoreDialog;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import cn.zalmevex.chat.recovery.ImageScanViewModel2;
import cn.zalmevex.chat.recovery.MaxNumHitDialog;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.PickerBuilder;
import cn.zalmevex.chat.recovery.PraiseDialog;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoverContract;
import cn.zalmevex.chat.recovery.RecoverSearchController;
import cn.zalmevex.chat.recovery.ResultPopup;
import cn.zalmevex.chat.recovery.SaveResultNotifier;
import com.blankj.utilcode.util.ScreenUtils;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.StoragePaths2;
import cn.zalmevex.chat.recovery.ToastUtil;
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

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.annotation.NonNull;
import cn.zalmevex.chat.recovery.RxBus;

/**
 * Serves as the presenter's view through RecoverContract.RecoverViewListener and CleanView, as the
 * listener for every filter check box, and as the click handler for most buttons, with onClick
 * dispatching on view id.
 */
public class AudioRecoverListOldActivity extends BaseActivity<ApkDeletePresenter> implements RecoverContract.RecoverViewListener, CleanView,CompoundButton.OnCheckedChangeListener, View.OnClickListener{
    //筛选选项
    public List<CheckBox> sortChecks = new ArrayList<>();
    /**
     * Each group list, sortChecks included, is one radio set for simpleSelected: checking a box
     * unchecks the others in its list. sortChecks holds both the size sort and the time sort
     * boxes, so only one sort order can be active at a time.
     */
    public List<CheckBox> timeChecks = new ArrayList<>();
    public List<CheckBox> sizeChecks = new ArrayList<>();
    public List<CheckBox> formatChecks = new ArrayList<>();

    //筛选参数
    public long filterStartTime = 0;
    /**
     * Captured when the activity object is built; the all-time option and the tv_filter click move
     * it to the current time.
     */
    public long filterEndTime = System.currentTimeMillis();
    public long filterMinSize = 0;
    /**
     * -1 is stored by the size-all and over-10M options in place of an upper limit; showFilterList
     * treats min 0 with max -1 as no size filter.
     */
    public long filterMaxSize = -1;
    /**
     * Passed unchanged to filterFiles; nothing in this class changes it.
     */
    public boolean filterEnabled = true;
    /**
     * Sort codes set by onCheckedChanged: -1 for the default order, 0 and 1 for the two size sort
     * boxes, 2 and 3 for the two time sort boxes.
     */
    public int sortType = -1;
    /**
     * Holds either the all-formats label or a lowercase extension such as mp3; showFilterList
     * compares it with the all label to decide whether a format filter is active.
     */
    public String formatFilter = "全部";

    public boolean darkMode = false;
    public int recoverType = 1;// 0:恢复 1:导出
    /**
     * Verb placed in button text, prompts and toasts; getBundleData switches it when recoverType
     * is 0.
     */
    public String actionLabel = "导出";
    public List<String> scanPaths = new ArrayList<>();
    public String title = null;
    /**
     * Lets the app bar listener change bottomBarLayout only when the collapse threshold is
     * crossed, not on every offset callback.
     */
    public boolean isToolbarCollapsed = false;
    /**
     * Set through setScanTotal; while it is 0, CHANGE events leave the progress views untouched.
     */
    public int scanTotal = 0;
    /**
     * False while a scan runs, when a tap on tv_right stops the scan; true after the scan ends or
     * is stopped, when tv_right toggles select all.
     */
    public boolean isEditMode = false;
    public boolean allSelected = false;
    public String scanDonePrefix = "扫描完成，共扫描到";
    public String scanTip = "如果您的音频较多，可点击右上角【筛选】按钮查找。";
    /**
     * Last count given to setSelectedCount; the delete prompt text reads it.
     */
    public int selectedCount;
    public ImageScanViewModel2 viewModel;
    /**
     * Registered with observeForever in init, so it is not bound to the activity lifecycle and has
     * to be removed explicitly, as onDestroy and removeScanObserver do.
     */
    public Observer<ImageScan> scanListener = new ScanStateListener();
    public RecoverSearchController searchHelper;
    public int sourceType;
    public String childType;
    public int freeNum; //列表前多少个文件可免费

    public Dialog filterDialog;

    /**
     * Replaced by the view model's list on every CHANGE event; the search controller receives this
     * reference when it opens.
     */
    public List<FileSelectBean> fileList = new ArrayList<>();
    public FileSelectAdapter fileAdapter;
    public ViewModelProvider viewModelProvider;
    /**
     * Tag for the current action, used as the combo dialog's event tag and as input to the VIP
     * URL; each action button sets it before calling the presenter.
     */
    public String guideKey = "引导弹框_音频频查找列表_导出";

    public PraiseDialog rateDialog;
    public GoAppStoreDialog hintDialog;
    public FeedBackDialog feedbackDialog;
    public ConfirmDialog2 deleteConfirmDialog;
    public ConfirmDialog2 recoverConfirmDialog;
    public ConfirmDialog2 exitConfirmDialog;
    public ConfirmDialog2 rescanDialog;
    public ComboDialog exportVipDialog;
    public VipGuideDialog adDialog;
    public AudioPlayerDialog playAudioDialog;
    public AppBarLayout appBarLayout;
    public RelativeLayout toolbarLayout;
    public ImageView backIcon;
    public TextView titleText;
    public TextView rightText;
    public LinearLayout bottomBarLayout;
    public LinearLayout recoverLayout;
    public LinearLayout recoverLayout2;
    public TextView recoverText;
    public TextView recoverTextBottom;
    public ImageView scrollbar;
    public DrawerLayout drawerLayout;
    public LinearLayout timeLayout;
    public LinearLayout settingLayout;
    public ImageView shareIcon;
    public ImageView deleteIcon;
    public TextView shareText;
    public TextView deleteText;
    public TextView filterText;

    public CheckBox sortCheck;
    public CheckBox sortLargeToSmallCheck;
    public CheckBox sortSmallToLargeCheck;
    public CheckBox timeLargeToSmallCheck;
    public CheckBox timeSmallToLargeCheck;
    public CheckBox timeAllCheck;
    public CheckBox time7DaysCheck;
    public CheckBox time30DaysCheck;
    public CheckBox timeOver30DaysCheck;
    public CheckBox timeCustomCheck;
    public TextView startTimeText;
    public TextView endTimeText;

    public CheckBox sizeAllCheck;
    public CheckBox size3MCheck;
    public CheckBox size10MCheck;
    public CheckBox sizeOver10MCheck;

    public CheckBox formatAllCheck;
    public CheckBox formatMp3Check;
    public CheckBox formatWavCheck;
    public CheckBox formatM4aCheck;
    public CheckBox formatAacCheck;
    public CheckBox formatAmrCheck;

    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public TextView scanStatusText;
    public TextView progressText;
    public TextView selectNumText;
    public TextView countText;
    public TextView rescanText;
    public TextView countText1;
    public ImageView searchIcon;
    public TextView progressText2;
    public TextView selectNumBottomText;
    public ProgressBar progressBar;
    public LinearLayout vipHitLayout;
    public TextView freeNumHitText;
    public TextView goVipText;
    public LottieAnimationView scanAnim;
    public LottieAnimationView finishAnim;
    public MaxNumHitDialog maxNumHintDialog;

    /**
     * Built lazily in showScanResultGuide; resetScanState dismisses it when a new scan starts.
     */
    public ResultPopup guideHelper;
    /**
     * True only while the all-time option is selected. showFilterList checks this flag instead of
     * the time fields, because those fields get refreshed to the current time.
     */
    public boolean isAllTimeFilter = true;

    /**
     * Copies the launch extras into fields. Without extras every field keeps its initializer, so
     * recoverType stays 1 with the export label. With extras, a missing key_type gives 0, and the
     * label switches to the recover verb.
     */
    private void getBundleData() {
        Bundle bundle=getIntent().getExtras();
        if(null!=bundle){
            // Null when the key is absent, in which case onScanRequested falls back to the external
            // storage root.
            scanPaths = (List<String>) bundle.getSerializable("key_for_paths");
            title = bundle.getString("key_title");
            recoverType = bundle.getInt("key_type", 0);
            darkMode = bundle.getBoolean("key_for_dark", false);
            sourceType = bundle.getInt("key_source_type", 2);
            childType = bundle.getString("key_child_type", "clear_all");
            freeNum = bundle.getInt("key_free_num", 0);
            if (recoverType == 0) {
                actionLabel = "恢复";
            }
        }
    }

    /**
     * Writes the extras that getBundleData reads, under the same keys. key_for_dark is not
     * written, so a bundle from here opens in light mode unless the caller adds it. The cast
     * requires the caller's list to be a Serializable implementation such as ArrayList.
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

    /**
     * Binds views, wires listeners, builds the rating, app-store and feedback dialogs, the adapter
     * and the drag scrollbar, then starts the scan animation. It reads title, actionLabel and
     * freeNum, so getBundleData has to run first or the field initializers show.
     */
    private void initView(){
        ((TextView) findViewById(R.id.tv_unit)).setText("个");
        ((TextView) findViewById(R.id.tv_unit1)).setText("个");
        appBarLayout = findViewById(R.id.app_bar_layout);
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backIcon = findViewById(R.id.iv_navback);
        titleText = findViewById(R.id.tv_title);
        rightText = findViewById(R.id.tv_right);
        bottomBarLayout = findViewById(R.id.ll_top_bottom);
        recoverLayout = findViewById(R.id.ll_recover);
        recoverText = findViewById(R.id.tv_recover);
        scrollbar = findViewById(R.id.scrollbar);
        scanAnim = findViewById(R.id.lottieAnimationView);
        finishAnim = findViewById(R.id.lottieAnimationView2);
        emptyLayout = findViewById(R.id.ll_container_empty);
        scanStatusText = findViewById(R.id.tv_scan_status);
        progressText = findViewById(R.id.tv_progress);
        selectNumText = findViewById(R.id.tv_selec_num);
        countText = findViewById(R.id.tv_picNum);
        rescanText = findViewById(R.id.tv_rescan);
        countText1 = findViewById(R.id.tv_picNum1);
        deleteText = findViewById(R.id.tv_delete);
        searchIcon = findViewById(R.id.iv_search);
        // The search icon is optional in the layout; it starts hidden, and resetScanState hides it
        // again.
        if (searchIcon != null) {
            searchIcon.setVisibility(View.GONE);
            searchIcon.setOnClickListener(this);
        }
        recoverLayout2 = findViewById(R.id.ll_recover2);
        recoverTextBottom = findViewById(R.id.tv_recover2);
        progressText2 = findViewById(R.id.tv_progress2);
        selectNumBottomText = findViewById(R.id.tv_selec_num2);
        progressBar = findViewById(R.id.progress);
        progressBar.setMax(100);
        recyclerView = findViewById(R.id.recycler_view);

        drawerLayout=findViewById(R.id.drawerlayout);
        // Locked closed so an edge swipe cannot open the filter drawer; only openDrawer from
        // tv_filter opens it. While it is open it is unlocked so it can be swiped shut, and
        // closing locks it again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        timeLayout = findViewById(R.id.ll_time);
        settingLayout = findViewById(R.id.ll_setting);
        shareIcon = findViewById(R.id.iv_bottom_share);
        deleteIcon = findViewById(R.id.iv_bottom_delete);
        shareText = findViewById(R.id.tv_share);
        // Share and delete start in the grey, inactive look; setSelectedCount recolours them as
        // the selection changes.
        shareText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        deleteText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        filterText = findViewById(R.id.tv_filter);

        sortCheck = findViewById(R.id.ck_sort);
        sortLargeToSmallCheck = findViewById(R.id.ck_l2s);
        sortSmallToLargeCheck = findViewById(R.id.ck_s2l);
        timeLargeToSmallCheck = findViewById(R.id.ck_time_l2s);
        timeSmallToLargeCheck = findViewById(R.id.ck_time_s2l);

        timeAllCheck = findViewById(R.id.ck_time_all);
        time7DaysCheck = findViewById(R.id.ck_time_7);
        time30DaysCheck = findViewById(R.id.ck_time_30);
        timeOver30DaysCheck = findViewById(R.id.ck_time_over_30);
        timeCustomCheck = findViewById(R.id.ck_time_diy);
        startTimeText = findViewById(R.id.tv_starttime);
        endTimeText = findViewById(R.id.tv_endtime);

        sizeAllCheck = findViewById(R.id.ck_size_all);
        size3MCheck = findViewById(R.id.ck_size_3m);
        size10MCheck = findViewById(R.id.ck_size_10m);
        sizeOver10MCheck = findViewById(R.id.ck_size_over_10m);

        formatAllCheck = findViewById(R.id.ck_format_all);
        formatMp3Check = findViewById(R.id.ck_format_mp3);
        formatWavCheck = findViewById(R.id.ck_format_wav);
        formatM4aCheck = findViewById(R.id.ck_format_m4a);
        formatAacCheck = findViewById(R.id.ck_format_aac);
        formatAmrCheck = findViewById(R.id.ck_format_amr);
        // simpleSelected compares boxes by reference, so the order inside each list does not
        // matter.
        sortChecks.add(sortCheck);
        sortChecks.add(sortLargeToSmallCheck);
        sortChecks.add(sortSmallToLargeCheck);
        sortChecks.add(timeLargeToSmallCheck);
        sortChecks.add(timeSmallToLargeCheck);

        timeChecks.add(timeAllCheck);
        timeChecks.add(time7DaysCheck);
        timeChecks.add(time30DaysCheck);
        timeChecks.add(timeOver30DaysCheck);
        timeChecks.add(timeCustomCheck);
        sizeChecks.add(sizeAllCheck);
        sizeChecks.add(size3MCheck);
        sizeChecks.add(size10MCheck);
        sizeChecks.add(sizeOver10MCheck);
        formatChecks.add(formatAllCheck);
        formatChecks.add(formatMp3Check);
        formatChecks.add(formatWavCheck);
        formatChecks.add(formatM4aCheck);
        formatChecks.add(formatAacCheck);
        formatChecks.add(formatAmrCheck);

        // Tapping the title behaves like the back icon and opens the exit prompt.
        titleText.setOnClickListener(this);
        sortCheck.setOnCheckedChangeListener(this);
        sortLargeToSmallCheck.setOnCheckedChangeListener(this);
        sortSmallToLargeCheck.setOnCheckedChangeListener(this);
        timeLargeToSmallCheck.setOnCheckedChangeListener(this);
        timeSmallToLargeCheck.setOnCheckedChangeListener(this);

        timeAllCheck.setOnCheckedChangeListener(this);
        time7DaysCheck.setOnCheckedChangeListener(this);
        time30DaysCheck.setOnCheckedChangeListener(this);
        timeOver30DaysCheck.setOnCheckedChangeListener(this);
        timeCustomCheck.setOnCheckedChangeListener(this);
        sizeAllCheck.setOnCheckedChangeListener(this);
        size3MCheck.setOnCheckedChangeListener(this);
        size10MCheck.setOnCheckedChangeListener(this);
        sizeOver10MCheck.setOnCheckedChangeListener(this);
        formatAllCheck.setOnCheckedChangeListener(this);
        formatMp3Check.setOnCheckedChangeListener(this);
        formatWavCheck.setOnCheckedChangeListener(this);
        formatM4aCheck.setOnCheckedChangeListener(this);
        formatAacCheck.setOnCheckedChangeListener(this);
        formatAmrCheck.setOnCheckedChangeListener(this);

        // The drawer panel takes four fifths of the screen width, for example 864 px on a 1080 px
        // screen. Its click listener makes it clickable, so taps on it hit the empty ll_setting
        // branch instead of reaching views behind it.
        int width = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams lp = settingLayout.getLayoutParams();
        lp.width = width*4/5;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        settingLayout.setLayoutParams(lp);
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

        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        rateDialog = new PraiseDialog(this);
        rateDialog.setOnDialogClickListener(new PraiseDialog.PraiseDialogListener() {
            @Override
            public void onRatingSelected(float value) {
                // A rating of 0 only shows a toast and keeps the dialog open. Above 0 up to 4 the
                // dialog closes and feedback opens; anything higher opens the app-store prompt.
                // For example, 3.5 leads to feedback and 5 to the store prompt.
                if (value == 0) {
                    showToast("您的鼓励是对我们最大的支持");
                } else if (value <= 4.0f && value > 0) {
                    rateDialog.dismiss();
                    feedbackDialog.show();
                } else {
                    rateDialog.dismiss();
                    hintDialog.show();
                }
            }

            @Override
            public void cancel() {

            }
        });
        hintDialog = new GoAppStoreDialog(this);
        hintDialog.setOnDialogClickListener(new GoAppStoreDialog.GoAppStoreDialogListener() {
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
        // Empty feedback is refused with a toast and the dialog stays open; otherwise the dialog
        // closes and the presenter receives contact and content in that order.
        feedbackDialog.setOnDialogClickListener((content, contactWay) -> {
            if (TextUtils.isEmpty(content)) {
                showToast("反馈内容不能为空");
                return;
            }
            feedbackDialog.dismiss();
            mPresenter.feedBackAdd(contactWay, content);
        });

        recoverText.setText("立即" + actionLabel);
        recoverTextBottom.setText("立即" + actionLabel);
        // The adapter starts on the same fileList instance; later contents arrive through
        // notifyChanged with lists from the view model or the presenter.
        fileAdapter = new FileSelectAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(fileAdapter);
        fileAdapter.setNewData(fileList);

        // Tapping a row plays the file instead of selecting it; check changes reach onItemChecked
        // through setListener(this).
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            FileSelectBean fileSelectBean = (FileSelectBean) adapter.getItem(position);
            if (fileSelectBean == null) return;
            boolean filecry = false;
            // An AMR file whose path contains any entry of StoragePaths2.ENCRYPTED_AUDIO_DIRS as a
            // substring is refused. Other formats in those folders still play.
            List<String> encryptedDirList = new ArrayList<>(Arrays.asList(StoragePaths2.ENCRYPTED_AUDIO_DIRS));
            for (String curEncryptedDir : encryptedDirList) {
                if (fileSelectBean.getFile().getAbsolutePath().contains(curEncryptedDir)) {
                    filecry = true;
                }
            }
            // The extension is uppercased before the comparison, so amr and AMR are treated alike.
            if (FileUtil.getFileExtension(fileSelectBean.getFile().getAbsolutePath()).toUpperCase().equals("AMR") && filecry) {
                ToastUtil.show("该音频已加密，不能播放");
            } else {
                showPlayAudioDialog(fileSelectBean.getFile());
            }
        });
        fileAdapter.setListener(this);
        backIcon.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rescanText.setOnClickListener(this);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Absolute offset in pixels; dividing it by the total scroll range gives the 0 to
                // 1 fraction used for the colour blend.
                float alpha = Math.abs(verticalOffset * 1.0f);
                // Only when the app's package name matches this fixed value does the toolbar fade
                // into the nav bar colour as the header scrolls away.
                if (AppUtils.getAppPackageName().equals("cn.yunzhimi.topspeed.recovery")) {
                    toolbarLayout.setBackgroundColor(ColorBlendUtil
                            .getAlphaColor(
                                    getResources().getColor(R.color.bg_scan_navbar),
                                    alpha / appBarLayout.getTotalScrollRange()
                            )
                    );
                }

                // Both directions use the same point, 10 px short of full collapse. With a 300 px
                // scroll range the bottom bar appears once the offset passes 290 and hides again
                // below 290. The flag limits visibility calls to one per crossing.
                if (!isToolbarCollapsed) {
                    if (alpha > appBarLayout.getTotalScrollRange() - 10) {
                        isToolbarCollapsed = true;
                        bottomBarLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (alpha < appBarLayout.getTotalScrollRange() - 10) {
                        isToolbarCollapsed = false;
                        bottomBarLayout.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        // The top and bottom recover buttons share one onClick branch.
        recoverLayout.setOnClickListener(this);
        recoverLayout2.setOnClickListener(this);

        // The thumb is repositioned after every list scroll, whether it came from a fling or from
        // dragging the thumb.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                syncScrollbarToRecycler();
            }
        });

        // Returning true on every event keeps the gesture on the thumb. ACTION_DOWN records the
        // start point; each accepted move scrolls the list and moves the thumb by the distance
        // since the last accepted point.
        scrollbar.setOnTouchListener((view, event) -> {
            float rawY;
            float adjustY;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    adjustY = event.getRawY() - lastTouchY;
                    long currMillis = System.currentTimeMillis();
                    //移动小于10时忽略
                    if (Math.abs(adjustY) < 10) {
                        // lastTouchY is not updated on this path, so small moves add up. Three 4
                        // px moves reach 12 px and are then applied together.
                        return true;
                    }
                    lastScrollTime = currMillis;
                    // The list scrolls by the unclamped distance; only the thumb position is
                    // clamped below.
                    scrollRecyclerByDrag(adjustY);
                    lastTouchY = event.getRawY();
                    //滚动条保持在列表范围内
                    if (scrollbar.getY() + adjustY + scrollbar.getMeasuredHeight() >= recyclerView.getHeight()) {
                        // For example, a 1200 px list and a 100 px thumb cap the thumb's top at
                        // 1100.
                        rawY = recyclerView.getHeight() - scrollbar.getMeasuredHeight();
                        scrollbar.setY(rawY);
                    } else if (scrollbar.getY() + adjustY <= 0) {
                        scrollbar.setY(0);
                    } else {
                        rawY = scrollbar.getY() + adjustY;
                        scrollbar.setY(rawY);
                    }
                    break;
            }
            return true;
        });
        vipHitLayout = findViewById(R.id.ll_hit);
        freeNumHitText = findViewById(R.id.tv_free_num_hit);
        goVipText = findViewById(R.id.tv_go_vip);
        goVipText.setOnClickListener(this);
        findViewById(R.id.iv_hit_close).setOnClickListener(this);

        if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
            vipHitLayout.setVisibility(View.VISIBLE);
            freeNumHitText.setText("可免费试用列表中的前" + freeNum + "个，");
        } else {
            vipHitLayout.setVisibility(View.GONE);
        }
        playScanAnim();
    }
    public float lastTouchY;
    public long lastScrollTime;

    /**
     * Converts a thumb drag into list scroll using the ratio of scrollable content to thumb
     * travel. Range 5000, extent 1000 and a 100 px thumb give 4000 / 900, so a 45 px drag scrolls
     * 200 px. With 100 px rows that is 2 rows and scrollBy is used. A drag worth 40 rows or more
     * jumps with scrollToPosition from the first visible row instead.
     */
    private void scrollRecyclerByDrag(float adjustY) {
        if (recyclerView.isComputingLayout()) return;
        //得到Recycler的滚动范围
        int maxYOfRecycler = recyclerView.computeVerticalScrollRange();
        int yOfRecycler = recyclerView.computeVerticalScrollExtent();
        //按列表可滚动距离与滚动条可移动距离的比例换算
        int c = maxYOfRecycler - yOfRecycler;
        int intervalY = yOfRecycler - scrollbar.getHeight();
        int variableOfScroll = (int) (c * 1.0f / intervalY * adjustY);
        // The try covers the division by the adapter's row height, which throws when that height
        // is 0, and the layout manager cast; either failure only drops this drag step.
        try {
            int intervalLines = variableOfScroll / fileAdapter.getItemHeight();
            //滑动超过40个Item时，直接按位置跳转
            if (Math.abs(intervalLines) < 40) {
                recyclerView.scrollBy(0, variableOfScroll);
            } else {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                recyclerView.scrollToPosition(visibleItemPosition + intervalLines);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inverse of scrollRecyclerByDrag: thumb top = (extent - thumb height) / (range - extent) *
     * offset. With range 5000, extent 1000, a 100 px thumb and offset 2000 the thumb sits at 900 /
     * 4000 * 2000 = 450. When all content fits, the thumb stays at the top.
     */
    private void syncScrollbarToRecycler() {
        int maxYOfRecycler = recyclerView.computeVerticalScrollRange();
        int yOfRecycler = recyclerView.computeVerticalScrollExtent();
        int offsetOfRecycler = recyclerView.computeVerticalScrollOffset();
        int intervalY = yOfRecycler - scrollbar.getHeight();
        if (maxYOfRecycler <= yOfRecycler) {
            scrollbar.setY(0);
            return;
        }
        scrollbar.setY(intervalY * 1.0f / (maxYOfRecycler - yOfRecycler) * offsetOfRecycler);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_audio_list_old;
    }

    @Override
    public void initEventAndData() {
        initView();
        searchHelper = new RecoverSearchController(RecoverSearchController.TYPE_AUDIO, recoverType, this, mPresenter);
        init();

        if (!SimplifyUtil.checkIsGoh() ) {
            RxBus.getDefault().post(new PreLoadAdEvent(this));
        }
    }

    @Override
    public void initToolbar() {
        if ( !SimplifyUtil.checkIsGoh()
                && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
            RxBus.getDefault().post(new InitScanResultAdEvent(15, this));
        }
        StatusBarUtil.setTransparentStatusBar(this);
        getBundleData();
        changStatusDark(darkMode);
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new ApkDeletePresenter();
        }
    }

    /**
     * The observer is attached before stopScanning, setScanFilter and removeFiles, so any state
     * those calls publish reaches ScanStateListener. When the configured scanner format is the all
     * value, every entry of FileTypes.AUDIO_FORMATS is listed; otherwise only that value in
     * lowercase is listed, so MP3 becomes mp3. The presenter starts last, once the view model is
     * ready.
     */
    private void init(){
        viewModelProvider = ViewModelProviders.of(this, new ImageScanViewModel2.ImageScanViewModelFactory(AppHolder.getApp()));
        viewModel = viewModelProvider.get(ImageScanViewModel2.class);
        viewModel.getScanResults().observeForever(scanListener);
        viewModel.stopScanning();
        viewModel.setScanFilter("audio", childType);
        List<String> removeList = new ArrayList<>();
        if (SimplifySetConfigUtil.getScanerVideoForamt().equals("全部") ) {
            removeList.addAll(Arrays.asList(FileTypes.AUDIO_FORMATS));
        } else {
            removeList.add(SimplifySetConfigUtil.getScanerVideoForamt().toLowerCase());
        }
        viewModel.removeFiles(removeList);
        mPresenter.start();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One timestamp for the whole call keeps both ends of a range consistent.
        long now = System.currentTimeMillis();
        if (isChecked) {
            final int id = buttonView.getId();
            if (id == R.id.ck_sort) {
                simpleSelected(sortCheck, sortChecks);
                sortType = -1;
            } else if (id == R.id.ck_l2s) {
                simpleSelected(sortLargeToSmallCheck, sortChecks);
                sortType = 0;
            } else if (id == R.id.ck_s2l) {
                simpleSelected(sortSmallToLargeCheck, sortChecks);
                sortType = 1;
            } else if (id == R.id.ck_time_l2s) {
                simpleSelected(timeLargeToSmallCheck, sortChecks);
                sortType = 2;
            } else if (id == R.id.ck_time_s2l) {
                simpleSelected(timeSmallToLargeCheck, sortChecks);
                sortType = 3;
            } else if (id == R.id.ck_time_all) {
                simpleSelected(timeAllCheck, timeChecks);
                timeLayout.setVisibility(View.GONE);
                filterStartTime = 0;
                filterEndTime =now;
                isAllTimeFilter = true;
            } else if (id == R.id.ck_time_7) {
                simpleSelected(time7DaysCheck, timeChecks);
                timeLayout.setVisibility(View.GONE);
                // 7 * 24 * 3600000 = 604800000 ms, one week back from now.
                filterStartTime = now - 7 * 24 * 3600000L;
                filterEndTime =now;
                isAllTimeFilter = false;
            } else if (id == R.id.ck_time_30) {
                simpleSelected(time30DaysCheck, timeChecks);
                timeLayout.setVisibility(View.GONE);
                // The 30-day option spans 30 days ago to 7 days ago, so it does not overlap the
                // 7-day option. 30 * 24 * 3600000L is 2592000000, beyond int range, which is why
                // the product needs the L.
                filterStartTime = now - 30 * 24 * 3600000L;
                filterEndTime =now - 7 * 24 * 3600000L;
                isAllTimeFilter = false;
            } else if (id == R.id.ck_time_over_30) {
                timeLayout.setVisibility(View.GONE);
                simpleSelected(timeOver30DaysCheck, timeChecks);
                // Over 30 days means from time 0 up to 30 days before now.
                filterStartTime = 0;
                filterEndTime =now - 30 * 24 * 3600000L;
                isAllTimeFilter = false;
            } else if (id == R.id.ck_time_diy) {
                // Custom time clears both date labels, resets the range to everything up to now
                // and returns before filterList. The list is filtered only after dates are picked
                // and tv_time_sure is pressed.
                simpleSelected(timeCustomCheck, timeChecks);
                timeLayout.setVisibility(View.VISIBLE);
                startTimeText.setText("");
                endTimeText.setText("");
                filterStartTime = 0;
                filterEndTime = System.currentTimeMillis();
                isAllTimeFilter = false;
                return;
            } else if (id == R.id.ck_size_all) {
                simpleSelected(sizeAllCheck, sizeChecks);
                filterMinSize = 0;
                filterMaxSize = -1;
            } else if (id == R.id.ck_size_3m) {
                simpleSelected(size3MCheck, sizeChecks);
                filterMinSize = 0;
                // 3 * 1024 * 1024 = 3145728 bytes; the 3 to 10 MB option uses this as its lower
                // bound and 10485760 as its upper.
                filterMaxSize = 3 * 1024 * 1024;
            } else if (id == R.id.ck_size_10m) {
                simpleSelected(size10MCheck, sizeChecks);
                filterMinSize = 3 * 1024 * 1024;
                filterMaxSize = 10 * 1024 * 1024;
            } else if (id == R.id.ck_size_over_10m) {
                simpleSelected(sizeOver10MCheck, sizeChecks);
                filterMinSize = 10 * 1024 * 1024;
                filterMaxSize = -1;
            } else if (id == R.id.ck_format_all) {
                simpleSelected(formatAllCheck, formatChecks);
                formatFilter = "全部";
            } else if (id == R.id.ck_format_mp3) {
                simpleSelected(formatMp3Check, formatChecks);
                formatFilter = "mp3";
            } else if (id == R.id.ck_format_wav) {
                simpleSelected(formatWavCheck, formatChecks);
                formatFilter = "wav";
            } else if (id == R.id.ck_format_m4a) {
                simpleSelected(formatM4aCheck, formatChecks);
                formatFilter = "m4a";
            } else if (id == R.id.ck_format_aac) {
                simpleSelected(formatAacCheck, formatChecks);
                formatFilter = "aac";
            } else if (id == R.id.ck_format_amr) {
                simpleSelected(formatAmrCheck, formatChecks);
                formatFilter = "amr";
            }
            // Reached for every handled option except custom time.
            filterList();
        }
    }

    @Override
    public void onClick(View v) {
        // isFastRepeatClick comes from the base activity; a click it flags is dropped before any
        // branch runs.
        if (isFastRepeatClick()) {
            return;
        }
        if (v.getId() == R.id.ll_setting) {

        } else if (v.getId() == R.id.tv_starttime) {
            // The picked day is turned into its start-of-day time and refused when it is later
            // than the current end. An accepted date updates only the label and filterStartTime,
            // without filtering.
            new PickerBuilder(this, (date, v1) -> {
                if (FooterViewFactory.startOfDayMillis(date) > filterEndTime) {
                    showToast("请选择正确的最晚时间");
                    return;
                }
                startTimeText.setText(DateFormatter.formatDate(date.getTime()));
                filterStartTime = FooterViewFactory.startOfDayMillis(date);
            }).build().show();
        } else if (v.getId() == R.id.tv_endtime) {
            // The raw picked time is checked against the start, but the stored end is the day's
            // end-of-day time. Picking the same day as the start therefore keeps that whole day in
            // range.
            new PickerBuilder(this, (date, v12) -> {
                if (date.getTime() < filterStartTime) {
                    showToast("请选择正确的最晚时间");
                    return;
                }
                endTimeText.setText(DateFormatter.formatDate(date.getTime()));
                filterEndTime = FooterViewFactory.endOfDayMillis(date);
            }).build().show();
        } else if (v.getId() == R.id.iv_close) {
            drawerLayout.closeDrawers();
        } else if (v.getId() == R.id.tv_clear) {
            selectDefaultFilters();
        } else if (v.getId() == R.id.tv_sure) {
            filterList();
        } else if (v.getId() == R.id.tv_time_sure) {
            filterList();
        } else if (v.getId() == R.id.iv_navback || v.getId() == R.id.tv_title) {
            showExitConfirm();
        } else if (v.getId() == R.id.tv_right) {
            // During a scan the first tap stops it: the view model is reset, the filter and rescan
            // entries appear and the button turns into select all. Later taps toggle select all,
            // and both directions ask the presenter to recount through onImageChecked.
            if (!isEditMode) {
                stopScanAnim();
                filterText.setVisibility(View.VISIBLE);
                scanStatusText.setText("扫描已停止");
                viewModel.resetScan();
                rightText.setText("全选");
                rescanText.setVisibility(View.VISIBLE);
                isEditMode = true;
                return;
            }
            // Select all needs rows in the adapter; with none, only a toast appears and
            // allSelected is left unchanged.
            if (ListUtils.isNullOrEmpty(fileAdapter.getData())) {
                showToast("暂无数据");
                return;
            }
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
        } else if (v.getId() == R.id.tv_rescan) {
            showRescanConfirm();
        } else if (v.getId() == R.id.ll_recover || v.getId() == R.id.ll_recover2) {
            guideKey = "引导弹框_音频频查找列表_导出";
            // Action codes are shared with onSelectionConfirm: 1 export or recover, 2 delete, 3
            // share. freeNum is passed along with the full adapter list.
            mPresenter.handleSelected(fileAdapter.getData(), 1, freeNum);
        } else if (v.getId() == R.id.tv_filter) {
            // The drawer opens only when the view model holds files. With the all-time option
            // checked, the end moves to now so that files newer than the last refresh stay inside
            // the range.
            if (ListUtils.isNullOrEmpty(viewModel.getSelectedFiles())) {
                showToast("暂无数据");
                return;
            }
            drawerLayout.openDrawer(GravityCompat.END);
            if (timeAllCheck.isChecked()) {
                filterEndTime = System.currentTimeMillis();
            }
        } else if (v.getId() == R.id.iv_close) {
            drawerLayout.closeDrawers();
        } else if (v.getId() == R.id.ll_share) {
            // guideKey is set first so a membership prompt opened by this action carries the share
            // tag.
            guideKey = "引导弹框_音频频查找列表_分享";
            mPresenter.handleSelected(fileAdapter.getData(), 3, freeNum);
        } else if (v.getId() == R.id.ll_delete) {
            guideKey = "引导弹框_音频频查找列表_删除";
            mPresenter.handleSelected(fileAdapter.getData(), 2, freeNum);
        } else if (v.getId() == R.id.iv_search) {
            if (searchHelper != null) {
                searchHelper.show();
                // The controller gets the current fileList reference, which is the last list seen
                // in a CHANGE event.
                searchHelper.showSearch(this, fileList);
            }
        } else if (v.getId() == R.id.tv_go_vip) {
            VipPageLauncher.launch(this, guideKey);
        } else if (v.getId() == R.id.iv_hit_close) {
            vipHitLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Maps each ImageScan state from the view model to screen updates. START_SCAN hides rescan and
     * refreshes the status, and CHANGE copies the list and progress in. END_SCAN and STOP end the
     * animation and, when hasPendingScan is true, post the result ad event or show the local
     * popup. CHECK redraws rows; ADD_DATA and CLICK do nothing.
     */
    public class ScanStateListener implements Observer<ImageScan> {
        @Override
        public void onChanged(final ImageScan result) {
            if (result.getImageScanState() == ImageScan.ImageScanState.START_SCAN) {
                viewModel.cancelScan();
                rescanText.setVisibility(View.GONE);
                scanStatusText.setText("正在扫描中");
                if (fileAdapter != null) {
                    fileAdapter.notifyChanged(viewModel.getSelectedFiles());
                }
            } else if (result.getImageScanState() == ImageScan.ImageScanState.CHANGE) {
                final List<FileSelectBean> datas = AudioRecoverListOldActivity.this.viewModel.getSelectedFiles();
                // fileList now points at the view model's list, so the counters and the search
                // controller read the same data.
                fileList = datas;

                if (!ListUtils.isNullOrEmpty(datas)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }
                if (fileAdapter != null) {
                    // The adapter is refreshed 200 ms later, after the counters; each CHANGE posts
                    // its own delayed refresh.
                    recyclerView.postDelayed(() -> {
                        fileAdapter.notifyChanged(datas);

                    }, 200);
                    countText.setText("" + fileList.size());
                    countText1.setText("" + fileList.size());
                    // Raw progress is scaled by scanTotal and held between 1 and 99 until END_SCAN
                    // sets 100. 37 of 200 gives 3700 / 200 = 18; 1 of 500 gives 0 and shows 1; 500
                    // of 500 gives 100 and shows 99.
                    int progress = result.getProgress();
                    if (scanTotal != 0) {
                        progress = progress * 100 / scanTotal;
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
            } else if (result.getImageScanState() == ImageScan.ImageScanState.ADD_DATA) {

            } else if (result.getImageScanState() == ImageScan.ImageScanState.END_SCAN) {
                scanStatusText.setText("扫描完成");
                rightText.setText("全选");
                // After this, the next tv_right tap toggles select all instead of stopping the
                // scan.
                isEditMode = true;
                progressText.setText(String.valueOf(100));
                progressText2.setText("已扫描到100%");
                filterText.setVisibility(View.VISIBLE);
                progressBar.setProgress(100);
                stopScanAnim();
                if (viewModel.hasPendingScan()) {
                    // The result ad event is posted only when checkIsGoh and checkMode are false
                    // and isShowAdRecoverComplete is true; otherwise the local popup shows the
                    // same title and tip.
                    if (!SimplifyUtil.checkIsGoh()
                            && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
                        int count = fileAdapter.getData().size();
                        RxBus.getDefault().post(new ShowScanResultAdEvent(15, scanDonePrefix + count + "个音频", AudioRecoverListOldActivity.this, scanTip));
                    } else {
                        showScanResultGuide();
                    }
                }
                // With no files the list and the free-trial bar hide and the empty view shows.
                // With files, the bar returns only under the same conditions initView used.
                if (ListUtils.isNullOrEmpty(viewModel.getSelectedFiles())) {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    vipHitLayout.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
                        vipHitLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else if (result.getImageScanState() == ImageScan.ImageScanState.CHECK) {
                if (fileAdapter != null) {
                    fileAdapter.notifyDataSetChanged();
                }
            } else if (result.getImageScanState() == ImageScan.ImageScanState.CLICK) {

            } else if (result.getImageScanState() == ImageScan.ImageScanState.STOP) {
                // Unlike END_SCAN, STOP leaves the status text, progress and edit mode alone; the
                // tv_right stop branch sets those itself.
                int count = fileAdapter.getData().size();
                if (viewModel.hasPendingScan()) {
                    if (!SimplifyUtil.checkIsGoh()
                            && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {

                        RxBus.getDefault().post(new ShowScanResultAdEvent(15, scanDonePrefix + count + "个音频", AudioRecoverListOldActivity.this, scanTip));
                    } else {
                        showScanResultGuide();
                    }
                }
                stopScanAnim();
            }
        }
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
    public void onDestroy() {
        viewModel.getScanResults().removeObserver(scanListener);
        viewModel.releaseScan();
        if (searchHelper != null) {
            searchHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getBundleData();
    }

    /**
     * Empty; the end of a scan is handled in the END_SCAN branch of ScanStateListener.
     */
    @Override
    public void showScanEnd() {


    }

    @Override
    public void onSelectionConfirm(List<FileSelectBean> moveList, int code) {
        if (code == 3) {
            if (ListUtils.isNullOrEmpty(moveList)) {
                showToast("请先选择需要分享的音频");
                return;
            }
            if (moveList.size() == 1) {
                RxBus.getDefault().post(new ShareFileEvent(this, moveList.get(0).getFile().getPath()));
            } else {
                showToast("仅支持分享一个音频");
            }
        } else if (code == 2) {
            if (ListUtils.isNullOrEmpty(moveList)) {
                showToast("请先选择需要删除的音频");
                return;
            }

            // Deletion is blocked with the membership prompt, limit type 16, only when checkIsGoh
            // and checkMode are false, isShowAdDelete is true and the remaining free delete count
            // is 0 or less; every other case goes straight to the confirm dialog.
            if (!SimplifyUtil.checkIsGoh()) {
                if (!SimplifyUtil.checkMode() && SimplifyUtil.isShowAdDelete() && SimplifyUtil.getNoTViPCanDeleteCount() <= 0) {
                    showVipUnlockDialog("（批量删除需会员权限）", 16);
                } else {
                    showDeleteConfirm(moveList);
                }
            } else {
                showDeleteConfirm(moveList);
            }
        } else {
            if (ListUtils.isNullOrEmpty(moveList)) {
                showToast("请先选择要" + actionLabel + "的音频");
                return;
            }

            if (!SimplifyUtil.checkIsGoh()) {
                if (!SimplifyUtil.checkMode() && SimplifyUtil.isShowAdFreeReorecover() && moveList.size() > SimplifyUtil.getOneWatchAdFreeExportNum()) {
                    showMaxNumHint("您当前最多可免费" + actionLabel + SimplifyUtil.getOneWatchAdFreeExportNum() + "个文件");
                } else {
                    showRecoverConfirm(moveList);
                }
            } else {
                showRecoverConfirm(moveList);
            }
        }

    }

    @Override
    public void onImageClick(ImageInfo imageInfo, int pos) {

    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void setScanTotal(int total) {
        this.scanTotal = total;
    }

    @Override
    public void onScanFinished() {

    }

    @Override
    public void onScanMessage(String message) {

    }

    /**
     * Flips allSelected and the button label only; row selection and the count are handled
     * elsewhere.
     */
    public void toggleSelectAll(List<ImageInfo> list) {
        allSelected = !allSelected;
        if (allSelected) {
            rightText.setText("全不选");
        } else {
            rightText.setText("全选");
        }
    }

    @Override
    public void setSelectedCount(int selectCount) {
        if (searchHelper != null) {
            searchHelper.updateSelection(selectCount, this);
        }
        this.selectedCount = selectCount;
        if (selectCount <= 0) {
            selectNumText.setText("");
            selectNumText.setVisibility(View.GONE);
            selectNumBottomText.setVisibility(View.GONE);
            recoverText.setTextColor(getResources().getColor(R.color.text_rec_n));
            recoverTextBottom.setTextColor(getResources().getColor(R.color.text_rec_n));
            recoverLayout.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_n);
            recoverLayout2.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_n);
            shareIcon.setImageResource(R.mipmap.ic_filter_bottom_share_unselect);
            deleteIcon.setImageResource(R.mipmap.ic_filter_bottom_delete_unselect);
            shareText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            deleteText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        } else {
            selectNumText.setVisibility(View.VISIBLE);
            selectNumBottomText.setVisibility(View.VISIBLE);
            recoverText.setTextColor(getResources().getColor(R.color.text_rec_s));
            recoverTextBottom.setTextColor(getResources().getColor(R.color.text_rec_s));
            selectNumText.setText("(" + selectedCount + ")");
            selectNumBottomText.setText("(" + selectedCount + ")");
            recoverLayout.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_s);
            recoverLayout2.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_s);
            deleteText.setTextColor(getResources().getColor(R.color.text_gray_333333));
            deleteIcon.setImageResource(R.mipmap.ic_filter_bottom_delete_select);

            //多选时不支持分享
            if (selectCount > 1) {
                shareIcon.setImageResource(R.mipmap.ic_filter_bottom_share_unselect);
                shareText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            } else {
                shareIcon.setImageResource(R.mipmap.ic_filter_bottom_share_select);
                shareText.setTextColor(getResources().getColor(R.color.text_gray_333333));
            }
        }
    }

    @Override
    public void onImageChecked(ImageInfo imageInfo, int pos) {
        mPresenter.updateSelectedCount(fileAdapter.getData());
    }

    /**
     * When checkIsGoh is true, the free-trial limit is dropped: the marked rows are redrawn and
     * the bar hides. Otherwise nothing changes.
     */
    public void refreshFreeState() {
        if (SimplifyUtil.checkIsGoh()) {
            resetFreeNumHit();
        }
    }

    @Override
    public void onItemChecked(FileSelectBean fileSelectBean, int pos) {
        mPresenter.updateSelectedCount(fileAdapter.getData());
    }

    @Override
    public void onFilesRemoved(List<FileSelectBean> moveList) {
        String tip = "成功删除" + moveList.size() + "个音频";
        setSelectedCount(0);
        for (FileSelectBean f : moveList) {
            fileAdapter.remove(f);
        }
        if (searchHelper != null) {
            searchHelper.removeSelected();
        }
        countText.setText("" + fileAdapter.getData().size());
        countText1.setText("" + fileAdapter.getData().size());
        SaveResultNotifier.getInstance().showSaveResult(mActivity, 4, tip, "recover_success_delete_files", moveList.size(), rateDialog);
    }

    /**
     * Applies the same gate as the export branch of onSelectionConfirm: over the free export count
     * with gating active shows the limit prompt, otherwise the confirm dialog.
     */
    public void checkRecover(List<FileSelectBean> moveList) {
        if (ListUtils.isNullOrEmpty(moveList)) {
            showToast( "请先选择要" + actionLabel + "的音频");
            return;
        }
        if (moveList != null && moveList.size() > 0) {
            if (!SimplifyUtil.checkIsGoh()) {
                if (moveList.size() > SimplifyUtil.getOneWatchAdFreeExportNum() && SimplifyUtil.isShowAdFreeReorecover() && !SimplifyUtil.checkMode()) {
                    showMaxNumHint("您当前最多可免费" + actionLabel + SimplifyUtil.getOneWatchAdFreeExportNum() + "个文件");
                } else {
                    showRecoverConfirm(moveList);
                }
            } else {
                showRecoverConfirm(moveList);
            }
        }
    }

    @Override
    public void onExportSuccess(int count) {
        String tip = "成功" + actionLabel + count + "个音频";
        if (rightText.getText().toString().equals("全不选")) {
            rightText.setText("全选");
        }
        allSelected = false;

        setSelectedCount(0);

        for (int i= 0;i<fileAdapter.getData().size();i++){
            FileSelectBean fileSelectBean = fileAdapter.getData().get(i);
            if (fileSelectBean!=null&&fileSelectBean.isSelected()){
                fileSelectBean.setSelected(false);
                fileAdapter.notifyItemChanged(i);
            }
        }

        if (searchHelper != null) {
            searchHelper.clearSelection();
        }
        if (SimplifyUtil.checkMode()) {
            SimplifyAccountNumUtil.recordRecoverFreeNumOfCheckMode();
        }
        SaveResultNotifier.getInstance().showSaveResult(mActivity, 4, tip, "recover_success_recover", count, rateDialog);
    }

    @Override
    public void showMaxNumVipGuide(int maxNum) {
        // Same limit prompt as the local checks, with the cap supplied by the presenter.
        showMaxNumHint("您当前最多可免费" + actionLabel + maxNum + "个文件");
    }

    @Override
    public void hideFilterDialog() {
        if (filterDialog != null) {
            filterDialog.dismiss();
        }
    }

    @Override
    public void showFilterDialog() {
        // Built once and reused. It is not cancelable, so only hideFilterDialog closes it. The
        // default ColorDrawable has color 0, which makes the window background transparent.
        if (filterDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_filter, null);
            filterDialog = new AlertDialog.Builder(this).setView(view).create();
            filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            filterDialog.setCancelable(false);
        }
        filterDialog.show();
    }

    @Override
    public void onScanRequested() {
        if (ListUtils.isNullOrEmpty(scanPaths)) {
            scanPaths = new ArrayList<>();
            scanPaths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        mPresenter.scanPaths(scanPaths);
        resetScanState();
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                startScan();
            }
        }, 500);
    }

    public void showVipLimit(String tip, int limitType) {
        showVipUnlockDialog(tip, limitType);
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return this;
    }

    @Override
    public void onDeleteClick(List<FileSelectBean> moveList) {
        showDeleteConfirm(moveList);
    }

    public void confirmRecover(List<FileSelectBean> moveList) {
        showRecoverConfirm(moveList);
    }

    public void shareFiles(List<FileSelectBean> list) {
        // Same one-file rule as code 3 in onSelectionConfirm.
        if (list.size() == 1) {
            RxBus.getDefault().post(new ShareFileEvent(this, list.get(0).getFile().getPath()));
        } else {
            showToast("仅支持分享一个文件");
        }
    }

    /**
     * Highlights the filter button with the guide layout. alwaysShow(true) lets the guide show
     * even when it was shown before; afterwards 0 is written under is_first_show_novice_guidance,
     * as the close handler in showScanResultGuide also does.
     */
    public void showFilterGuide() {
        NewbieGuide.with(this)
                .setLabel("guide1")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance().addHighLight(filterText)
                        .setLayoutRes(R.layout.view_guide_filter))
                .show();
        SPCommonUtil.set("is_first_show_novice_guidance", 0);
    }

    @Override
    public void showFeedBackAdd() {
        showToast("非常感谢您的反馈，我们将努力改善！");
    }

    @Override
    public void showFilterList(List<FileSelectBean> filterList) {
        //未设置任何筛选条件时恢复免费提示
        if (sortType == -1 && isAllTimeFilter && filterMinSize == 0 && filterMaxSize == -1 && formatFilter.equals("全部")) {
            showFreeNumHit();
        } else {
            resetFreeNumHit();
        }
        // An empty result reaches the adapter at once, while a non-empty one is posted to the
        // list's queue. Both paths then turn select all off, set the counters from filterList and
        // have the presenter recount the selection.
        if (ListUtils.isNullOrEmpty(filterList)) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            fileAdapter.notifyChanged(filterList);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            try {

                recyclerView.post(() -> fileAdapter.notifyChanged(filterList));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        allSelected = false;
        countText.setText("" + filterList.size());
        countText1.setText("" + filterList.size());
        rightText.setText("全选");
        viewModel.startScan();
        onImageChecked(null, 0);
    }

    /**
     * Restarts the animation and hands scanPaths to the view model without resetting the screen;
     * onScanRequested and the rescan prompt run resetScanState before calling it.
     */
    public void startScan() {
        playScanAnim();
        // restoreFiles receives the paths before pauseScan runs.
        viewModel.restoreFiles(scanPaths);
        viewModel.pauseScan();
    }

    /**
     * Closes the drawer, shows the busy dialog and passes every current filter field to the
     * presenter. The input list is viewModel.getSelectedFiles(), not the adapter's list, so a new
     * filter set replaces the previous one rather than narrowing it.
     */
    private void filterList() {
        drawerLayout.closeDrawers();
        showFilterDialog();
        mPresenter.filterFiles(viewModel.getSelectedFiles(), sortType, filterStartTime, filterEndTime, filterMinSize, filterMaxSize, formatFilter,
                filterEnabled);
    }

    /**
     * The player dialog is created on first use and reused afterwards, so one player serves every
     * row.
     */
    public void showPlayAudioDialog(File file) {
        if (playAudioDialog == null) {
            playAudioDialog = new AudioPlayerDialog(this);
        }
        playAudioDialog.play(file.getName(), file.getAbsolutePath(), "");
    }

    /**
     * Gives a group radio behaviour. The chosen box becomes unclickable so it cannot be unticked,
     * and the others are unchecked and made clickable again. Unchecking fires onCheckedChanged
     * with false, which that method ignores.
     */
    public void simpleSelected(CheckBox curbox, List<CheckBox> list) {
        for (CheckBox box : list) {
            if (box == curbox) {
                curbox.setClickable(false);
            } else {
                box.setChecked(false);
                box.setClickable(true);
            }
        }
    }

    /**
     * Puts the screen back into scanning mode: progress 0, edit mode off, filter, rescan and
     * search hidden, selection count 0, adapter data count 0 and any result popup closed. The
     * stop-scan label is applied 200 ms later.
     */
    private void resetScanState() {
        //重置UI
        progressText.setText("0");
        progressText2.setText("已扫描到0%");
        progressBar.setProgress(0);
        isEditMode = false;
        rightText.postDelayed(() -> {
            rightText.setText("停止扫描");
        }, 200);
        scanStatusText.setText("正在扫描中");
        viewModel.cancelScan();
        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        rescanText.setVisibility(View.GONE);
        filterText.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);
        recoverText.setText("立即" + actionLabel);
        recoverTextBottom.setText("立即" + actionLabel);
        selectNumText.setText("");
        selectNumText.setVisibility(View.GONE);
        selectNumBottomText.setVisibility(View.GONE);
        //重置数据
        setSelectedCount(0);
        viewModel.startScan();
        if (fileAdapter != null) {
            fileAdapter.setDataCount(0);
        }
        if (guideHelper != null) {
            guideHelper.dismiss();
        }
    }

    /**
     * Checks the default box of each group. setChecked fires the listener only on a real change,
     * so each group not already at its default triggers one filterList; when all four already are,
     * nothing is filtered again.
     */
    private void selectDefaultFilters() {
        sortCheck.setChecked(true);
        timeAllCheck.setChecked(true);
        sizeAllCheck.setChecked(true);
        formatAllCheck.setChecked(true);
    }

    /**
     * The old count is kept in len before freeNum is zeroed, so the rows that were free can be
     * redrawn. With freeNum 5, rows 0 to 4 are redrawn, and freeNum stays 0 until showFreeNumHit
     * reads it back from the intent.
     */
    private void resetFreeNumHit() {
        final int len = freeNum;
        freeNum = 0;
        fileAdapter.setFreeCount(freeNum);
        for (int i = 0; i < len; i++) {
            fileAdapter.notifyItemChanged(i);
        }
        vipHitLayout.setVisibility(View.GONE);
    }

    /**
     * The dialog is built once, but its listener is set on every call. Confirming resets the
     * screen and calls startScan directly, without handing the paths to the presenter again as
     * onScanRequested does.
     */
    private void showRescanConfirm() {
        if (rescanDialog == null) {
            rescanDialog = new ConfirmDialog2(mActivity, "您确认重新扫描吗？", "取消", "确认");
        }
        rescanDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                rescanDialog.dismiss();
                resetScanState();
                playScanAnim();
                startScan();
            }

            @Override
            public void onCancel() {
                rescanDialog.dismiss();
            }
        });
        rescanDialog.show();
    }

    /**
     * Replaces the finish animation with the looping scan animation from scan_anim.json, which
     * takes its images from the images asset folder, and cancels the finish animation if it is
     * still running.
     */
    private void playScanAnim() {
        scanAnim.setVisibility(View.VISIBLE);
        finishAnim.setVisibility(View.GONE);
        scanAnim.setImageAssetsFolder("images");
        scanAnim.setAnimation("scan_anim.json");
        scanAnim.setCacheComposition(true);
        scanAnim.loop(true);
        scanAnim.playAnimation();
        if (finishAnim != null && finishAnim.isAnimating()) {
            finishAnim.cancelAnimation();
        }
    }

    /**
     * Used on END_SCAN, STOP and a manual stop; it shows the one-shot finish animation even when
     * the scan animation was not running.
     */
    private void stopScanAnim() {
        if (scanAnim != null && scanAnim.isAnimating()) {
            scanAnim.cancelAnimation();
        }
        showFinishAnim();
    }

    /**
     * Restores the free-trial count from the current intent after resetFreeNumHit zeroed it, and
     * forces 0 when checkIsGoh is true. Rows 0 to freeNum - 1 are redrawn. The bar ends up visible
     * only when checkIsGoh is false, freeNum is above 0 and payment is enabled.
     */
    private void showFreeNumHit() {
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
            freeNumHitText.setText("可免费试用列表中的前" + freeNum + "个，");
        } else {
            vipHitLayout.setVisibility(View.GONE);
        }
    }

    private void showFinishAnim() {
        scanAnim.setVisibility(View.GONE);
        finishAnim.setVisibility(View.VISIBLE);
        finishAnim.setImageAssetsFolder("images");
        finishAnim.setAnimation("scan_finsh_anim.json");
        finishAnim.playAnimation();
    }

    /**
     * Confirming first posts an ad event chosen by sourceType (1, 3 or any other value) when
     * checkIsGoh and checkMode are false. It then detaches the scan observer before finishing, so
     * no further scan updates reach this screen.
     */
    private void showExitConfirm() {
        if (exitConfirmDialog == null) {
            exitConfirmDialog = new ConfirmDialog2(mActivity, "退出后再次进入需重新扫描，确认退出吗？", "取消", "确认");
        }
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
     * Stops updates to scanListener and resets the scan; onDestroy later removes the same observer
     * again.
     */
    private void removeScanObserver() {
        viewModel.getScanResults().removeObserver(scanListener);
        viewModel.resetScan();
    }

    /**
     * The message is set on every call because actionLabel can change with a new intent.
     * Confirming passes the rows, recoverType and the audio label to exportFiles.
     */
    private void showRecoverConfirm(final List<FileSelectBean> moveList) {
        String tip = "确认" + actionLabel + "选中音频吗？";
        if (recoverConfirmDialog == null) {
            recoverConfirmDialog = new ConfirmDialog2(mActivity, tip, "取消", "确认");
        }
        recoverConfirmDialog.setMessage(tip);
        // The listener is replaced on each call so that confirming acts on this call's moveList
        // rather than an earlier one.
        recoverConfirmDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                recoverConfirmDialog.dismiss();
                mPresenter.exportFiles(moveList, recoverType, "音频");
            }

            @Override
            public void onCancel() {
                recoverConfirmDialog.dismiss();
            }
        });
        recoverConfirmDialog.show();
    }

    /**
     * The dialog and its listener are created once. guideKey is read inside onOpenVipPage, so the
     * VIP URL uses the tag of the latest action, and an empty URL opens nothing. Watching an ad
     * shows the loading dialog for 5 seconds when the stored ad type is video_full or
     * video_incentive; other types do nothing here.
     */
    private void showMaxNumHint(String tip) {
        if (maxNumHintDialog == null) {
            maxNumHintDialog = new MaxNumHitDialog(this);
            maxNumHintDialog.setListener(new MaxNumHitDialog.MaxNumHitDialogListener() {

                @Override
                public void onOpenVipPage() {
                    String buyUrl = PackageSchemeRouter.buildVipComboUrl(guideKey);
                    if (TextUtils.isEmpty(buyUrl)) {
                        return;
                    }
                    Intent loadIntent = new Intent("android.intent.action.VIEW", Uri.parse(buyUrl));
                    startActivity(loadIntent);
                }

                @Override
                public void onWatchAd() {
                    String adType = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                    if ("video_full".equals(adType) || "video_incentive".equals(adType)) {
                        showLoadingDialog();
                        Handler  handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                            }
                        }, 5 * 1000);
                    }
                }

                @Override
                public void cancel() {

                }
            }, "recover_audio");
        }
        maxNumHintDialog.setMessage(tip);
        maxNumHintDialog.show();
    }

    /**
     * Creates both dialogs on first use, then shows the guide dialog with a fresh listener and the
     * limit type, and the combo dialog with the tip and the current guideKey as its tag.
     * Cancelling the combo dialog also dismisses the guide dialog.
     */
    private void showVipUnlockDialog(String tip, int limitType) {
        if (exportVipDialog == null) {
            exportVipDialog = new ComboDialog(mActivity, guideKey);
        }
        if (adDialog == null) {
            adDialog = new VipGuideDialog(mActivity);
        }
        adDialog.show(new VipGuideDialog.AdRewardListener() {
            @Override
            public void onOpenVipPage() {
                String buyUrl = PackageSchemeRouter.buildVipComboUrl(guideKey);
                if (TextUtils.isEmpty(buyUrl)) {
                    return;
                }
                Intent buyIntent = new Intent("android.intent.action.VIEW", Uri.parse(buyUrl));
                startActivity(buyIntent);
            }

            @Override
            public void onExperienceVip() {
                // Without login, a toast explains and the login URL opens when one exists. With
                // login, the experience flag and the current time are stored before the app store
                // opens.
                if (!SimplifyUtil.checkLogin()) {
                    showToast(getString(R.string.toast_login_give_vip));
                    String loginUrl = PackageSchemeRouter.getLoginUrl();
                    if (TextUtils.isEmpty(loginUrl)) {
                        return;
                    }
                    Intent loginIntent = new Intent("android.intent.action.VIEW", Uri.parse(loginUrl));
                    startActivity(loginIntent);
                    return;
                }
                setClickExperienceVip(true);
                setClickExperienceVipTime(System.currentTimeMillis());
                FooterViewFactory.goToAppStore(mActivity);
            }

            @Override
            public void onWatchAd() {
                String adType = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                if ("video_full".equals(adType) || "video_incentive".equals(adType)) {
                    showLoadingDialog();
                    Handler  handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                        }
                    }, 5 * 1000);
                }
            }

            @Override
            public void cancel() {

            }
        }, limitType, "recover_audio");
        exportVipDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void cancel() {
                adDialog.dismiss();
            }

            @Override
            public void onOpenVipPage() {
                String buyUrl = PackageSchemeRouter.buildVipComboUrl(guideKey);
                if (TextUtils.isEmpty(buyUrl)) {
                    return;
                }
                Intent buyIntent = new Intent("android.intent.action.VIEW", Uri.parse(buyUrl));
                startActivity(buyIntent);
            }
        });
        exportVipDialog.setMessage(tip);
        exportVipDialog.setEventTag(guideKey);
        exportVipDialog.show();
    }

    private void showDeleteConfirm(final List<FileSelectBean> moveList) {
        // The count in the message comes from the last setSelectedCount, not from moveList.
        String tip = "确认删除这" + selectedCount + "个音频吗？";
        if (deleteConfirmDialog == null) {
            deleteConfirmDialog = new ConfirmDialog2(mActivity, tip, "取消", "确认");
        }
        deleteConfirmDialog.setMessage(tip);
        // The listener is replaced on each call, so confirming deletes this call's moveList
        // through deleteFiles.
        deleteConfirmDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                deleteConfirmDialog.dismiss();
                mPresenter.deleteFiles(moveList);
            }

            @Override
            public void onCancel() {
                deleteConfirmDialog.dismiss();
            }
        });
        deleteConfirmDialog.show();
    }

    /**
     * The popup and its close listener are built once, while the title and tip are refreshed on
     * every call from the adapter's count: 42 rows give the prefix followed by 42. Back and
     * outside taps cannot close it. Closing it shows the filter guide while
     * isFirstShowNoviceGuidance is true, then writes 0 under the guide flag.
     */
    private void showScanResultGuide() {
        if (guideHelper == null) {
            guideHelper = new ResultPopup(this);
            guideHelper.setListener(new ResultPopup.ResultPopupListener() {
                @Override
                public void onClose() {
                    if (SimplifyUtil.isFirstShowNoviceGuidance()) {
                        //新手指引
                        NewbieGuide.with(AudioRecoverListOldActivity.this)
                                .setLabel("guide1")
                                .alwaysShow(true)
                                .addGuidePage(GuidePage.newInstance().addHighLight(filterText)
                                        .setLayoutRes(R.layout.view_guide_filter))
                                .show();
                        SPCommonUtil.set("is_first_show_novice_guidance", 0);
                    }
                }
            });
        }
        int count = fileAdapter.getData().size();
        guideHelper.setTitle(scanDonePrefix + count + "个音频");
        guideHelper.setMessage(scanTip);
        guideHelper.setCancelable(false);
        guideHelper.show();
    }

    /**
     * These contract callbacks do nothing here; scan progress and lists reach the screen through
     * ScanStateListener and the presenter methods above.
     */
    @Override
    public void onScanStart() {
    }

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
    public void onFilesLoaded(List<FileSelectBean> files) {
    }

    @Override
    public void onFilesAdded(List<FileSelectBean> files) {
    }

    @Override
    public void onImagesScanned(List<ImageInfo> images) {
    }
}

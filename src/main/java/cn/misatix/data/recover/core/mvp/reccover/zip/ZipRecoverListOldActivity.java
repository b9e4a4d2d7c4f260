/*
 * Scans storage for archive files, shows them in a list and lets the user filter, select, export
 * or recover, share or delete them. getBundleData reads the launch extras into the scan roots,
 * title and action label. initEventAndData then builds the views, creates the search controller
 * and, in init, subscribes ScanStateListener to the view model's scan results before starting the
 * presenter. Each scan state pushes the view model's file list into the adapter and updates the
 * progress views. The filter drawer's checkboxes store sort, time, size and format criteria that
 * filterList hands to the presenter, and the results return through showFilterList. The bottom
 * buttons go through the presenter's handleSelected, which answers with onSelectionConfirm, where
 * VIP and free-limit checks gate the confirm dialogs.
 */
package cn.misatix.data.recover.core.mvp.reccover.zip;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.AppHolder;
import com.blankj.utilcode.util.AppUtils;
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
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoverContract;
import cn.zalmevex.chat.recovery.RecoverSearchController;
import cn.zalmevex.chat.recovery.ResultPopup;
import cn.zalmevex.chat.recovery.SaveResultNotifier;
import com.blankj.utilcode.util.ScreenUtils;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.VipGuideDialog;
import cn.zalmevex.chat.recovery.VipPageLauncher;
import cn.zalmevex.chat.recovery.ApkDeletePresenter;
import cn.zalmevex.chat.recovery.CleanView;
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
import androidx.annotation.Nullable;
import cn.zalmevex.chat.recovery.RxBus;
import java.util.Arrays;

/**
 * 压缩包恢复列表
 */
public class ZipRecoverListOldActivity extends BaseActivity<ApkDeletePresenter> implements RecoverContract.RecoverViewListener, CleanView,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Search overlay controller, created in initEventAndData and null before that, so every use is
     * null-checked. It receives selection counts and clear or remove requests so its state matches
     * the list, and it is released in onDestroy.
     */
    private RecoverSearchController recoverManager;
    private ViewModelProvider viewModelProvider;
    /**
     * Number of leading list rows shown as free to try; passed to the adapter and to
     * handleSelected. restoreFreeState sets it from the "key_free_num" extra and resetFilterItems
     * sets it to 0.
     */
    private int freeNum;

    /**
     * Mode from "key_type", passed to exportFiles and the search controller; 0 switches actionName
     * to the recover wording.
     */
    private int type = 1;
    /**
     * Verb used in the button, confirm and toast texts: "导出" (export), replaced by "恢复" (recover)
     * when type is 0.
     */
    private String actionName = "导出";
    private boolean darkMode = false;
    private List<String> paths = new ArrayList<String>();
    private String title = null;

    private ConfirmDialog2 deleteDialog;
    private PraiseDialog ratingDialog;
    private ConfirmDialog2 recoverConfirmDialog;
    private ConfirmDialog2 exitDialog;
    private ConfirmDialog2 rescanDialog;
    /**
     * Total reported through setScanTotal; it is the divisor for the progress percentage in
     * ScanStateListener.
     */
    private int totalCount = 0;
    private AppBarLayout appBarLayout;
    private RelativeLayout rlToolbar;
    /**
     * Remembers whether the app bar is treated as collapsed, so the top action bar is toggled only
     * when the offset crosses the threshold, not on every offset event.
     */
    private boolean collapsed = false;
    /**
     * Raw screen Y of the last accepted scrollbar touch, used to compute each drag delta.
     */
    private float lastTouchY;
    private long lastScrollTime;
    private RecyclerView recyclerView;
    private DrawerLayout drawerLayout;
    private FileSelectAdapter fileAdapter;
    private String clickSource;
    private LinearLayout llTime, llSetting;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private ImageView ivNavBack, ivSearch;
    private TextView tvTitle;
    private TextView tvRight;
    private LinearLayout llTopBottom;
    private LinearLayout llRecover;
    private TextView tvRecover;
    private TextView tvRecover2;
    private TextView tvSelecNum;
    private TextView tvProgress2;
    private ProgressBar progressBar;
    private TextView tvFilter;
    private LinearLayout llHit;
    private TextView tvFreeNumHit;
    private TextView tvGoVip;
    private ImageView scrollbar;
    private int sourceType;
    /**
     * False while a scan runs. The tv_right button stops the scan when this is false and toggles
     * select-all once it is true.
     */
    private boolean scanFinished = false;
    /**
     * Select-all toggle state behind the "全选"/"全不选" label of tv_right.
     */
    private boolean allSelected = false;
    private TextView tvScanStatus;
    private LottieAnimationView lottieScan;  // 扫描中
    private LottieAnimationView lottieFinish; // 扫描结束
    private TextView tvPicNum;
    private TextView tvPicNum1;
    private TextView tvRescan;
    private String scanCompleteText = "扫描完成，共扫描到";
    private String scanTipText = "如果您的压缩包较多，可点击右上角【筛选】按钮查找.";
    private FeedBackDialog feedbackDialog;
    private GoAppStoreDialog shareDialog;
    private TextView tvProgress;
    private LinearLayout llRecover2;
    private TextView tvSelecNum2;
    private ImageView ivBottomDelete;
    private ImageView ivBottomShare;
    private TextView tvDelete;
    private TextView tvShare;
    private LinearLayout llContainerEmpty;
    /**
     * Last count passed to setSelectedCount; the delete confirm message quotes it.
     */
    private int selectedCount;
    //过滤时所需checkbox集合
    private List<CheckBox> sortBoxes = new ArrayList<>();
    private List<CheckBox> timeBoxes = new ArrayList<>();
    private List<CheckBox> sizeBoxes = new ArrayList<>();
    private List<CheckBox> formatBoxes = new ArrayList<>();
    private CheckBox ckSort, ckL2s, ckS2l, ckTimeL2s, ckTimeS2l, ckTimeAll, ckTime7, ckTime30, ckTimeOver30, ckTimeDiy, ckSizeAll, ckSize1m, ckSize5m, ckSize10m, ckSizeOver10m,
            ckFormatAll, ckFormatZip, ckFormat7z, ckFormatWim, ckFormatZipx, ckFormatXpi, ckFormatOds, ckFormatRar, ckFormatTar, ckFormatSwm,
            ckFormatJar, ckFormatOdt, ckFormatEpub;
    /**
     * Filter window start in epoch milliseconds; 0 means no lower bound.
     */
    private long startTime = 0;
    /**
     * Filter window end in epoch milliseconds, refreshed to now when the "all time" option is
     * chosen or the drawer opens with it checked.
     */
    private long endTime = System.currentTimeMillis();
    /**
     * Lower size bound in bytes for the filter.
     */
    private long minSize = 0;
    /**
     * Upper size bound in bytes; -1 means no upper limit.
     */
    private long maxSize = -1;
    private boolean sortAsc = true;
    /**
     * -1 keeps the default order; 0 to 3 are set by ck_l2s, ck_s2l, ck_time_l2s and ck_time_s2l in
     * that order.
     */
    private int sortType = -1;
    /**
     * Lowercase extension to keep, or "全部" for all formats.
     */
    private String formatType = "全部";
    private VipGuideDialog vipDialog;
    private ComboDialog vipExportDialog;
    private MaxNumHitDialog maxNumDialog;
    /**
     * A single listener instance, so the same object can be removed in onDestroy and
     * bindScanListener after init registers it with observeForever.
     */
    private Observer<ImageScan> scanListener = new ScanStateListener();
    private Dialog filterDialog;
    private String filePath;
    /**
     * Holds the latest list from the view model, replaced on each CHANGE state; the search overlay
     * is opened on it.
     */
    private List<FileSelectBean> fileList = new ArrayList<>(); //记录原始数据源文件
    private boolean isDefaultFilter = true;
    private ResultPopup scanPopupDialog;
    private ImageScanViewModel2 recoverViewModel;
    private ImageView ivShowGallery;

    private String childType;

    //filter files when screening
    private void filterList() {
        // The drawer is closed and the blocking dialog shown before filtering starts;
        // hideFilterDialog dismisses that dialog. Filtering always starts from the view model's
        // full scan list, not the adapter's current rows, so a new filter replaces the previous
        // one instead of narrowing it. The result arrives in showFilterList.
        drawerLayout.closeDrawers();
        showFilterDialog();
        mPresenter.filterFiles(recoverViewModel.getSelectedFiles(), sortType, startTime, endTime, minSize, maxSize, formatType, sortAsc);
    }

    //clear the free-trial highlight when a non-default filter is applied
    private void resetFilterItems() {
        // The old count is kept before zeroing so exactly the rows that were highlighted get
        // rebound. For example, freeNum 3 refreshes rows 0, 1 and 2, and the free-trial hint
        // banner is hidden.
        int selectCount = freeNum;
        freeNum = 0;
        fileAdapter.setFreeCount(freeNum);
        for (int i = 0; i < selectCount; i++) {
            fileAdapter.notifyItemChanged(i);
        }
        llHit.setVisibility(View.GONE);
    }

    //to delete confirm dialog
    private void showDeleteConfirm(final List<FileSelectBean> files) {
        // The message is rebuilt on every call from selectedCount, e.g. 4 gives "确认删除这4个压缩包吗？".
        String message = "确认删除这" + selectedCount + "个" + "压缩包" + "吗？";
        // The dialog is created once and reused, so its message and listener are reset on each
        // call. This makes confirm act on the files of this call, not of an earlier one.
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog2(mActivity, message, "取消", "确认");
        }
        deleteDialog.setMessage(message);
        deleteDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                deleteDialog.dismiss();
                // onFilesRemoved reports the outcome of the deletion.
                mPresenter.deleteFiles(files);
            }

            @Override
            public void onCancel() {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    //to recover confirm dialog
    private void showRecoverConfirm(final List<FileSelectBean> files) {
        // Built from actionName, so the text reads as export or recover depending on the launch
        // type.
        String message = "确认" + actionName + "选中" + "压缩包" + "吗？";
        if (recoverConfirmDialog == null) {
            recoverConfirmDialog = new ConfirmDialog2(mActivity, message, "取消", "确认");
        }
        recoverConfirmDialog.setMessage(message);
        recoverConfirmDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                recoverConfirmDialog.dismiss();
                // Exports the chosen files in the current mode with the archive category label;
                // the success path lands in onExportSuccess.
                mPresenter.exportFiles(files, type, "压缩包");
            }

            @Override
            public void onCancel() {
                recoverConfirmDialog.dismiss();
            }
        });
        recoverConfirmDialog.show();
    }

    //reset the scan state and views before a new scan
    private void resetScan() {
        // Returns progress, labels and selection to the starting state, hides filter, search and
        // rescan until the scan ends, and then has the view model cancel and start its scan.
        tvProgress.setText("0");
        tvProgress2.setText("已扫描到0%");
        progressBar.setProgress(0);
        scanFinished = false;
        // The stop-scan label is applied 200 ms later instead of at once.
        tvRight.postDelayed(() -> tvRight.setText("停止扫描"), 200);
        tvScanStatus.setText("正在扫描中");
        recoverViewModel.cancelScan();
        recyclerView.setVisibility(View.VISIBLE);
        llContainerEmpty.setVisibility(View.GONE);
        tvRescan.setVisibility(View.GONE);
        tvFilter.setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);
        tvRecover.setText("立即" + actionName);
        tvRecover2.setText("立即" + actionName);
        tvSelecNum.setText("");
        tvSelecNum.setVisibility(View.GONE);
        tvSelecNum2.setVisibility(View.GONE);
        // Clears the selection count so the bottom buttons go back to their disabled look.
        setSelectedCount(0);
        recoverViewModel.startScan();
        // A result popup left open from a previous scan is closed.
        if (scanPopupDialog != null)
            scanPopupDialog.dismiss();
    }

    private void startScanAnimation() {
        // Shows the looping scan animation in place of the finish animation. The finish animation
        // is cancelled if it is still playing.
        lottieScan.setVisibility(View.VISIBLE);
        lottieFinish.setVisibility(View.GONE);
        lottieScan.setImageAssetsFolder("images");
        lottieScan.setAnimation("scan_anim.json");
        lottieScan.setCacheComposition(true);
        lottieScan.loop(true);
        lottieScan.playAnimation();
        if (lottieFinish != null && lottieFinish.isAnimating()) {
            lottieFinish.cancelAnimation();
        }
    }

    private void playFinishAnim() {
        // Swaps to the one-shot finish animation; unlike the scan animation it does not loop.
        lottieScan.setVisibility(View.GONE);
        lottieFinish.setVisibility(View.VISIBLE);
        lottieFinish.setImageAssetsFolder("images");
        lottieFinish.setAnimation("scan_finsh_anim.json");
        lottieFinish.playAnimation();
    }

    //stop animation when scan ends
    private void stopScanAnimation() {
        // Only a running scan animation is cancelled; the finish animation is played in either
        // case.
        if (lottieScan != null && lottieScan.isAnimating()) {
            lottieScan.cancelAnimation();
        }
        playFinishAnim();
    }

    /**
     * Packs the launch extras under the same keys that getBundleData and restoreFreeState read.
     * paths must be a Serializable List such as ArrayList, or the cast fails. The free count is
     * read later by restoreFreeState, not by getBundleData, and "key_source_type" is not written
     * here, so it falls back to 2.
     */
    public static Bundle createBundle(List<String> paths, String title, int type, boolean dark, String childType, int freeCount) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_for_paths", (Serializable) paths);
        bundle.putString("key_title", title);
        bundle.putInt("key_type", type);
        bundle.putBoolean("key_for_dark", dark);
        bundle.putString("key_child_type", childType);
        bundle.putInt("key_free_num", freeCount);
        return bundle;
    }

    private void getBundleData() {
        Bundle extras = getIntent().getExtras();
        // With no extras at all the field defaults stay: type 1 and the export label. With extras
        // but no "key_type", type becomes 0 and the label switches to recover. onNewIntent calls
        // this again, and nothing here switches the label back to export.
        if (extras != null) {
            // This can be null when the key is missing. onScanRequested then substitutes the storage
            // root.
            paths = (List<String>) extras.getSerializable("key_for_paths");
            title = extras.getString("key_title");
            type = extras.getInt("key_type", 0);
            darkMode = extras.getBoolean("key_for_dark", false);
            // Selects which ad event showExitConfirm posts; 2 is used when the key is absent.
            sourceType = extras.getInt("key_source_type", 2);
            childType = extras.getString("key_child_type", "clear_all");
            if (type == 0) {
                actionName = "恢复";
            }
        }
    }

    //scroll the list when the scrollbar is dragged
    private void scrollRecyclerBy(float delta) {
        // RecyclerView does not accept scroll calls while it is computing a layout, so drags
        // during layout are dropped.
        if (recyclerView.isComputingLayout()) {
            return;
        }
        int extend = recyclerView.computeVerticalScrollRange();
        int currentExtend = recyclerView.computeVerticalScrollExtent();
        int scrollBarHeight = currentExtend - scrollbar.getHeight();
        // Maps the thumb delta onto content pixels using the ratio of scrollable content to thumb
        // travel. For example, with range 10000, extent 2000 and a 200 px thumb, the scrollable
        // content is 8000 and the travel is 1800, so a 45 px drag scrolls 8000 / 1800 × 45 = 200
        // px.
        int offsetX = (int) ((extend - currentExtend) * 1f / scrollBarHeight * delta);
        int itemHeight = 0;
        try {
            // Converts the pixel offset into a row count. Moves under 40 rows scroll by pixels;
            // larger jumps go by position from the first visible row, which avoids laying out
            // every row in between.
            itemHeight = offsetX / fileAdapter.getItemHeight();
            if (Math.abs(itemHeight) < 40) {
                recyclerView.scrollBy(0, offsetX);
            } else {
                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = llm.findFirstVisibleItemPosition() + itemHeight;
                recyclerView.scrollToPosition(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void syncScrollBar() {
        // The inverse of scrollRecyclerBy: the thumb position is the scroll offset scaled by track
        // / scrollable. For example, offset 4000 with track 1800 and scrollable 8000 puts the
        // thumb at Y 900.
        int extend = recyclerView.computeVerticalScrollRange();
        int currentExtend = recyclerView.computeVerticalScrollExtent();
        int currentOffset = recyclerView.computeVerticalScrollOffset();
        int baseOffset = extend - currentExtend;
        int scrollBarHeight = currentExtend - scrollbar.getHeight();
        // When the content fits on screen there is nothing to scroll; the thumb is pinned to the
        // top and a division by zero is avoided.
        if (baseOffset <= 0) {
            scrollbar.setY(0);
            return;
        }
        float proportion = scrollBarHeight * 1f / baseOffset;
        float currentY = currentOffset * proportion;
        scrollbar.setY(currentY);
    }

    //恢复默认筛选选项
    private void resetCheckboxes() {
        // Each box that was not already checked fires onCheckedChanged. That clears its group and
        // runs filterList, so clearing can start up to four filter passes. Boxes already checked
        // fire nothing.
        ckSort.setChecked(true);
        ckTimeAll.setChecked(true);
        ckSizeAll.setChecked(true);
        ckFormatAll.setChecked(true);
    }


    /**
     * Radio-group behavior. The chosen box becomes non-clickable so it cannot be unchecked and
     * leave the group empty. Unchecking the others fires onCheckedChanged with false, which does
     * nothing.
     */
    public void simpleSelected(CheckBox cb, List<CheckBox> boxes) {
        for (CheckBox box : boxes) {
            if (box == cb) {
                cb.setClickable(false);
            } else {
                box.setChecked(false);
                box.setClickable(true);
            }
        }
    }

    //初始化各控件以及监听
    private void initView() {
        // Unit labels for the count views; "个" is the counter word for archives.
        TextView tvUint = findViewById(R.id.tv_unit);
        tvUint.setText("个");
        TextView tvUint1 = findViewById(R.id.tv_unit1);
        tvUint1.setText("个");
        appBarLayout = findViewById(R.id.app_bar_layout);
        rlToolbar = (RelativeLayout) findViewById(R.id.rl_toolbar);
        ivNavBack = findViewById(R.id.iv_navback);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        llTopBottom = findViewById(R.id.ll_top_bottom);
        llRecover = findViewById(R.id.ll_recover);
        tvRecover = findViewById(R.id.tv_recover);
        scrollbar = findViewById(R.id.scrollbar);
        lottieScan = findViewById(R.id.lottieAnimationView);
        lottieFinish = findViewById(R.id.lottieAnimationView2);
        llContainerEmpty = findViewById(R.id.ll_container_empty);
        tvScanStatus = findViewById(R.id.tv_scan_status);
        tvProgress = findViewById(R.id.tv_progress);
        tvSelecNum = findViewById(R.id.tv_selec_num);
        tvPicNum = findViewById(R.id.tv_picNum);
        tvRescan = findViewById(R.id.tv_rescan);
        tvPicNum1 = findViewById(R.id.tv_picNum1);
        llRecover2 = findViewById(R.id.ll_recover2);
        tvRecover2 = findViewById(R.id.tv_recover2);
        tvProgress2 = findViewById(R.id.tv_progress2);
        tvSelecNum2 = findViewById(R.id.tv_selec_num2);
        tvDelete = findViewById(R.id.tv_delete);
        progressBar = findViewById(R.id.progress);
        progressBar.setMax(100);
        recyclerView = findViewById(R.id.recycler_view);
        drawerLayout = findViewById(R.id.drawerlayout);
        // Swiping cannot open or close the filter drawer; only the tv_filter and close handlers
        // move it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//禁止滑动
        llTime = findViewById(R.id.ll_time);
        llSetting = findViewById(R.id.ll_setting);
        tvShare = findViewById(R.id.tv_share);
        ivBottomShare = findViewById(R.id.iv_bottom_share);
        ivBottomDelete = findViewById(R.id.iv_bottom_delete);
        tvShare.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        tvDelete.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        tvFilter = findViewById(R.id.tv_filter);
        ivShowGallery = findViewById(R.id.iv_show_gallery);
        ckSort = findViewById(R.id.ck_sort);
        ckL2s = findViewById(R.id.ck_l2s);
        ckS2l = findViewById(R.id.ck_s2l);
        ckTimeL2s = findViewById(R.id.ck_time_l2s);
        ckTimeS2l = findViewById(R.id.ck_time_s2l);
        ckTimeAll = findViewById(R.id.ck_time_all);
        ckTime7 = findViewById(R.id.ck_time_7);
        ckTime30 = findViewById(R.id.ck_time_30);
        ckTimeOver30 = findViewById(R.id.ck_time_over_30);
        ckTimeDiy = findViewById(R.id.ck_time_diy);
        tvStartTime = findViewById(R.id.tv_starttime);
        tvEndTime = findViewById(R.id.tv_endtime);
        ckSizeAll = findViewById(R.id.ck_size_all);
        ckSize1m = findViewById(R.id.ck_size_1m);
        ckSize5m = findViewById(R.id.ck_size_5m);
        ckSize10m = findViewById(R.id.ck_size_10m);
        ckSizeOver10m = findViewById(R.id.ck_size_over_10m);
        ckFormatAll = findViewById(R.id.ck_format_all);
        ckFormatZip = findViewById(R.id.ck_format_zip);
        ckFormat7z = findViewById(R.id.ck_format_7z);
        ckFormatWim = findViewById(R.id.ck_format_wim);
        ckFormatZipx = findViewById(R.id.ck_format_zipx);
        ckFormatXpi = findViewById(R.id.ck_format_xpi);
        ckFormatOds = findViewById(R.id.ck_format_ods);
        ckFormatRar = findViewById(R.id.ck_format_rar);
        ckFormatTar = findViewById(R.id.ck_format_tar);
        ckFormatSwm = findViewById(R.id.ck_format_swm);
        ckFormatJar = findViewById(R.id.ck_format_jar);
        ckFormatOdt = findViewById(R.id.ck_format_odt);
        ckFormatEpub = findViewById(R.id.ck_format_epub);
        ivSearch = findViewById(R.id.iv_search);
        if (ivSearch != null) {
            ivSearch.setOnClickListener(this);
            ivSearch.setVisibility(View.GONE);
        }
        // ckTimeL2s and ckTimeS2l sort by time and belong to the sort group, not the time-range
        // group.
        sortBoxes.add(ckSort);
        sortBoxes.add(ckL2s);
        sortBoxes.add(ckS2l);
        sortBoxes.add(ckTimeL2s);
        sortBoxes.add(ckTimeS2l);
        timeBoxes.add(ckTimeAll);
        timeBoxes.add(ckTime7);
        timeBoxes.add(ckTime30);
        timeBoxes.add(ckTimeOver30);
        timeBoxes.add(ckTimeDiy);
        sizeBoxes.add(ckSizeAll);
        sizeBoxes.add(ckSize1m);
        sizeBoxes.add(ckSize5m);
        sizeBoxes.add(ckSize10m);
        sizeBoxes.add(ckSizeOver10m);
        formatBoxes.add(ckFormatAll);
        formatBoxes.add(ckFormatZip);
        formatBoxes.add(ckFormat7z);
        formatBoxes.add(ckFormatWim);
        formatBoxes.add(ckFormatZipx);
        formatBoxes.add(ckFormatXpi);
        formatBoxes.add(ckFormatOds);
        formatBoxes.add(ckFormatRar);
        formatBoxes.add(ckFormatTar);
        formatBoxes.add(ckFormatSwm);
        formatBoxes.add(ckFormatJar);
        formatBoxes.add(ckFormatOdt);
        formatBoxes.add(ckFormatEpub);
        // The activity is the single listener for all checkboxes; onCheckedChanged tells them
        // apart by view id.
        ckSort.setOnCheckedChangeListener(this);
        ckL2s.setOnCheckedChangeListener(this);
        ckS2l.setOnCheckedChangeListener(this);
        ckTimeL2s.setOnCheckedChangeListener(this);
        ckTimeS2l.setOnCheckedChangeListener(this);
        ckTimeAll.setOnCheckedChangeListener(this);
        ckTime7.setOnCheckedChangeListener(this);
        ckTime30.setOnCheckedChangeListener(this);
        ckTimeOver30.setOnCheckedChangeListener(this);
        ckTimeDiy.setOnCheckedChangeListener(this);
        ckSizeAll.setOnCheckedChangeListener(this);
        ckSize1m.setOnCheckedChangeListener(this);
        ckSize5m.setOnCheckedChangeListener(this);
        ckSize10m.setOnCheckedChangeListener(this);
        ckSizeOver10m.setOnCheckedChangeListener(this);
        ckFormatAll.setOnCheckedChangeListener(this);
        ckFormatZip.setOnCheckedChangeListener(this);
        ckFormat7z.setOnCheckedChangeListener(this);
        ckFormatWim.setOnCheckedChangeListener(this);
        ckFormatZipx.setOnCheckedChangeListener(this);
        ckFormatXpi.setOnCheckedChangeListener(this);
        ckFormatOds.setOnCheckedChangeListener(this);
        ckFormatRar.setOnCheckedChangeListener(this);
        ckFormatTar.setOnCheckedChangeListener(this);
        ckFormatSwm.setOnCheckedChangeListener(this);
        ckFormatJar.setOnCheckedChangeListener(this);
        ckFormatOdt.setOnCheckedChangeListener(this);
        ckFormatEpub.setOnCheckedChangeListener(this);
        int screenWidth = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = llSetting.getLayoutParams();
        // The filter panel takes 4/5 of the screen width, e.g. 864 of 1080 px.
        layoutParams.width = screenWidth * 4 / 5;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        llSetting.setLayoutParams(layoutParams);
        llSetting.setOnClickListener(this);
        tvFilter.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_time_sure).setOnClickListener(this);
        findViewById(R.id.ll_share).setOnClickListener(this);
        findViewById(R.id.ll_delete).setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // Any rating of 4 or less above 0 leads to the feedback dialog, and above 4 to the
        // app-store dialog. For example, 3 opens feedback, 5 opens the store prompt, and 0 shows a
        // toast and keeps the rating dialog open. feedbackDialog and shareDialog are assigned
        // below, before any rating can arrive.
        ratingDialog = new PraiseDialog(this);
        ratingDialog.setOnDialogClickListener(new PraiseDialog.PraiseDialogListener() {

            @Override
            public void onRatingSelected(float rating) {
                if (rating == 0) {
                    showToast("您的鼓励是对我们最大的支持");
                } else if (rating <= 4 && rating > 0) {
                    ratingDialog.dismiss();
                    feedbackDialog.show();
                } else {
                    ratingDialog.dismiss();
                    shareDialog.show();
                }
            }

            @Override
            public void cancel() {

            }
        });
        shareDialog = new GoAppStoreDialog(this);
        shareDialog.setOnDialogClickListener(new GoAppStoreDialog.GoAppStoreDialogListener() {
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
        // Empty feedback is rejected with a toast; the phone value is passed through as entered.
        feedbackDialog.setOnDialogClickListener((feedback, phone) -> {
            if (TextUtils.isEmpty(feedback)) {
                showToast("反馈内容不能为空");
                return;
            }
            feedbackDialog.dismiss();
            mPresenter.feedBackAdd(phone, feedback);
        });
        tvRecover.setText("立即" + actionName);
        tvRecover2.setText("立即" + actionName);
        // The adapter starts on the empty fileList and is filled by scan callbacks. A row click
        // opens the file with the system handler, and checkbox changes reach onItemChecked through
        // the listener.
        fileAdapter = new FileSelectAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(fileAdapter);
        fileAdapter.setFreeCount(freeNum);
        fileAdapter.setNewData(fileList);
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            FileSelectBean selectBean = (FileSelectBean) adapter.getItem(position);
            if (selectBean != null) {
                FileUtils3.openFile(this, selectBean.getFile().getPath());
            }
        });
        fileAdapter.setListener(this);
        ivNavBack.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvRescan.setOnClickListener(this);
        //折叠时显示顶部操作栏
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // For example, with a total scroll range of 300, the action bar appears once the
                // offset exceeds 290 and hides again below 290. When the package name matches one
                // value, the toolbar also fades in with alpha offset / range, e.g. 150 / 300 gives
                // 0.5.
                float offset = Math.abs(verticalOffset * 1.0f);
                if (AppUtils.getAppPackageName().equals("cn.yunzhimi.topspeed.recovery")) {
                    rlToolbar.setBackgroundColor(ColorBlendUtil.getAlphaColor(getResources().getColor(R.color.bg_scan_navbar), offset / appBarLayout.getTotalScrollRange()));
                }
                if (!collapsed) {
                    if (offset > appBarLayout.getTotalScrollRange() - 10) {
                        collapsed = true;
                        llTopBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (offset < appBarLayout.getTotalScrollRange() - 10) {
                        collapsed = false;
                        llTopBottom.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        llRecover.setOnClickListener(this);
        llRecover2.setOnClickListener(this);
        //RecyclerView 滚动时更新滚动条位置
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                syncScrollBar();
            }
        });
        // Moves under 10 px are consumed without updating lastTouchY, so small moves add up until
        // they pass the threshold. The thumb is then clamped between 0 and the list height minus
        // its own height. Returning true keeps the touch stream on the thumb.
        scrollbar.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    float deltaY = event.getRawY() - lastTouchY;
                    long ms = System.currentTimeMillis();
                    if (Math.abs(deltaY) < 10) {
                        return true;
                    }
                    lastScrollTime = ms;
                    scrollRecyclerBy(deltaY);
                    lastTouchY = event.getRawY();
                    if (scrollbar.getY() + deltaY + scrollbar.getMeasuredHeight() >= recyclerView.getHeight()) {
                        scrollbar.setY(recyclerView.getHeight() - scrollbar.getMeasuredHeight());
                    } else if (scrollbar.getY() + deltaY <= 0) {
                        scrollbar.setY(0);
                    } else {
                        scrollbar.setY(scrollbar.getY() + deltaY);
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    lastTouchY = event.getRawY();
                    break;
            }

            return true;
        });
        llHit = findViewById(R.id.ll_hit);
        tvFreeNumHit = findViewById(R.id.tv_free_num_hit);
        tvGoVip = findViewById(R.id.tv_go_vip);
        tvGoVip.setOnClickListener(this);
        findViewById(R.id.iv_hit_close).setOnClickListener(this);
        // The free-trial hint appears only when all three conditions hold and freeNum is above
        // zero.
        if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
            llHit.setVisibility(View.VISIBLE);
            tvFreeNumHit.setText("当前可免费试用列表中的前" + freeNum + "张，");
        } else {
            llHit.setVisibility(View.GONE);
        }
        startScanAnimation();
    }

    //恢复默认筛选时，从启动参数重新读取免费条数并高亮
    private void restoreFreeState() {
        // Reads the count from the current intent, which onNewIntent keeps up to date. Under
        // SimplifyUtil.checkIsGoh() the count is forced to 0.
        freeNum = getIntent().getIntExtra("key_free_num", 0);
        if (SimplifyUtil.checkIsGoh()) {
            freeNum = 0;
        }
        fileAdapter.setFreeCount(freeNum);
        // Only the first freeNum rows need rebinding to show their free highlight again.
        for (int i = 0; i < freeNum; i++) {
            fileAdapter.notifyItemChanged(i);
        }
        llHit.setVisibility(View.VISIBLE);
        // The banner ends up visible only when the same three conditions as in initView hold.
        if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
            llHit.setVisibility(View.VISIBLE);
            tvFreeNumHit.setText("当前可免费试用列表中的前" + freeNum + "张，");
        } else {
            llHit.setVisibility(View.GONE);
        }
    }

    private void showScanPopup() {
        // The popup and its close listener are created once and reused for later scans.
        if (scanPopupDialog == null) {
            scanPopupDialog = new ResultPopup(this);
            scanPopupDialog.setListener(new ResultPopup.ResultPopupListener() {

                @Override
                public void onClose() {
                    // The first-time guide highlighting the filter button is shown after the popup
                    // closes. The flag is then set to 0 so the guide appears only once.
                    if (SimplifyUtil.isFirstShowNoviceGuidance()) {
                        NewbieGuide.with(ZipRecoverListOldActivity.this)
                                .setLabel("guide1")
                                .alwaysShow(true)
                                .addGuidePage(GuidePage.newInstance()
                                        .addHighLight(tvFilter)
                                        .setLayoutRes(R.layout.view_guide_filter)
                                )
                                .show();
                        SPCommonUtil.set("is_first_show_novice_guidance", 0);
                    }
                }
            });
        }
        // The count comes from the adapter's rows at the moment the popup opens.
        int count = fileAdapter.getData().size();
        scanPopupDialog.setTitle(scanCompleteText + count + "个压缩包");
        scanPopupDialog.setMessage(scanTipText);
        scanPopupDialog.setCancelable(false);
        scanPopupDialog.show();
    }


    private void init() {
        // The view model is built through a factory holding the application object, not the
        // activity.
        viewModelProvider = ViewModelProviders.of(this, new ImageScanViewModel2.ImageScanViewModelFactory(AppHolder.getApp()));
        recoverViewModel = viewModelProvider.get(ImageScanViewModel2.class);
        // observeForever ignores the activity lifecycle, so the observer must be removed by hand;
        // onDestroy and bindScanListener do that. LiveData delivers an existing value on
        // registration, so the views from initView must already exist.
        recoverViewModel.getScanResults().observeForever(scanListener);
        recoverViewModel.stopScanning();
        // Restricts the scan to the archive category, narrowed by the launch child type.
        recoverViewModel.setScanFilter("zip", childType);
        List<String> formats = new ArrayList<>();
        // A configured format of "全部" keeps every archive extension in FileTypes.ZIP_FORMATS; any
        // other value is lowercased and used as the only format.
        if (SimplifySetConfigUtil.getScanerVideoForamt().equals("全部")) {
            formats.addAll(Arrays.asList(FileTypes.ZIP_FORMATS));
        } else {
            formats.add(SimplifySetConfigUtil.getScanerVideoForamt().toLowerCase());
        }
        recoverViewModel.removeFiles(formats);
        // Presenter start comes last, after the observer and the scan filter are in place.
        mPresenter.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_zip_list_old;
    }

    @Override
    public void initEventAndData() {
        // Views are built first because the search controller and the scan observer both touch
        // them. The ad preload event is posted only when the checkIsGoh check is false.
        initView();
        recoverManager = new RecoverSearchController(RecoverSearchController.TYPE_ZIP, type, this, mPresenter);
        init();
        if (!SimplifyUtil.checkIsGoh()) {
            RxBus.getDefault().post(new PreLoadAdEvent(this));
        }
    }

    @Override
    public void initToolbar() {
        // Reads the launch extras here, then applies the dark status bar flag they carry.
        if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
            RxBus.getDefault().post(new InitScanResultAdEvent(15, this));
        }
        StatusBarUtil.setTransparentStatusBar(this);
        getBundleData();
        changStatusDark(darkMode);
    }

    @Override
    public void inject() {
        // Creates the presenter only if the base class has not supplied one.
        if (mPresenter == null) {
            mPresenter = new ApkDeletePresenter();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData(); //content:// 或 file:///
            // Only file-scheme results are acted on: the path is stored in filePath and shown in a
            // toast.
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                filePath = uri.getPath();
                Toast.makeText(this, filePath + "11111", Toast.LENGTH_SHORT).show();
                return;
            }
            int sdkInt = Build.VERSION.SDK_INT;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The time is captured once so all range bounds of one click share the same "now". Only
        // checked transitions act; unchecks caused by simpleSelected fall through.
        long nowTime = System.currentTimeMillis();
        if (b) {
            int id = compoundButton.getId();
            if (id == R.id.ck_sort) {
                simpleSelected(ckSort, sortBoxes);
                sortType = -1;
            } else if (id == R.id.ck_l2s) {
                simpleSelected(ckL2s, sortBoxes);
                sortType = 0;
            } else if (id == R.id.ck_s2l) {
                simpleSelected(ckS2l, sortBoxes);
                sortType = 1;
            } else if (id == R.id.ck_time_l2s) {
                simpleSelected(ckTimeL2s, sortBoxes);
                sortType = 2;
            } else if (id == R.id.ck_time_s2l) {
                simpleSelected(ckTimeS2l, sortBoxes);
                sortType = 3;
            } else if (id == R.id.ck_time_all) {
                simpleSelected(ckTimeAll, timeBoxes);
                llTime.setVisibility(View.GONE);
                startTime = 0;
                endTime = nowTime;
            } else if (id == R.id.ck_time_7) {
                simpleSelected(ckTime7, timeBoxes);
                llTime.setVisibility(View.GONE);
                // 604800000 ms is seven days, so this window covers the last seven days up to now.
                startTime = nowTime - 604800000L;
                endTime = nowTime;
            } else if (id == R.id.ck_time_30) {
                simpleSelected(ckTime30, timeBoxes);
                llTime.setVisibility(View.GONE);
                // 2592000000 ms is thirty days. This window runs from 30 days ago to 7 days ago,
                // so it does not overlap the seven-day option.
                startTime = nowTime - 2592000000L;
                endTime = nowTime - 604800000L;
            } else if (id == R.id.ck_time_over_30) {
                llTime.setVisibility(View.GONE);
                simpleSelected(ckTimeOver30, timeBoxes);
                // Everything older than 30 days: from the epoch up to now minus thirty days.
                startTime = 0;
                endTime = nowTime - 2592000000L;
            } else if (id == R.id.ck_time_diy) {
                // The custom range waits for the date pickers, so it returns before filterList.
                // The filter runs when tv_time_sure is pressed.
                simpleSelected(ckTimeDiy, timeBoxes);
                llTime.setVisibility(View.VISIBLE);
                tvStartTime.setText("");
                tvEndTime.setText("");
                startTime = 0;
                endTime = System.currentTimeMillis();
                return;
            } else if (id == R.id.ck_size_all) {
                simpleSelected(ckSizeAll, sizeBoxes);
                // Size bands use 1048576 bytes per MiB: up to 1 MiB, 1–5 MiB, 5–10 MiB, and above
                // 10 MiB with no upper bound.
                minSize = 0;
                maxSize = -1;
            } else if (id == R.id.ck_size_1m) {
                simpleSelected(ckSize1m, sizeBoxes);
                minSize = 0;
                maxSize = 1048576;
            } else if (id == R.id.ck_size_5m) {
                simpleSelected(ckSize5m, sizeBoxes);
                minSize = 1048576;
                maxSize = 5242880;
            } else if (id == R.id.ck_size_10m) {
                simpleSelected(ckSize10m, sizeBoxes);
                minSize = 5242880;
                maxSize = 10485760;
            } else if (id == R.id.ck_size_over_10m) {
                simpleSelected(ckSizeOver10m, sizeBoxes);
                minSize = 10485760;
                maxSize = -1;
            } else if (id == R.id.ck_format_all) {
                simpleSelected(ckFormatAll, formatBoxes);
                formatType = "全部";
            } else if (id == R.id.ck_format_zip) {
                simpleSelected(ckFormatZip, formatBoxes);
                formatType = "zip";
            } else if (id == R.id.ck_format_7z) {
                simpleSelected(ckFormat7z, formatBoxes);
                formatType = "7z";
            } else if (id == R.id.ck_format_wim) {
                simpleSelected(ckFormatWim, formatBoxes);
                formatType = "wim";
            } else if (id == R.id.ck_format_zipx) {
                simpleSelected(ckFormatZipx, formatBoxes);
                formatType = "zipx";
            } else if (id == R.id.ck_format_xpi) {
                simpleSelected(ckFormatXpi, formatBoxes);
                formatType = "xpi";
            } else if (id == R.id.ck_format_ods) {
                simpleSelected(ckFormatOds, formatBoxes);
                formatType = "ods";
            } else if (id == R.id.ck_format_rar) {
                simpleSelected(ckFormatRar, formatBoxes);
                formatType = "rar";
            } else if (id == R.id.ck_format_tar) {
                simpleSelected(ckFormatTar, formatBoxes);
                formatType = "tar";
            } else if (id == R.id.ck_format_swm) {
                simpleSelected(ckFormatSwm, formatBoxes);
                formatType = "swm";
            } else if (id == R.id.ck_format_jar) {
                simpleSelected(ckFormatJar, formatBoxes);
                formatType = "jar";
            } else if (id == R.id.ck_format_odt) {
                simpleSelected(ckFormatOdt, formatBoxes);
                formatType = "odt";
            } else if (id == R.id.ck_format_epub) {
                simpleSelected(ckFormatEpub, formatBoxes);
                formatType = "epub";
            }
            // Reached by every checked option except the custom time range, so each choice
            // re-filters at once.
            filterList();
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat clicks are dropped before any branch runs.
        if (isFastRepeatClick()) {
            return;
        }
        if (view.getId() == R.id.ll_setting) {
            //点击筛选面板本身不做处理
        } else if (view.getId() == R.id.tv_starttime) {
            new PickerBuilder(this, (date, v) -> {
                // The start is set to the beginning of the picked day and rejected if it would
                // fall after the current end.
                long timeMillis = FooterViewFactory.startOfDayMillis(date);
                if (timeMillis > endTime) {
                    showToast("请选择正确的最晚时间");
                } else {
                    tvStartTime.setText(DateFormatter.formatDate(date.getTime()));
                    startTime = timeMillis;
                }
            }).build().show();

        } else if (view.getId() == R.id.tv_endtime) {
            new PickerBuilder(this, (date, v) -> {
                long startTimeMillis = date.getTime();
                // The picked end is compared to startTime using its raw time. What gets stored is
                // endOfDayMillis of the picked date.
                if (startTimeMillis < startTime) {
                    showToast("请选择正确的最晚时间");
                } else {
                    tvEndTime.setText(DateFormatter.formatDate(date.getTime()));
                    endTime = FooterViewFactory.endOfDayMillis(date);
                }
            }).build().show();

        } else if (view.getId() == R.id.iv_close) {
            drawerLayout.closeDrawers();
        } else if (view.getId() == R.id.tv_clear) {
            //恢复默认筛选选项
            resetCheckboxes();
        } else if (view.getId() == R.id.tv_sure) {
            filterList();
        } else if (view.getId() == R.id.tv_time_sure) {
            filterList();
        } else if (view.getId() == R.id.iv_navback || view.getId() == R.id.tv_title) {
            showExitConfirm();
        } else if (view.getId() == R.id.tv_right) {
            // While scanning, the first press of tv_right stops the scan and turns the button into
            // a select-all toggle by setting scanFinished.
            if (!scanFinished) {//扫描未完成时，点击即停止扫描
                stopScanAnimation();
                tvFilter.setVisibility(View.VISIBLE);
                tvScanStatus.setText("扫描已停止");
                recoverViewModel.resetScan();
                tvRight.setText("全选");
                tvRescan.setVisibility(View.VISIBLE);
                scanFinished = true;
                return;
            }
            if (ListUtils.isNullOrEmpty(fileAdapter.getData())) {
                showToast("暂无数据");
                return;
            }
            // Each press flips the toggle, calls the matching view-model method, and recounts
            // selections through onImageChecked, which ends in setSelectedCount.
            allSelected = !allSelected;
            if (allSelected) {
                tvRight.setText("全不选");
                recoverViewModel.refreshScan();
                onImageChecked(null, 0);
            } else {
                tvRight.setText("全选");
                recoverViewModel.startScan();
                onImageChecked(null, 0);
            }
        } else if (view.getId() == R.id.tv_rescan) {
            showRescanConfirm();
        } else if (view.getId() == R.id.ll_recover || view.getId() == R.id.ll_recover2) {
            // clickSource is set before handleSelected so any VIP dialog or page opened from this
            // action carries this tag. Codes 1, 3 and 2 match the export, share and delete
            // branches of onSelectionConfirm.
            this.clickSource = "引导弹框_压缩包查找_列表_导出";
            mPresenter.handleSelected(fileAdapter.getData(), 1, freeNum);
        } else if (view.getId() == R.id.ll_share) {
            this.clickSource = "引导弹框_压缩包查找_列表_分享";
            mPresenter.handleSelected(fileAdapter.getData(), 3, freeNum);
        } else if (view.getId() == R.id.ll_delete) {
            this.clickSource = "引导弹框_压缩包查找_列表_删除";
            mPresenter.handleSelected(fileAdapter.getData(), 2, freeNum);
        } else if (view.getId() == R.id.tv_filter) {
            // Filtering needs scanned files. With "all time" checked, the end is moved to now so
            // files found since the last filter stay in range.
            if (ListUtils.isNullOrEmpty(recoverViewModel.getSelectedFiles())) {
                showToast("暂无数据");
                return;
            }
            drawerLayout.openDrawer(Gravity.END);
            if (ckTimeAll.isChecked()) {
                endTime = System.currentTimeMillis();
            }
        } else if (view.getId() == R.id.iv_close) {
            drawerLayout.closeDrawers();
        } else if (view.getId() == R.id.iv_search) {
            {
                // The search overlay is opened on the latest scanned list kept in fileList.
                if (recoverManager != null) {
                    recoverManager.show();
                    recoverManager.showSearch(this, fileList);
                }
            }
        } else if (view.getId() == R.id.tv_go_vip) {
            VipPageLauncher.launch(this, clickSource);
        } else if (view.getId() == R.id.iv_hit_close) {
            llHit.setVisibility(View.GONE);
        }

    }

    @Override
    public void onScanRequested() {
        // Without launch paths, the whole external storage root is scanned.
        if (ListUtils.isNullOrEmpty(paths)) {
            paths = new ArrayList<>();
            paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        mPresenter.scanPaths(paths);
        resetScan();
        // The view model is restarted on the paths 500 ms after resetScan.
        recyclerView.postDelayed(() -> reloadPaths(), 500);
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return this;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    //restart scanning of the selected paths
    public void reloadPaths() {
        // Restarts the scan animation, hands the scan roots to the view model, then calls
        // pauseScan on it.
        startScanAnimation();
        recoverViewModel.restoreFiles(paths);
        recoverViewModel.pauseScan();
    }

    @Override
    public void onExportSuccess(int count) {
        String message = "成功" + actionName + count + "个压缩包";
        // The select-all state is reset, because exported rows are deselected below.
        if (tvRight.getText().toString().equals("全不选")) {
            tvRight.setText("全选");
        }
        allSelected = false;
        setSelectedCount(0);
        // Only rows that were selected are cleared and rebound, which avoids refreshing the whole
        // list.
        for (int i = 0; i < fileAdapter.getData().size(); i++) {
            FileSelectBean fileSelectBean = fileAdapter.getData().get(i);
            if (fileSelectBean != null && fileSelectBean.isSelected()) {
                fileSelectBean.setSelected(false);
                fileAdapter.notifyItemChanged(i);
            }
        }
        if (recoverManager != null) {
            recoverManager.clearSelection();
        }
        // In check mode each successful export is recorded against the free recover allowance.
        if (SimplifyUtil.checkMode()) {//检测模式下，记录文档恢复免费次数
            SimplifyAccountNumUtil.recordRecoverFreeNumOfCheckMode();
        }
        // The rating dialog is passed in so the result screen can follow up with it.
        SaveResultNotifier.getInstance().showSaveResult(mActivity, 5, message, "recover_success_recover", count, ratingDialog);
    }

    @Override
    public void hideFilterDialog() {
        if (filterDialog != null) {
            filterDialog.dismiss();
        }
    }


    @Override
    public void onDestroy() {
        // Removing the forever-observer stops scan callbacks from reaching a destroyed activity
        // and its views.
        recoverViewModel.getScanResults().removeObserver(scanListener);
        recoverViewModel.releaseScan();
        if (recoverManager != null) {
            recoverManager.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open search overlay and resets it; otherwise it asks before
        // leaving. The base key handling is skipped for back presses.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (recoverManager != null) {
                if (recoverManager.isShowing()) {
                    recoverManager.hide();
                    recoverManager.reset();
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

    private void showExitConfirm() {
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog2(mActivity, "退出后再次进入需重新扫描，确认退出吗？", "取消", "确认");
        }
        exitDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                exitDialog.dismiss();
                if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode()) {
                    // The ad event code depends on sourceType: 1 and 3 have their own codes, and
                    // any other value, including the default 2, uses the third.
                    if (sourceType == 1) {
                        RxBus.getDefault().post(new ShowAdEvent(6, "RECOVER_zip"));
                    } else if (sourceType == 3) {
                        RxBus.getDefault().post(new ShowAdEvent(8, "RECOVER_zip"));
                    } else {
                        RxBus.getDefault().post(new ShowAdEvent(7, "RECOVER_zip"));
                    }
                }
                // Detaches the observer and resets the scan before finishing, so no scan state
                // reaches the closing screen.
                bindScanListener();
                finish();
            }

            @Override
            public void onCancel() {
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    //stop observing scan results and stop the scan
    private void bindScanListener() {
        recoverViewModel.getScanResults().removeObserver(scanListener);
        recoverViewModel.resetScan();
    }

    @Override
    public void showFeedBackAdd() {
        showToast("非常感谢您的反馈，我们将努力改善！");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes later getIntent reads, such as in restoreFreeState, see the
        // new extras.
        setIntent(intent);
        getBundleData();
    }

    public void onRecoverClick(List<FileSelectBean> files) {
        // A null or empty list shows a prompt naming the current action.
        if (ListUtils.isNullOrEmpty(files)) {
            showToast("请先选择要" + actionName + "的压缩包");
            return;
        }
        if (files != null && files.size() > 0) {
            if (!SimplifyUtil.checkIsGoh()) {
                // Outside the checkIsGoh case, when the free-export ad option is on and check mode
                // is off, a batch above the free limit shows the limit hint instead. For example,
                // a limit of 5 and 6 files shows the hint, and 5 files go to the confirm dialog.
                if (files.size() > SimplifyUtil.getOneWatchAdFreeExportNum() && SimplifyUtil.isShowAdFreeReorecover() && !SimplifyUtil.checkMode()) {
                    showMaxNumHint("您当前最多可免费" + actionName + SimplifyUtil.getOneWatchAdFreeExportNum() + "个文件");
                } else {
                    showRecoverConfirm(files);
                }
            } else {
                showRecoverConfirm(files);
            }
        }
    }

    public void onRecoverConfirm(List<FileSelectBean> files) {
        showRecoverConfirm(files);
    }

    public void onShareClick(List<FileSelectBean> files) {
        // Only a single file can be shared; any other count shows a toast.
        if (files.size() == 1) {
            RxBus.getDefault().post(new ShareFileEvent(this, files.get(0).getFile().getPath()));
        } else {
            showToast("仅支持分享一个文件");
        }
    }

    @Override
    public void onDeleteClick(List<FileSelectBean> files) {
        showDeleteConfirm(files);
    }

    public void onSelectAll(List<ImageInfo> selectedFiles) {
        // Flips only the toggle and its label; the rows themselves are not changed here.
        allSelected = !allSelected;
        if (allSelected) {
            tvRight.setText("全不选");
        } else {
            tvRight.setText("全选");
        }
    }

    @Override
    public void setScanTotal(int totalCount) {
        this.totalCount = totalCount;
        String s = "total:" + this.totalCount;
    }

    @Override
    public void onImageChecked(ImageInfo imageInfo, int position) {
        // Recounts from the adapter's full data; the presenter reports the new count back through
        // setSelectedCount.
        mPresenter.updateSelectedCount(fileAdapter.getData());
    }

    @Override
    public void onItemChecked(FileSelectBean imageInfo, int position) {

        mPresenter.updateSelectedCount(fileAdapter.getData());
    }

    @Override
    public void onImageClick(ImageInfo imageInfo, int position) {

    }

    @Override
    public void onSelectionConfirm(List<FileSelectBean> files, int type) {
        // Sharing accepts exactly one file. setSelectedCount greys the share button for any
        // other count.
        if (type == 3) {    //分享
            if (ListUtils.isNullOrEmpty(files)) {
                showToast("请先选择需要分享的文件");
            } else {
                if (files.size() == 1) {//只能分享一个文件
                    RxBus.getDefault().post(new ShareFileEvent(this, files.get(0).getFile().getPath()));
                } else {
                    showToast("仅支持分享一个文件");
                }
            }
        } else if (type == 2) {//删除
            if (ListUtils.isNullOrEmpty(files)) {
                showToast("请先选择需要删除的文件");
            } else {
                if (!SimplifyUtil.checkIsGoh()) {
                    if (!SimplifyUtil.checkMode()) {
                        if (SimplifyUtil.isShowAdDelete() && SimplifyUtil.getNoTViPCanDeleteCount() <= 0) {
                            showVipExportDialog("（批量删除需会员权限）", 16);
                        } else {
                            showDeleteConfirm(files);
                        }
                    } else {
                        showDeleteConfirm(files);
                    }
                } else {
                    showDeleteConfirm(files);
                }
            }
        } else {
            // Export or recover uses the same free-limit rule as onRecoverClick, applied outside
            // the checkIsGoh case and check mode.
            if (ListUtils.isNullOrEmpty(files)) {
                showToast("请先选择要" + actionName + "的文件");
            } else {
                if (!SimplifyUtil.checkIsGoh()) {
                    if (!SimplifyUtil.checkMode()) {
                        if (SimplifyUtil.isShowAdFreeReorecover() && files.size() > SimplifyUtil.getOneWatchAdFreeExportNum()) {
                            showMaxNumHint("您当前最多可免费" + actionName + SimplifyUtil.getOneWatchAdFreeExportNum() + "个文件");
                        } else {
                            showRecoverConfirm(files);
                        }
                    } else {
                        showRecoverConfirm(files);
                    }
                } else {
                    showRecoverConfirm(files);
                }
            }
        }

    }

    public void showVipDialog(String message, int type) {
        showVipExportDialog(message, type);
    }

    @Override
    public void showMaxNumVipGuide(int maxNum) {
        showMaxNumHint("您当前最多可免费" + actionName + maxNum + "个文件");
    }


    //shows the filtered result list
    @Override
    public void showFilterList(List<FileSelectBean> list) {
        // Only the default sort, size and format count as the default view, which brings the
        // free-trial highlight back. The time range is not part of this test, so a seven-day
        // filter with every other option at default still counts as default. Any other combination
        // clears the highlight.
        if (sortType == -1 && isDefaultFilter && minSize == 0 && maxSize == -1 && formatType.equals("全部")) {
            restoreFreeState();
        } else {
            resetFilterItems();
        }
        // An empty result swaps the list for the empty view.
        if (ListUtils.isNullOrEmpty(list)) {
            recyclerView.setVisibility(View.GONE);
            llContainerEmpty.setVisibility(View.VISIBLE);
            fileAdapter.notifyChanged(list);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llContainerEmpty.setVisibility(View.GONE);
            try {
                // A non-empty list is posted, so the adapter is updated after the current layout
                // pass.
                recyclerView.post(() -> fileAdapter.notifyChanged(list));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Resets select-all for the new list and recounts, so the bottom buttons match the
        // filtered rows.
        allSelected = false;
        tvPicNum.setText("" + list.size());
        tvPicNum1.setText("" + list.size());
        tvRight.setText("全选");
        recoverViewModel.startScan();
        onImageChecked(null, 0);
    }

    @Override
    public void setSelectedCount(int count) {
        // The search overlay gets the same count, so its buttons stay in step with the list.
        if (recoverManager != null) {
            recoverManager.updateSelection(count, this);
        }
        selectedCount = count;

        // Zero greys every action. Above zero, the count is shown as "(n)" and export and delete
        // are enabled. Share is enabled only for exactly one file, e.g. 2 keeps the share icon and
        // text grey.
        if (count <= 0) {
            tvSelecNum.setVisibility(View.GONE);
            tvSelecNum2.setVisibility(View.GONE);
            tvRecover.setTextColor(getResources().getColor(R.color.text_rec_n));
            tvRecover2.setTextColor(getResources().getColor(R.color.text_rec_n));
            llRecover.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_n);
            llRecover2.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_n);
            ivBottomShare.setImageResource(R.mipmap.ic_filter_bottom_share_unselect);
            ivBottomDelete.setImageResource(R.mipmap.ic_filter_bottom_delete_unselect);
            tvDelete.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            tvShare.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        } else {
            tvSelecNum.setVisibility(View.VISIBLE);
            tvSelecNum2.setVisibility(View.VISIBLE);
            tvRecover.setTextColor(getResources().getColor(R.color.text_rec_s));
            tvRecover2.setTextColor(getResources().getColor(R.color.text_rec_s));
            tvSelecNum.setText("(" + count + ")");
            tvSelecNum2.setText("(" + count + ")");
            llRecover.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_s);
            llRecover2.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_s);
            tvDelete.setTextColor(getResources().getColor(R.color.text_gray_333333));
            ivBottomDelete.setImageResource(R.mipmap.ic_filter_bottom_delete_select);
            if (count > 1) {
                ivBottomShare.setImageResource(R.mipmap.ic_filter_bottom_share_unselect);
                tvShare.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            } else {
                ivBottomShare.setImageResource(R.mipmap.ic_filter_bottom_share_select);
                tvShare.setTextColor(getResources().getColor(R.color.text_gray_333333));
            }
        }
    }

    @Override
    public void onScanMessage(String msg) {

    }

    @Override
    public void onFilesRemoved(List<FileSelectBean> deletedFiles) {
        String message = "成功删除" + deletedFiles.size() + "个压缩包";
        setSelectedCount(0);
        // Each deleted entry is removed from the adapter, then the search overlay drops its
        // selected items and both count labels show the remaining size.
        for (FileSelectBean deletedFile : deletedFiles) {
            fileAdapter.remove(deletedFile);
        }
        if (recoverManager != null) {
            recoverManager.removeSelected();
        }
        tvPicNum.setText("" + fileAdapter.getData().size());
        tvPicNum1.setText("" + fileAdapter.getData().size());
        SaveResultNotifier.getInstance().showSaveResult(mActivity, 5, message, "recover_success_delete_files", deletedFiles.size(), ratingDialog);
    }

    /**
     * Turns the view model's scan states into UI updates: list contents, progress, labels,
     * animations and the end-of-scan popup or ad.
     */
    public class ScanStateListener implements Observer<ImageScan> {

        @Override
        public void onChanged(ImageScan imageScan) {
            if (imageScan.getImageScanState() == ImageScan.ImageScanState.START_SCAN) {
                // A new scan hides rescan, shows the scanning status and pushes whatever list the
                // view model currently holds.
                recoverViewModel.cancelScan();
                tvRescan.setVisibility(View.GONE);
                tvScanStatus.setText("正在扫描中");
                if (fileAdapter != null) {
                    fileAdapter.notifyChanged(recoverViewModel.getSelectedFiles());
                }
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CHANGE) {
                List<FileSelectBean> scannedFiles = recoverViewModel.getSelectedFiles();
                // fileList is replaced with the view model's list, so search and later reads see
                // the latest scan.
                fileList = scannedFiles;
                if (!ListUtils.isNullOrEmpty(scannedFiles)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    llContainerEmpty.setVisibility(View.GONE);
                }
                if (fileAdapter != null) {
                    // The adapter update is delayed 200 ms, while the counts are updated at once.
                    recyclerView.postDelayed(() -> {
                        fileAdapter.notifyChanged(scannedFiles);
                    }, 200);
                    tvPicNum.setText("" + fileList.size());
                    tvPicNum1.setText("" + fileList.size());
                    int progress = imageScan.getProgress();
                    // totalCount stays 0 until setScanTotal reports it. Until then the
                    // progress views are left untouched rather than dividing by zero.
                    if (totalCount != 0) {
                        // For example, progress 37 of 200 gives 18%. 1 of 500 gives 0, which is
                        // shown as 1 so the bar moves. 200 of 200 gives 100, which is held at 99,
                        // so 100% is shown only by END_SCAN.
                        int percentage = progress * 100 / totalCount;
                        if (percentage == 0) {
                            percentage = 1;
                        }
                        if (percentage >= 100) {
                            percentage = 99;
                        }
                        tvProgress.setText(String.valueOf(percentage));
                        tvProgress2.setText("已扫描到" + percentage + "%");
                        progressBar.setProgress(percentage);
                    }

                }
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.ADD_DATA) {
                //新增数据时不做处理
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.END_SCAN) {
                // The scan end fixes progress at 100, enables the filter and ends the animation.
                tvScanStatus.setText("扫描完成");
                tvRight.setText("全选");
                scanFinished = true;
                tvProgress.setText(String.valueOf(100));
                tvProgress2.setText("已扫描到100%");
                tvFilter.setVisibility(View.VISIBLE);
                progressBar.setProgress(100);
                stopScanAnimation();
                int size = fileAdapter.getData().size();
                // The popup or the result ad appears only when the view model reports
                // hasPendingScan. The ad event replaces the popup when the ad conditions hold.
                if (recoverViewModel.hasPendingScan()) {
                    if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
                        RxBus.getDefault().post(new ShowScanResultAdEvent(15, scanCompleteText + size + "个压缩包", ZipRecoverListOldActivity.this, scanTipText));
                    } else {
                        showScanPopup();
                    }
                }
                // An empty result shows the empty view and hides the free-trial hint. A non-empty
                // one shows the hint again only under the same conditions as initView.
                if (ListUtils.isNullOrEmpty(recoverViewModel.getSelectedFiles())) {
                    recyclerView.setVisibility(View.GONE);
                    llContainerEmpty.setVisibility(View.VISIBLE);
                    llHit.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llContainerEmpty.setVisibility(View.GONE);
                    if (!SimplifyUtil.checkIsGoh() && freeNum > 0 && PackageSchemeRouter.isPayEnabled()) {
                        llHit.setVisibility(View.VISIBLE);
                    }
                }
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CHECK) {
                if (fileAdapter != null) {
                    // A checked-state change rebinds every row.
                    fileAdapter.notifyDataSetChanged();
                }
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CLICK) {
                //点击状态不做处理
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.STOP) {
                // A stop ends the animation and shows the same popup or ad as a finished scan, but
                // leaves the labels and progress as they are.
                stopScanAnimation();
                int size = fileAdapter.getData().size();
                if (recoverViewModel.hasPendingScan()) {
                    if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdRecoverComplete()) {
                        RxBus.getDefault().post(new ShowScanResultAdEvent(15, scanCompleteText + size + "个压缩包", ZipRecoverListOldActivity.this, scanTipText));
                    } else {
                        showScanPopup();
                    }
                }
            }
        }
    }

    @Override
    public void showScanEnd() {

    }

    private void showVipExportDialog(String hint, int type) {
        // Both dialogs are created once. The guide dialog's listener is set again on each call
        // because the type changes.
        if (vipExportDialog == null) {
            vipExportDialog = new ComboDialog(mActivity, clickSource);
        }
        if (vipDialog == null) {
            vipDialog = new VipGuideDialog(mActivity);
        }
        vipDialog.setListener(new VipGuideDialog.AdRewardListener() {
            @Override
            public void onOpenVipPage() {
                // The VIP page URL carries clickSource; an empty URL opens nothing.
                String url = PackageSchemeRouter.buildVipComboUrl(clickSource);
                if (TextUtils.isEmpty(url)) return;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }

            @Override
            public void onExperienceVip() {
                // Without login, the user is sent to the login URL with a toast. After login, the
                // experience flags are recorded and the app store is opened.
                if (!SimplifyUtil.checkLogin()) {
                    showToast(getString(R.string.toast_login_give_vip));
                    String url = PackageSchemeRouter.getLoginUrl();
                    if (TextUtils.isEmpty(url)) return;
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
                // Only the two video ad types show a loading dialog, dismissed after 5000 ms.
                String config = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                if ("video_full".equals(config) || "video_incentive".equals(config)) {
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
        }, type, "RECOVER_zip");
        vipExportDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void cancel() {
                // Cancelling the combo dialog falls through to the VIP guide dialog.
                vipDialog.show();
            }

            @Override
            public void onOpenVipPage() {
                String url = PackageSchemeRouter.buildVipComboUrl(clickSource);
                if (TextUtils.isEmpty(url)) return;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });
        // Message and event tag are refreshed on each call for the reused dialog.
        vipExportDialog.setMessage(hint);
        vipExportDialog.setEventTag(clickSource);
        vipExportDialog.show();
    }

    private void showMaxNumHint(String message) {
        // The listener is attached only when the dialog is created; later calls change only the
        // message.
        if (maxNumDialog == null) {
            maxNumDialog = new MaxNumHitDialog(this);
            maxNumDialog.setListener(new MaxNumHitDialog.MaxNumHitDialogListener() {
                @Override
                public void onOpenVipPage() {
                    String url = PackageSchemeRouter.buildVipComboUrl(clickSource);
                    if (TextUtils.isEmpty(url)) return;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }

                @Override
                public void onWatchAd() {
                    String config = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                    if ("video_full".equals(config) || "video_incentive".equals(config)) {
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
            }, "RECOVER_zip");
        }
        maxNumDialog.setMessage(message);
        maxNumDialog.show();
    }

    /**
     * 显示重新扫描弹框
     */
    private void showRescanConfirm() {
        if (rescanDialog == null) {
            rescanDialog = new ConfirmDialog2(mActivity, "您确认重新扫描吗？", "取消", "确认");
        }
        rescanDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // Resets scan state and restarts the scan animation, then restarts the view model
                // on the same paths.
                rescanDialog.dismiss();
                resetScan();
                startScanAnimation();
                reloadPaths();
            }

            @Override
            public void onCancel() {
                rescanDialog.dismiss();
            }
        });
        rescanDialog.show();
    }

    public void showGuide() {
        // Shows the same filter-button guide as after the result popup, then sets the first-time
        // flag to 0.
        NewbieGuide.with(this)
                .setLabel("guide1")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(tvFilter)
                        .setLayoutRes(R.layout.view_guide_filter)
                )
                .show();
        SPCommonUtil.set("is_first_show_novice_guidance", 0);
    }

    @Override
    public void showFilterDialog() {
        // The dialog is created once. It cannot be cancelled, so it stays up until
        // hideFilterDialog dismisses it. The empty ColorDrawable has color 0, which makes the
        // window background transparent.
        if (filterDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_filter, null);
            filterDialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .create();
            filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            filterDialog.setCancelable(false);
        }
        filterDialog.show();
    }

    @Override
    public void onReset() {

    }

    public void onFilterCleared() {
        // The free-trial highlight is cleared only when the checkIsGoh check is true.
        if (SimplifyUtil.checkIsGoh()) {
            resetFilterItems();
        }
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
    public void onFilesLoaded(List<FileSelectBean> files) {
    }

    @Override
    public void onFilesAdded(List<FileSelectBean> files) {
    }

    @Override
    public void onImagesScanned(List<ImageInfo> images) {
    }
}

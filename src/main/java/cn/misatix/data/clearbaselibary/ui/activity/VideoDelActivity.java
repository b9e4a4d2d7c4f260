/*
 * Shows a four-column grid of video files found by a scan, tracks which ones are selected, and
 * deletes or exports the selection after a confirmation dialog. The views are bound in initToolbar
 * and read in init, which runs from initEventAndData after the intent extras are read, so the
 * views must be bound first. The list returned by the scan view model's getSelectedFiles is the
 * shared data. ScanStateListener pushes it into the adapter as scan states arrive, the source tabs
 * filter it through the presenter, and the delete and export results edit it. The remaining screen
 * updates arrive through the RecoverViewListener and CleanView callbacks implemented here, many of
 * which have empty bodies.
 */
package cn.misatix.data.clearbaselibary.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.AppHolder;
import cn.zalmevex.chat.recovery.ApkDeletePresenter;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.CleanView;
import cn.zalmevex.chat.recovery.FileTypes;
import cn.zalmevex.chat.recovery.FileUtil;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoverContract;
import cn.zalmevex.chat.recovery.ResultPopup;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.StoragePaths2;
import cn.zalmevex.chat.recovery.ImageScanViewModel2;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.other.FileSelectBean;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifyAccountNumUtil;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.recover.core.mvp.reccover.video.VideoAdapter;
import cn.misatix.data.recover.core.mvp.reccover.videopreview.VideoPreviewActivity;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.entity.ImageScan;

import com.airbnb.lottie.LottieAnimationView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import cn.zalmevex.chat.recovery.FileUtils3;

/**
 * Field views are public and assigned in initView. Every callback that touches them assumes
 * initView has already run.
 */
public class VideoDelActivity extends BaseActivity<ApkDeletePresenter> implements RecoverContract.RecoverViewListener, CleanView, View.OnClickListener {
    public RecyclerView recyclerView;
    public TextView recoverText;
    public TextView selectNumSmall;
    public TextView selectNum;
    public TextView rightNavText;
    public TextView scanStatusText;
    public TextView pathText;
    public TextView progressText;
    public TextView picNumText;
    public LinearLayout emptyContainer;
    public LinearLayout deleteLayout;
    public View animLayout;
    public TextView stopText;
    public LinearLayout allLayout;
    public LinearLayout wxLayout;
    public LinearLayout qqLayout;
    public LinearLayout ddLayout;
    public LinearLayout tabLayout;
    public TextView titleText;

    public LottieAnimationView animView;
    public VideoAdapter adapter;

    /**
     * Bundle key for the list of scan roots. createArguments writes it and getBundleData reads it
     * back.
     */
    public static final String PATHS_KEY = "key_for_paths";
    /**
     * Scan roots. When this list is empty, the source tabs are shown, and onScanRequested falls
     * back to the external storage root.
     */
    public List<String> paths = new ArrayList<>();

    /**
     * Bundle key for the optional toolbar title. It is applied only when non-empty.
     */
    public static final String TITLE_KEY = "key_title";
    public String title;

    // 计算扫描进度所用的总数
    public int totalCount = 0;
    // 选中的
    public int selectedCount = 0;
    /**
     * Mirrors the select-all button. A new filtered list, the end of a scan, or a successful
     * export resets it to false together with the 全选 label.
     */
    public boolean allSelected;

    public ConfirmDialog2 deleteDialog;
    public ConfirmDialog2 exitDialog;

    public ImageScanViewModel2 scanModel;
    public ViewModelProvider viewModelProvider;
    /**
     * A single observer instance, so that detachScanListener removes the same object that init
     * registered with observeForever.
     */
    public Observer<ImageScan> scanListener = new ScanStateListener();
    /**
     * Snapshot stored on each CHANGE event. The delayed adapter refresh reads this field when it
     * fires, so it shows the newest snapshot.
     */
    public List<FileSelectBean> fileList = new ArrayList<>();

    public ResultPopup tipDialog;
    public ResultPopup successDialog;

    /**
     * Stays -1 until an action button is pressed. 1 means delete and 2 means export. The dialog
     * wording and the presenter call chosen on confirm both read this value at the time they run.
     */
    public int operType = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_del;
    }

    @Override
    public void initEventAndData() {
        // The extras must be read before init, because init uses title and paths.
        getBundleData();
        init();
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(true);
        initView();
    }

    /**
     * Creates the presenter only if none exists, so repeated calls keep the same instance.
     */
    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new ApkDeletePresenter();
        }
    }

    @Override
    public void hideFilterDialog() {

    }

    @Override
    public void showScanEnd() {

    }

    @Override
    public void onClick(View v) {
        // Taps that isFastRepeatClick reports as repeats are dropped before any branch runs.
        if (isFastRepeatClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_navigation_bar_left || id == R.id.tv_back) {
            // 显示退出对话框
            showExitConfirm();

        } else if (id == R.id.tv_navigation_bar_right) {
            // 切换全选/全不选
            allSelected = !allSelected;
            // The two branches differ only in label and model call: refreshScan when turning on,
            // startScan when turning off. Both then recount the selection from the adapter through
            // onItemChecked.
            if (allSelected) {
                // 全选
                rightNavText.setText("全不选");
                scanModel.refreshScan();
                onItemChecked(null,0);
            } else {
                // 全不选
                rightNavText.setText("全选");
                scanModel.startScan();
                onItemChecked(null,0);
            }
        } else if (id == R.id.ll_delete) {
            // operType must be set before startOperation, because the later confirmation reads it
            // to decide between deleting and exporting.
            operType = 1;
            startOperation();

        } else if (id == R.id.ll_recover) {
            operType = 2;
            startOperation();

        } else if (id == R.id.tv_stop) {
            animLayout.setVisibility(View.GONE);
            scanModel.resetScan();

        } else if (id == R.id.ll_container_pic_all) {
            highlightTab(allLayout);
            // The all tab passes an empty directory list, and the other tabs pass a directory list
            // from StoragePaths2. Every tab filters the full model list, not the adapter's current
            // subset, so switching tabs does not narrow the results cumulatively.
            mPresenter.filterByPaths(scanModel.getSelectedFiles(), new ArrayList<>());

        } else if (id == R.id.ll_container_pic_wx) {
            highlightTab(wxLayout);
            mPresenter.filterByPaths(scanModel.getSelectedFiles(), Arrays.asList(StoragePaths2.WECHAT_DIRS));

        } else if (id == R.id.ll_container_pic_qq) {
            highlightTab(qqLayout);
            mPresenter.filterByPaths(scanModel.getSelectedFiles(), Arrays.asList(StoragePaths2.QQ_DIRS));

        } else if (id == R.id.ll_container_pic_dd) {
            highlightTab(ddLayout);
            mPresenter.filterByPaths(scanModel.getSelectedFiles(), Arrays.asList(StoragePaths2.DINGTALK_DIRS));

        }
    }

    @Override
    public void onDestroy() {
        // The observer was registered with observeForever, which is not bound to the lifecycle, so
        // it must be removed here before releaseScan or it would outlive the activity.
        detachScanListener();
        scanModel.releaseScan();

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is skipped for a back press, so the default back action does not finish the
        // activity. Leaving happens only through the exit dialog's confirm button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitConfirm();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onScanStart() {

    }

    @Override
    public void onScanFinished() {

    }

    @Override
    public void onScanRequested() {
        // Null and empty roots both fall back to the external storage root. Null is replaced with
        // a fresh list first, because getBundleData can leave paths null when the key is missing.
        if (ListUtils.isNullOrEmpty(paths)) {
            if (paths == null) {
                paths = new ArrayList<>();
            }
            paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        mPresenter.scanPaths(paths);
        startScanning();
    }

    @Override
    public void onFilesLoaded(List<FileSelectBean> files) {

    }

    @Override
    public void onFilesAdded(List<FileSelectBean> addedFiles) {

    }

    /**
     * Shows the scan overlay, then calls the model in a fixed order: cancelScan, restoreFiles with
     * the roots, removeFiles with the video format list, and pauseScan.
     */
    public void startScanning() {
        this.animLayout.setVisibility(View.VISIBLE);
        this.scanModel.cancelScan();
        for (String path : paths) {
            String s = "path:" + path;
        }
        this.scanModel.restoreFiles(paths);
        this.scanModel.removeFiles(Arrays.asList(FileTypes.VIDEO_FORMATS));
        this.scanModel.pauseScan();
    }

    @Override
    public void onSelectionConfirm(List<FileSelectBean> changedFiles, int position) {

    }

    /**
     * Ignores both arguments and recounts from the adapter's whole data list, which is why
     * internal callers pass null and 0.
     */
    @Override
    public void onItemChecked(FileSelectBean file, int position) {
        mPresenter.updateSelectedCount(adapter.getData());
    }

    @Override
    public void onImageClick(ImageInfo item, int position) {

    }

    @Override
    public void onImageChecked(ImageInfo item, int position) {

    }

    @Override
    public void onImagesScanned(List<ImageInfo> images) {

    }

    @Override
    public void onFileListUpdated(List<FileSelectBean> deletedFiles) {
    }

    @Override
    public void onScanMessage(String path) {

    }

    @Override
    public AppCompatActivity getHostActivity() {
        return this;
    }

    @Override
    public void showMaxNumVipGuide(int restoreNum) {

    }

    @Override
    public void showFilterList(List<FileSelectBean> recoverList) {
        // For a null or empty result, the placeholder is shown and the adapter is still updated at
        // once, so it drops its old items. A non-empty list is posted to the RecyclerView, so the
        // update runs on a later message-queue pass.
        if (ListUtils.isNullOrEmpty(recoverList)) {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            adapter.notifyChanged(recoverList);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            try {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyChanged(recoverList);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Each newly shown list starts with the select-all toggle off. The label and startScan are
        // reset to match, and the selected count is recomputed.
        allSelected = false;
        picNumText.setText("" + recoverList.size());

        rightNavText.setText("全选");
        scanModel.startScan();
        onItemChecked(null,0);
    }

    @Override
    public void setSelectedCount(int count) {
        this.selectedCount = count;

        // A count of zero or less hides both badges and uses the text_rec_n color. A count of 3
        // shows "(3个)" in both badges with the text_rec_s color.
        if (count <= 0) {
            selectNumSmall.setVisibility(View.GONE);
            selectNum.setVisibility(View.GONE);
            recoverText.setTextColor(getResources().getColor(R.color.text_rec_n));
        } else {
            selectNumSmall.setVisibility(View.VISIBLE);
            selectNum.setVisibility(View.VISIBLE);
            recoverText.setTextColor(getResources().getColor(R.color.text_rec_s));

            selectNumSmall.setText("(" + count + "个)");
            selectNum.setText("(" + count + "个)");
        }
    }

    @Override
    public void setScanTotal(int count) {
        this.totalCount = count;
    }

    @Override
    public void onExportSuccess(int successCount) {
        String tip = "成功导出" + successCount + "个视频";

        // The label text is the only select-all state checked here. allSelected is forced false
        // regardless of it.
        if (rightNavText.getText().toString().equals("全不选")) {
            rightNavText.setText("全选");
        }
        allSelected = false;
        setSelectedCount(0);

        showRecoverSuccessDialog(tip);

        // Only in the mode reported by SimplifyUtil.checkMode is a free recovery recorded after an
        // export.
        if (SimplifyUtil.checkMode()) {
            // 记录审核模式下的免费恢复次数
            SimplifyAccountNumUtil.recordRecoverFreeNumOfCheckMode();
        }

        // Selection marks are cleared in the model list, then the whole grid is redrawn, since
        // the adapter may show only a filtered subset.
        for (int i = 0; i < scanModel.getSelectedFiles().size(); i++) {
            FileSelectBean fileSelect = scanModel.getSelectedFiles().get(i);
            if (fileSelect != null && fileSelect.isSelected()) {
                fileSelect.setSelected(false);
            }
        }
        // A full redraw is used because the cleared flags live on the model's objects, which the
        // adapter may show only in part.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void showFilterDialog() {

    }

    @Override
    public void onDeleteClick(List<FileSelectBean> files) {
        // operType 1 gives the wording 清理, and any other value gives 导出. An empty selection only
        // shows a toast and stops.
        String opStr = operType == 1 ? "清理" : "导出";
        if (ListUtils.isNullOrEmpty(files)) {
            showToast("请先选择要" + opStr + "的视频");
            return;
        }

        if (files != null && files.size() > 0) {
            showDeleteConfirm(files);
        }
    }

    /**
     * The list is cast to Serializable, so a caller must pass a serializable List such as
     * ArrayList, or the cast throws ClassCastException. A null list passes the cast.
     */
    public static Bundle createArguments(List<String> paths, String title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PATHS_KEY, (Serializable) paths);
        bundle.putString(TITLE_KEY, title);
        return bundle;
    }

    @Override
    public void onFilesRemoved(List<FileSelectBean> files) {
        // The tip counts the files passed in. Each file is removed from both the adapter and the
        // model list, so later tab filtering, which starts from the model list, does not bring it
        // back.
        String tip = "成功清理" + files.size() + "个视频";
        setSelectedCount(0);
        showTipDialog(tip);

        for (FileSelectBean fileSelect : files) {
            adapter.remove(fileSelect);
            scanModel.getSelectedFiles().remove(fileSelect);
        }

        // Switches to the empty placeholder once the last visible item has been removed.
        if (ListUtils.isNullOrEmpty(adapter.getData())) {
            emptyContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void showFeedBackAdd() {

    }

    private void showRecoverSuccessDialog(String title) {
        // The popup is built on first use and reused after that. Only its title changes between
        // exports.
        if (successDialog == null) {
            successDialog = new ResultPopup(this);
        }

        successDialog.setTitle(title);
        successDialog.setMessage("文件导出成功，您可在【手机存储/数据恢复中心】目录中查看。");
        successDialog.show();
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // paths becomes null if the key is absent. onScanRequested handles that case.
            this.paths = (List<String>) bundle.getSerializable(PATHS_KEY);
            this.title = bundle.getString(TITLE_KEY);
        }
    }

    private void init() {
        // A null or empty title leaves the layout's own center text in place.
        if (!TextUtils.isEmpty(title)) {
            this.titleText.setText(title);
        }

        // The factory is given the application from AppHolder, and the model is scoped to this
        // activity. Because observeForever ignores lifecycle state, detachScanListener has to
        // remove the observer by hand.
        viewModelProvider = ViewModelProviders.of(this, new ImageScanViewModel2.ImageScanViewModelFactory(AppHolder.getApp()));
        scanModel = viewModelProvider.get(ImageScanViewModel2.class);
        scanModel.getScanResults().observeForever(scanListener);

        mPresenter.start();

        adapter = new VideoAdapter();
        // Four columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        // Check toggles in the adapter report to onItemChecked, which recounts the selection.
        adapter.setSelectListener(this);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            FileSelectBean fileInfo = (FileSelectBean) adapter1.getItem(position);
            // A position with no item is ignored.
            if (fileInfo == null) {
                return;
            }

            // The extension check ignores case, so "CLIP.MP4" opens in the in-app preview. Any
            // other extension is handed to FileUtils3.openFile.
            if (FileUtil.getFileExtension(fileInfo.getFile()).toLowerCase().equals("mp4") || FileUtil.getFileExtension(fileInfo.getFile()).toLowerCase().equals("3gp")
                    || FileUtil.getFileExtension(fileInfo.getFile()).toLowerCase().equals("avi")) {
                // Opens the in-app preview with the file's absolute path and a mode argument of 1.
                startActivity(VideoPreviewActivity.class,
                        VideoPreviewActivity.createArguments(fileInfo.getFile().getAbsolutePath(), 1));
            } else {
                FileUtils3.openFile(this, fileInfo.getFile().getPath());
            }

        });

        // Source tabs appear only when no roots were supplied. With explicit roots, the grid is
        // not split by source.
        if (ListUtils.isNullOrEmpty(paths)) {
            tabLayout.setVisibility(View.VISIBLE);

        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // Binds every field view. This must finish before init and before any callback reads these
        // fields.
        recyclerView = findViewById(R.id.rv_photo);
        recoverText = findViewById(R.id.tv_recover2);
        selectNumSmall = findViewById(R.id.tv_selec_num2);
        selectNum = findViewById(R.id.tv_selec_num);
        rightNavText = findViewById(R.id.tv_navigation_bar_right);
        scanStatusText = findViewById(R.id.tv_scan_status);
        pathText = findViewById(R.id.tv_path);
        progressText = findViewById(R.id.tv_progress);
        picNumText = findViewById(R.id.tv_picNum1);

        emptyContainer = findViewById(R.id.ll_container_empty);
        deleteLayout = findViewById(R.id.ll_delete);
        animLayout = findViewById(R.id.ll_anim);
        stopText = findViewById(R.id.tv_stop);
        allLayout = findViewById(R.id.ll_container_pic_all);
        wxLayout = findViewById(R.id.ll_container_pic_wx);
        qqLayout = findViewById(R.id.ll_container_pic_qq);
        ddLayout = findViewById(R.id.ll_container_pic_dd);

        tabLayout = findViewById(R.id.ll_tab);
        titleText = findViewById(R.id.tv_navigation_bar_center);

        // Each listed control routes to onClick, which dispatches on the view id.
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.tv_navigation_bar_right).setOnClickListener(this);
        findViewById(R.id.ll_delete).setOnClickListener(this);
        findViewById(R.id.tv_stop).setOnClickListener(this);
        findViewById(R.id.ll_anim).setOnClickListener(this);
        findViewById(R.id.ll_container_pic_all).setOnClickListener(this);
        findViewById(R.id.ll_container_pic_wx).setOnClickListener(this);
        findViewById(R.id.ll_container_pic_qq).setOnClickListener(this);
        findViewById(R.id.ll_container_pic_dd).setOnClickListener(this);
        findViewById(R.id.ll_recover).setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);

        animView = findViewById(R.id.lottieAnimationView);
        // Lottie loads the animation's image assets from the "images" folder under assets.
        animView.setImageAssetsFolder("images");
    }

    /**
     * Called both from the exit dialog and from onDestroy, so a confirmed exit runs it twice.
     * LiveData.removeObserver accepts an observer that is already gone.
     */
    private void detachScanListener() {
        scanModel.getScanResults().removeObserver(scanListener);
        scanModel.resetScan();
    }

    private void startOperation() {
        String tip = operType == 1 ? "删除" : "导出";

        // The local list shadows the field. It takes the adapter's current data, so when a tab
        // filter is active, only the visible files are passed to the presenter.
        List<FileSelectBean> fileList = adapter.getData();
        if (ListUtils.isNullOrEmpty(fileList)) {
            showToast("暂无视频可" + tip);
            return;
        }

        mPresenter.collectSelectedFiles(fileList);
    }

    /**
     * The dialog is built once, but the listener is set again on each call.
     */
    private void showExitConfirm() {
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog2(mActivity, "退出后再次进入需重新扫描，确认退出吗？", "取消", "确认");
        }
        exitDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                exitDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                exitDialog.dismiss();

                // The observer is detached before finish so no scan update reaches the closing
                // screen.
                detachScanListener();
                finish();
            }
        });

        exitDialog.show();
    }

    private void showDeleteConfirm(List<FileSelectBean> selectedFiles) {
        final String tipText = "确认" + (operType == 1 ? "删除" : "导出") + "选中的视频吗？";
        // The dialog is built with the first wording only, so setMessage below refreshes the text
        // on every call. For example, a delete followed by an export shows the 导出 wording the
        // second time.
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog2(mActivity, tipText, "取消", "确认");
        }

        deleteDialog.setMessage(tipText);
        // The listener is replaced on each call so onConfirm acts on this call's selectedFiles.
        // operType is read when the button is pressed.
        deleteDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                deleteDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                deleteDialog.dismiss();

                if (operType == 1) {
                    mPresenter.deleteFiles(selectedFiles);
                } else {
                    // Export receives the current operType and the 视频 label.
                    mPresenter.exportFiles(selectedFiles, operType, "视频");
                }
            }
        });

        deleteDialog.show();
    }

    @Override
    public void onScanProgress(String error, int code) {
    }

    private void highlightTab(LinearLayout tabItem) {
        // All four tabs are cleared before one is highlighted, so exactly one tab carries the
        // highlight drawable.
        allLayout.setBackgroundResource(R.color.transparent);
        wxLayout.setBackgroundResource(R.color.transparent);
        qqLayout.setBackgroundResource(R.color.transparent);
        ddLayout.setBackgroundResource(R.color.transparent);

        tabItem.setBackgroundResource(R.drawable.shape_bg_tool_item);
    }

    /**
     * 更新扫描数量
     */
    public class ScanStateListener implements Observer<ImageScan> {

        @Override
        public void onChanged(ImageScan imageScan) {
            // Each state arrives as one ImageScan value. The branches below are matched on its
            // state, and unmatched states do nothing.
            if (imageScan.getImageScanState() == ImageScan.ImageScanState.START_SCAN) {
                // On START_SCAN, the model's cancelScan is called, then the grid is filled with
                // the model's current list.
                scanModel.cancelScan();

                scanStatusText.setText("正在扫描中");

                if (adapter != null) {
                    adapter.notifyChanged(scanModel.getSelectedFiles());
                }

            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CHANGE) {
                // On CHANGE, the path line shows the parent directory of the list's last entry.
                List<FileSelectBean> imageInfoList = scanModel.getSelectedFiles();

                if (imageInfoList.size() > 0) {
                    FileSelectBean imageInfo = imageInfoList.get(imageInfoList.size() - 1);
                    if (imageInfo != null) {
                        pathText.setText("正在扫描:" + imageInfo.getFile().getParent());
                    }
                }

                fileList = imageInfoList;
                // Only a non-empty list switches the grid on. An empty one leaves the current
                // visibility unchanged.
                if (!ListUtils.isNullOrEmpty(fileList)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyContainer.setVisibility(View.GONE);
                }

                if (adapter != null) {
                    // The adapter refresh is delayed by 200 ms, and the runnable reads the field
                    // fileList when it fires. When several CHANGE events come close together, each
                    // refresh shows the latest stored list.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyChanged(fileList);
                        }
                    }, 200);
                    picNumText.setText("" + imageInfoList.size());

                    // Integer percent of the scan total. For example, progress 3 with total 400
                    // gives 300 / 400 = 0, which is shown as 1. Progress 400 with total 400 gives
                    // 100, which is capped at 99. A total of 0 skips the update and so avoids
                    // dividing by zero.
                    int progress = imageScan.getProgress();
                    if (totalCount != 0) {
                        int newProgress = progress * 100 / totalCount;
                        if (newProgress == 0) {
                            newProgress = 1;
                        }
                        if (newProgress >= 100) {
                            newProgress = 99;
                        }
                        progressText.setText(String.valueOf(newProgress));
                    }
                }
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.ADD_DATA) {
                // 无需处理
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.END_SCAN) {
                // The end of a scan always shows 100, hides the overlay and resets the select-all
                // toggle and its label.
                scanStatusText.setText("扫描完成");
                progressText.setText("100");
                animLayout.setVisibility(View.GONE);
                allSelected = false;
                rightNavText.setText("全选");

                // The empty placeholder or the grid is chosen from the model's list, not the
                // adapter's.
                if (ListUtils.isNullOrEmpty(scanModel.getSelectedFiles())) {
                    recyclerView.setVisibility(View.GONE);
                    emptyContainer.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyContainer.setVisibility(View.GONE);
                }

            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CHECK) {
                // On CHECK, the adapter is redrawn in full so check marks changed in the model
                // show up.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CLICK) {
                // 无需处理
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.STOP) {
                // On STOP, the count is taken from a copy of the model's list and is shown only
                // once the adapter exists.
                List<FileSelectBean> imageInfoList = new ArrayList<>(scanModel.getSelectedFiles());
                String s = "imageInfoList:" + imageInfoList.size();

                if (adapter != null) {
                    picNumText.setText("" + imageInfoList.size());
                }
            }
        }
    }

    /**
     * The tip popup is built once and reused. The message is cleared each time, so only the title
     * carries the text.
     */
    private void showTipDialog(String text) {
        if (tipDialog == null) {
            tipDialog = new ResultPopup(this);
        }

        tipDialog.setTitle(text);
        tipDialog.setMessage("");
        tipDialog.show();
    }
}

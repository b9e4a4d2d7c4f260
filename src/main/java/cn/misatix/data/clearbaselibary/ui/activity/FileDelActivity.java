/*
 * Hosts a screen that runs a file scan over the paths passed in the intent, lists the results and
 * lets the user delete or export the checked items. Startup reads the extras, binds the views,
 * then creates the ImageScanViewModel2 and starts the presenter. onScanRequested hands the
 * formats, the size and the paths to the view model and starts the scan. ScanListener receives
 * each ImageScan value and updates the list, the counters and the progress text. Delete and export
 * share one path: a button sets operationType, then the presenter collects the selection, then a
 * confirmation dialog runs the action, and onFilesRemoved or onExportSuccess refreshes the list.
 */
package cn.misatix.data.clearbaselibary.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.AppHolder;
import cn.zalmevex.chat.recovery.CleanView;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.ImageScanViewModel2;
import cn.zalmevex.chat.recovery.R2;
import cn.zalmevex.chat.recovery.RecoverContract;
import cn.zalmevex.chat.recovery.ResultPopup;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.ApkDeletePresenter;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.other.FileSelectBean;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifyAccountNumUtil;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.recover.core.mvp.ui.adapter.FileSelectAdapter;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.entity.ImageScan;

import com.airbnb.lottie.LottieAnimationView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the RecoverViewListener and the CleanView, is passed to adapter.setListener, and handles
 * clicks for the seven views bound in initView, so every callback reaches this one instance.
 */
public class FileDelActivity extends BaseActivity<ApkDeletePresenter> implements RecoverContract.RecoverViewListener, CleanView, View.OnClickListener {

    public ImageScanViewModel2 viewModel;
    public FileSelectAdapter adapter;

    /**
     * Registered with observeForever in init and removed only in unbindScanListener, so it
     * outlives no-longer-visible states until that method runs.
     */
    public Observer<ImageScan> scanListener = new ScanListener();

    public RecyclerView recyclerView;
    public LinearLayout emptyContainer;
    public LinearLayout deleteLayout;
    public LinearLayout recoverLayout;
    public TextView rightText;
    public TextView scanCountText;
    public View animView;
    public LottieAnimationView lottieView;
    public TextView stopText;
    public TextView titleText;
    public TextView scanStatusText;
    public TextView progressText;
    public TextView picCountText;
    public TextView pathText;
    public TextView recoverButton;
    public TextView selectNumRecoverText;
    public TextView selectNumText;

    /**
     * Replaced by the view model's list on each CHANGE event; the delayed adapter refresh reads
     * whatever this field holds when it runs.
     */
    public List<FileSelectBean> fileList = new ArrayList<>();
    /**
     * Defaults to an empty list, but getBundleData can set it to null when the extra is missing;
     * onScanRequested handles both cases by substituting the external storage root.
     */
    public List<String> paths = new ArrayList<>();
    public List<String> formats = new ArrayList<>();

    public Dialog filterDialog;
    public ResultPopup progressDialog;
    public ResultPopup recoverSuccessDialog;
    public ConfirmDialog2 exitDialog;
    public ConfirmDialog2 deleteDialog;
    public ViewModelProvider component;

    public String title;
    public long totalSize;
    /**
     * Stays 0 until setScanTotal is called, and while it is 0 the progress text is never updated,
     * which also avoids dividing by zero.
     */
    public int scanTotal = 0;
    /**
     * Is -1 until the delete button sets 1 or the export button sets 2. Every branch tests only
     * for 1, so -1 and 2 both take the export text and the exportFiles call.
     */
    public int operationType = -1;
    public boolean showExport = true;
    /**
     * Flipped by the right navigation button; onExportSuccess resets it to false together with its
     * label.
     */
    public boolean selectAllFlag;
    public int selectedCount = 0;


    // 布局资源ID - 返回activity_large_file_del.xml布局文件ID
    @Override
    public int getLayoutId() {
        return R2.Layout2.activity_large_file_del;
    }

    @Override
    public void initEventAndData() {
        // Order matters: initView reads showExport and init reads title, so the extras must be
        // loaded first.
        getBundleData();
        initView();
        init();
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(true);
    }

    @Override
    public void inject() {
        // A presenter that is already assigned is kept, so this only fills an empty slot.
        if (mPresenter == null) {
            mPresenter = new ApkDeletePresenter();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the observer and resets the scan before releaseScan; viewModel is set in init,
        // so this relies on init having run.
        unbindScanListener();
        viewModel.releaseScan();
        super.onDestroy();
    }

    // 开始扫描流程
    public void startScan() {
        // 显示扫描动画
        animView.setVisibility(View.VISIBLE);

        // 重置扫描状态
        viewModel.cancelScan();

        // 设置扫描路径
        viewModel.restoreFiles(paths);

        // onScanRequested calls this only after formats and size have been passed to the view
        // model, and it then calls mPresenter.scanPaths with the same paths.
        viewModel.pauseScan();
    }


    // 点击事件处理 - 处理按钮点击事件分发
    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // The back arrow and the back text both go through the exit dialog instead of finishing
        // directly. A click on ll_anim matches no branch and does nothing.
        if (viewId == R2.Id.tv_back || viewId == R2.Id.iv_navigation_bar_left) {
            showExitConfirmDialog();
        } else if (viewId == R2.Id.tv_navigation_bar_right) {
            // 切换全选/全不选状态
            selectAllFlag = !selectAllFlag;
            // After the flag flips, the label shows the opposite action: true sets "全不选", false
            // sets "全选". Either way onImageChecked asks the presenter to recount the adapter data.
            if (selectAllFlag) {
                rightText.setText("全不选");
                viewModel.refreshScan();
                onImageChecked(null, 0);
            } else {
                rightText.setText("全选");
                viewModel.startScan();
                onImageChecked(null, 0);
            }
        } else if (viewId == R2.Id.ll_delete) {
            // 删除选中项
            operationType = 1;
            handleSelectedFiles();
        } else if (viewId == R2.Id.ll_recover) {
            // 导出选中项
            operationType = 2;
            handleSelectedFiles();
        } else if (viewId == R2.Id.tv_stop) {
            // 停止扫描
            animView.setVisibility(View.GONE);
            viewModel.resetScan();
        }
    }

    // 处理选中的文件 - 交给Presenter筛选出选中项
    private void handleSelectedFiles() {
        // This text uses "删除" for delete, while onDeleteClick and onSelectionConfirm use "清理" for
        // the same case.
        String actionText = operationType == 1 ? "删除" : "导出";
        List<FileSelectBean> data = adapter.getData();

        // With nothing listed, a toast such as "暂无文件可删除" replaces the presenter call.
        if (ListUtils.isNullOrEmpty(data)) {
            showToast("暂无文件可" + actionText);
        } else {
            mPresenter.collectSelectedFiles(data);
        }
    }


    // 扫描监听器 - 监听扫描状态变化并更新UI界面
    public class ScanListener implements Observer<ImageScan> {

        @Override
        public void onChanged(ImageScan imageScan) {
            // The listener is registered in init before adapter is assigned, so the branches that
            // touch adapter check it for null first.
            if (imageScan.getImageScanState() == ImageScan.ImageScanState.START_SCAN) {
                // 开始扫描状态
                viewModel.cancelScan();
                scanStatusText.setText("正在扫描中");
                if (adapter != null) {
                    adapter.notifyChanged(viewModel.getSelectedFiles());
                }

            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CHANGE) {
                // 扫描进行中状态
                List<FileSelectBean> imageInfoList = viewModel.getSelectedFiles();
                String sizeText = "imageInfoList.size():" + imageInfoList.size();
                // The last entry of the list is taken as the current item, and the path label
                // shows its parent directory.
                if (imageInfoList.size() > 0) {
                    FileSelectBean imageInfo = imageInfoList.get(imageInfoList.size() - 1);

                    if (imageInfo != null && imageInfo.getFile() != null) {
                        pathText.setText("正在扫描:" + imageInfo.getFile().getParent());
                    }
                }
                fileList = imageInfoList;
                // The list is shown as soon as it has entries; an empty list here does not hide
                // it, which is left to END_SCAN.
                if (!ListUtils.isNullOrEmpty(fileList)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyContainer.setVisibility(View.GONE);
                }

                if (adapter != null) {
                    // The adapter refresh is deferred by 200 ms and reads fileList when it runs,
                    // so it shows the latest list assigned by then.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyChanged(fileList);
                        }
                    }, 200);
                    scanCountText.setText("共扫描到" + fileList.size() + "个文件");
                    picCountText.setText(fileList.size() + "");
                    int p = imageScan.getProgress();
                    String progressLog = "imageScan.getP():" + p;
                    if (scanTotal != 0) {
                        // Integer percentage clamped to 1..99 so it never reads 0 or 100 mid-scan.
                        // For example, p = 150 and scanTotal = 400 give 37; p = 3 gives 0, shown
                        // as 1; p = 400 gives 100, shown as 99.
                        int i1 = p * 100 / scanTotal;
                        if (i1 == 0) {
                            i1 = 1;
                        }
                        if (i1 >= 100) {
                            i1 = 99;
                        }
                        progressText.setText(String.valueOf(i1));
                    }
                }
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.ADD_DATA) {
                // 添加数据状态

            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.END_SCAN) {
                // 扫描结束状态

                animView.setVisibility(View.GONE);
                // Only the label is reset to "全选" here; selectAllFlag keeps its value.
                rightText.setText("全选");

                List<FileSelectBean> imageInfoList = viewModel.getSelectedFiles();

                // Decides between the empty placeholder and the list from the view model's final
                // list.
                if (ListUtils.isNullOrEmpty(imageInfoList)) {
                    recyclerView.setVisibility(View.GONE);
                    emptyContainer.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyContainer.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CHECK) {
                // 检查状态
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CLICK) {
                // 点击状态

            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.STOP) {
                // 停止状态
                List<FileSelectBean> imageInfoList = new ArrayList<>(viewModel.getSelectedFiles());
                String sizeText = "imageInfoList:" + imageInfoList.size();
                if (adapter != null) {
                    adapter.notifyChanged(imageInfoList);
                    scanCountText.setText("共扫描到" + imageInfoList.size() + "个文件");
                }

            }
        }
    }

    // 显示退出确认对话框
    private void showExitConfirmDialog() {
        // The dialog is built once, but its listener is set again on every show.
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog2(mActivity, "退出后再次进入需重新扫描，确认退出吗？", "取消", "确认");
        }

        exitDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                exitDialog.dismiss();
                // The observer is removed before finish; onDestroy then runs unbindScanListener
                // again and releases the scan.
                unbindScanListener();
                finish();
            }

            @Override
            public void onCancel() {
                exitDialog.dismiss();
            }
        });

        exitDialog.show();
    }

    // 解除扫描监听器绑定
    private void unbindScanListener() {
        viewModel.getScanResults().removeObserver(scanListener);
        viewModel.resetScan();
    }

    // 从Intent中获取传递的数据参数
    private void getBundleData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The unchecked casts assume these extras hold string lists; if an extra is absent the
            // field becomes null rather than keeping its empty default. If there are no extras at
            // all, every field keeps its default: empty lists, null title, size 0, showExport
            // true.
            paths = (List<String>) extras.getSerializable(PATHS_KEY);
            formats = (List<String>) extras.getSerializable(FORMAT_KEY);
            title = extras.getString(TITLE_KEY);
            totalSize = extras.getLong(SIZE_KEY);
            // buildArgs never writes this key, so screens opened with it fall back to true and
            // show the export button.
            showExport = extras.getBoolean(SHOW_EXPORT_KEY, true);
        }
    }

    // 初始化界面和ViewModel
    private void init() {
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        // 使用AppHolder提供的Application上下文
        component = ViewModelProviders.of(this, new ImageScanViewModel2.ImageScanViewModelFactory(AppHolder.getApp()));
        viewModel = component.get(ImageScanViewModel2.class);
        // This registration is not tied to the activity lifecycle, which is why unbindScanListener
        // must remove it explicitly.
        viewModel.getScanResults().observeForever(scanListener);

        // Presenter初始化
        mPresenter.start();

        adapter = new FileSelectAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Passing this as the listener routes item checks to onItemChecked and onImageChecked,
        // both of which recount through the presenter.
        adapter.setListener(this);
    }

    // 初始化所有视图组件引用
    private void initView() {
        scanCountText = findViewById(R2.Id.tv_num);
        titleText = findViewById(R2.Id.tv_navigation_bar_center);
        stopText = findViewById(R2.Id.tv_stop);
        rightText = findViewById(R2.Id.tv_navigation_bar_right);
        emptyContainer = findViewById(R2.Id.ll_container_empty);
        deleteLayout = findViewById(R2.Id.ll_delete);
        recoverLayout = findViewById(R2.Id.ll_recover);
        animView = findViewById(R2.Id.ll_anim);
        recyclerView = findViewById(R2.Id.rv_apk);
        recoverButton = findViewById(R2.Id.tv_recover2);
        selectNumRecoverText = findViewById(R2.Id.tv_selec_num2);
        selectNumText = findViewById(R2.Id.tv_selec_num);
        scanStatusText = findViewById(R2.Id.tv_scan_status);
        progressText = findViewById(R2.Id.tv_progress);
        picCountText = findViewById(R2.Id.tv_picNum1);
        pathText = findViewById(R2.Id.tv_path);
        lottieView = findViewById(R2.Id.lottieAnimationView);

        lottieView.setImageAssetsFolder("images");

        // 设置点击事件监听
        findViewById(R2.Id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R2.Id.tv_navigation_bar_right).setOnClickListener(this);
        findViewById(R2.Id.ll_delete).setOnClickListener(this);
        findViewById(R2.Id.ll_recover).setOnClickListener(this);
        findViewById(R2.Id.tv_stop).setOnClickListener(this);
        findViewById(R2.Id.ll_anim).setOnClickListener(this);
        findViewById(R2.Id.tv_back).setOnClickListener(this);

        // 根据参数控制按钮显示
        if (showExport) {
            // Only the export button depends on the extra; the delete button is always visible.
            recoverLayout.setVisibility(View.VISIBLE);
        } else {
            recoverLayout.setVisibility(View.GONE);
        }
    }

    // 返回当前Activity
    @Override
    public AppCompatActivity getHostActivity() {
        return FileDelActivity.this;
    }

    // 导出成功回调
    @Override
    public void onExportSuccess(int exportCount) {

        String message = "成功导出" + exportCount + "个文件";
        // The label is reset only if it currently shows "全不选"; the flag and the count are cleared
        // unconditionally.
        if (rightText.getText().toString().equals("全不选")) {
            rightText.setText("全选");
        }
        selectAllFlag = false;
        setSelectedCount(0);
        showRecoverSuccessDialog(message);

        if (SimplifyUtil.checkMode()) {
            SimplifyAccountNumUtil.recordRecoverFreeNumOfCheckMode();
        }
        // Clears each item's selection and refreshes the adapter at the same index, which assumes
        // adapter positions match the view model list order.
        for (int i = 0; i < viewModel.getSelectedFiles().size(); i++) {
            FileSelectBean imageInfo = viewModel.getSelectedFiles().get(i);
            if (imageInfo != null) {
                if (imageInfo.isSelected()) {
                    imageInfo.setSelected(false);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    // 删除点击事件
    @Override
    public void onDeleteClick(List<FileSelectBean> selectedList) {
        // Reached with the presenter's selection result: an empty or null list shows a toast, and
        // a non-empty one opens the confirmation dialog for the current operationType.
        String actionText = operationType == 1 ? "清理" : "导出";
        if (ListUtils.isNullOrEmpty(selectedList)) {
            showToast("请先选择要" + actionText + "的文件");
            return;
        }

        if (selectedList != null && selectedList.size() > 0) {
            showDeleteConfirmDialog(selectedList);
        }
    }

    // 文件删除成功回调
    @Override
    public void onFilesRemoved(List<FileSelectBean> removedFiles) {

        int removeCount = removedFiles.size();

        String message = "成功清理" + removeCount + "个文件";
        setSelectedCount(0);
        showProgressDialog(message);

        // 更新数据源
        for (FileSelectBean file : removedFiles) {
            adapter.remove(file);
            viewModel.getSelectedFiles().remove(file);
        }

        if (ListUtils.isNullOrEmpty(adapter.getData())) {
            emptyContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // The count is taken from the adapter after removal; for example, 10 listed and 3 removed
        // reads "共扫描到7个文件".
        scanCountText.setText("共扫描到" + adapter.getData().size() + "个文件");
    }

    // 关闭过滤器对话框
    @Override
    public void hideFilterDialog() {
        Dialog dialog = this.filterDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    // 扫描请求处理
    @Override
    public void onScanRequested() {
        // When no paths are given, a new paths list holding the external storage root replaces it
        // and that root becomes the scan path.
        if (ListUtils.isNullOrEmpty(paths)) {
            paths = new ArrayList<>();
            paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }

        viewModel.removeFiles(formats);
        viewModel.setScanInterval(totalSize);
        startScan();

        mPresenter.scanPaths(paths);
    }

    // 显示过滤器对话框
    @Override
    public void showFilterDialog() {
        if (filterDialog == null) {
            View filterView = LayoutInflater.from(this).inflate(R2.Layout2.dialog_filter, null);
            filterDialog = new AlertDialog.Builder(this).setView(filterView).create();
            // An empty ColorDrawable replaces the window's default dialog background.
            filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            // The dialog cannot be closed with the back key; hideFilterDialog dismisses it.
            filterDialog.setCancelable(false);
        }
        filterDialog.show();
    }

    /**
     * These interface callbacks have empty bodies, so calls to them leave the screen unchanged.
     */
    @Override
    public void showFilterList(List<FileSelectBean> filteredFiles) {
    }

    @Override
    public void onFileListUpdated(List<FileSelectBean> updatedFiles) {
    }

    @Override
    public void onFilesLoaded(List<FileSelectBean> loadedFiles) {
    }

    @Override
    public void onScanStart() {
    }

    @Override
    public void onScanProgress(String status, int progress) {
    }

    @Override
    public void onScanFinished() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onScanMessage(String message) {
    }

    @Override
    public void onImagesScanned(List<ImageInfo> scannedImages) {
    }

    @Override
    public void onImageClick(ImageInfo clickedImage, int position) {
    }

    // 图片选中状态变化
    @Override
    public void onImageChecked(ImageInfo selectedImage, int position) {
        mPresenter.updateSelectedCount(adapter.getData());
    }

    @Override
    public void showMaxNumVipGuide(int maxNum) {
    }

    @Override
    public void onFilesAdded(List<FileSelectBean> addedFiles) {
    }

    @Override
    public void showFeedBackAdd() {
    }

    @Override
    public boolean isLoading() {
        // Always reports not loading.
        return false;
    }

    @Override
    public void showScanEnd() {
    }

    // 选择确认
    @Override
    public void onSelectionConfirm(List<FileSelectBean> selectedFiles, int selectedCount) {
        // Same handling as onDeleteClick: an empty selection shows a toast, and a non-empty one
        // opens the confirmation dialog.
        String actionText = operationType == 1 ? "清理" : "导出";
        if (ListUtils.isNullOrEmpty(selectedFiles)) {
            showToast("请先选择要" + actionText + "的文件");
            return;
        }

        if (selectedFiles != null && selectedFiles.size() > 0) {
            showDeleteConfirmDialog(selectedFiles);
        }
    }

    // 文件选择状态变化
    @Override
    public void onItemChecked(FileSelectBean item, int position) {
        mPresenter.updateSelectedCount(adapter.getData());
    }

    // 显示删除确认对话框
    private void showDeleteConfirmDialog(List<FileSelectBean> selectedFiles) {
        String actionText = operationType == 1 ? "删除" : "导出";
        String message = "确认" + actionText + "选中的文件吗？";

        // The dialog is created once; setMessage runs on every call so the text matches the
        // current operationType.
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog2(mActivity, message, "取消", "确认");
        }

        deleteDialog.setMessage(message);
        // The listener is replaced on every call so that confirm acts on this call's selectedFiles
        // and on the operationType current at confirm time.
        deleteDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                deleteDialog.dismiss();
                if (operationType == 1) {
                    mPresenter.deleteFiles(selectedFiles);
                } else {
                    // Both 2 and the initial -1 reach this call, with operationType passed along
                    // and the fixed label "文档".
                    mPresenter.exportFiles(selectedFiles, operationType, "文档");
                }
            }

            @Override
            public void onCancel() {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    // 显示清理结果弹窗
    private void showProgressDialog(String content) {
        // Shows the delete result message in a ResultPopup that is created once and reused, with
        // an empty body.
        if (progressDialog == null) {
            progressDialog = new ResultPopup(this);
        }
        progressDialog.setTitle(content);
        progressDialog.setMessage("");
        progressDialog.show();
    }

    // 设置选中项数量
    @Override
    public void setSelectedCount(int count) {
        selectedCount = count;

        // A count of zero or less hides both "(n个)" labels and switches the button to the
        // text_rec_n colour; a positive count such as 3 shows "(3个)" on both labels and uses
        // text_rec_s.
        if (count <= 0) {
            selectNumRecoverText.setVisibility(View.GONE);
            selectNumText.setVisibility(View.GONE);
            recoverButton.setTextColor(getResources().getColor(R2.Color.text_rec_n));
        } else {
            selectNumRecoverText.setVisibility(View.VISIBLE);
            selectNumText.setVisibility(View.VISIBLE);
            recoverButton.setTextColor(getResources().getColor(R2.Color.text_rec_s));
            // Any exception inside this block is printed and swallowed, so the labels keep their
            // old text if it fails before setText.
            try {
                long size = 0;
                for (FileSelectBean fileSelectBean : adapter.getSelectedBeans()) {
                    if (fileSelectBean != null && fileSelectBean.getFile() != null) {
                        size = size + fileSelectBean.getFile().length();
                    }
                }

                selectNumRecoverText.setText("(" + count + "个)");
                selectNumText.setText("(" + count + "个)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 设置扫描总数
    @Override
    public void setScanTotal(int total) {
        // A value of 0 turns off the progress percentage in ScanListener.
        scanTotal = total;
    }

    // 显示恢复成功对话框
    private void showRecoverSuccessDialog(String content) {
        if (recoverSuccessDialog == null) {
            recoverSuccessDialog = new ResultPopup(this);
        }
        recoverSuccessDialog.setTitle(content);
        // Reuses one ResultPopup for the export result, with a fixed body text about where the
        // files are saved.
        recoverSuccessDialog.setMessage("文件导出成功，您可在【手机存储/数据恢复中心】目录中查看。");
        recoverSuccessDialog.show();
    }

    // Bundle参数构建方法
    public static Bundle buildArgs(List<String> paths, List<String> formats, String title, long size) {
        // Writes no SHOW_EXPORT_KEY, so the export button stays visible by default.
        Bundle bundle = new Bundle();
        bundle.putSerializable(PATHS_KEY, (Serializable) paths);
        bundle.putSerializable(FORMAT_KEY, (Serializable) formats);
        bundle.putString(TITLE_KEY, title);
        bundle.putLong(SIZE_KEY, size);
        return bundle;
    }

    public static Bundle buildArgsWithExport(List<String> paths, List<String> formats, String title, long size, boolean showExport) {
        // Same as buildArgs, plus the flag that getBundleData reads to show or hide the export
        // button.
        Bundle bundle = new Bundle();
        bundle.putSerializable(PATHS_KEY, (Serializable) paths);
        bundle.putSerializable(FORMAT_KEY, (Serializable) formats);
        bundle.putString(TITLE_KEY, title);
        bundle.putLong(SIZE_KEY, size);
        bundle.putLong(SIZE_KEY, size);
        bundle.putBoolean(SHOW_EXPORT_KEY, showExport);
        return bundle;
    }

    /**
     * These keys are shared by the two builders and getBundleData; renaming one on only one side
     * makes that extra read as missing.
     */
    public static final String TITLE_KEY = "key_title";
    public static final String PATHS_KEY = "key_for_paths";
    public static final String FORMAT_KEY = "key_for_format";
    public static final String SIZE_KEY = "key_for_size";
    public static final String SHOW_EXPORT_KEY = "key_for_show_export";
}

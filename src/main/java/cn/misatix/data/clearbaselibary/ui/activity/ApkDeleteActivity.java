/*
 * Scans external storage for APK files and lets the user review and delete them. Scan progress
 * arrives as ImageScan states through a LiveData observed by the inner ScanResultListener. That
 * listener pushes the view model's selected-file list into ApkDelAdapter and updates the counters,
 * the path and the percentage. Adapter callbacks and button clicks go to ApkDeletePresenter, which
 * answers through setSelectedCount, setScanTotal, onDeleteClick and onFilesRemoved. The listener
 * is registered with observeForever, so stopScan must remove it before the activity goes away, on
 * exit confirmation and in onDestroy.
 */
package cn.misatix.data.clearbaselibary.ui.activity;

import android.os.Environment;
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
import cn.zalmevex.chat.recovery.ApkDeletePresenter;
import cn.zalmevex.chat.recovery.CleanView;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import com.blankj.utilcode.util.ConvertUtils;
import cn.zalmevex.chat.recovery.ImageScanViewModel2;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoverContract;
import cn.zalmevex.chat.recovery.ResultPopup;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.clearbaselibary.ui.adapter.ApkDelAdapter;
import cn.misatix.data.http.core.bean.other.FileSelectBean;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.entity.ImageScan;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

/**
 * APK安装包清理
 */
public class ApkDeleteActivity extends BaseActivity<ApkDeletePresenter> implements RecoverContract.RecoverViewListener, CleanView, View.OnClickListener {
    public LottieAnimationView animationView;
    public TextView recoverText;
    public TextView selectNumText;
    public TextView rightNavText;
    public LinearLayout deleteLayout;
    public TextView numText;
    public RecyclerView recyclerView;
    public ApkDelAdapter adapter;
    public TextView scanStatusText;
    public TextView progressText;
    public TextView picNumText;
    public TextView pathText;
    public LinearLayout emptyContainer;
    public TextView stopText;
    public View animLayout;

    /**
     * Select-all toggle state, flipped on each tap of the right navigation text, whose label then
     * shows the opposite action.
     */
    public boolean allSelected;
    public ImageScanViewModel2 viewModel;
    /**
     * Denominator for the progress percentage, set through setScanTotal(). While it stays 0, the
     * progress text is never updated.
     */
    public int totalCount = 0;
    public Observer<ImageScan> scanObserver = new ScanResultListener();
    /**
     * Last list reported by a CHANGE state; it is the view model's own list, not a copy, so the
     * delayed adapter refresh reads whatever it holds when it runs.
     */
    public List<FileSelectBean> scannedFiles = new ArrayList<>();
    /**
     * Roots handed to both the presenter and the view model; rebuilt on each scan request with
     * only the external storage root.
     */
    public List<String> scanPaths = new ArrayList<>();
    public ConfirmDialog2 deleteDialog;
    public ConfirmDialog2 exitDialog;
    public ResultPopup tipDialog;
    /**
     * Number of checked files last reported by the presenter; zero or less hides the size summary.
     */
    public int selectedCount = 0;
    public ViewModelProvider viewModelProvider;

    @Override
    public void inject() {
        // Creates the presenter only once, so a repeated inject call keeps the existing instance.
        if (mPresenter == null) {
            mPresenter = new ApkDeletePresenter();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apk_delete;
    }
    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(true);
    }

    @Override
    public void initEventAndData() {
        // Views must be bound before init, because init wires the adapter to recyclerView.
        initView();
        init();
    }

    private void initView() {
        numText = findViewById(R.id.tv_num);
        recyclerView = findViewById(R.id.rv_apk);
        recoverText = findViewById(R.id.tv_recover2);
        selectNumText = findViewById(R.id.tv_selec_num2);
        scanStatusText = findViewById(R.id.tv_scan_status);
        progressText = findViewById(R.id.tv_progress);
        picNumText = findViewById(R.id.tv_picNum1);
        pathText = findViewById(R.id.tv_path);
        rightNavText = findViewById(R.id.tv_navigation_bar_right);
        animLayout = findViewById(R.id.ll_anim);
        emptyContainer = findViewById(R.id.ll_container_empty);
        deleteLayout = findViewById(R.id.ll_delete);
        stopText = findViewById(R.id.tv_stop);
        animationView = findViewById(R.id.lottieAnimationView);
        // Lottie loads the image assets referenced by the animation from the images folder of the
        // app's assets.
        animationView.setImageAssetsFolder("images");
        // All six clickable views share onClick, which dispatches on the view id.
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.tv_navigation_bar_right).setOnClickListener(this);
        findViewById(R.id.ll_delete).setOnClickListener(this);
        findViewById(R.id.tv_stop).setOnClickListener(this);
        findViewById(R.id.ll_anim).setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);
    }


    private void init() {
        // The factory supplies the application object the view model is built with; the provider
        // scopes the instance to this activity.
        viewModelProvider = ViewModelProviders.of(this, new ImageScanViewModel2.ImageScanViewModelFactory(AppHolder.getApp()));

        viewModel = viewModelProvider.get(ImageScanViewModel2.class);
        // observeForever is not tied to this activity's lifecycle, so the observer stays active
        // until stopScan removes it; it also receives any value already held right away, before
        // the adapter below exists, which is why the listener checks adapter for null.
        viewModel.getScanResults().observeForever(scanObserver);

        mPresenter.start();
        adapter = new ApkDelAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Check changes in the list come back through onItemChecked and onImageChecked, each of
        // which asks the presenter to recount from the adapter's whole data set, ignoring the bean
        // and position passed in.
        adapter.setListener(this);
    }

    @Override
    public boolean isLoading() {
        return false;
    }


    @Override
    public void showScanEnd() {

    }

    @Override
    public void onFilesRemoved(List<FileSelectBean> selectBeanList) {
        // The tip counts the list passed in, e.g. three removed beans give 成功清理3个安装包.
        String tip = "成功清理" + selectBeanList.size() + "个安装包";
        // Resetting to 0 hides the selection summary before the removed items leave the adapter.
        setSelectedCount(0);
        showResultTip(tip);

        // Each bean is dropped from both the adapter and the view model's list, so a later CHANGE
        // or STOP refresh, which rebuilds the adapter from that list, does not bring it back.
        for (FileSelectBean bean : selectBeanList) {
            //删除适配器选中的数据
            adapter.remove(bean);
            //删除全局选中的数据
            viewModel.getSelectedFiles().remove(bean);
        }

        // Once nothing is left, the empty view replaces the list.
        if (ListUtils.isNullOrEmpty(adapter.getData())) {
            emptyContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        numText.setText("共扫描到" + adapter.getData().size() + "个文件");
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return this;
    }

    @Override
    public void onImageChecked(ImageInfo imageInfo, int pos) {
        mPresenter.updateSelectedCount(adapter.getData());
    }

    @Override
    public void onReset() {
        
    }

    @Override
    public void onItemChecked(FileSelectBean fileSelectBean, int pos) {
        mPresenter.updateSelectedCount(adapter.getData());
    }

    @Override
    public void onScanRequested() {
        // A fresh list replaces the old one, so repeated requests do not stack up roots.
        scanPaths = new ArrayList<>();
        scanPaths.add(Environment.getExternalStorageDirectory().getAbsolutePath());

        List<String> exts=new ArrayList<>();
        exts.add("apk");
        exts.add("Apk");
        viewModel.removeFiles(exts);
        // The presenter gets the same root list that beginScan then hands to the view model.
        mPresenter.scanPaths(scanPaths);
        beginScan();
    }

    /**
     * Shows the scanning overlay, then calls cancelScan, restoreFiles with the current roots and
     * pauseScan on the view model in that order; scanPaths must be filled first, as
     * onScanRequested does.
     */
    public void beginScan() {
        animLayout.setVisibility(View.VISIBLE);
        viewModel.cancelScan();
        viewModel.restoreFiles(scanPaths);
        viewModel.pauseScan();
    }

    @Override
    public void onScanStart() {

    }

    @Override
    public void onSelectionConfirm(List<FileSelectBean> value, int end) {
    }

    @Override
    public void onDeleteClick(List<FileSelectBean> selects) {
        // A null or empty selection only shows a toast; otherwise the confirm dialog receives the
        // same list.
        if (ListUtils.isNullOrEmpty(selects)) {
            showToast("请先选择要清理的安装包");
            return;
        }
        if (selects != null && selects.size() > 0) {
            showDeleteConfirm(selects);
        }
    }

    @Override
    public void onFilesLoaded(List<FileSelectBean> bigFileBeans) {

    }

    /**
     * The total size sums the file length of each bean from adapter.getSelectedBeans() in a long,
     * so totals above 2 GB do not overflow; e.g. files of 1,048,576 and 524,288 bytes give
     * 1,572,864 bytes, shown to one decimal place as 1.5MB.
     */
    @Override
    public void setSelectedCount(int selectSize) {
        selectedCount = selectSize;
        if (selectedCount <= 0) {
            selectNumText.setVisibility(View.GONE);
            recoverText.setTextColor(getResources().getColor(R.color.text_rec_n));
        } else {
            selectNumText.setVisibility(View.VISIBLE);
            recoverText.setTextColor(getResources().getColor(R.color.text_rec_s));
            long totalSize = 0;
            List<FileSelectBean> beans = adapter.getSelectedBeans();
            for (FileSelectBean bean : beans) {
                totalSize = totalSize + bean.getFile().length();
            }
            String totalSizeStr = ConvertUtils.byte2FitMemorySize(totalSize, 1);
            selectNumText.setText("(" + selectSize + "个文件，共" + totalSizeStr + ")");
        }
    }

    @Override
    public void setScanTotal(int size) {
        totalCount = size;
    }

    @Override
    public void hideFilterDialog() {

    }

    @Override
    public void onImageClick(ImageInfo imageInfo, int pos) {

    }

    @Override
    public void onScanFinished() {
    }

    @Override
    public void onExportSuccess(int picCount) {
    }

    @Override
    public void onScanMessage(String path) {

    }

    @Override
    public void onImagesScanned(List<ImageInfo> list) {

    }

    @Override
    public void onScanProgress(String path, int picCount) {

    }

    @Override
    public void onFilesAdded(List<FileSelectBean> fileSelectBeans) {

    }

    @Override
    public void showFilterList(List<FileSelectBean> fileSelectBeans) {

    }

    @Override
    public void showFilterDialog() {

    }

    @Override
    public void onFileListUpdated(List<FileSelectBean> fileSelectBeans) {

    }


    @Override
    public void showFeedBackAdd() {

    }
    @Override
    public void showMaxNumVipGuide(int vipType) {

    }

    @Override
    public void onClick(View v) {
        // Back text and the navigation back icon both open the exit confirmation; the activity
        // only finishes from its confirm button.
        if (v.getId() == R.id.tv_back
                || v.getId() == R.id.iv_navigation_bar_left) {
            showExitConfirm();
        }
        // This if stands apart from the back check above; the else-if chain below covers only the
        // right text, the delete layout and the stop text.
        if (v.getId() == R.id.tv_navigation_bar_right) {
            // The label shows the action of the next tap: after selecting all it offers 全不选,
            // otherwise 全选.
            allSelected = !allSelected;
            if (allSelected) {
                rightNavText.setText("全不选");
                viewModel.refreshScan();
                // onImageChecked ignores both arguments, so null and 0 only make the presenter
                // recount the adapter's data.
                onImageChecked(null, 0);
            } else {
                rightNavText.setText("全选");
                viewModel.startScan(); 
                onImageChecked(null, 0);
            }
        } else if (v.getId() == R.id.ll_delete) {
            deleteSelected();
        } else if (v.getId() == R.id.tv_stop) {
            // Stopping hides the animation overlay at once and calls resetScan on the view model.
            animLayout.setVisibility(View.GONE);
            viewModel.resetScan();
        } 
    }

    /**
     * 删除选中的安装包
     */
    private void deleteSelected() {
        // The whole adapter list, checked or not, goes to the presenter; an empty list stops here
        // with a toast.
        List<FileSelectBean> selects = adapter.getData();
        if (ListUtils.isNullOrEmpty(selects)) {
            showToast("暂无安装包可删除");
            return;
        }
        mPresenter.collectSelectedFiles(selects);
    }

    /**
     * 删除提示框
     */
    private void showDeleteConfirm(List<FileSelectBean> selects) {
        // The dialog is built once and reused; its message and listener are set again on every
        // call, so onConfirm deletes the list from this call, not an earlier one.
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog2(mActivity, "确认删除选中的安装包吗？", "取消", "确认");
        }
        deleteDialog.setMessage("确认删除选中的安装包吗？");
        deleteDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                deleteDialog.dismiss();
                mPresenter.deleteFiles(selects);
            }

            @Override
            public void onCancel() {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();

    }

    private void showResultTip(String tip) {
        // Created lazily and reused; the message is cleared each time so only the title tip shows.
        if (tipDialog == null) {
            tipDialog = new ResultPopup(this);
        }
        tipDialog.setTitle(tip);
        tipDialog.setMessage("");
        tipDialog.show();
    }

    /**
     * 退出提示
     */
    private void showExitConfirm() {
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog2(mActivity, "退出后再次进入需重新扫描，确认退出吗？", "取消", "确认");
        }
        // The listener is set on each call; confirming unregisters the scan observer and resets
        // the scan before finishing.
        exitDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                exitDialog.dismiss();
                stopScan();
                finish();
            }

            @Override
            public void onCancel() {
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    @Override
    public void onDestroy() {
        // Removes the forever observer first, since it would otherwise outlive the activity and
        // keep touching its views.
        stopScan();
        viewModel.releaseScan();
        super.onDestroy();
    }

    /**
     * 移除扫描监听并停止扫描
     */
    private void stopScan() {
        viewModel.getScanResults().removeObserver(scanObserver);
        viewModel.resetScan();
    }


    /**
     * Maps each ImageScan state to UI updates; ADD_DATA and CLICK are ignored.
     */
    public class ScanResultListener implements Observer<ImageScan> {
        @Override
        public void onChanged(ImageScan imageScan) {
            if (imageScan.getImageScanState() == ImageScan.ImageScanState.START_SCAN) {
                // Each START_SCAN state makes the listener call cancelScan on the view model
                // before refreshing the adapter from the selected-file list.
                viewModel.cancelScan();
                scanStatusText.setText("正在扫描中");
                if (adapter != null) {
                    adapter.notifyChanged(viewModel.getSelectedFiles());
                }
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CHANGE) {
                List<FileSelectBean> imageInfoList = viewModel.getSelectedFiles();
                if (imageInfoList.size() > 0) {
                    // The newest entry's parent folder is shown as the path being scanned; a null
                    // entry leaves the previous text.
                    FileSelectBean bean = imageInfoList.get(imageInfoList.size() - 1);
                    if (bean != null)
                        pathText.setText("正在扫描:" + bean.getFile().getParent());
                }
                scannedFiles = imageInfoList;
                if (!ListUtils.isNullOrEmpty(scannedFiles)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyContainer.setVisibility(View.GONE);
                }
                if (adapter != null) {
                    // The adapter refresh waits 200 ms while the counters update at once; the
                    // runnable reads the scannedFiles field when it runs, so the latest list wins.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyChanged(scannedFiles);
                        }
                    }, 200);
                    numText.setText("共扫描到" + scannedFiles.size() + "个安装包");
                    picNumText.setText(scannedFiles.size() + "");
                    // Integer percent of totalCount, kept within 1 to 99 until END_SCAN hides the
                    // overlay: e.g. p=3 of 400 gives 0, shown as 1; p=200 gives 50; p=400 gives
                    // 100, shown as 99.
                    int p = imageScan.getProgress();
                    if (totalCount != 0) {
                        int progress = p * 100 / totalCount;
                        if (progress == 0) {
                            //当进度为0时将其设置为1
                            progress = 1;
                        }
                        //扫描结束前进度最多显示99
                        progress = progress >= 100 ? 99 : progress;
                        progressText.setText(String.valueOf(progress));
                    }
                }
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.ADD_DATA) {
                // 添加数据时不做处理
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.END_SCAN) {
                // Scan end hides the overlay and puts the right label back to 全选.
                animLayout.setVisibility(View.GONE);
                rightNavText.setText("全选");
                // Visibility follows the view model's list, not the adapter's.
                if (ListUtils.isNullOrEmpty(viewModel.getSelectedFiles())) {
                    recyclerView.setVisibility(View.GONE);
                    emptyContainer.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyContainer.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CHECK) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CLICK) {
                // 点击时不做处理
            } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.STOP) {
                // The adapter receives a separate copy, so later changes to the view model's list
                // do not alter the list passed here.
                List<FileSelectBean> imageInfoList = new ArrayList<>(viewModel.getSelectedFiles());
                if (adapter != null) {
                    adapter.notifyChanged(imageInfoList);
                    numText.setText("共扫描到" + imageInfoList.size() + "个文件");
                }
            }
        }
    }
}

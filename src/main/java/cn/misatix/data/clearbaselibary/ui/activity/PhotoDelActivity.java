/*
 * Scans storage for images, shows them in a four-column selectable grid, and lets the user delete
 * or export the selected ones. getBundleData reads the scan paths, title and filter, and init
 * subscribes ScanListener to the scan ViewModel and asks the presenter to prepare. startScanning
 * then fills in a default path and hands off to startScan. ScanListener turns scan-state events
 * into progress, path and count updates. The category tabs, select-all toggle and action buttons
 * go through the presenter. Its results come back through the FilterView callbacks such as
 * showFilterList, onSelectedCountChanged, onDeleteSuccess and onRecoverSuccess, which share the
 * paths, actionType, allSelected and imageInfos fields.
 */
package cn.misatix.data.clearbaselibary.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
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
import cn.zalmevex.chat.recovery.CleanView;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.FilterContract;
import cn.zalmevex.chat.recovery.FilterPresenter;
import cn.zalmevex.chat.recovery.ImageScanViewModel;
import cn.zalmevex.chat.recovery.JsonUtil;
import cn.zalmevex.chat.recovery.R2;
import cn.zalmevex.chat.recovery.ResultPopup;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.StoragePaths2;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.other.FileSelectBean;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifyAccountNumUtil;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.recover.core.mvp.reccover.photo.ImageRecoverAnim2Adapter;
import cn.misatix.data.recover.core.mvp.reccover.photopreview.PhotoPreviewActivity;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.entity.ImageScan;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the presenter's view, as the grid adapter's item listener (init passes this to
 * setItemClickListener), and as the click handler for the toolbar, tabs and action bars. init and
 * onClick dereference mPresenter, so inject must already have set it.
 */
public class PhotoDelActivity extends BaseActivity<FilterPresenter> implements FilterContract.FilterView, CleanView, View.OnClickListener {
    public ImageScanViewModel scanner;
    public ViewModelProvider provider;
    /**
     * Scan roots, replaced by the extras in getBundleData. If it is null or empty when
     * startScanning runs, the external storage root is used instead. init shows the category tab
     * row only when this list is null or empty at its check.
     */
    public List<String> paths = new ArrayList<>();
    public TextView scanStatusText;
    public TextView pathText;
    public TextView progressText;
    public TextView picNumText;
    public LinearLayout emptyLayout;
    /**
     * Stays 0 until setScanTotal runs, and scan progress text is only updated while it is
     * non-zero, which also keeps the percentage from dividing by zero.
     */
    public int total = 0;
    public TextView selectNumText;
    public TextView selectNumText2;
    //恢复/删除
    public int actionType = -1;

    public TextView titleText;
    /**
     * Registered with observeForever in init, so it is not bound to the activity lifecycle.
     * releaseScanner detaches it, and runs both on confirmed exit and in onDestroy.
     */
    public Observer<ImageScan> scanCallback = new ScanListener();
    public View animView;
    public TextView rightText;
    /**
     * Select-all toggle state. When true, rightText shows 全不选. Reset to false by showFilterList,
     * END_SCAN and onRecoverSuccess.
     */
    public boolean allSelected;
    public String title;
    public String filter;
    public TextView recoverText;
    public LottieAnimationView lottieView;
    public TextView stopText;
    public RecyclerView photoList;
    public ImageRecoverAnim2Adapter adapter;
    /**
     * Holds the list from the latest CHANGE event. The delayed refresh in ScanListener reads this
     * field when it runs, so it shows whatever list is current 200 ms later rather than the one
     * from its own event.
     */
    public List<ImageInfo> imageInfos = new ArrayList<>();
    public ResultPopup tipDialog;
    /**
     * Last count passed to onSelectedCountChanged.
     */
    public int selectedCount = 0;
    public ConfirmDialog2 exitDialog;
    public LinearLayout deleteLayout;
    public LinearLayout allLayout, wxLayout, qqLayout, ddLayout;
    public LinearLayout recoverLayout, tabLayout;

    /**
     * Bundle keys shared by createArguments, which writes them, and getBundleData, which reads
     * them.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_FOR_PATHS = "key_for_paths";
    public static final String KEY_FOR_FILTER = "key_for_filter";
    /**
     * Both dialogs are created on first use and then reused. Each show call resets their text
     * before showing.
     */
    public ConfirmDialog2 deleteDialog;
    public ResultPopup successDialog;


    @Override
    public void inject() {
        // Creates the presenter only once, so a repeated call keeps the existing instance.
        if (mPresenter == null) {
            mPresenter = new FilterPresenter();
        }
    }

    @Override
    public int getLayoutId() {
        return R2.Layout2.activity_photo_del;
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return this;
    }

    @Override
    public void initToolbar() {
        // initView runs from here, and init writes to titleText, photoList and tabLayout, so this
        // has to run before initEventAndData.
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(true);
        initView();
    }

    @Override
    public void initEventAndData() {
        // Extras are read first so that init sees title and paths.
        getBundleData();
        init();
    }

    /**
     * Builds the extras that getBundleData reads. paths is cast to Serializable, so a list type
     * that is not Serializable makes this throw ClassCastException, while an ArrayList works.
     */
    public static Bundle createArguments(List<String> paths, String title, String filter) {
        Bundle bundleExtra = new Bundle();
        bundleExtra.putSerializable(KEY_FOR_PATHS, (Serializable) paths);
        bundleExtra.putString(KEY_TITLE, title);
        bundleExtra.putString(KEY_FOR_FILTER, filter);
        return bundleExtra;
    }

    private void getBundleData() {
        Bundle bundleExtra = getIntent().getExtras();
        // With no extras, paths keeps its empty list and title and filter stay null. With extras,
        // a missing paths key makes paths null, which startScanning handles.
        if (bundleExtra == null) {
            return;
        }
        // The cast checks only that the value is a List, so element types are not verified here.
        paths = (List<String>) bundleExtra.getSerializable(KEY_FOR_PATHS);
        title = bundleExtra.getString(KEY_TITLE);
        filter = bundleExtra.getString(KEY_FOR_FILTER);
    }

    private void init() {
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        // The factory is built from the application object, and the ViewModel is scoped to this
        // activity through ViewModelProviders.of.
        ImageScanViewModel.Factory factory = new ImageScanViewModel.Factory(AppHolder.getApp());
        provider = ViewModelProviders.of(this, factory);
        scanner = provider.get(ImageScanViewModel.class);
        // observeForever delivers events even while the activity is stopped. That is why the
        // observer is removed explicitly in releaseScanner.
        scanner.getScanResults().observeForever(scanCallback);
        mPresenter.prepareScan();
        adapter = new ImageRecoverAnim2Adapter(this);
        // Grid with four images per row.
        photoList.setLayoutManager(new GridLayoutManager(this, 4));
        photoList.setAdapter(adapter);
        adapter.setItemClickListener(this);
        adapter.setSelectMode(true);
        // Tabs appear only when no explicit paths were passed.
        if (ListUtils.isNullOrEmpty(paths)) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // Binds every view and routes the clickable ones to onClick. Nothing else should touch
        // these fields before this runs.
        photoList = findViewById(R2.Id.rv_photo);
        recoverText = findViewById(R2.Id.tv_recover2);
        selectNumText2 = findViewById(R2.Id.tv_selec_num2);
        selectNumText = findViewById(R2.Id.tv_selec_num);
        titleText = findViewById(R2.Id.tv_navigation_bar_center);
        rightText = findViewById(R2.Id.tv_navigation_bar_right);
        scanStatusText = findViewById(R2.Id.tv_scan_status);
        pathText = findViewById(R2.Id.tv_path);
        progressText = findViewById(R2.Id.tv_progress);
        picNumText = findViewById(R2.Id.tv_picNum1);
        emptyLayout = findViewById(R2.Id.ll_container_empty);
        deleteLayout = findViewById(R2.Id.ll_delete);
        animView = findViewById(R2.Id.ll_anim);
        stopText = findViewById(R2.Id.tv_stop);
        allLayout = findViewById(R2.Id.ll_container_pic_all);
        wxLayout = findViewById(R2.Id.ll_container_pic_wx);
        qqLayout = findViewById(R2.Id.ll_container_pic_qq);
        ddLayout = findViewById(R2.Id.ll_container_pic_dd);
        recoverLayout = findViewById(R2.Id.ll_recover);
        tabLayout = findViewById(R2.Id.ll_tab);
        findViewById(R2.Id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R2.Id.tv_navigation_bar_right).setOnClickListener(this);
        findViewById(R2.Id.ll_delete).setOnClickListener(this);
        findViewById(R2.Id.ll_recover).setOnClickListener(this);
        findViewById(R2.Id.tv_stop).setOnClickListener(this);
        findViewById(R2.Id.ll_anim).setOnClickListener(this);
        findViewById(R2.Id.ll_container_pic_all).setOnClickListener(this);
        findViewById(R2.Id.ll_container_pic_wx).setOnClickListener(this);
        findViewById(R2.Id.ll_container_pic_qq).setOnClickListener(this);
        findViewById(R2.Id.ll_container_pic_dd).setOnClickListener(this);
        findViewById(R2.Id.tv_back).setOnClickListener(this);
        lottieView = this.findViewById(R2.Id.lottieAnimationView);
        // Lottie looks up the animation's image assets under the assets/images folder.
        lottieView.setImageAssetsFolder("images");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns null data, and that case is ignored.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1001:
                Uri uri = data.getData();
                if (uri != null) {
                    // Only the read and write grant bits of the returned flags are kept, because
                    // takePersistableUriPermission accepts only a subset of what was granted.
                    // Persisting the grant keeps access to the uri after the app restarts.
                    this.getContentResolver().takePersistableUriPermission(uri, data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                    return;
                }
                break;
            default:
                break;
        }
    }

    public void startScan() {
        // The scanning overlay shown here is hidden again on END_SCAN or when stop is tapped. The
        // scanner calls that follow run in a fixed order with paths and then filter.
        animView.setVisibility(View.VISIBLE);
        scanner.cancelScan();
        scanner.removeFiles(paths);
        scanner.setScanPath(filter);
        scanner.pauseScan();
    }

    @Override
    public void startScanning() {
        // For example, with no extras paths is an empty list and becomes just the external storage
        // root. With extras that lack the paths key it is null, so a new list is created first.
        if (ListUtils.isNullOrEmpty(paths)) {
            if (paths == null) {
                paths = new ArrayList<>();
            }
            paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        mPresenter.setScanPaths(paths);
        startScan();
    }

    @Override
    public void onDeleteSuccess(List<ImageInfo> filterList) {
        // For example, three deleted images give 成功清理3张图片.
        String imgInfo = "成功清理" + filterList.size() + "张图片";
        // The count labels are cleared before the presenter drops the deleted entries from the
        // scanner's list and the adapter.
        onSelectedCountChanged(0);
        showTipDialog(imgInfo);
        mPresenter.removeDeletedImages(scanner.getImages(), adapter, filterList);


    }

    @Override
    public void onSelectedCountChanged(int count) {
        selectedCount = count;
        // A count of zero or less hides both labels and switches the action text to the unselected
        // colour. A count of 5 shows (5张) in both labels.
        if (count <= 0) {
            selectNumText2.setVisibility(View.GONE);
            selectNumText.setVisibility(View.GONE);
            recoverText.setTextColor(getResources().getColor(R2.Color.text_rec_n));
        } else {
            selectNumText2.setVisibility(View.VISIBLE);
            selectNumText.setVisibility(View.VISIBLE);
            recoverText.setTextColor(getResources().getColor(R2.Color.text_rec_s));
            selectNumText2.setText("(" + count + "张)");
            selectNumText.setText("(" + count + "张)");
        }
    }

    @Override
    public void onActionClick(List<ImageInfo> imageInfos, int type) {
        // The verb comes from actionType, not from the type argument: 1 gives 清理, and anything
        // else gives 导出.
        String str = (actionType == 1 ? "清理" : "导出");
        if (ListUtils.isNullOrEmpty(imageInfos)) {
            showToast("请先选择要" + str + "的图片");
            return;
        }

        // With a non-empty selection, the confirm dialog decides between delete and export.
        if (imageInfos != null && imageInfos.size() > 0) {
            showDeleteConfirmDialog(imageInfos);
        }
    }

    @Override
    public void onImageClick(ImageInfo imageInfos, int position) {
        Bundle bundle = new Bundle();
        // Opens the preview with key_type 1 and the tapped image serialized to JSON under
        // imageInfo.
        bundle.putInt("key_type", 1);
        bundle.putString("imageInfo", JsonUtil.toJson(imageInfos));
        startActivity(PhotoPreviewActivity.class, bundle);
    }

    @Override
    public void onItemChecked(FileSelectBean fileSelectBean, int position) {
        // Both check callbacks ignore their arguments and have the presenter recount from the
        // adapter's full data. This is also how other methods here refresh the count, by passing
        // null and 0.
        mPresenter.updateSelectedCount(adapter.getData());
    }

    @Override
    public void onImageChecked(ImageInfo imageInfos, int position) {
        mPresenter.updateSelectedCount(adapter.getData());
    }

    @Override
    public void onGohStateChanged() {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onRecoverSuccess(int realAllNum) {
        // For example, exporting four images shows 成功导出4张照片.
        showRecoverSuccessDialog("成功导出" + realAllNum + "张照片");
        // In check mode the export is also recorded through SimplifyAccountNumUtil.
        if (SimplifyUtil.checkMode()) {
            SimplifyAccountNumUtil.recordRecoverFreeNumOfCheckMode();
        }
        // Clears the select flags after export, then refreshes the grid, the count labels and the
        // select-all toggle.
        for (int i = 0; i < scanner.getImages().size(); i++) {
            ImageInfo imageInfo = scanner.getImages().get(i);
            if (imageInfo != null && imageInfo.isSelect()) {
                imageInfo.setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
        onSelectedCountChanged(0);
        allSelected = false;
        rightText.setText("全选");
    }

    @Override
    public void updateCounts() {
    }

    @Override
    public void onRecoverClick(List<ImageInfo> paths) {
    }

    @Override
    public void onImageAdded(ImageInfo imageInfo) {

    }

    @Override
    public void onVipRequired(String content, int pos) {

    }

    @Override
    public void onShareClick(List<ImageInfo> imageInfos) {

    }

    @Override
    public void setScanTotal(int count) {
        // Denominator for the percentage in ScanListener. Until this runs, progress text stays
        // unchanged.
        total = count;
    }

    @Override
    public void onSelectAllToggled(List<ImageInfo> imageInfos) {

    }

    @Override
    public void showFilterList(final List<ImageInfo> filterList) {
        // On an empty result the grid is hidden and the empty layout shown. The adapter is still
        // refreshed so that old items do not remain.
        if (ListUtils.isNullOrEmpty(filterList)) {
            photoList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            adapter.notifyChanged(filterList);
        } else {
            photoList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            try {
                // Posting defers the adapter refresh until after the visibility change has been
                // handled by the view's message queue.
                photoList.post(new Runnable() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void run() {
                        adapter.notifyChanged(filterList);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Resets the toggle and calls scanner.startScan, the same calls onClick makes when
        // select-all is turned off, then recounts the selection.
        allSelected = false;
        picNumText.setText(filterList.size() + "");
        rightText.setText("全选");
        scanner.startScan();
        onImageChecked(null, 0);
    }


    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void onDeleteClick(List<ImageInfo> paths) {

    }

    @Override
    public void showFeedBackAdd() {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void showMaxNumVipGuide(int maxNum) {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View view) {
        // Taps that come too soon after the last one are dropped, so a double tap cannot open two
        // dialogs or run an action twice.
        if (isFastRepeatClick()) {
            return;
        }
        int i = view.getId();
        // The toolbar back icon and the back text both ask for exit confirmation instead of
        // finishing directly.
        if (i == R2.Id.iv_navigation_bar_left || i == R2.Id.tv_back) {
            showExitDialog();

        } else if (i == R2.Id.tv_navigation_bar_right) {
            // Turning select-all on calls resetScan and turning it off calls startScan. Both paths
            // then recount the selection through onImageChecked from the adapter's data.
            allSelected = !allSelected;
            if (allSelected) {
                rightText.setText("全不选");
                scanner.resetScan();
                onImageChecked(null, 0);
            } else {
                rightText.setText("全选");
                scanner.startScan();
                onImageChecked(null, 0);
            }


        } else if (i == R2.Id.ll_delete) {
            // actionType must be set before handleBatchAction, because the toasts, the confirm
            // text and the confirm branch all read it later.
            actionType = 1;
            handleBatchAction();
        } else if (i == R2.Id.ll_recover) {
            actionType = 2;
            handleBatchAction();
        } else if (i == R2.Id.tv_stop) {
            // Stopping hides the overlay and calls refreshScan, the same call releaseScanner uses
            // to stop the scan.
            animView.setVisibility(View.GONE);
            scanner.refreshScan();
        } else if (i == R2.Id.ll_container_pic_all) {
            highlightCategory(allLayout);
            // An empty list of directories is passed for the all tab. The other tabs pass their
            // fixed StoragePaths2 directory arrays. Each tab highlights itself before filtering
            // the scanner's full image list.
            mPresenter.filterByPaths(scanner.getImages(), new ArrayList<>());

        } else if (i == R2.Id.ll_container_pic_wx) {
            highlightCategory(wxLayout);
            mPresenter.filterByPaths(scanner.getImages(), Arrays.asList(StoragePaths2.WECHAT_DIRS));

        } else if (i == R2.Id.ll_container_pic_qq) {
            highlightCategory(qqLayout);
            mPresenter.filterByPaths(scanner.getImages(), Arrays.asList(StoragePaths2.QQ_DIRS));

        } else if (i == R2.Id.ll_container_pic_dd) {
            highlightCategory(ddLayout);
            mPresenter.filterByPaths(scanner.getImages(), Arrays.asList(StoragePaths2.DINGTALK_DIRS));

        }

    }

    @Override
    public void onDestroy() {
        // Detaches the observer and stops the scan before the ViewModel's DAO is released. If exit
        // was already confirmed this runs a second time, and removing an observer that is already
        // gone has no effect in LiveData.
        releaseScanner();
        scanner.releaseDao();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for a back press, so the default back handling never starts, and
        // only confirming the exit dialog finishes the activity. Other keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showDeleteConfirmDialog(List<ImageInfo> delImages) {
        // 删除 for actionType 1, otherwise 导出. The message is set again on every show because the
        // reused dialog may last have been used for the other action.
        String str = "确认" + (actionType == 1 ? "删除" : "导出") + "选中的图片吗？";
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog2(mActivity, str, "取消", "确认");
        }
        deleteDialog.setMessage(str);
        // The listener is replaced on every show so that it captures this call's delImages.
        // actionType is read when confirm is tapped, and export passes it on to recoverImages,
        // where it is 2.
        deleteDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                deleteDialog.dismiss();
                if (actionType == 1) {
                    mPresenter.deleteImages(delImages);
                } else {
                    mPresenter.recoverImages(delImages, actionType);
                }


            }

            @Override
            public void onCancel() {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    private void showRecoverSuccessDialog(String title) {
        if (successDialog == null) {
            successDialog = new ResultPopup(this);
        }
        successDialog.setTitle(title);
        // The export message is the same fixed text every time, and only the title carries the
        // count.
        successDialog.setMessage("照片已保存至相册，您可在文件管理器【手机存储/DCIM/Camera】目录中查看。");
        successDialog.show();
    }

    private void showTipDialog(String content) {
        if (tipDialog == null) {
            tipDialog = new ResultPopup(this);
        }
        tipDialog.setTitle(content);
        // Clears any earlier message so the reused popup shows only the title.
        tipDialog.setMessage("");
        tipDialog.show();
    }


    private void showExitDialog() {
        if (exitDialog == null) {
            // The exit message is fixed when the dialog is first created. The listener is
            // reattached before each show.
            exitDialog = new ConfirmDialog2(mActivity,
                    "退出后再次进入需重新扫描，确认退出吗？",
                    "取消", "确认");
        }
        exitDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                exitDialog.dismiss();
                releaseScanner();
                finish();
            }

            @Override
            public void onCancel() {
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    private void releaseScanner() {
        // Removes the observer before stopping the scan, so no more scan events reach the views of
        // a finishing activity.
        scanner.getScanResults().removeObserver(scanCallback);
        // 停止图片扫描
        scanner.refreshScan();
    }

    private void handleBatchAction() {
        // Chooses the word for the empty-grid toast: 删除 for actionType 1, otherwise 导出.
        String str = (actionType == 1 ? "删除" : "导出");
        // Only checks that the grid has data at all. An empty selection is caught later in
        // onActionClick. The type passed on is always 2, whichever action was tapped.
        List<ImageInfo> imageInfos = adapter.getData();
        if (ListUtils.isNullOrEmpty(imageInfos)) {
            showToast("暂无照片可" + str);
            return;
        }
        mPresenter.handleSelected(imageInfos, 2, 0);


    }

    /**
     * Updates the screen according to each scan state. Any exception raised while handling an
     * event is caught and printed, so one bad event does not stop later ones.
     */
    public class ScanListener implements Observer<ImageScan> {
        @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
        @Override
        public void onChanged(ImageScan imageScan) {
            try {
                List<ImageInfo> imageInfoList;
                // At scan start, cancelScan is called, the status text is set, and the grid is
                // redrawn from the scanner's current images.
                if (imageScan.getImageScanState() == ImageScan.ImageScanState.START_SCAN) {
                    scanner.cancelScan();
                    scanStatusText.setText("正在扫描中");
                    if (adapter != null) {
                        adapter.notifyChanged(scanner.getImages());
                    }
                } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CHANGE) {

                    imageInfoList = scanner.getImages();
                    String path = "imageInfoList.size():" + imageInfoList.size();
                    ImageInfo imageInfo;
                    if (imageInfoList.size() > 0) {
                        // The path line shows the parent directory of the most recently added
                        // image. For example, a file at /sdcard/DCIM/a.jpg shows
                        // 正在扫描:/sdcard/DCIM.
                        imageInfo = imageInfoList.get(imageInfoList.size() - 1);
                        if (imageInfo != null) {
                            File file = new File(imageInfo.getImgPath());
                            // 上级目录
                            pathText.setText("正在扫描:" + file.getParent());
                        }
                    }
                    imageInfos = imageInfoList;
                    if (!ListUtils.isNullOrEmpty(imageInfoList)) {
                        photoList.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                    }

                    if (adapter != null) {
                        // The refresh is delayed by 200 ms and reads the imageInfos field when it
                        // runs, so a burst of CHANGE events ends with the latest list shown.
                        photoList.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyChanged(imageInfos);
                            }
                        }, 200L);
                        picNumText.setText(imageInfoList.size() + "");
                        int p = imageScan.getProgress();
                        if (total != 0) {
                            // The percentage is clamped to 1–99. For example, p=37 with total=200
                            // gives 3700/200=18. p=1 with total=500 gives 0, shown as 1. p=200
                            // with total=200 gives 100, shown as 99.
                            int cent = p * 100 / total;
                            cent = (cent == 0) ? 1 : cent;
                            cent = (cent >= 100) ? 99 : cent;
                            progressText.setText(String.valueOf(cent));
                        }

                        String s = "imageScan.getP():" + p;
                    }
                } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.ADD_DATA) {
                } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.END_SCAN) {
                    // The animation view shown in startScan is hidden here and also when stop is
                    // tapped. The select-all toggle and its label are reset to "全选".
                    animView.setVisibility(View.GONE);
                    allSelected = false;
                    rightText.setText("全选");
                    // The empty layout replaces the grid only when the scan ended with no images.
                    if (ListUtils.isNullOrEmpty(scanner.getImages())) {
                        photoList.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        photoList.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                    }
                } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CHECK) {
                    if (adapter != null) {
                        // A CHECK event redraws the whole grid from the adapter's current data.
                        adapter.notifyDataSetChanged();
                    }
                } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.CLICK) {
                } else if (imageScan.getImageScanState() == ImageScan.ImageScanState.STOP) {
                    // A STOP event copies the current images before reading their count into the
                    // count label.
                    imageInfoList = new ArrayList<>(scanner.getImages());
                    String s = "imageInfoList:" + imageInfoList.size();
                    if (adapter != null) {
                        picNumText.setText(imageInfoList.size() + "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void highlightCategory(LinearLayout selectedLayout) {
        // Clears all four tab backgrounds and then highlights only the chosen one, so exactly one
        // tab looks selected.
        allLayout.setBackgroundResource(R2.Color.transparent);
        wxLayout.setBackgroundResource(R2.Color.transparent);
        qqLayout.setBackgroundResource(R2.Color.transparent);
        ddLayout.setBackgroundResource(R2.Color.transparent);
        selectedLayout.setBackgroundResource(R2.drawable.shape_bg_tool_item);
    }

}

/*
 * Shows one recovered image full-screen with its file's modification time and size, and lets the
 * user export it (copy it into the camera directory and have it scanned into the media library) or
 * delete it. The image description arrives as a JSON string in the launching intent.
 * getBundleData, called from initToolbar, must run before initView, because initView reads
 * imageInfo and exportLabel. Decoding runs on a background thread, and the bitmap is shared
 * through a volatile field between the loader, the main-thread attach task and the release task
 * run after destroy. The export button walks through mode, payment, login and free-quota checks
 * before it reaches a confirmation dialog, a reward dialog or a login page.
 */
package cn.misatix.data.recover.core.mvp.reccover.photopreview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.AppHolder;
import cn.zalmevex.chat.recovery.BackgroundExecutor;
import com.blankj.utilcode.util.AppUtils;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.BitmapDecoder;
import cn.zalmevex.chat.recovery.ComboDialog;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.DateFormatter;
import cn.zalmevex.chat.recovery.FileCopyUtil;
import cn.zalmevex.chat.recovery.FileUtil;
import cn.zalmevex.chat.recovery.ImageInfoHolder2;
import cn.zalmevex.chat.recovery.JsonUtil;
import androidx.annotation.Nullable;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.SaveResultNotifier;
import cn.zalmevex.chat.recovery.SingleClickListener;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.StoragePaths2;
import cn.zalmevex.chat.recovery.VipGuideDialog;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.utils.SimplifyAccountNumUtil;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.util.ImageType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import cn.zalmevex.chat.recovery.RxBus;
import org.apache.commons.io.FileUtils;

public class PhotoPreviewActivity extends BaseActivity {

    /**
     * Extras key holding the ImageInfo serialized as JSON, which JsonUtil.fromJson turns back into
     * an object in getBundleData.
     */
    public static final String EXTRA_IMAGE_INFO = "imageInfo";
    public ImageInfo imageInfo;
    public LinearLayout rootLayout;
    public ImageView imageView;
    public TextView createTimeView;
    public TextView fileSizeView;
    public TextView deleteView;
    public RelativeLayout navigationBar;
    public ImageView backButton;
    public TextView titleView;
    public TextView pathView;
    public TextView recoverView;
    public TextView hintView;
    public ConfirmDialog2 deleteDialog;
    public ConfirmDialog2 exportDialog;
    public LinearLayout watermarkLayout;
    public LinearLayout hintLayout;
    public AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Volatile because PreviewLoader writes it on a background thread, while AttachBitmapTask and
     * RecycleBitmapTask read and clear it on the main thread.
     */
    public volatile Bitmap bitmap;
    public PhotoViewAttacher attacher;
    public static final String EXTRA_KEY_TYPE = "key_type";
    /**
     * Overwritten from the extras in getBundleData. Bundle.getInt yields 0 when the key is absent,
     * and 0 switches every label to the recover wording.
     */
    public int keyType = 1;
    public int counter;
    /**
     * Reused in the button text, the hint, the confirmation message and the success toast, so
     * changing it in getBundleData changes all four.
     */
    public String exportLabel = "导出";
    public ComboDialog rewardDialog;
    public VipGuideDialog adDialog;

    /**
     * Reset by each click handler before a dialog opens, so the reward dialog and the VIP URL
     * carry the tag of the button pressed last.
     */
    public String statsTag = "引导弹框_照片预览详情_导出";

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_preview;
    }

    @Override
    public void initEventAndData() {
        initView();
        loadPreviewAsync();
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        getBundleData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The secure flag is added before super.onCreate so the window is protected from
        // screenshots and non-secure displays from its first frame.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bitmap release is handed to the executor; ReleaseTask then posts the actual recycling
        // back to the main thread.
        BackgroundExecutor.executeParallel(new ReleaseTask());
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        // The extras bundle and the JSON string are used without checks, so the screen must be
        // launched with both keys set.
        String str=bundle.getString(EXTRA_IMAGE_INFO);
        keyType = bundle.getInt(EXTRA_KEY_TYPE);
        imageInfo =JsonUtil.fromJson(str,ImageInfo.class);
        String typeInfo = "imageInfo.getImageType():"+imageInfo.getImageType();
        String pathInfo = "imageInfo.getImgPath():"+imageInfo.getImgPath();
        String extensionInfo = "extension:"+FileUtil.getFileExtension(imageInfo.getImgPath());
        // Only keyType 0 changes the label; any other value keeps the export wording.
        if (keyType == 0) {
            exportLabel = "恢复";
        }
    }

    private void initView() {
        rootLayout = (LinearLayout) findViewById(R.id.rl_root);
        imageView = (ImageView) findViewById(R.id.iv_img);
        watermarkLayout = (LinearLayout) findViewById(R.id.ll_shuiyin_root);
        hintLayout = (LinearLayout) findViewById(R.id.ll_hit);
        createTimeView = (TextView) findViewById(R.id.imgChicunTextView);
        fileSizeView = (TextView) findViewById(R.id.imgDaxiaoTextView);
        navigationBar = (RelativeLayout) findViewById(R.id.rl_navigation_bar);
        backButton = (ImageView) findViewById(R.id.iv_navigation_bar_left);
        titleView = (TextView) findViewById(R.id.tv_navigation_bar_center);
        pathView = (TextView) findViewById(R.id.tv_path);
        deleteView = (TextView) findViewById(R.id.tv_delete);
        // The delete button is hidden when the running application id matches any of these four;
        // every other build shows it.
        if (AppUtils.getAppPackageName().equals("cn.zhilianda.photo.scanner.pro") || AppUtils.getAppPackageName().equals("cn.zalmevex.picture.recovery") || AppUtils.getAppPackageName().equals("cn.yunxiaozhi.photo.recovery.restore.diskdigger") || AppUtils.getAppPackageName().equals("cn.yunxiaozhi.data.recovery.clearer")) {
            deleteView.setVisibility(View.GONE);
        }
        pathView.setVisibility(View.GONE);
        // 隐藏水印
        if (!PackageSchemeRouter.isPayEnabled()) {
            watermarkLayout.setVisibility(View.GONE);
            hintLayout.setVisibility(View.GONE);
        }else {
            if (SimplifyUtil.checkIsGoh()) {
                watermarkLayout.setVisibility(View.GONE);
                hintLayout.setVisibility(View.GONE);
            }else {
                watermarkLayout.setVisibility(View.VISIBLE);
                hintLayout.setVisibility(View.VISIBLE);
            }
        }
        recoverView = (TextView) findViewById(R.id.tv_recover);
        hintView = (TextView) findViewById(R.id.tv_hit);
        // The hint adds the clause about removing the watermark only when checkIsGoh is false,
        // matching the case where the watermark is shown.
        if (SimplifyUtil.checkIsGoh()){
            hintView.setText("当前预览的清晰度即" + exportLabel + "后的清晰度");
        }else {
            hintView.setText("当前预览的清晰度即" + exportLabel + "后的清晰度，" + exportLabel + "后自动去除水印");
        }
        recoverView.setText("立即" + exportLabel);
        titleView.setText("照片预览");
        titleView.setTextColor(getResources().getColor(R.color.white));
        navigationBar.setBackgroundResource(R.color.black);
        backButton.setImageResource(R.drawable.navback);
        // The displayed time comes from the file on disk, not from imageInfo; File.lastModified
        // returns 0 for a missing file.
        String dateFormat = DateFormatter.formatDate(new File(imageInfo.getImgPath()).lastModified());
        createTimeView.setText("创建时间：" + dateFormat);
        fileSizeView.setText("文件大小：" + imageInfo.getImgSizeStr());

        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(v -> finish());
        // The checks run in order: check mode in that one package, then payment disabled, then
        // logged in with a free check-mode recovery left, then checkIsGoh, then a free ad-based
        // export left. The first that passes opens the export confirmation. A logged-in user who
        // passes none gets the reward dialog, and a user who is not logged in is sent to the login
        // URL.
        findViewById(R.id.tv_recover).setOnClickListener(view -> {
            statsTag="引导弹框_照片预览详情_导出";
            if (SimplifyUtil.checkMode() && AppUtils.getAppPackageName().equals("cn.zhilianda.data.recovery")) {
                showExportDialog();
            } else if (!PackageSchemeRouter.isPayEnabled()) {
                showExportDialog();
            } else {
                if (SimplifyUtil.checkLogin()){
                    if (SimplifyUtil.checkMode() && SimplifyAccountNumUtil.getRecoverFreeNum() > 0) {
                        showExportDialog();
                    }else {
                        // 付费包会员逻辑判断
                        if (SimplifyUtil.checkIsGoh()) {
                            showExportDialog();
                        }else {
                            // 普通包逻辑
                            if (SimplifyUtil.getOneWatchAdFreeExportNum() > 0) {
                                showExportDialog();
                            }else {
                                // 去观看广告
                                showRewardDialog("",5);
                            }
                        }
                    }
                }else {
                    // The login URL opens through an external VIEW intent; an empty URL makes the
                    // click do nothing.
                    String payUrl = PackageSchemeRouter.getLoginUrl();
                    if (TextUtils.isEmpty(payUrl)) {
                        return;
                    }
                    Intent intentPay;
                    intentPay = new Intent("android.intent.action.VIEW",
                            Uri.parse(payUrl));
                    startActivity(intentPay);
                }
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            hintLayout.setVisibility(View.GONE);
        });
        // SingleClickListener wraps the delete handler, so onSingleClick is the hook that opens
        // the confirmation.
        deleteView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                statsTag="引导弹框_照片预览详情_删除";
                showDeleteDialog();
            }
        });
    }

    /**
     * Both dialogs are created once and reused, but their listeners, message and event tag are set
     * again on every call. The ad dialog is shown first and the combo dialog right after it;
     * cancelling the combo dialog shows the ad dialog again.
     */
    private void showRewardDialog(String title, int from) {
        if (rewardDialog == null) {
            rewardDialog = new ComboDialog(mActivity, statsTag);
        }
        if (adDialog == null) {
            adDialog = new VipGuideDialog(mActivity);
        }

        adDialog.show(new VipGuideDialog.AdRewardListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void onWatchAd() {
                // For the two video ad types a loading dialog is shown and dismissed after a fixed
                // 5000 ms, whatever the ad's outcome.
                String type = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                if ("video_full".equals(type) || "video_incentive".equals(type)) {
                    showLoadingDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                        }
                    }, 5 * 1000);
                }
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onOpenVipPage() {
                // 弹出购买页面
                String payUrl = PackageSchemeRouter.buildVipComboUrl(statsTag);
                if (TextUtils.isEmpty(payUrl)) {
                    return;
                }
                Intent intentPay;
                intentPay = new Intent("android.intent.action.VIEW",
                        Uri.parse(payUrl));
                startActivity(intentPay);
            }
        }, from, "recover_photo");


        rewardDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void onOpenVipPage() {
                String payUrl = PackageSchemeRouter.buildVipComboUrl(statsTag);
                if (TextUtils.isEmpty(payUrl)) {
                    return;
                }
                Intent intentPay;
                intentPay = new Intent("android.intent.action.VIEW",
                        Uri.parse(payUrl));
                startActivity(intentPay);
            }

            @Override
            public void cancel() {
                adDialog.show();
            }
        });
        rewardDialog.setMessage(title);
        rewardDialog.setEventTag(statsTag);
        rewardDialog.show();
    }

    /**
     * The confirmation dialog is reused across clicks; its message and listener are set anew each
     * time so the latest handlers apply.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog2(
                    mActivity,
                    "确认删除该张照片吗?",
                    "取消",
                    "确认"
            );
        }
        deleteDialog.setMessage("确认删除该张照片吗?");
        deleteDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                deleteDialog.dismiss();
                deleteImage();
            }

            @Override
            public void onCancel() {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    private void deleteImage() {
        List<ImageInfo> list = new ArrayList<>();
        list.add(imageInfo);
        // A failed delete is logged; the event is not posted and the screen stays open.
        try {
            FileCopyUtil.deleteImages(list);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The deletion event goes out only after deleteImages returns without throwing, so
        // listeners never drop an image that still exists.
        RxBus.getDefault().post(new ImageInfoHolder2(imageInfo));
        finish();
    }

    /**
     * The tip is rebuilt on each call because exportLabel decides the wording, and the cached
     * dialog gets it through setMessage.
     */
    private void showExportDialog() {
        String tip = "确认" + exportLabel + "该张照片吗?";
        if (exportDialog == null) {
            exportDialog = new ConfirmDialog2(
                    mActivity,
                    tip,
                    "取消",
                    "确认"
            );
        }
        exportDialog.setMessage(tip);
        exportDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                exportDialog.dismiss();
                exportImage();
            }

            @Override
            public void onCancel() {
                exportDialog.dismiss();
            }
        });
        exportDialog.show();
    }

    private void exportImage() {
        String dir = StoragePaths2.CAMERA_PATH;
        // 创建输出目录
        FileUtil.createOrExistsDir(dir);
        // The name joins the type ordinal, the dimensions and the current milliseconds, with the
        // suffix appended directly. For example, ordinal 1, 1080x1920, time 123456 and suffix
        // ".jpg" give img_1_1080x1920_123456.jpg. The timestamp keeps repeated exports of the same
        // image from overwriting each other.
        String targetFileName = dir + File.separator + "img_" + imageInfo.getImageType().ordinal() +
                "_" + imageInfo.getImgWidth() + "x" + imageInfo.getImgHeight() + "_"
                + System.currentTimeMillis() + imageInfo.getImageSuffix().getFileSuffix();
        // For any type other than these two nothing is written, so the existence check below fails
        // and no success message appears.
        if (imageInfo.getImageType() == ImageType.IMAGE) {
            // 图片可直接拷贝系统
            try {
                FileUtils.copyFile(new File(imageInfo.getImgPath()), new File(targetFileName));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (imageInfo.getImageType() == ImageType.IMAGECACHE) {
            // 缓存的文件需要重新获取原始数据
            FileCopyUtil.copyImageCache(imageInfo, targetFileName);
        }

        // 扫描进入媒体库
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(targetFileName))));
        // Success is judged only by whether the target file exists, because a copy IOException is
        // printed and swallowed above.
        if (FileUtil.getFile(targetFileName).exists()) {
            String toast = exportLabel + "成功";
            SaveResultNotifier
                    .getInstance()
                    .showSaveResult(mActivity, 1,
                            toast, "recover_success_recover", 1, null);
        }

        // 简化模式记录免费恢复次数
        if (SimplifyUtil.checkMode()) {
            // In check mode each export is recorded against the free recovery count; it runs even
            // if the copy produced no file.
            SimplifyAccountNumUtil.recordRecoverFreeNumOfCheckMode();
        }
    }

    private void loadPreviewAsync() {
        BackgroundExecutor.executeParallel(new PreviewLoader());
    }

    @Override
    public void inject() {
    }

    public class PreviewLoader implements Runnable {
        @Override
        public void run() {
            // Skips the decode when the activity is already closing.
            if (isFinishing()) return;

            if (imageInfo.getImageType() == ImageType.IMAGE) {
                bitmap = decodeSampledBitmap(imageInfo.getImgPath());
            } else if (imageInfo.getImageType() == ImageType.IMAGECACHE) {
                // 加载缓存文件的部分数据
                bitmap = BitmapDecoder.decodeImageCache(imageInfo.getImgPath(), imageInfo.getHeadIndex(),
                        imageInfo.getTailIndex(), Bitmap.Config.ARGB_8888, 1);
            }
            // Views may only be touched on the main thread, so attaching the bitmap is posted
            // there.
            BackgroundExecutor.runOnMainThread(new AttachBitmapTask());
        }

        public class AttachBitmapTask implements Runnable {
            @Override
            public void run() {
                // The bitmap stays null when decoding fails or when the type is neither IMAGE nor
                // IMAGECACHE, and then the view is left empty.
                if (bitmap == null || imageView == null) return;
                imageView.setImageBitmap(bitmap);
                // The attacher is created after the bitmap is set and adds pinch-zoom and pan to
                // the ImageView.
                attacher = new PhotoViewAttacher(imageView);
            }
        }
    }

    public interface PreviewCallback {
        void onResult(boolean success, int errorCode);
    }

    /**
     * Picks a whole-number downscale factor so the decoded bitmap is near screen size. Example: a
     * 4000x3000 photo on a 1080-wide screen gives 4000/1080 = 3. BitmapFactory rounds inSampleSize
     * down to a power of two, so it decodes at 1/2, as 2000x1500.
     */
    private Bitmap decodeSampledBitmap(String path) {
        String pathInfo = "path:"+path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        int reqWidth, reqHeight;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        reqWidth = metrics.widthPixels;
        reqHeight = metrics.heightPixels;
        int inSampleSize = 1;

        // Only the longer image side is compared, against the screen dimension on the same axis;
        // an image already within the screen keeps factor 1.
        if (width > height) {
            if (width > reqWidth) {
                inSampleSize = width / reqWidth;
            }
        } else {
            if (height > reqHeight) {
                inSampleSize = height / reqHeight;
            }
        }
        options.inSampleSize = inSampleSize;
        // The flag must be cleared, or the second decode would again return only bounds and no
        // bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }


    public class ReleaseTask implements Runnable {
        public class RecycleBitmapTask implements Runnable {
            @Override
            public void run() {
                // Recycling frees the pixel memory; the field is cleared so a later release pass
                // skips it.
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
                if (imageView != null) {
                    // The view is cleared so it does not try to draw the recycled bitmap.
                    imageView.setImageBitmap(null);
                }
            }
        }

        @Override
        public void run() {
            BackgroundExecutor.runOnMainThread(new RecycleBitmapTask());
        }
    }

    public class NoOpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }

    public void onUriReceived(Uri uri) {
    }

    private void onStateChanged(boolean selected, int count) {
    }

    /**
     * The flag is atomic, so it can be set from any thread.
     */
    public void setLoading(boolean loading) {
        this.loading.set(loading);
    }
}

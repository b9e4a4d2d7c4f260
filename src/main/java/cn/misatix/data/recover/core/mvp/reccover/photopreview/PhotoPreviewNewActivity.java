/*
 * Full-screen preview of one recovered photo, received as JSON in the intent extras, with
 * recover/export, share, delete and info actions. initView reads imageInfo and actionText, so
 * getBundleData (called from initToolbar) must already have run. initEventAndData builds the views
 * and then starts LoadImageTask on the background executor, which stores the decoded image in the
 * shared volatile bitmap field. It then posts ShowBitmapTask to the main thread to display it with
 * zoom. Button handlers check payment mode, login, the free flag and membership before routing to
 * a confirm dialog, the login URL or showAdDialog. onDestroy posts ReleaseImageTask to recycle the
 * bitmap.
 */
package cn.misatix.data.recover.core.mvp.reccover.photopreview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.AppHolder;
import cn.zalmevex.chat.recovery.BackgroundExecutor;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.BitmapDecoder;
import cn.zalmevex.chat.recovery.ComboDialog;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.DateFormatter;
import cn.zalmevex.chat.recovery.DocumentResolver;
import cn.zalmevex.chat.recovery.FeedBackDialog;
import cn.zalmevex.chat.recovery.FileUtil;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.GoAppStoreDialog;
import com.bumptech.glide.Glide;
import cn.zalmevex.chat.recovery.JsonUtil;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.PermissionChecker2;
import cn.zalmevex.chat.recovery.PraiseDialog;
import cn.zalmevex.chat.recovery.PreviewPopupWindow;
import cn.zalmevex.chat.recovery.RecoverPreviewPresenter;
import cn.zalmevex.chat.recovery.RecoveryContract3;
import cn.zalmevex.chat.recovery.SaveResultNotifier;
import cn.zalmevex.chat.recovery.SingleClickListener;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.VipGuideDialog;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.utils.SimplifyAccountNumUtil;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.util.ImageType;

import java.io.File;
import com.blankj.utilcode.util.FileUtils;
import androidx.documentfile.provider.DocumentFile;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

public class PhotoPreviewNewActivity extends BaseActivity<RecoverPreviewPresenter> implements RecoveryContract3.RecoveryPresenter {
    /**
     * Extra keys: imageInfoKey carries the ImageInfo as JSON, keyType an int read into type, and
     * keyIsFree a boolean that defaults to false.
     */
    public static final String imageInfoKey = "imageInfo";
    public static final String keyType = "key_type";
    public static final String keyIsFree = "key_is_free";
    public ImageInfo imageInfo;

    /**
     * Overwritten by getBundleData. Bundle.getInt returns 0 when keyType is missing, so a missing
     * extra switches actionText to the recover wording, the same as an explicit 0.
     */
    public int type = 1;
    public String actionText = "导出";
    /**
     * Each button handler overwrites this before showAdDialog reads it, so the ad dialog and the
     * VIP URL carry the tag of the last tapped action.
     */
    public String eventName = "引导弹框_照片预览详情_导出";
    public TextView titleView;
    public LinearLayout deleteLayout;
    public RelativeLayout navigationBar;
    public LinearLayout watermarkLayout;
    public LinearLayout hitLayout;

    public ImageView leftNavView;
    public ImageView rightNavView;
    public PraiseDialog ratingDialog;
    public GoAppStoreDialog tipDialog;
    public FeedBackDialog feedbackDialog;
    public TextView recoverView;
    public TextView hintView;

    public TextView pathView;
    public ConfirmDialog2 deleteDialog;
    public ConfirmDialog2 recoverDialog;
    public boolean isFree;
    public LinearLayout rootLayout;

    public ComboDialog adDialog;
    public VipGuideDialog vipDialog;
    public PreviewPopupWindow infoPopup;
    /**
     * Written by LoadImageTask (on the background thread or inside runOnUiThread) and read by
     * ShowBitmapTask and ClearBitmapTask on the main thread, so writes must be visible across
     * threads.
     */
    public volatile Bitmap bitmap;
    /**
     * Holds the zoom handler created in ShowBitmapTask so it stays attached to imageView.
     */
    public PhotoViewAttacher imageTarget;
    public ImageView imageView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_new_preview;
    }

    public void handleUri(Uri uri) {
    }

    @Override
    public void initEventAndData() {
        // Views must exist before loading, because ShowBitmapTask and the Glide branch write into
        // imageView.
        initView();
        loadPreviewImage();
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        getBundleData();
    }

    /**
     * The launching intent must carry extras with a valid ImageInfo JSON under imageInfoKey.
     * imageInfo is used without a check here and in initView.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        String json = bundle.getString(imageInfoKey);//拿到key对应的value
        type = bundle.getInt(keyType);
        isFree = bundle.getBoolean(keyIsFree, false);
        imageInfo = JsonUtil.fromJson(json, ImageInfo.class);
        // Asks the system media scanner to index the file before it is previewed.
        FileUtils.notifySystemToScan(imageInfo.getImgPath());
        // Only type 0 changes the wording; every other value keeps the export text used in the
        // hint, button, dialogs and success message.
        if (type == 0) {
            actionText = "恢复";
        }
    }

    @Override
    public void inject() {
        if (null == mPresenter) {
            mPresenter = new RecoverPreviewPresenter();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The release runs through the background executor, which then hops back to the main
        // thread in ReleaseImageTask to recycle and clear the view.
        BackgroundExecutor.executeParallel(new ReleaseImageTask());
    }

    private void initView() {
        rootLayout = (LinearLayout) findViewById(R.id.rl_root);
        imageView = (ImageView) findViewById(R.id.iv_img);
        watermarkLayout = (LinearLayout) findViewById(R.id.ll_shuiyin_root);
        hitLayout = (LinearLayout) findViewById(R.id.ll_hit);
        navigationBar = (RelativeLayout) findViewById(R.id.rl_navigation_bar);
        leftNavView = (ImageView) findViewById(R.id.iv_navigation_bar_left);
        rightNavView = (ImageView) findViewById(R.id.iv_navigation_bar_right);
        titleView = (TextView) findViewById(R.id.tv_navigation_bar_center);


        pathView = (TextView) findViewById(R.id.tv_path);
        pathView.setVisibility(View.GONE);
        deleteLayout = (LinearLayout) findViewById(R.id.ll_delete);
        // Share checks run in order: payment disabled or checkMode go straight to the presenter. A
        // logged-out user is sent to the login URL, if there is one. Free or member users go to
        // the presenter. Everyone else gets showAdDialog with type 0, whose cancel leaves
        // vipDialog open.
        findViewById(R.id.ll_share).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                eventName = "引导弹框_照片预览详情_分享";
                ZldMobclickAgent.onEvent(PhotoPreviewNewActivity.this, "Um_Event_ClickShare", "Um_Key_ClickPosition", "预览页", "Um_Key_Type", "照片");
                if (!PackageSchemeRouter.isPayEnabled()) {
                    mPresenter.showImageRemoved(imageInfo);
                    return;
                }

                if (SimplifyUtil.checkMode()) {
                    mPresenter.showImageRemoved(imageInfo);
                    return;
                }

                if (!SimplifyUtil.checkLogin()) {//未登录
                    String url = PackageSchemeRouter.getLoginUrl();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else if (isFree) {
                    mPresenter.showImageRemoved(imageInfo);
                } else if (!SimplifyUtil.checkIsGoh()) {
                    showAdDialog("", 0);
                } else {
                    mPresenter.showImageRemoved(imageInfo);
                }
            }
        });
        rightNavView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // infoPopup is created later in initView, so a tap before then does nothing.
                if (null == infoPopup) {
                    return;
                }

                if (!infoPopup.isShowing()) {
                    infoPopup.showAsDropDown(rightNavView);
                } else {
                    infoPopup.dismiss();
                }
            }
        });
        ratingDialog = new PraiseDialog(this);
        ratingDialog.setOnDialogClickListener(new PraiseDialog.PraiseDialogListener() {
            @Override
            public void onRatingSelected(float rate) {
                // Rating 0 keeps the dialog open with a toast. A rating in (0, 4], for example 4,
                // opens the feedback dialog. Anything higher, for example 4.5, opens the app-store
                // prompt.
                if (rate == 0) {
                    showToast("您的鼓励是对我们最大的支持");
                } else if (rate <= 4 && rate > 0) {
                    ratingDialog.dismiss();
                    feedbackDialog.show();
                } else {
                    ratingDialog.dismiss();
                    tipDialog.show();
                }
            }

            @Override
            public void cancel() {
            }
        });
        tipDialog = new GoAppStoreDialog(this);
        tipDialog.setOnDialogClickListener(new GoAppStoreDialog.GoAppStoreDialogListener() {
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
        // Empty feedback shows a toast and leaves the dialog open. Only non-empty text is
        // dismissed and sent to the presenter with the contact info.
        feedbackDialog.setOnDialogClickListener((feedback, contactInfo) -> {
            if (TextUtils.isEmpty(feedback)) {
                showToast("反馈内容不能为空");
            } else {
                feedbackDialog.dismiss();
                mPresenter.feedBackAdd(contactInfo, feedback);
            }
        });
        // The watermark overlay and hint bar appear only when payment is enabled and the user is
        // not a member.
        if (!PackageSchemeRouter.isPayEnabled()) {
            watermarkLayout.setVisibility(View.GONE);
            hitLayout.setVisibility(View.GONE);
        } else {
            if (SimplifyUtil.checkIsGoh()) {
                watermarkLayout.setVisibility(View.GONE);
                hitLayout.setVisibility(View.GONE);
            } else {
                watermarkLayout.setVisibility(View.VISIBLE);
                hitLayout.setVisibility(View.VISIBLE);
            }
        }
        recoverView = (TextView) findViewById(R.id.tv_recover);
        hintView = (TextView) findViewById(R.id.tv_hit);
        // Non-members are also told that the watermark goes away after the action.
        if (SimplifyUtil.checkIsGoh()) {
            hintView.setText("当前预览的清晰度即" + actionText + "后的清晰度");
        } else {
            hintView.setText("当前预览的清晰度即" + actionText + "后的清晰度，" + actionText + "后自动去除水印");
        }
        recoverView.setText("立即" + actionText);
        titleView.setText("照片预览");
        titleView.setTextColor(getResources().getColor(R.color.white));
        navigationBar.setBackgroundResource(R.color.black);
        leftNavView.setImageResource(R.drawable.navback);
        // File.lastModified returns 0 for a missing file, so the popup then shows the formatted
        // time for 0.
        String lastModified = DateFormatter.formatDate(new File(imageInfo.getImgPath()).lastModified());
        infoPopup = new PreviewPopupWindow(this, imageInfo.getImgPath(), "创建时间：" + lastModified, "文件大小：" + imageInfo.getImgSizeStr());
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(v -> {
            finish();
        });
        // The export/recover flow mirrors share, with a free-count check for non-members. A
        // getOneWatchAdFreeExportNum of 1 or more opens the confirm dialog. At 0, both remaining
        // branches open showAdDialog with type 5, whose cancel also cancels vipDialog.
        findViewById(R.id.ll_recover).setOnClickListener(v -> {
            eventName = "引导弹框_照片预览详情_导出";
            ZldMobclickAgent.onEvent(PhotoPreviewNewActivity.this, "Um_Event_ClickExport", "Um_Key_ClickPosition", "预览页", "Um_Key_Type", "照片");

            if (!PackageSchemeRouter.isPayEnabled()) {
                showRecoverConfirmDialog();
                return;
            }
            if (!SimplifyUtil.checkLogin()) {//未登录
                String url = PackageSchemeRouter.getLoginUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else if (isFree) {//免费用户
                showRecoverConfirmDialog();
            } else if (SimplifyUtil.checkIsGoh()) {//会员
                showRecoverConfirmDialog();
            } else {
                //非会员
                SimplifyUtil.checkMode();
                SimplifyAccountNumUtil.getRecoverFreeNum();
                int oneWatchNumeber = SimplifyUtil.getOneWatchAdFreeExportNum();
                if (oneWatchNumeber >= 1) {
                    showRecoverConfirmDialog();
                } else if (SimplifyUtil.isShowAdFreeReorecover()) {
                    showAdDialog("", 5);
                } else {
                    showAdDialog("", 5);
                }
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> hitLayout.setVisibility(View.GONE));
        deleteLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showDeleteConfirmDialog();
                eventName = "引导弹框_照片预览详情_删除";
                ZldMobclickAgent.onEvent(PhotoPreviewNewActivity.this, "Um_Event_ClickDel", "Um_Key_ClickPosition", "预览页", "Um_Key_Type", "照片");
            }
        });
    }

    /**
     * A single dialog is created once and reused. Its message and listener are reset on every
     * call.
     */
    private void showDeleteConfirmDialog() {
        if (null == deleteDialog) {
            deleteDialog = new ConfirmDialog2(mActivity, "确认删除该张照片吗?", "取消", "确认");
        }
        deleteDialog.setMessage("确认删除该张照片吗?");
        deleteDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                deleteDialog.dismiss();
                // Confirming passes imageInfo to the presenter's showImageDetail.
                mPresenter.showImageDetail(imageInfo);
            }

            @Override
            public void onCancel() {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    private void showRecoverConfirmDialog() {
        // Rebuilt on each call so the message always uses the current actionText.
        String msg = "确认" + actionText + "该张照片吗?";
        if (null == recoverDialog) {
            recoverDialog = new ConfirmDialog2(mActivity, msg, "取消", "确认");
        }
        recoverDialog.setMessage(msg);
        recoverDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                recoverDialog.dismiss();
                mPresenter.showImageSelected(imageInfo);
            }

            @Override
            public void onCancel() {
                recoverDialog.dismiss();
            }
        });
        recoverDialog.show();
    }

    @Override
    public void showExportSuccess(String path) {
        // The scanner broadcast and success notice run only if a file exists at the returned path.
        // ratingDialog is passed along to the notifier.
        File target = FileUtil.getFile(path);
        if (target.exists()) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
            String msg = "成功" + actionText + "该张照片";
            SaveResultNotifier.getInstance().showSaveResult(mActivity, 1, msg, "recover_success_recover", 1, ratingDialog);
        }
    }

    @Override
    public void showFeedBackAdd() {
        showToast("非常感谢您的反馈，我们将努力改善！");
    }

    @Override
    public void showLoading() {
        // The loading callback closes this screen.
        finish();
    }

    private void loadPreviewImage() {
        BackgroundExecutor.executeParallel(new LoadImageTask());
    }

    public class LoadImageTask implements Runnable {

        @Override
        public void run() {
            // Skips the decode if the activity is already closing.
            if (isFinishing()) {
                return;
            }
            if (imageInfo.getImageType() == ImageType.IMAGE) {
                // When needsDocumentTreeAccess is true, the path check and any file decode run on
                // the UI thread through runOnUiThread. Otherwise the file is decoded here on the
                // background thread.
                if (PermissionChecker2.needsDocumentTreeAccess()) {
                    runOnUiThread(() -> {
                        // Paths under Android/data are resolved through DocumentResolver and
                        // handed to Glide. bitmap stays null in that case, so
                        // ShowBitmapTask returns early and does not replace the loaded image.
                        if (imageInfo.getImgPath().contains("Android/data")) {
                            DocumentFile documentFile = DocumentResolver.getDocument(PhotoPreviewNewActivity.this, imageInfo.getImgPath());
                            Glide.with(imageView).load(documentFile.getUri()).placeholder(R.drawable.ic_def).into(imageView);

                        } else {
                            bitmap = decodeSampledBitmap(imageInfo.getImgPath());
                        }
                    });
                } else {
                    bitmap = decodeSampledBitmap(imageInfo.getImgPath());
                }
            } else if (imageInfo.getImageType() == ImageType.IMAGECACHE) {

                if (PermissionChecker2.needsDocumentTreeAccess()) {
                    // Cache-type images are decoded with the image's head and tail indices in
                    // ARGB_8888. Both branches make the same call.
                    bitmap = BitmapDecoder.decodeImageCache(imageInfo.getImgPath(),
                            imageInfo.getHeadIndex(),
                            imageInfo.getTailIndex(),
                            Bitmap.Config.ARGB_8888,
                            1);
                } else {
                    bitmap = BitmapDecoder.decodeImageCache(imageInfo.getImgPath(),
                            imageInfo.getHeadIndex(),
                            imageInfo.getTailIndex(),
                            Bitmap.Config.ARGB_8888,
                            1);
                }
            }
            // Posted in every case. If no bitmap was produced, ShowBitmapTask returns without
            // changing the view.
            BackgroundExecutor.runOnMainThread(new ShowBitmapTask());
        }

        public class ShowBitmapTask implements Runnable {

            @Override
            public void run() {
                if (bitmap == null || imageView == null) {
                    return;
                }
                imageView.setImageBitmap(bitmap);
                // A new attacher is created for each displayed bitmap so pinch zoom works on it.
                imageTarget = new PhotoViewAttacher(imageView);
            }
        }
    }

    // Releases the preview bitmap; the actual work is posted to the UI executor
    public class ReleaseImageTask implements Runnable {

        @Override
        public void run() {
            // Clearing the ImageView has to happen on the main thread, so the work is posted
            // there.
            BackgroundExecutor.runOnMainThread(new ClearBitmapTask());
        }

        public class ClearBitmapTask implements Runnable {

            @Override
            public void run() {
                if (bitmap != null) {
                    // Recycled and nulled so that a later ShowBitmapTask hits its null check
                    // instead of showing a recycled bitmap.
                    bitmap.recycle();
                    bitmap = null;
                }
                if (imageView != null) {
                    imageView.setImageBitmap(null);
                }
            }
        }
    }

    /**
     * Two-pass decode. The first pass reads only the dimensions; the second decodes scaled by the
     * longer side against the matching screen side. Example: a 4000x3000 landscape image on a
     * 1080-wide screen gives 4000/1080 = 3. A 3000x4000 portrait image on a 2340-high screen gives
     * 1. Square images take the height branch.
     */
    private Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int bitmapWidth = opts.outWidth;
        int bitmapHeight = opts.outHeight;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        opts.inSampleSize = 1;
        // If the bounds pass fails, outWidth and outHeight are -1, so neither comparison passes
        // and inSampleSize stays 1.
        if (bitmapWidth > bitmapHeight) {
            if (bitmapWidth > screenWidth) {
                opts.inSampleSize = bitmapWidth / screenWidth;
            }
        } else {
            if (bitmapHeight > screenHeight) {
                opts.inSampleSize = bitmapHeight / screenHeight;
            }
        }
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, opts);
    }

    public interface ResultListener {
        void onResult(boolean result, int type);
    }

    /**
     * Both dialogs are created once and reused. vipDialog is shown first with the given type and
     * the recover_photo tag, and then adDialog gets its listener and is shown.
     */
    private void showAdDialog(String ad_location, int type) {
        if (null == adDialog) {
            adDialog = new ComboDialog(mActivity, eventName);
        }
        if (null == vipDialog) {
            vipDialog = new VipGuideDialog(mActivity);
        }

        vipDialog.show(new VipGuideDialog.AdRewardListener() {
            @Override
            public void onExperienceVip() {
                // A logged-out user gets a toast and the login URL. A logged-in user has the
                // experience-VIP click and its timestamp recorded before going to the app store.
                if (!SimplifyUtil.checkLogin()) {
                    String message = getString(R.string.toast_login_give_vip);
                    showToast(message);
                    String url = PackageSchemeRouter.getLoginUrl();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    setClickExperienceVip(true);
                    setClickExperienceVipTime(System.currentTimeMillis());
                    FooterViewFactory.goToAppStore(mActivity);
                }
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void cancel() {
            }

            @Override
            public void onOpenVipPage() {
                // An empty URL leaves the user on this screen.
                String url = PackageSchemeRouter.buildVipComboUrl(eventName);
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        }, type, "recover_photo");

        adDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void cancel() {


                String msg = "ad_location:" + type;


                // The export path (type 5) closes vipDialog along with the ad dialog. The share
                // path (type 0) leaves it open.
                if (type > 0) {
                    vipDialog.cancel();
                }


            }

            @Override
            public void onOpenVipPage() {

                String url = PackageSchemeRouter.buildVipComboUrl(eventName);
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });
        // The dialog was built with the eventName of its first use, so the tag is refreshed here
        // on every show.
        adDialog.setEventTag(this.eventName);

        adDialog.show();
    }
}

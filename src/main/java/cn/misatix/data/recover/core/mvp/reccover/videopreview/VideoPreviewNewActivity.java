/*
 * Plays one video file in a full-screen preview and gates its share and export actions behind
 * payment, login and membership checks. getBundleData reads the extras built by buildArguments
 * into filePath, exportType, isFree and actionWord, and init and initView then use them to load
 * the video and label the buttons. A single RxJava interval subscription held in
 * progressSubscription pushes playback progress to the seek bar and time label. Every start path
 * disposes the old subscription before creating a new one, and every leave path disposes it.
 * Export and delete go through lazily built confirm dialogs that hand filePath to the presenter,
 * and membership prompts go through showVipDialog using the current eventTag.
 */
package cn.misatix.data.recover.core.mvp.reccover.videopreview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import cn.zalmevex.chat.recovery.AppHolder;
import cn.zalmevex.chat.recovery.ComboDialog;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.DateFormatter;
import cn.zalmevex.chat.recovery.DateUtil2;
import cn.zalmevex.chat.recovery.DocumentResolver;
import cn.zalmevex.chat.recovery.FeedBackDialog;
import com.blankj.utilcode.util.ConvertUtils;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.GoAppStoreDialog;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.PermissionChecker2;
import cn.zalmevex.chat.recovery.PraiseDialog;
import cn.zalmevex.chat.recovery.PreviewPopupWindow;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoverPreviewPresenter;
import cn.zalmevex.chat.recovery.RecoveryContract3;
import cn.zalmevex.chat.recovery.SaveResultNotifier;
import cn.zalmevex.chat.recovery.SingleClickListener;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.VipGuideDialog;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.event.ShareFileEvent;
import cn.misatix.data.http.core.utils.SimplifyAccountNumUtil;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;

import java.io.File;
import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import androidx.documentfile.provider.DocumentFile;
import cn.zalmevex.chat.recovery.RxBus;

/**
 * Acts as the view for RecoverPreviewPresenter, which inject creates only when none is set and
 * which receives export, delete and feedback requests from the dialogs here.
 */
public class VideoPreviewNewActivity extends BaseActivity<RecoverPreviewPresenter> implements RecoveryContract3.RecoveryPresenter, View.OnClickListener {

    /**
     * Extra keys shared by buildArguments and getBundleData; a caller that bypasses buildArguments
     * must use these exact keys.
     */
    public static final String KEY_PATH = "key_for_path";
    public static final String KEY_TYPE = "key_for_type";
    public static final String KEY_IS_FREE = "key_is_free";

    public LinearLayout recoverLayout;
    public TextView recoverText;
    public LinearLayout watermarkRoot;
    public TextView hitText;
    public LinearLayout hitLayout;
    public VideoView videoView;
    public RelativeLayout navBar;
    public ImageView playButton;
    public SeekBar seekBar;
    public TextView scheduleText;
    public TextView totalTimeText;
    public TextView titleText;
    public TextView pathText;
    public ImageView leftNavIcon;
    public ImageView rightNavIcon;
    public LinearLayout deleteLayout;

    public String filePath;
    /**
     * Stays 1 only when the intent has no extras; once a bundle is present, getInt falls back to 0
     * for a missing type.
     */
    public int exportType = 1;
    /**
     * Verb inserted into the button, hint, dialog and success texts; getBundleData swaps it for
     * the recovery verb when the type is 0, and initView reads it, so the swap must happen before
     * initView runs.
     */
    public String actionWord = "导出";
    public boolean isFree;

    public ConfirmDialog2 exportDialog;
    public VipGuideDialog vipDialog;
    public ComboDialog adDialog;
    public PreviewPopupWindow infoPopup;
    public ConfirmDialog2 deleteDialog;

    public PraiseDialog ratingDialog;
    public GoAppStoreDialog promptDialog;
    public FeedBackDialog feedbackDialog;

    /**
     * Ticker subscription for progress updates; at most one is live because every caller of
     * startProgressUpdate calls disposable first.
     */
    public Disposable progressSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_new_preview;
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this.mActivity);
        // Reads the extras here so filePath and actionWord are filled before init builds the views
        // that use them.
        getBundleData();
    }

    @Override
    public void initEventAndData() {
        init();
    }

    @Override
    public void showLoading() {
        finish();
    }

    /**
     * Packs the three extras under the keys getBundleData reads. For example, a type of 0 with
     * isFree true opens the page with recovery wording and, once the user is logged in, skips the
     * membership prompt for share and export.
     */
    public static Bundle buildArguments(String path, int type, boolean isFree) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PATH, path);
        bundle.putInt(KEY_TYPE, type);
        bundle.putBoolean(KEY_IS_FREE, isFree);
        return bundle;
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            filePath = bundle.getString(KEY_PATH);
            exportType = bundle.getInt(KEY_TYPE);
            isFree = bundle.getBoolean(KEY_IS_FREE, false);
            // For example, type 0 puts the recovery verb in every label, while any other value
            // such as 1 keeps the export verb.
            if (exportType == 0) {
                actionWord = "恢复";
            }
        }
    }

    /**
     * Chooses how to feed the VideoView. Paths under Android/data that need document access go
     * through a DocumentFile uri, and other paths play directly when the file exists. A missing
     * file leaves the view idle with nothing started.
     */
    private void init() {
        initView();
        // Files under Android/data are played through a resolved document uri
        if (PermissionChecker2.needsDocumentTreeAccess() && filePath.contains("Android/data")) {
            DocumentFile document = DocumentResolver.getDocument(this, filePath);
            videoView.setVideoURI(document.getUri());
            videoView.start();
        } else {
            File videoFile = new File(filePath);
            if (videoFile.exists()) {
                FileProvider.getUriForFile(this,
                        AppHolder.getApp().getPackageName() + ".fileprovider",
                        videoFile);
                videoView.setVideoPath(filePath);
                videoView.start();
            }
        }

    }

    private void initView() {
        videoView = findViewById(R.id.videoview);
        titleText = findViewById(R.id.tv_navigation_bar_center);
        recoverText = findViewById(R.id.tv_recover);
        recoverLayout = findViewById(R.id.ll_recover);
        hitText = findViewById(R.id.tv_hit);
        hitLayout = findViewById(R.id.ll_hit);
        watermarkRoot = findViewById(R.id.ll_shuiyin_root);
        leftNavIcon = findViewById(R.id.iv_navigation_bar_left);
        rightNavIcon = findViewById(R.id.iv_navigation_bar_right);
        playButton = findViewById(R.id.iv_play);
        deleteLayout = findViewById(R.id.ll_delete);
        navBar = findViewById(R.id.rl_navigation_bar);
        seekBar = findViewById(R.id.seekbar_schedule);
        scheduleText = findViewById(R.id.tv_schedule);
        totalTimeText = findViewById(R.id.tv_total_time);
        pathText = findViewById(R.id.tv_path);
        findViewById(R.id.ll_recover).setOnClickListener(this);
        recoverText.setText("立即" + actionWord);
        hitText.setText("视频" + actionWord + "后自动去除水印");
        // The watermark banner and hint are hidden when payment is off or checkIsGoh returns true,
        // and are shown only when payment is on and checkIsGoh is false.
        if (!PackageSchemeRouter.isPayEnabled()) {
            watermarkRoot.setVisibility(View.GONE);
            hitLayout.setVisibility(View.GONE);
        }else if(SimplifyUtil.checkIsGoh()){
            watermarkRoot.setVisibility(View.GONE);
            hitLayout.setVisibility(View.GONE);
        }else{
            watermarkRoot.setVisibility(View.VISIBLE);
            hitLayout.setVisibility(View.VISIBLE);
        }
        titleText.setText("视频预览");
        titleText.setTextColor(getResources().getColor(R.color.white));
        navBar.setBackgroundResource(R.color.black);
        leftNavIcon.setImageResource(R.drawable.navback);
        // Creation time and size come from the file on disk; a path that does not exist yields a
        // lastModified and length of 0.
        String createTime = DateFormatter.formatDate(new File(filePath).lastModified());
        infoPopup = new PreviewPopupWindow(this, filePath,
                "创建时间：" + createTime,
                "文件大小：" + ConvertUtils.byte2FitMemorySize(new File(filePath).length(),2));
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        // Toggles the info popup: one tap shows it below the icon, and the next tap dismisses it.
        rightNavIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != infoPopup) {
                    if (!infoPopup.isShowing()) {
                        infoPopup.showAsDropDown(rightNavIcon);
                    } else {
                        infoPopup.dismiss();
                    }
                }
            }
        });
        // Share checks run in order. Payment off or checkMode true shares at once. A logged-out
        // user is sent to the login URL, or nothing happens when that URL is empty. isFree shares.
        // Otherwise checkIsGoh true shares and false opens the membership prompt with type 0.
        findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set here because showVipDialog passes eventTag to the combo dialog and to the
                // order URL.
                eventTag = "引导弹框_视频预览详情_分享";
                ZldMobclickAgent.onEvent(VideoPreviewNewActivity.this,
                        "Um_Event_ClickShare",
                        "Um_Key_ClickPosition",
                        "预览页",
                        "Um_Key_Type",
                        "视频");
                if (!PackageSchemeRouter.isPayEnabled()) {
                    RxBus.getDefault().post(new ShareFileEvent(VideoPreviewNewActivity.this, filePath));
                    return;
                }
                if(SimplifyUtil.checkMode()){
                    RxBus.getDefault().post(new ShareFileEvent(VideoPreviewNewActivity.this, filePath));
                    return;
                }
                if (!SimplifyUtil.checkLogin()) {
                    String loginUrl = PackageSchemeRouter.getLoginUrl();
                    if (TextUtils.isEmpty(loginUrl)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl));
                    startActivity(intent);
                    return;
                }
                if(isFree){
                    RxBus.getDefault().post(new ShareFileEvent(VideoPreviewNewActivity.this, filePath));
                    return;
                }
                if(!SimplifyUtil.checkIsGoh()){
                    showVipDialog("", 0);
                }else{
                    RxBus.getDefault().post(new ShareFileEvent(VideoPreviewNewActivity.this, filePath));
                }
            }
        });

        ratingDialog = new PraiseDialog(this);
        // Rating branches: 0 shows an encouragement toast and keeps the dialog open. A value above
        // 0 up to 4, for example 3.5, swaps to the feedback dialog. A value above 4, for example
        // 5, swaps to the app store prompt.
        ratingDialog.setOnDialogClickListener(new PraiseDialog.PraiseDialogListener() {
            @Override
            public void onRatingSelected(float s) {
                if (s == 0f) {
                    showToast("您的鼓励是对我们最大的支持");
                } else {
                    if (s <= 4 && s > 0) {
                        ratingDialog.dismiss();
                        feedbackDialog.show();
                    } else {
                        ratingDialog.dismiss();
                        promptDialog.show();
                    }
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
                FooterViewFactory.goToAppStore(mActivity);
            }

            @Override
            public void cancel() {
            }
        });
        feedbackDialog = new FeedBackDialog(this);
        feedbackDialog.setTitle("意见反馈");
        // Empty feedback is refused with a toast and the dialog stays open; otherwise the dialog
        // closes and the presenter receives the type and text.
        feedbackDialog.setOnDialogClickListener((inputResult, feedBackType) -> {
            if (TextUtils.isEmpty(inputResult)) {
                showToast("反馈内容不能为空");
            } else {
                feedbackDialog.dismiss();
                mPresenter.feedBackAdd(feedBackType, inputResult);
            }
        });


        // On completion the ticker is stopped and the bar and position label reset to zero, so the
        // display starts from the beginning on the next play.
        videoView.setOnCompletionListener(mediaPlayer -> {
            playButton.setImageResource(R.drawable.ic_video_paly);
            disposable();
            seekBar.setProgress(0);
            scheduleText.setText(DateUtil2.formatDuration(0));
        });
        // Returning true marks the error handled, so VideoView shows no error dialog of its own;
        // only the play icon is reset.
        videoView.setOnErrorListener((mediaPlayer, i, i1) -> {
            playButton.setImageResource(R.drawable.ic_video_paly);
            return true;
        });
        videoView.setOnPreparedListener(mp -> {
            try {
                // Keep the view width and scale the height to the video's aspect ratio
                int vWidth = mp.getVideoHeight() * videoView.getWidth() / mp.getVideoWidth();
                ViewGroup.LayoutParams lp = videoView.getLayoutParams();
                lp.width = (videoView.getWidth());
                lp.height = (vWidth);
                videoView.setLayoutParams(lp);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The seek bar range is the duration in milliseconds, so progress, seekTo and
            // getCurrentPosition all share one unit.
            seekBar.setMax(mp.getDuration());
            totalTimeText.setText(DateUtil2.formatDuration(mp.getDuration()));
            // Any earlier ticker is disposed before a new one starts, so preparing twice cannot
            // leave two subscriptions writing to the views.
            disposable();
            startProgressUpdate(videoView);
        });
        // Info events resync the label and bar at once; returning false leaves the event to any
        // other handling.
        videoView.setOnInfoListener((mp, what, extra) -> {
            scheduleText.setText(DateUtil2.formatDuration(videoView.getCurrentPosition()));
            seekBar.setProgress(videoView.getCurrentPosition());
            return false;
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeking happens only when the thumb is released; onProgressChanged is empty, so
            // dragging moves the bar without moving playback.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                videoView.seekTo(seekBar.getProgress());
            }
        });


        // Toggles play and pause. Resuming restarts the ticker after disposing the old one.
        // Pausing leaves the ticker running, so its ticks keep writing the paused position.
        playButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setImageResource(R.drawable.ic_video_paly);
                } else {
                    videoView.start();
                    disposable();
                    startProgressUpdate(videoView);
                    playButton.setImageResource(R.drawable.ic_video_pause);
                }
            }
        });
        deleteLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showDeleteConfirm();
                eventTag = "引导弹框_视频预览详情_删除";
                ZldMobclickAgent.onEvent(VideoPreviewNewActivity.this,
                        "Um_Event_ClickDel",
                        "Um_Key_ClickPosition",
                        "预览页",
                        "Um_Key_Type",
                        "视频");
            }
        });
    }
    /**
     * Analytics and combo-dialog tag, overwritten by the share, delete and export handlers;
     * showVipDialog reads whatever value was set last.
     */
    public String eventTag = "引导弹框_视频预览详情_导出";

    /**
     * The dialog is built once and reused, with its message and listener reset on each call;
     * confirming passes filePath to the presenter's showError.
     */
    private void showDeleteConfirm() {
        if(deleteDialog == null){
            deleteDialog = new ConfirmDialog2(mActivity,"确认删除该视频吗?","取消","确认");
        }
        deleteDialog.setMessage("确认删除该视频吗?");
        deleteDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                deleteDialog.dismiss();
                mPresenter.showError(filePath);
            }

            @Override
            public void onCancel() {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new RecoverPreviewPresenter();
        }
    }

    /**
     * Leaving through the back icon stops playback and disposes the ticker before finish, so no
     * tick touches the views afterwards.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_navigation_bar_left) {
            videoView.stopPlayback();
            disposable();
            finish();
        } else if (id == R.id.iv_navigation_bar_right) {
            videoView.stopPlayback();
            disposable();
            finish();
        } else if (id == R.id.ll_recover) {
            // Reset here because an earlier share or delete tap may have left a different tag for
            // the membership prompt.
            eventTag = "引导弹框_视频预览详情_导出";
            ZldMobclickAgent.onEvent(this,
                    "Um_Event_ClickExport",
                    "Um_Key_ClickPosition",
                    "预览页",
                    "Um_Key_Type",
                    "视频");
            // Export checks run in order. Payment off opens the confirm. A logged-out user goes to
            // the login URL, or nowhere when that URL is empty. isFree, checkIsGoh true, or an
            // exportNum of 1 or more open the confirm. Anything else opens the membership prompt
            // with type 5.
            if (!PackageSchemeRouter.isPayEnabled()) {
                showExportConfirm();
                return;
            }
            if(!SimplifyUtil.checkLogin()){
                String loginUrl = PackageSchemeRouter.getLoginUrl();
                if (TextUtils.isEmpty(loginUrl)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl));
                startActivity(intent);
                return;
            }
            if(isFree){
                showExportConfirm();
                return;
            }
            if(SimplifyUtil.checkIsGoh()){
                showExportConfirm();
                return;
            }
            SimplifyUtil.checkMode();
            SimplifyAccountNumUtil.getRecoverFreeNum();
            int exportNum = SimplifyUtil.getOneWatchAdFreeExportNum();
            if(exportNum >= 1){
                showExportConfirm();
                return;
            }

            if(SimplifyUtil.isShowAdFreeReorecover()){
                showVipDialog("", 5);
            }else{
                showVipDialog("", 5);
            }
        } else if (id == R.id.iv_close) {
            hitLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        // Playback is stopped rather than paused, and the ticker is disposed, so nothing keeps
        // updating the views while the page is in the background.
        videoView.stopPlayback();
        disposable();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        videoView.stopPlayback();
        disposable();
        super.onBackPressed();
    }

    /**
     * The title is rebuilt from actionWord on each call, and setMessage applies it because the
     * reused dialog keeps the title it was constructed with. Confirming hands filePath to the
     * presenter's showMessage.
     */
    private void showExportConfirm() {
        String title = "确认" + actionWord + "该视频吗?";
        if(exportDialog == null){
            exportDialog = new ConfirmDialog2(mActivity,title,"取消","确认");
        }
        exportDialog.setMessage(title);
        exportDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                exportDialog.dismiss();
                mPresenter.showMessage(filePath);
            }

            @Override
            public void onCancel() {
                exportDialog.dismiss();
            }
        });
        exportDialog.show();
    }

    @Override
    public void showExportSuccess(String exportPath) {
        String actionResult = "成功" + actionWord + "该视频";
        SaveResultNotifier.getInstance().showSaveResult(mActivity, 2, actionResult, "recover_success_recover", 1, ratingDialog);
    }

    @Override
    public void showFeedBackAdd() {
        showToast("非常感谢您的反馈，我们将努力改善！");
    }

    /**
     * Disposes only when a subscription exists and is still live, so repeated calls do nothing
     * further; the field keeps the disposed subscription.
     */
    private void disposable() {
        if (progressSubscription != null && !progressSubscription.isDisposed()) {
            progressSubscription.dispose();
        }
    }

    /**
     * Emits every 100 ms, ten updates a second. It times on the io scheduler and delivers on the
     * main thread, where the views may be touched. Ticks while the position is still 0 are
     * skipped, and an error is printed and ends the stream.
     */
    private void startProgressUpdate(final VideoView videoView) {
        progressSubscription = Observable.interval(100L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(num -> {
                    if (videoView == null || videoView.getCurrentPosition() == 0) {
                        return;
                    }
                    scheduleText.setText(DateUtil2.formatDuration(videoView.getCurrentPosition()));
                    seekBar.setProgress(videoView.getCurrentPosition());
                }, Throwable::printStackTrace);
    }

    /**
     * Builds both dialogs once. The combo dialog keeps the tag it was constructed with, so
     * setEventTag refreshes it on every call. The guide dialog opens with typ and a fixed source
     * key.
     */
    private void showVipDialog(String tag, final int typ) {
        if(null == adDialog){
            adDialog = new ComboDialog(mActivity, eventTag);
        }
        if(null == vipDialog){
            vipDialog = new VipGuideDialog(mActivity);
        }
        vipDialog.show(new VipGuideDialog.AdRewardListener() {
            @Override
            public void onOpenVipPage() {
                // An empty order URL leaves the user on the page; otherwise the URL is opened with
                // a view intent.
                String orderUrl = PackageSchemeRouter.buildVipComboUrl(eventTag);
                if (TextUtils.isEmpty(orderUrl)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(orderUrl));
                startActivity(intent);
            }

            @Override
            public void onExperienceVip() {
                // Logged-out users get a toast and the login URL. Logged-in users have the click
                // flag and the current time recorded before the app store opens.
                if (!SimplifyUtil.checkLogin()) {
                    showToast(getString(R.string.toast_login_give_vip));
                    String loginUrl = PackageSchemeRouter.getLoginUrl();
                    if (TextUtils.isEmpty(loginUrl)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl));
                    startActivity(intent);
                } else {
                    VideoPreviewNewActivity.this.setClickExperienceVip(true);
                    VideoPreviewNewActivity.this.setClickExperienceVipTime(System.currentTimeMillis());
                    FooterViewFactory.goToAppStore(mActivity);
                }
            }
            public void onDismiss(){}
            public void cancel(){}
        }, typ,"recover_video");
        adDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void onOpenVipPage() {
                String orderUrl = PackageSchemeRouter.buildVipComboUrl(eventTag);
                if (TextUtils.isEmpty(orderUrl)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(orderUrl));
                startActivity(intent);
            }

            // Cancelling the combo dialog reopens the guide dialog instead of returning straight
            // to the page.
            @Override
            public void cancel() {
                vipDialog.show();
            }
        });
        adDialog.setEventTag(eventTag);
        adDialog.show();
    }
}

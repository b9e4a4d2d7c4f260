/*
 * Plays one local video whose path comes from the launching intent, shows its modification time
 * and size, and moves a seek bar on a 100 ms Rx interval. The export button runs pay, login and
 * free-quota checks, and then opens the confirm dialog, a login URL or the reward/VIP guide.
 * Confirming calls FileRecoverHelper and, in check mode, records one free use. Delete removes the
 * file, posts a FileDelEvent on RxBus and finishes. filePath must be read from the bundle before
 * init runs, because initView and init build File objects from it.
 */
package cn.misatix.data.recover.core.mvp.reccover.videopreview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.blankj.utilcode.util.AppUtils;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ComboDialog;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.DateFormatter;
import cn.zalmevex.chat.recovery.DateUtil2;
import cn.zalmevex.chat.recovery.FileRecoverHelper;
import com.blankj.utilcode.util.ConvertUtils;
import cn.zalmevex.chat.recovery.FileUtil;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.SaveResultNotifier;
import cn.zalmevex.chat.recovery.SingleClickListener;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.VipGuideDialog;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.other.FileSelectBean;
import cn.misatix.data.http.core.event.file.FileDelEvent;
import cn.misatix.data.http.core.utils.SimplifyAccountNumUtil;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

public class VideoPreviewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra holding the absolute video path.
     */
    public static final String KEY_FOR_PATH = "key_for_path";
    /**
     * Intent extra holding the open type; 0 switches the action wording to recover.
     */
    public static final String KEY_FOR_TYPE = "key_for_type";
    public VideoView videoView;
    public TextView titleText;
    public TextView recoverText, tvHit, tvDelete;
    public LinearLayout hitLayout;
    public LinearLayout shuiyinLayout;
    public ImageView navBackIcon;
    public ImageView playIcon;
    public String filePath;
    public TextView dimensText, sizeText;
    public RelativeLayout navBarLayout;
    public SeekBar scheduleSeekBar;
    public TextView scheduleText, totalTimeText;
    public ConfirmDialog2 deleteDialog;
    public ConfirmDialog2 exportDialog;
    public ComboDialog rewardDialog;
    public VipGuideDialog adHelper;
    /**
     * getBundleData overwrites this default of 1 with getInt, which gives 0 when the key is
     * absent. A bundle built with setParams alone therefore opens in recover mode.
     */
    public int openType = 1;
    /**
     * Tracking title that is passed to ComboDialog and buildVipComboUrl; the export and delete
     * handlers switch it between two variants.
     */
    public String eventTitle = "引导弹框_视频预览详情_导出";
    /**
     * The single progress-polling subscription; disposable() must run before each new
     * startProgress so two intervals never update the bar at once.
     */
    public Disposable progressDisposable;
    /**
     * Wording used in the button, the watermark hint, the confirm message and the success message.
     */
    public String actionName = "导出";

    /**
     * Builds arguments with only the path, so the type defaults to 0.
     */
    public static Bundle setParams(String localVideoPath) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FOR_PATH, localVideoPath);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_preview;
    }

    @Override
    public void initEventAndData() {
        init();
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(mActivity);
        getBundleData();
    }

    @Override
    public void inject() {
    }

    @Override
    public void onBackPressed() {
        // Playback and polling are stopped before the activity closes, so no tick touches the
        // views after finish.
        videoView.stopPlayback();
        disposable();
        super.onBackPressed();
    }

    private void init() {
        initView();

        // Playback starts only if the file exists; otherwise the VideoView stays empty while the
        // labels still read from the path.
        File file = new File(filePath);
        if (file.exists()) {
            Uri fileUri = FileProvider.getUriForFile(this, AppHolder.getApp().getPackageName() + ".fileprovider", file);
            videoView.setVideoPath(filePath);
            videoView.start();
        }
    }

    private void initView() {
        videoView = findViewById(R.id.videoview);
        titleText = findViewById(R.id.tv_navigation_bar_center);
        recoverText = findViewById(R.id.tv_recover);
        tvHit = findViewById(R.id.tv_hit);
        hitLayout = findViewById(R.id.ll_hit);
        shuiyinLayout = findViewById(R.id.ll_shuiyin_root);
        navBackIcon = findViewById(R.id.iv_navigation_bar_left);
        playIcon = findViewById(R.id.iv_play);
        tvDelete = findViewById(R.id.tv_delete);
        navBarLayout = findViewById(R.id.rl_navigation_bar);
        scheduleSeekBar = findViewById(R.id.seekbar_schedule);
        scheduleText = findViewById(R.id.tv_schedule);
        totalTimeText = findViewById(R.id.tv_total_time);

        // Text is filled before the visibility decision, so the labels are correct whenever the
        // rows are shown.
        recoverText.setText("立即" + actionName);
        tvHit.setText("视频" + actionName + "后自动去除水印");

        // The watermark rows are hidden when payment is off or checkIsGoh is true, and shown only
        // when payment is on and checkIsGoh is false.
        if (!PackageSchemeRouter.isPayEnabled()) {
            shuiyinLayout.setVisibility(View.GONE);
            hitLayout.setVisibility(View.GONE);
        } else {
            if (SimplifyUtil.checkIsGoh()) {
                shuiyinLayout.setVisibility(View.GONE);
                hitLayout.setVisibility(View.GONE);
            } else {
                shuiyinLayout.setVisibility(View.VISIBLE);
                hitLayout.setVisibility(View.VISIBLE);
            }
        }
        dimensText = findViewById(R.id.tv_video_dimens);
        sizeText = findViewById(R.id.tv_video_size);
        titleText.setText("视频预览");
        titleText.setTextColor(getResources().getColor(R.color.white));
        navBarLayout.setBackgroundResource(R.color.black);
        navBackIcon.setImageResource(R.drawable.navback);
        // sizeText carries the modification time and dimensText carries the size in two-decimal
        // units.
        sizeText.setText("创建时间：" + DateFormatter.formatDate(new File(filePath).lastModified()));
        dimensText.setText("文件大小：" + ConvertUtils.byte2FitMemorySize(new File(filePath).length(), 2));
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.tv_recover).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        // For a fixed set of package names the delete action is hidden.
        if (AppUtils.getAppPackageName().equals("com.example.photo.scanner.pro") ||
                AppUtils.getAppPackageName().equals("com.sample.picture.recovery") ||
                AppUtils.getAppPackageName().equals("com.demo.photo.recovery.restore.diskdigger")
        ) {
            tvDelete.setVisibility(View.GONE);
        }

        // On completion the icon returns to play and polling stops, then the bar and time reset to
        // zero. The zero check in startProgress stops a late tick from overwriting this.
        videoView.setOnCompletionListener(mp -> {
            playIcon.setImageResource(R.drawable.ic_video_paly);
            disposable();
            scheduleSeekBar.setProgress(0);
            scheduleText.setText(DateUtil2.formatDuration(0));
        });
        // Returning true marks the error as handled, so the completion listener is not called and
        // only the icon changes.
        videoView.setOnErrorListener((mp, what, extra) -> {
            playIcon.setImageResource(R.drawable.ic_video_paly);
            return true;
        });
        videoView.setOnPreparedListener(mp -> {
            int videoWidth;
            int videoHeight;
            try {
                videoHeight = mp.getVideoHeight();
                videoWidth = mp.getVideoWidth();
                // Scales the height to the view width while keeping the aspect ratio. For example,
                // 1920x1080 in a 1080 px wide view gives 1080*1080/1920 = 607 px. A zero video
                // width throws ArithmeticException, which is caught, and the layout stays as it
                // was.
                videoHeight = videoHeight * videoView.getWidth() / videoWidth;
                videoWidth = videoView.getWidth();
                ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
                layoutParams.width = videoWidth;
                layoutParams.height = videoHeight;
                videoView.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The seek bar max and progress both use milliseconds, from getDuration and
            // getCurrentPosition.
            scheduleSeekBar.setMax(mp.getDuration());
            totalTimeText.setText(DateUtil2.formatDuration(mp.getDuration()));
            // Disposes any earlier interval before a new one starts.
            disposable();
            startProgress(videoView);
        });
        // Info events, such as buffering changes, push the current position at once; returning
        // false leaves the event unconsumed.
        videoView.setOnInfoListener((mp, what, extra) -> {
            scheduleText.setText(DateUtil2.formatDuration(videoView.getCurrentPosition()));
            scheduleSeekBar.setProgress(videoView.getCurrentPosition());
            return false;
        });
        scheduleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the thumb is released, so dragging does not seek on every step.
                videoView.seekTo(seekBar.getProgress());
            }
        });

        playIcon.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Resuming restarts polling because pausing leaves the interval running.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playIcon.setImageResource(R.drawable.ic_video_paly);
                } else {
                    videoView.start();
                    disposable();
                    startProgress(videoView);
                    playIcon.setImageResource(R.drawable.ic_video_pause);
                }
            }
        });
        tvDelete.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Marks the following guide flow as coming from delete, though the delete path
                // itself only shows the confirm dialog.
                eventTitle = "引导弹框_视频预览详情_删除";
                showDeleteConfirm();
            }
        });

    }

    private void startProgress(final VideoView videoView) {
        // The interval runs on the io scheduler and its ticks are delivered on the main thread, so
        // the views can be updated there.
        progressDisposable = Observable.interval(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    // Ticks at position 0 are skipped, which keeps the reset done on completion
                    // intact.
                    if (videoView != null && videoView.getCurrentPosition() != 0) {
                        scheduleText.setText(DateUtil2.formatDuration(videoView.getCurrentPosition()));
                        scheduleSeekBar.setProgress(videoView.getCurrentPosition());
                    }
                }, throwable -> throwable.printStackTrace());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_navigation_bar_left) {
            // Stops the player and polling before finish, the same as onBackPressed.
            videoView.stopPlayback();
            disposable();
            finish();
        } else if (id == R.id.tv_recover) {
            eventTitle = "引导弹框_视频预览详情_导出";
            // In check mode with one specific package, the export confirm opens directly.
            // Otherwise, with payment off it opens directly, and when logged out the login URL
            // opens. When logged in, a remaining recover quota, checkIsGoh or a remaining
            // ad-granted export lets it open. For example, logged in, not check mode, not
            // checkIsGoh and ad exports at 0 gives showRewardDialog("", 5).
            if (SimplifyUtil.checkMode() && AppUtils.getAppPackageName().equals("com.example.data.recovery")) {
                showExportConfirm();
            } else {
                // 关闭支付
                if (!PackageSchemeRouter.isPayEnabled()) {
                    showExportConfirm();
                } else {
                    // 未登录
                    if (!SimplifyUtil.checkLogin()) {
                        String url = PackageSchemeRouter.getLoginUrl();
                        // With no login URL configured, the click does nothing.
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url)));
                    } else {
                        if (SimplifyUtil.checkMode()) {
                            // 剩余免费次数
                            if (SimplifyAccountNumUtil.getRecoverFreeNum() > 0) {
                                showExportConfirm();
                            } else {
                                if (!SimplifyUtil.checkIsGoh()) {
                                    if (SimplifyUtil.getOneWatchAdFreeExportNum() > 0) {
                                        showExportConfirm();
                                    } else {
                                        showRewardDialog("", 5);
                                    }
                                } else {
                                    showExportConfirm();
                                }
                            }
                        } else {
                            if (!SimplifyUtil.checkIsGoh()) {
                                if (SimplifyUtil.getOneWatchAdFreeExportNum() > 0) {
                                    showExportConfirm();
                                } else {
                                    showRewardDialog("", 5);
                                }
                            } else {
                                showExportConfirm();
                            }
                        }
                    }
                }
            }

        } else if (id == R.id.iv_close) {
            // Hides only the hint row; the watermark row stays as it was.
            hitLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPause() {
        // Playback is stopped rather than paused, and polling is disposed so that no tick runs
        // while the activity is not in front.
        videoView.stopPlayback();
        disposable();
        super.onPause();
    }

    private void disposable() {
        // Safe to call repeatedly and before any subscription exists.
        if (null != progressDisposable) {
            if (!progressDisposable.isDisposed()) {
                progressDisposable.dispose();
            }
        }
    }

    /**
     * Full arguments: path plus open type, where 0 means recover wording and any other value means
     * export wording.
     */
    public static Bundle createArguments(String fileInfo, int openPosition) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FOR_PATH, fileInfo);
        bundle.putInt(KEY_FOR_TYPE, openPosition);
        return bundle;
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            filePath = bundle.getString(KEY_FOR_PATH);
            // getInt gives 0 when the type is missing, which also selects recover wording.
            openType = bundle.getInt(KEY_FOR_TYPE);
            if (openType == 0) {
                actionName = "恢复";
            }
        }
    }

    private void recoverFile() {

        // On success, a free use is recorded only in check mode, then a success message with
        // actionName is shown; a failure shows nothing here.
        FileRecoverHelper.recoverFile(VideoPreviewActivity.this,
                new File(filePath), (isSuccess) -> {
                    if (isSuccess) {
                        if (SimplifyUtil.checkMode()) {
                            SimplifyAccountNumUtil.recordRecoverFreeNumOfCheckMode();
                        }

                        SaveResultNotifier.getInstance().showSaveResult(mActivity, 2, actionName + "成功",
                                "recover_success_recover", 1, null);
                    }
                });
    }

    private void deleteFile() {
        // The event bean is built from the same path and marked selected, so subscribers can
        // identify and remove the deleted entry before the activity finishes.
        FileUtil.deleteFile(filePath);
        FileSelectBean fileSelectBean = new FileSelectBean();
        fileSelectBean.setFile(new File(filePath));
        fileSelectBean.setSelected(true);
        RxBus.getDefault().post(new FileDelEvent(fileSelectBean));
        finish();
    }

    private void showDeleteConfirm() {
        // The dialog is created once and reused. The message and listener are set again on every
        // show, so each show uses the current callbacks.
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog2(mActivity, "确认删除该张视频吗?", "取消", "确认");
        }
        deleteDialog.setMessage("确认删除该张视频吗?");
        deleteDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                deleteDialog.dismiss();
                deleteFile();
            }

            @Override
            public void onCancel() {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    private void showExportConfirm() {
        // The message is rebuilt on each call from actionName, which can be the export or the
        // recover word.
        String desc = "确认" + actionName + "该视频吗?";
        if (exportDialog == null) {
            exportDialog = new ConfirmDialog2(mActivity, desc, "取消", "确认");
        }
        exportDialog.setMessage(desc);
        exportDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                exportDialog.dismiss();
                recoverFile();
            }

            @Override
            public void onCancel() {
                exportDialog.dismiss();
            }
        });
        exportDialog.show();
    }

    /**
     * title becomes the ComboDialog message, and type plus "recover_video" go to VipGuideDialog.
     * The guide is shown first, and the ComboDialog is then set up and shown, both built once and
     * reused.
     */
    private void showRewardDialog(String title, int type) {
        if (rewardDialog == null) {
            rewardDialog = new ComboDialog(mActivity, eventTitle);
        }
        if (adHelper == null) {
            adHelper = new VipGuideDialog(mActivity);
        }
        adHelper.show(new VipGuideDialog.AdRewardListener() {
            @Override
            public void onWatchAd() {
                // The loading dialog appears only when the stored ad type is one of the two video
                // kinds, and it is dismissed after 5000 ms.
                String freeType = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                if ("video_full".equals(freeType) || "video_incentive".equals(freeType)) {
                    showLoadingDialog();
                    // The Handler is bound to the current thread's looper, here the main thread of
                    // the click.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dismissLoadingDialog();
                        }
                    }, 5000);
                }
            }

            @Override
            public void onOpenVipPage() {
                String url = PackageSchemeRouter.buildVipComboUrl(eventTitle);
                // An empty VIP URL makes the choice do nothing.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            @Override
            public void cancel() {
            }

            @Override
            public void onDismiss() {
            }
        }, type, "recover_video");
        rewardDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void onOpenVipPage() {
                String url = PackageSchemeRouter.buildVipComboUrl(eventTitle);
                if (TextUtils.isEmpty(url)) {
                    return;
                }

                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            @Override
            public void cancel() {
                // Cancelling the combo dialog shows the ad guide again, so the user goes back to
                // the watch-ad or VIP choice.
                adHelper.show();
            }
        });
        rewardDialog.setMessage(title);
        rewardDialog.setTitle(eventTitle);
        rewardDialog.show();
    }
}

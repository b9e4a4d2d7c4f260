/*
 * Shows one audio file whose path arrives as an intent extra, plays it with a single MediaPlayer,
 * and lets the user pause or resume, seek, rename the file or share it. getBundleData must fill
 * path before initView, because initView reads it for the name and size labels. For an existing
 * ".amr" file, init plays the original at once while a worker thread converts it to MP3; on
 * success the player is switched to the converted copy. An RxJava interval, held in disposable,
 * moves the progress label and seek bar every 500 ms; it is cancelled on pause, on completion and
 * before each new one starts.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.audiolist;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.ComboDialog;
import cn.zalmevex.chat.recovery.DateUtil2;
import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.FileUtil;
import cn.zalmevex.chat.recovery.InputDialog;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.StringUtils3;
import cn.zalmevex.chat.recovery.ToastUtil;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.RecoverResultDialog;
import cn.misatix.data.http.core.event.ShareFileEvent;
import cn.misatix.data.http.core.utils.SimplifyAccountNumUtil;
import cn.misatix.data.http.core.utils.SimplifyUtil;

import com.weicheng.amrconvert.AmrConvertUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import cn.zalmevex.chat.recovery.LogUtils;
import com.blankj.utilcode.util.ConvertUtils;

public class AudioPreviewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key under which setParams stores the audio path and getBundleData reads it back.
     */
    public static final String KEY_FOR_PATH = "key_for_path";

    public ImageView ivNavigationBarLeft;
    public TextView tvNavigationBarLeftClose;
    public TextView tvNavigationBarCenter;
    public TextView tvNavigationBarRight;
    public RelativeLayout rlNavigationBar;
    public TextView tvSize;
    public TextView tvName;
    public ImageView ivPlay;
    public TextView tvSchedule;
    public SeekBar seekbarSchedule;
    public TextView tvTotalTime;
    public TextView tvRecover;
    /**
     * path is the file that is named, renamed and shared; playPath is what the play button plays,
     * equal to path until the AMR conversion points it at the MP3 copy.
     */
    public String path = "";
    public String playPath = "";
    public String TAG = "打印";
    /**
     * Created on the first play call and reused afterwards, with reset before each new source;
     * released and set to null in onDestroy.
     */
    public MediaPlayer mediaPlayer = null;
    public ComboDialog comboDialog;
    public InputDialog inputDialog;
    /**
     * Handle of the progress ticker; each playTimeUpdata call overwrites it, so the previous
     * ticker must be disposed first.
     */
    public Disposable disposable = null;
    public RecoverResultDialog resultDialog;

    /**
     * Builds the extras to put on the intent that starts this activity, so that getBundleData
     * finds the path under KEY_FOR_PATH.
     */
    public static Bundle setParams(String path) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FOR_PATH, path);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_preview;
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new BasePresenter<>();
        }
    }

    @Override
    public void initToolbar() {
        changStatusDark(true);
        // Runs before initView, which needs path for the name and size labels.
        getBundleData();
        initView();
        tvNavigationBarCenter.setText("语音详情");
    }

    /**
     * Does nothing when no ticker exists or it is already disposed, so it can be called from the
     * pause, completion and prepare paths without checks.
     */
    private void disposable() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void initEventAndData() {
        init();
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            path = bundle.getString(KEY_FOR_PATH);
            playPath = path;
        }
    }

    private void init() {
        // endsWith is case sensitive, so "voice.AMR" is not converted and plays as is.
        if (FileUtil.isFileExists(path) && path.endsWith(".amr")) {
            amrToMp3Convert();
        }
        // Runs at once, before the background conversion ends; if the conversion succeeds, play is
        // called again with the MP3 and the player is reset to it.
        play(path);
    }

    /**
     * Converts on a worker thread, then plays on the UI thread unless the activity is destroyed.
     * The output is convertmp3/<name with ".amr" replaced by ".mp3">, under external storage, e.g.
     * voice.amr becomes convertmp3/voice.mp3.
     */
    private void amrToMp3Convert() {
        new Thread(() -> {
            File file = new File(path);
            String saveDirPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + File.separator + "convertmp3";
            File saveFile = new File(saveDirPath);
            if (!saveFile.exists()) {
                saveFile.mkdirs();
            }
            playPath = saveDirPath + File.separator + file.getName().replace(".amr", ".mp3");
            long startTime = System.currentTimeMillis();
            boolean result = false;
            if (!file.exists() && file.length() <= 0) {
                result = false;
            } else {
                long start = System.currentTimeMillis();
                result = AmrConvertUtils.convertAmrToMp3(AudioPreviewActivity.this, path, playPath);
                long end = System.currentTimeMillis();
            }
            // On failure nothing switches, and the original file keeps playing.
            if (result) {
                runOnUiThread(() -> {
                    // The worker can finish after the activity is destroyed, when onDestroy has
                    // already released and cleared the player.
                    if (!isDestroyed()) {
                        play(playPath);
                    }
                });
            }
            long endTime = System.currentTimeMillis();
        }).start();
    }

    private void initView() {
        ivNavigationBarLeft = findViewById(R.id.iv_navigation_bar_left);
        tvNavigationBarLeftClose = findViewById(R.id.tv_navigation_bar_left_close);
        tvNavigationBarCenter = findViewById(R.id.tv_navigation_bar_center);
        tvNavigationBarRight = findViewById(R.id.tv_navigation_bar_right);
        rlNavigationBar = findViewById(R.id.rl_navigation_bar);
        tvSize = findViewById(R.id.tv_size);
        tvName = findViewById(R.id.tv_name);
        ivPlay = findViewById(R.id.iv_play);
        tvSchedule = findViewById(R.id.tv_schedule);
        seekbarSchedule = findViewById(R.id.seekbar_schedule);
        tvTotalTime = findViewById(R.id.tv_total_time);
        tvRecover = findViewById(R.id.tv_recover);

        ivNavigationBarLeft.setOnClickListener(this);
        findViewById(R.id.iv_edit_name).setOnClickListener(this);
        findViewById(R.id.tv_back_home).setOnClickListener(this);

        seekbarSchedule.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the finger lifts, not on every progress change while dragging;
                // progress is in milliseconds because play sets the bar's max to the duration.
                seekTo(seekBar.getProgress(), mediaPlayer);
            }
        });

        tvName.setText(FileUtil.getFileName(path));
        //播放按钮
        ivPlay.setOnClickListener(this);
        try {
            // byte2FitMemorySize picks a unit to match the size, such as KB or MB; if the size
            // lookup throws, the label stays as it is in the layout.
            tvSize.setText("文件大小：" + ConvertUtils.byte2FitMemorySize(FileUtil.getFileSize(path)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //提取按钮
        tvRecover.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_navigation_bar_left) {
            finish();
        } else if (id == R.id.iv_play) {
            // A null player means nothing has been played yet, so play builds it; otherwise the
            // tap toggles pause and resume, keeping the icon and the ticker in step.
            if (mediaPlayer == null) {
                play(playPath);
            } else {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    ivPlay.setImageResource(R.mipmap.ic_audio_play);
                    disposable();
                } else {
                    mediaPlayer.start();
                    ivPlay.setImageResource(R.mipmap.ic_audio_pause);
                    playTimeUpdata(mediaPlayer);
                }
            }
        } else if (id == R.id.tv_recover) {
            // Posts the original path, not playPath, on the bus; whatever subscribes to
            // ShareFileEvent does the sharing.
            RxBus.getDefault().post(new ShareFileEvent(AudioPreviewActivity.this, path));
        } else if (id == R.id.iv_edit_name) {
            showInputDialog();
        } else if (id == R.id.tv_back_home) {
            PackageSchemeRouter.openMainTab(this, 0);
            finish();
        }
    }

    private void checkAndSubmit() {
        if (!PackageSchemeRouter.isPayEnabled()) {
            recoverAmr();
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
        int recoverFreeNum = SimplifyAccountNumUtil.getRecoverFreeNum();
        if (SimplifyUtil.checkMode() && recoverFreeNum > 0) {
            //免费模式
            recoverAmr();
            return;
        }
        if (!SimplifyUtil.checkIsGoh()) {
            showComboDialog();
            return;
        }
        recoverAmr();
    }

    private void recoverAmr() {
        File copyFile = new File(playPath);
        String copyPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + "导出文件" + File.separator
                + copyFile.getName();

        boolean congeal = FileUtil.copyFile(playPath, copyPath);
        if (congeal) {
            showRecoverSuccessDialog("成功导出音频文件");
            if (SimplifyUtil.checkMode()) {
                SimplifyAccountNumUtil.recordRecoverFreeNumOfCheckMode();
            }
        } else {
            ToastUtil.show("导出失败");
        }
    }

    private void showComboDialog() {
        if (comboDialog == null) {
            comboDialog = new ComboDialog(this, "引导弹窗_聊天记录_语音导出");
        }
        comboDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void onOpenVipPage() {
                comboDialog.dismiss();
                String comboUrl = PackageSchemeRouter.buildVipComboUrl("引导弹窗_聊天记录_语音导出");
                if (TextUtils.isEmpty(comboUrl)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(comboUrl));
                startActivity(intent);

            }

            @Override
            public void cancel() {
                comboDialog.dismiss();
            }
        });
        comboDialog.setMessage("");
        comboDialog.show();
    }

    private void showInputDialog() {
        if (inputDialog == null) {
            inputDialog = new InputDialog(this, "提示", null, null);
        }
        // Fills in the current name without its extension, e.g. "voice" for voice.amr.
        inputDialog.getEditText().setText(StringUtils3.stripExtension(FileUtil.getFileName(path)));
        inputDialog.setOnDialogClickListener(new InputDialog.InputDialogListener() {
            @Override
            public void onConfirm() {
                String fileName = inputDialog.getEditText().getText().toString().trim();
                // An empty or all-blank name shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(fileName)) {
                    showToast("输入文件名不能为空！");
                    return;
                }
                inputDialog.dismiss();
                // ".mp3" is appended whatever the file's current extension, e.g. "memo" becomes
                // memo.mp3.
                final String newFileName = fileName + ".mp3";
                //重命名文件
                if (FileUtil.renameFile(path, newFileName)) {
                    String oldName = FileUtil.getFileName(path);
                    // Replaces the old name inside the path string, e.g. /a/voice.amr with
                    // memo.mp3 becomes /a/memo.mp3.
                    path = path.replace(oldName, newFileName);
                    tvName.setText(FileUtil.getFileName(path));
                }

            }

            @Override
            public void onCancel() {
                inputDialog.dismiss();
            }
        });
        inputDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // Frees the player's native resources; clearing the field makes later null checks see
            // that no player exists.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses when the activity leaves the foreground and shows the play icon, so the next tap
        // resumes playback.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            ivPlay.setImageResource(R.mipmap.ic_audio_play);
        }
    }

    public void play(String path){
        // Called on the UI thread only, so runOnUiThread runs these view changes at once.
        runOnUiThread(() -> {
            ivPlay.setImageResource(R.mipmap.ic_audio_pause);
            seekbarSchedule.setProgress(0);
        });
        // The stream type is set only once, when the player is first created.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        // At the end of playback, stops the ticker and puts the icon, the time label and the bar
        // back to their start values.
        mediaPlayer.setOnCompletionListener(mediaPlayer -> {
            disposable();
            ivPlay.setImageResource(R.mipmap.ic_audio_play);
            tvSchedule.setText("00:00");
            seekbarSchedule.setProgress(0);
        });
        try {
            // Returns the player to its idle state so that a new data source can be set even if
            // one was already playing.
            mediaPlayer.reset();
            // 更换音频路径，传入新音频路径
            try (FileInputStream fis = new FileInputStream(new File(path))) {
                //设置音频路径
                mediaPlayer.setDataSource(fis.getFD());
            }
            //异步准备
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mp -> {
                // The bar's max is the duration in milliseconds, the same unit used by
                // getCurrentPosition and seekTo.
                seekbarSchedule.setMax(mp.getDuration());
                int duration =  mp.getDuration();
                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                // UTC keeps the device's zone offset out of a value that is really a length of
                // time, e.g. 83,000 ms formats as "01:23".
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = new Date(duration );
                // SimpleDateFormat将Date类型转换为String类型
                String strDate = sdf.format(date);
                tvTotalTime.setText(strDate);
                seekbarSchedule.setProgress(0);
                // Stops any running ticker before this one starts, so that only one ticker updates
                // the views.
                disposable();
                mp.start(); //开始播放
                playTimeUpdata(mp);
            });
        } catch (IOException e) {
            LogUtils.logMessage("播放文件异常");
        }
    }

    /**
     * 设置语音播放进度
     */
    public void seekTo(int progress, MediaPlayer mediaPlayer) {
        // progress is a position in milliseconds, taken from the seek bar.
        mediaPlayer.seekTo(progress);
    }

    /**
     * 播放进度更新，使用RxJava
     */
    private void playTimeUpdata(final MediaPlayer mediaPlayer) {
        // Ticks every 500 ms on an IO thread and touches views only on the main thread; errors are
        // ignored by the empty handler.
        disposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (mediaPlayer != null) {
                        tvSchedule.setText(DateUtil2.formatDuration(mediaPlayer.getCurrentPosition()));
                        seekbarSchedule.setProgress(mediaPlayer.getCurrentPosition());
                    }
                }, throwable -> {

                });

    }

    private void showRecoverSuccessDialog(String content) {
        if (resultDialog == null) {
            resultDialog = new RecoverResultDialog(this);
        }
        resultDialog.setContent(content);
        resultDialog.setHit("您也可在文件管理器【手机存储/导出文件】目录中查看。");
        resultDialog.show();
    }

}

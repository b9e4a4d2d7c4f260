/*
 * Shows a modal audio-preview dialog that plays a local file through one MediaPlayer, with a
 * play/pause button, a seek bar and elapsed and total time labels. The constructor inflates the
 * layout and wires every listener once. play() then creates or resets the player, points it at a
 * DocumentFile URI or a file descriptor, and prepares it asynchronously. The prepared callback
 * starts playback and a 500 ms RxJava ticker that drives the labels and bar. The ticker lives in
 * the disposable field and is disposed on pause, completion, re-prepare and release. Any dismissal
 * releases the player and nulls the field, so the next play() builds a fresh one.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.documentfile.provider.DocumentFile;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import cn.zalmevex.chat.recovery.DateUtil2;
import cn.zalmevex.chat.recovery.FileUtil;
import cn.zalmevex.chat.recovery.SingleClickListener;
import cn.zalmevex.chat.recovery.VersionUtil;
import cn.zalmevex.chat.recovery.ToastUtil;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.util.FileUriUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 试听弹窗
 */
public class AuditionDialog { //实现弹窗主要的逻辑，弹窗的样式，布局，可以在builder中进行自定义
    public AlertDialog playDialog;
    public TextView tvAudioName, tvAudioInfo;
    public ImageView ivBtnPlay;
    public TextView tvSchedule;
    public TextView tvTotalTime;
    public SeekBar seekbarSchedule;
    /**
     * Null until the first play() and again after releaseMediaPlayer(); the play button and
     * seekTo() test for null before using it.
     */
    public MediaPlayer mediaPlayer;
    public Context mContext;

    public AuditionDialog(Context context) {
        this.mContext = context;
        init();
    }

    /**
     * Stops the running progress ticker; when there is no ticker, or it is already disposed, the
     * call does nothing, so it can be repeated freely.
     */
    private void disposable() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void init() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext); //通过 构造方法 new一个 AlertDialog.Builder类并生成一个dialog对象
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.dia_audition, null); //在这里配置layout
        tvAudioName = layoutView.findViewById(R.id.tv_audio_name);
        tvAudioInfo = layoutView.findViewById(R.id.tv_audio_info);
        ivBtnPlay = layoutView.findViewById(R.id.iv_btn_play);
        seekbarSchedule = layoutView.findViewById(R.id.seekbar_schedule);
        tvSchedule = layoutView.findViewById(R.id.tv_schedule);
        ImageView ivCancel = layoutView.findViewById(R.id.iv_cancel);
        tvTotalTime = layoutView.findViewById(R.id.tv_total_time);

        // Dismissing also fires the dismiss listener set below, which calls releaseMediaPlayer()
        // again; the second call finds the field null and does nothing.
        ivCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                playDialog.dismiss();
                releaseMediaPlayer();
            }
        });


        ivBtnPlay.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A tap before any play() or after a release does nothing, because the player is
                // null then.
                if (null != mediaPlayer) {
                    // Pausing disposes the ticker so the labels freeze; resuming starts a new
                    // ticker from the current position.
                    if (mediaPlayer.isPlaying()) {
                        ivBtnPlay.setImageResource(R.mipmap.dialog_play);
                        mediaPlayer.pause();
                        disposable();
                    } else {
                        ivBtnPlay.setImageResource(R.mipmap.dialog_pause);
                        mediaPlayer.start();
                        playTimeUpdata(mediaPlayer);
                    }
                }
            }
        });

        seekbarSchedule.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the thumb is released, not on every change; progress is already
                // in milliseconds because the bar's max is set to the track duration.
                seekTo(seekBar.getProgress(), mediaPlayer);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

            }
        });

        builder.setView(layoutView);
        playDialog = builder.create(); //通过builder创建一个dialog
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        playDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Covers every way the dialog closes (back key, outside touch, cancel button), so the
        // player is never left holding the file after the dialog goes away.
        playDialog.setOnDismissListener(di -> {
            releaseMediaPlayer();
        });
    }


    /**
     * The live ticker subscription; playTimeUpdata() overwrites it without disposing the old one,
     * so the callers dispose it first.
     */
    public Disposable disposable;

    /**
     * 实时更新播放时长
     *
     * @param mediaPlayer
     */
    private void playTimeUpdata(MediaPlayer mediaPlayer) {
        // The subscription is built on the io scheduler and delivered on the main thread, so the
        // views can be touched safely. Every 500 ms the position in milliseconds, for example
        // 65000, becomes the time label and the bar progress, and the bar's max is the duration.
        // Errors are dropped.
        disposable = Observable.interval(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(along -> {
                    if (mediaPlayer != null) {
                        tvSchedule.setText(DateUtil2.formatDuration(mediaPlayer.getCurrentPosition()));
                        seekbarSchedule.setProgress(mediaPlayer.getCurrentPosition());
                    }
                }, throwable -> {
                });
    }

    public void play(String desc, String playUrl, String isEncrypt) {
        tvAudioName.setText(desc);
        ivBtnPlay.setImageResource(R.mipmap.dialog_pause);
        seekbarSchedule.setProgress(0);
        // Shows the uppercased extension of the path, for example "mp3" becomes "MP3".
        tvAudioInfo.setText("格式：" + FileUtil.getFileExtension(playUrl).toUpperCase());
        tvSchedule.setText("");

        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        // On natural end, resets the button, bar and label to the start and stops the ticker. The
        // player itself stays alive, so the play button can start it again.
        mediaPlayer.setOnCompletionListener(ml -> {
            ivBtnPlay.setImageResource(R.mipmap.dialog_play);
            seekbarSchedule.setProgress(0);
            tvSchedule.setText("00:00");
            disposable();
        });
        try {
            // Returns a reused player to the idle state so that setDataSource() accepts a new
            // source; this is a no-op for a fresh one.
            mediaPlayer.reset();
            // On Android Q and later, paths under Android/data are opened through a DocumentFile
            // URI from FileUriUtils. Every other path is opened directly by file descriptor.
            if (VersionUtil.isAndroidQ() && playUrl.contains("Android/data")) {
                DocumentFile doucmentFile = FileUriUtils.getDoucmentFile(mContext, playUrl);
                mediaPlayer.setDataSource(mContext, doucmentFile.getUri());
            } else {
                // try-with-resources closes the stream once setDataSource() has taken the
                // descriptor.
                try (FileInputStream fileInputStream = new FileInputStream(new File(playUrl))) {
                    mediaPlayer.setDataSource(fileInputStream.getFD());
                }
            }
            //开始缓冲音频
            mediaPlayer.prepareAsync();
            //当缓冲完毕后播放音乐
            mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                // The duration in milliseconds feeds both the total-time label and the seek bar
                // max, which keeps the bar's progress in milliseconds.
                tvTotalTime.setText(DateUtil2.formatDuration(mediaPlayer.getDuration()));
                seekbarSchedule.setMax(mediaPlayer.getDuration());
                seekbarSchedule.setProgress(0);
                disposable();
                mediaPlayer.start();
                playTimeUpdata(mediaPlayer);
            });
        } catch (IOException e) {
            ToastUtil.show("播放文件异常");
            return;
        }
        // Shows the dialog while preparation is still running; playback starts later in the
        // prepared callback.
        playDialog.show();
    }

    public void releaseMediaPlayer() {
        // Releases the player in any state. The next play() creates a new one.
        if (mediaPlayer != null) {
            // The ticker is stopped before release, so it never reads a released player.
            disposable();
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Takes the player as a parameter rather than reading the field; null is ignored.
     */
    public void seekTo(int msec, MediaPlayer mediaPlayer) {
        if (null != mediaPlayer) {
            mediaPlayer.seekTo(msec);
        }
    }

}

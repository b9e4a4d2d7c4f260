/*
 * Shows an audio file in a dialog and plays it with one MediaPlayer. play loads the path and shows
 * the dialog, and playback starts once asynchronous preparation finishes. A 500 ms ticker keeps
 * the position text and seek bar in step with the player while it runs, and it is disposed on
 * pause, completion or stop. Any dismissal of the dialog calls stop, which releases the player and
 * clears the field, so the next play creates a new one. The listeners and the ticker's updates run
 * on the main thread and share the mediaPlayer and progressSubscription fields.
 */
package cn.zalmevex.chat.recovery;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class AudioPlayerDialog {
    public Context context;
    public AlertDialog dialog;
    public TextView nameText;
    public ImageView playButton;
    public SeekBar seekBar;
    public TextView scheduleText;
    public TextView infoText;
    public TextView durationText;
    public MediaPlayer mediaPlayer;
    /**
     * Handle to the running position ticker. startProgressUpdates replaces it without disposing
     * the old one, so the old ticker must be disposed before a new one starts.
     */
    public Disposable progressSubscription;

    public AudioPlayerDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dia_audition, null);

        nameText = view.findViewById(R.id.tv_audio_name);
        infoText = view.findViewById(R.id.tv_audio_info);
        playButton = view.findViewById(R.id.iv_btn_play);
        seekBar = view.findViewById(R.id.seekbar_schedule);
        scheduleText = view.findViewById(R.id.tv_schedule);
        ImageView cancelButton = view.findViewById(R.id.iv_cancel);
        durationText = view.findViewById(R.id.tv_total_time);

        cancelButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.dismiss();
                // dismiss also fires the dismiss listener, which calls stop first; this second
                // stop finds mediaPlayer null and does nothing.
                stop();
            }
        });

        playButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Does nothing until play has created a player; the icon and the ticker change
                // together with the player state.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        playButton.setImageResource(R.mipmap.dialog_play);
                        mediaPlayer.pause();
                        disposeProgress();
                    } else {
                        playButton.setImageResource(R.mipmap.dialog_pause);
                        mediaPlayer.start();
                        startProgressUpdates(mediaPlayer);
                    }
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar's max is the duration in milliseconds (set in the prepared callback), so
                // the thumb position is a seek position directly: releasing at 30000 seeks to 30
                // s.
                seekTo(seekBar.getProgress(), mediaPlayer);
            }
        });

        builder.setView(view);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Any dismissal, not only the cancel button, releases the player through stop.
        dialog.setOnDismissListener(dialog -> stop());
    }

    public void play(String name, String path, String type) {
        nameText.setText(name);
        playButton.setImageResource(R.mipmap.dialog_pause);
        seekBar.setProgress(0);
        infoText.setText("格式：" + FileUtil.getFileExtension(path).toUpperCase());
        scheduleText.setText("");

        // After stop the field is null, so a fresh player is made here; otherwise the existing one
        // is reused after the reset below.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        mediaPlayer.setOnCompletionListener(mp -> {
            playButton.setImageResource(R.mipmap.dialog_play);
            seekBar.setProgress(0);
            scheduleText.setText("00:00");
            disposeProgress();
        });

        try {
            // reset returns a reused player to the idle state, which setDataSource requires.
            mediaPlayer.reset();

            // files under Android/data are opened through a document Uri on newer systems
            if (VersionUtil.isAndroid11OrAbove() && path.contains("Android/data")) {
                DocumentFile documentFile = DocumentResolver.getDocument(context, path);
                mediaPlayer.setDataSource(context, documentFile.getUri());
            } else {
                // The stream closes when this block ends, after setDataSource has already taken
                // the descriptor.
                try (FileInputStream fis = new FileInputStream(new File(path))) {
                    mediaPlayer.setDataSource(fis.getFD());
                }
            }

            // Preparation runs in the background. Playback and the ticker start only in the
            // prepared callback, which also sets the seek bar max to the duration in milliseconds.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(player -> {
                durationText.setText(DateUtil2.formatDuration(player.getDuration()));
                seekBar.setMax(player.getDuration());
                seekBar.setProgress(0);
                disposeProgress();
                player.start();
                startProgressUpdates(player);
            });
        } catch (IOException e) {
            // On an I/O failure the dialog is not shown at all.
            ToastUtil.show("播放文件异常");
            return;
        }

        dialog.show();
    }

    private void disposeProgress() {
        if (progressSubscription != null && !progressSubscription.isDisposed()) {
            progressSubscription.dispose();
        }
    }

    /**
     * The first tick comes 500 ms after subscribing and then every 500 ms, with the UI updates
     * delivered on the main thread.
     */
    private void startProgressUpdates(MediaPlayer player) {
        progressSubscription = Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (player != null ) {
                        scheduleText.setText(DateUtil2.formatDuration(player.getCurrentPosition()));
                        seekBar.setProgress(player.getCurrentPosition());
                    }
                }, throwable -> {
                    // errors are ignored
                });
    }

    public void stop() {
        // Stops a playing player, then releases any player, including a paused or finished one.
        if (mediaPlayer != null) {
            disposeProgress();
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Takes the player as a parameter and ignores a null one, so seeking before play or after stop
     * has no effect.
     */
    public void seekTo(int position, MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }
}

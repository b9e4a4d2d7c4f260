/*
 * Plays a short beep from a raw resource and can also vibrate. One MediaPlayer is kept in the
 * object across calls. Each call reads the ringer mode to decide whether sound may play, builds
 * the player on demand, and starts it. A completion listener seeks the player back to the start so
 * the next call replays the whole beep.
 */
package cn.zalmevex.chat.recovery

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import java.io.IOException

object BeepPlayer {

    private const val BEEP_VOLUME = 0.5f
    private const val VIBRATE_DURATION = 200L

    private var soundEnabled: Boolean = false
    private var mediaPlayer: MediaPlayer? = null

    @JvmStatic
    fun playBeep(mContext: Activity, vibrate: Boolean) {
        // The flag is set again on every call, so a silent or vibrate ringer mode only mutes the
        // current beep.
        soundEnabled = true

        val audio = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (audio.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
            soundEnabled = false
        }

        // The player is built and prepared on the first call, then kept; it starts only when the
        // ringer is normal.
        if (mediaPlayer == null) {
            // The activity's volume keys then adjust the music stream, which is the stream the
            // player uses.
            mContext.volumeControlStream = AudioManager.STREAM_MUSIC
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer!!.setOnCompletionListener { rewind(it) }


            val file = mContext.resources.openRawResourceFd(R.raw.beep)
            try {
                mediaPlayer!!.setDataSource(file.fileDescriptor, file.startOffset, file.length)
                file.close()
                mediaPlayer!!.setVolume(BEEP_VOLUME, BEEP_VOLUME)
                mediaPlayer!!.prepare()
            } catch (e: IOException) {
                // If setup fails, the player is dropped, so this call plays nothing and the next
                // call tries to build it again.
                mediaPlayer = null
            }

        }
        if (soundEnabled) {
            mediaPlayer?.start()
        }

        if (vibrate) {
            VibratorUtils.vibrate(VIBRATE_DURATION)
        }
    }

    private fun rewind(mediaPlayer: MediaPlayer) {
        mediaPlayer.seekTo(0)
    }
}

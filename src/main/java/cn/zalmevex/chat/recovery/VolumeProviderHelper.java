/*
 * Bridges android.media.VolumeProvider, available from API 21, to a plain callback interface, and
 * hands the provider back typed as Object.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.RequiresApi;
import android.media.VolumeProvider;

@RequiresApi(21)
public class VolumeProviderHelper {
    public interface VolumeCallback {
        void onAdjustVolume2(int direction);

        void onSetVolumeTo2(int volume);
    }

    public static Object createVolumeProvider(int controlType, int maxVolume, int currentVolume, final VolumeCallback volumeCallback) {
        // Forwards both framework volume requests to the callback unchanged.
        return new VolumeProvider(controlType, maxVolume, currentVolume) {
            @Override
            public void onAdjustVolume(int direction) {
                volumeCallback.onAdjustVolume2(direction);
            }

            @Override
            public void onSetVolumeTo(int volume) {
                volumeCallback.onSetVolumeTo2(volume);
            }
        };
    }

    /**
     * The argument must be a VolumeProvider, such as one returned by createVolumeProvider, or the
     * cast fails.
     */
    public static void setProviderVolume(Object volumeProvider, int current) {
        ((VolumeProvider) volumeProvider).setCurrentVolume(current);
    }
}
